/*
 * Exercises the mod's client behaviour end to end against one shared Minecraft instance. That
 * instance is created when the class loads, with Oculus in the mod list, an Iris API instance set
 * and the mods loaded. Before each test, defaults() puts every option back to its default, turns
 * the shader pack off, ticks, and empties the level, the main hand and the draw batch, so the
 * tests can run in any order. Options change through set(), whose save triggers the config reload
 * the mod reacts to. The rendering helpers end the buffer source's batch and compare the recorded
 * render types, lights or colours against vanilla and no-shading expectations.
 */
package com.caldetec.luminous_no_shading_reforged;

import static org.junit.jupiter.api.Assertions.*;

import com.caldetec.luminous_no_shading_reforged.client.LuminousNoShadingImpl;
import com.caldetec.luminous_no_shading_reforged.client.NoShadingConfig;
import com.caldetec.luminous_no_shading_reforged.client.NoShadingEntityRenderTypes;
import com.caldetec.luminous_no_shading_reforged.client.NoShadingRenderTypes;
import com.caldetec.luminous_no_shading_reforged.client.NoShadingShaders;
import com.caldetec.luminous_no_shading_reforged.client.NoShadingSheets;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import me.jellysquid.mods.sodium.client.render.chunk.compile.pipeline.FluidRenderer;
import me.jellysquid.mods.sodium.client.render.immediate.CloudRenderer;
import net.irisshaders.iris.api.v0.IrisApi;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.BlazeModel;
import net.minecraft.client.model.LavaSlimeModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource.BufferSource.Draw;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.blockentity.SkullBlockRenderer;
import net.minecraft.client.renderer.entity.GlowSquidRenderer;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.GlowSquid;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.FluidState;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;

import org.joml.Matrix4f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Runs the mod on the host, started once with Oculus installed and the mod loaded, in a level, from the defaults. */
class LuminousNoShadingReforgedTest {

    /**
     * Initialised once when the class loads, so every test shares this instance, its level and its
     * player; that is why defaults() must undo whatever a test changes.
     */
    static final Minecraft MINECRAFT = start();
    /**
     * This is the first config registered by loadMods, and the first test checks that it holds the
     * mod's client spec.
     */
    static final ModConfig CONFIG = ModLoader.get().getConfigs().get(0);
    static final ResourceLocation ATLAS = TextureAtlas.f_118259_;
    static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/blaze.png");
    /**
     * Holds one 1.0 per fluid face, in FluidRenderer's order: down, up, north, south, west, east.
     * FluidRenderer's normal shades of 0.5, 1.0, 0.8, 0.8, 0.6, 0.6 never match it.
     */
    static final float[] FLAT = {1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F};

    private static Minecraft start() {
        // Both are set before loadMods because the mod's constructor looks up the Iris API; with a
        // null instance it logs a warning instead, as the first test checks.
        ModList.get().addMod("oculus");
        IrisApi.setInstance(new IrisApi());
        try {
            ModLoader.get().loadMods();
        } catch (IOException e) {
            // The exception escapes the static initializer, so a failed load stops every test in
            // the class.
            throw new IllegalStateException(e);
        }
        Minecraft minecraft = new Minecraft();
        // Frames and ticks read the level's block entities and the player's main-hand item, so
        // both must exist before any test runs.
        minecraft.f_91073_ = new ClientLevel();
        minecraft.f_91074_ = new LocalPlayer();
        return minecraft;
    }

    @BeforeEach
    void defaults() {
        // Saving after the reset reloads the mod's cached values, so options changed by an earlier
        // test leave nothing behind.
        NoShadingConfig.SPEC.getValues().values().forEach(value -> value.set(value.getDefault()));
        CONFIG.save();
        IrisApi.getInstance().setShaderPackInUse(false);
        // The tick lets the mod notice that the shader pack is off; the shader-pack test shows
        // that modes only switch on ticks.
        MINECRAFT.tick();
        // Drains the cloud flag the reset may have raised, so tests that assert on it start from
        // false.
        LuminousNoShadingImpl.consumeCloudGeometryDirty();
        MINECRAFT.f_91073_.blockEntities.clear();
        MINECRAFT.f_91074_.mainHandItem = null;
        // Discards any draws left in the batch, so the next drawn() call sees only this test's
        // draws.
        MINECRAFT.bufferSource().endBatch();
    }

    /** Edits an option and saves the config, which reloads it. */
    static void set(String option, boolean value) {
        NoShadingConfig.SPEC.getValues().get(option).set(value);
        CONFIG.save();
    }

    static int rebuilds() {
        // Counts calls to the level renderer's full rebuild (m_109818_). Tests compare the count
        // before and after a change to see whether that change forced a rebuild.
        return MINECRAFT.f_91060_.getRebuilds();
    }

    static List<RenderType> drawn() {
        // endBatch returns and clears the recorded draws, so each call yields only what was drawn
        // since the previous call, in draw order.
        return MINECRAFT.bufferSource().endBatch().stream().map(Draw::type).toList();
    }

    /** Renders a frame and returns the render types drawn, level part first. */
    static List<RenderType> frame() {
        MINECRAFT.f_91063_.render(0.0F, 0L, true);
        return drawn();
    }

    static ShaderInstance vanillaShader() {
        // Looked up on each call, so assertSame or assertNotSame against an earlier result shows
        // whether a reload replaced the shader.
        return MINECRAFT.f_91063_.getShader(NoShadingShaders.ENTITY_SOLID);
    }

    @Test
    void startRegistersTheClientConfigAndWarnsWhenTheIrisApiIsMissing() {
        assertSame(NoShadingConfig.SPEC, CONFIG.getSpec());
        assertEquals(ModConfig.Type.CLIENT, CONFIG.getType());
        // Pins the options' declaration order in the spec, not just their names.
        assertEquals(List.of("luminousBlocks", "luminousEntities", "allBlocks", "allBlocksInGui", "allEntities", "flatClouds"),
                List.copyOf(NoShadingConfig.SPEC.getValues().keySet()));
        IrisApi api = IrisApi.getInstance();
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Both stderr and the API instance are swapped inside try/finally, so later tests get the
        // real API back even if the constructor throws.
        IrisApi.setInstance(null);
        System.setErr(new PrintStream(log, true));
        try {
            new LuminousNoShadingReforged();
        } finally {
            System.setErr(err);
            IrisApi.setInstance(api);
        }
        // Passing the log as the failure message prints it when either the level or the text is
        // absent.
        assertTrue(log.toString().contains("WARN") && log.toString().contains("Iris API unavailable"), log.toString());
    }

    @Test
    void firstLoadOnlyBakesAndAReloadRunsWhatTheChangeNeeds() {
        int rebuilds = rebuilds();
        ShaderInstance shader = vanillaShader();
        // Posting Loading directly, without a save, acts as the mod's first load: the value is
        // read, but the clouds are not marked dirty and nothing is rebuilt.
        NoShadingConfig.SPEC.getValues().get("flatClouds").set(true);
        ModLoader.get().postEvent(new ModConfigEvent.Loading(CONFIG));
        assertTrue(NoShadingConfig.flatClouds());
        assertFalse(LuminousNoShadingImpl.consumeCloudGeometryDirty());
        assertEquals(rebuilds, rebuilds());
        set("flatClouds", false);
        // A reload that flips flatClouds marks the cloud geometry dirty and rebuilds once, while
        // the vanilla shader instance is kept.
        assertTrue(LuminousNoShadingImpl.consumeCloudGeometryDirty());
        assertEquals(rebuilds + 1, rebuilds());
        assertSame(shader, vanillaShader());
        set("allEntities", true);
        // Changing allEntities replaces the vanilla shader without adding a rebuild.
        assertNotSame(shader, vanillaShader());
        assertEquals(rebuilds + 1, rebuilds());
        set("luminousBlocks", false);
        set("allBlocks", true);
        set("allBlocksInGui", false);
        set("luminousEntities", false);
        // The four block and entity changes add only two rebuilds, taking the count from rebuilds
        // + 1 to rebuilds + 3, and none of them dirties the clouds.
        assertEquals(rebuilds + 3, rebuilds());
        assertFalse(LuminousNoShadingImpl.consumeCloudGeometryDirty());
    }

    @Test
    void anotherModsConfigEventIsIgnored() {
        // The spec value changes, but saving an unrelated config posts that config's own event, so
        // the mod's cached allBlocks stays false.
        NoShadingConfig.SPEC.getValues().get("allBlocks").set(true);
        new ModConfig(ModConfig.Type.CLIENT, new ForgeConfigSpec.Builder().build()).save();
        assertFalse(NoShadingConfig.allBlocks());
    }

    @Test
    void noShadingShadersCompileFromVanillaSourcesWithoutTheDirectionalLight() {
        assertTrue(NoShadingShaders.isReady());
        // The vanilla vertex source still holds the directional term; the no-shading programs are
        // built from this source.
        assertTrue(vanillaShader().getVertexSource().contains("dot(normalize(lightDir0), normal)"));
        ShaderInstance shader = NoShadingShaders.get(NoShadingShaders.ARMOR_CUTOUT_NO_CULL);
        assertEquals("luminous_no_shading_reforged:" + NoShadingShaders.ARMOR_CUTOUT_NO_CULL, shader.getVertexProgram());
        String source = shader.getVertexSource();
        // NoShadingGlsl keeps the header up to the opening brace, writes "\n    return color;\n}"
        // and resumes after the old body's matching closing brace, which produces exactly this
        // text.
        assertTrue(source.contains("vec4 color) {\n    return color;\n}\n"), source);
        // No dot( call remains, so both directional-light terms went away with the replaced body.
        assertFalse(source.contains("dot("), source);
        // Functions other than minecraft_mix_light, such as this lightmap lookup, are left
        // untouched.
        assertTrue(source.contains("return texture(lightMap, uv / 256.0);"));
    }

    @Test
    void allEntitiesPatchesVanillaLightGlslForTheWorldOnly() {
        String vanilla = vanillaShader().getVertexSource();
        // Vanilla never reads ProjMat here, so finding it in the patched source proves the patch
        // was applied.
        assertFalse(vanilla.contains("ProjMat[3].x"));
        set("allEntities", true);
        String patched = vanillaShader().getVertexSource();
        // The patched mix-light returns the colour unchanged unless ProjMat[3].x is -1.0; in that
        // case it calls a helper that still holds the original lighting and its dot term.
        assertTrue(patched.contains("(ProjMat[3].x != -1.0 ? color : minecraft_mix_light_helper(")
                && patched.contains("vec4 minecraft_mix_light_helper(vec3 lightDir0, vec3 lightDir1, vec3 normal, vec4 color) {"), patched);
        assertTrue(patched.contains("dot(normalize(lightDir0), normal)"));
        set("allEntities", false);
        // Turning the option off restores the vanilla source exactly.
        assertEquals(vanilla, vanillaShader().getVertexSource());
    }

    /** The render types a blaze, a magma cube and a glow squid draw with. */
    static List<RenderType> luminousEntities() {
        // The glow squid goes through the entity dispatcher, so its type is read from the batch;
        // the blaze and magma cube types come straight from their models.
        MINECRAFT.getEntityRenderDispatcher().render(new GlowSquid(), MINECRAFT.bufferSource());
        return List.of(new BlazeModel(new ModelPart()).renderType(TEXTURE), new LavaSlimeModel(new ModelPart()).renderType(TEXTURE),
                drawn().get(0));
    }

    @Test
    void luminousEntitiesDrawWithTheNoShadingCutoutType() {
        // The same texture is requested twice, so the first two expected entries are equal.
        List<RenderType> flat = List.of(NoShadingRenderTypes.entityCutoutNoCull(TEXTURE), NoShadingRenderTypes.entityCutoutNoCull(TEXTURE),
                NoShadingRenderTypes.entityCutoutNoCull(GlowSquidRenderer.TEXTURE));
        assertEquals(flat, luminousEntities());
        set("luminousEntities", false);
        // With luminousEntities off, all three fall back to vanilla's entityCutoutNoCull.
        assertEquals(List.of(RenderType.entityCutoutNoCull(TEXTURE), RenderType.entityCutoutNoCull(TEXTURE),
                RenderType.entityCutoutNoCull(GlowSquidRenderer.TEXTURE)), luminousEntities());
        set("allEntities", true);
        // allEntities brings the no-shading type back even while luminousEntities stays off.
        assertEquals(flat, luminousEntities());
    }

    @Test
    void luminousBlockEntitiesRenderWithTheirTwins() {
        for (BlockEntityType type : BlockEntityType.values()) {
            // Adds one block entity per type; the level renderer draws them in list order.
            MINECRAFT.f_91073_.blockEntities.add(new BlockEntity(type));
        }
        // conduit (shell, eye), enchanting table, ender chest, chest, skull
        RenderType conduit = NoShadingRenderTypes.entitySolid(ATLAS);
        RenderType eye = NoShadingRenderTypes.entityCutoutNoCull(ATLAS);
        RenderType flatChest = NoShadingRenderTypes.entityCutout(Sheets.CHEST_SHEET);
        RenderType chest = RenderType.entityCutout(Sheets.CHEST_SHEET);
        RenderType skull = RenderType.entityCutoutNoCullZOffset(SkullBlockRenderer.SKELETON, true);
        // By default the ender chest gets the no-shading cutout, while the plain chest and the
        // skull keep vanilla types.
        assertEquals(List.of(conduit, eye, conduit, flatChest, chest, skull), frame());
        set("allBlocks", true);
        // allBlocks extends no-shading to the plain chest and moves the skull to the mod's
        // z-offset type.
        assertEquals(List.of(conduit, eye, conduit, flatChest, flatChest,
                NoShadingEntityRenderTypes.entityCutoutNoCullZOffset(SkullBlockRenderer.SKELETON, true)), frame());
        set("allBlocks", false);
        set("luminousBlocks", false);
        // With luminousBlocks off, every draw is vanilla, and the ender chest falls back to the
        // same type as the chest.
        assertEquals(List.of(RenderType.entitySolid(ATLAS), RenderType.entityCutoutNoCull(ATLAS),
                RenderType.entitySolid(ATLAS), chest, chest, skull), frame());
    }

    static RenderType renderSingleBlock(Block block) {
        // Renders the block's default state at full brightness and returns only the first draw.
        MINECRAFT.getBlockRenderer().renderSingleBlock(block.m_49966_(), new PoseStack(), MINECRAFT.bufferSource(),
                LightTexture.FULL_BRIGHT, 0);
        return drawn().get(0);
    }

    @Test
    void singleLightEmittingBlocksGetTheNoShadingSheet() {
        // assertSame works here because each sheet is a single shared instance, so identity shows
        // which sheet was chosen.
        assertSame(NoShadingSheets.cutoutBlockSheet(), renderSingleBlock(Blocks.GLOWSTONE));
        assertSame(Sheets.m_110790_(), renderSingleBlock(Blocks.STONE));
        set("allBlocks", true);
        assertSame(NoShadingSheets.cutoutBlockSheet(), renderSingleBlock(Blocks.STONE));
    }

    static Draw renderItem(Item item, int light) {
        MINECRAFT.getItemRenderer().renderStatic(new ItemStack(item), ItemDisplayContext.FIRST_PERSON_RIGHT_HAND, light,
                MINECRAFT.bufferSource());
        return MINECRAFT.bufferSource().endBatch().get(0);
    }

    @Test
    void lightEmittingBlockItemsAreLitByTheirOwnLightAndFlat() {
        // Packs block light 3 and sky light 7: 3 << 4 | 7 << 20 = 7340080.
        int light = LightTexture.m_109885_(3, 7);
        // Glowstone's block light becomes 15 while its sky light of 7 is kept, and it draws on the
        // no-shading cutout sheet.
        assertEquals(new Draw(NoShadingSheets.cutoutBlockSheet(), LightTexture.m_109885_(15, 7)), renderItem(Items.GLOWSTONE, light));
        // A stick is not a block item, so it draws on the translucent cull sheet with its light
        // unchanged.
        assertEquals(new Draw(Sheets.m_110792_(), light), renderItem(Items.STICK, light));
        assertEquals(new Draw(Sheets.m_110790_(), light), renderItem(Items.STONE, light));
        set("allBlocks", true);
        // allBlocks also moves non-block items to the no-shading translucent cull sheet.
        assertEquals(new Draw(NoShadingSheets.translucentCullBlockSheet(), light), renderItem(Items.STICK, light));
    }

    @Test
    void theGuiKeepsShadingForPlainBlocksUnlessAllBlocksInGui() {
        MINECRAFT.f_91074_.mainHandItem = new ItemStack(Items.STONE);
        set("allBlocks", true);
        set("allBlocksInGui", false);
        // The first draw comes from the level part and is flattened by allBlocks; the second comes
        // from the GUI, which keeps vanilla shading while allBlocksInGui is off.
        assertEquals(List.of(NoShadingSheets.cutoutBlockSheet(), Sheets.m_110790_()), frame());
        // The on-GUI flag is cleared again by the end of the frame.
        assertFalse(LuminousNoShadingImpl.isOnGui());
        set("allBlocksInGui", true);
        assertEquals(List.of(NoShadingSheets.cutoutBlockSheet(), NoShadingSheets.cutoutBlockSheet()), frame());
    }

    static float[] fluidBrightness(Block block) {
        FluidRenderer renderer = new FluidRenderer();
        // Renders the block's default fluid state; getQuadBrightness returns a copy holding one
        // value per face.
        renderer.render(new FluidState(block.m_49966_()));
        return renderer.getQuadBrightness();
    }

    @Test
    void lightEmittingFluidsGetFullBrightness() {
        // Lava emits light, so every face is 1.0; water keeps its face shades until allBlocks is
        // on.
        assertArrayEquals(FLAT, fluidBrightness(Blocks.LAVA));
        assertFalse(Arrays.equals(FLAT, fluidBrightness(Blocks.WATER)));
        set("allBlocks", true);
        assertArrayEquals(FLAT, fluidBrightness(Blocks.WATER));
    }

    static int[] renderClouds(CloudRenderer clouds) {
        // The arguments other than the level and the player are zeros or an identity matrix, so
        // only the face colours are checked.
        clouds.render(MINECRAFT.f_91073_, MINECRAFT.f_91074_, new PoseStack(), new Matrix4f(), 0.0F, 0.0F, 0.0, 0.0, 0.0);
        return clouds.getFaceColors();
    }

    @Test
    void flatCloudsRebuildOnTheNextRenderWithUnshadedFaces() {
        CloudRenderer clouds = new CloudRenderer();
        // Vanilla cloud faces are shaded, so at least one colour is not opaque white.
        assertTrue(Arrays.stream(renderClouds(clouds)).anyMatch(color -> color != 0xFFFFFFFF));
        set("flatClouds", true);
        // After set, the dirty flag makes the next render rebuild the clouds with all four face
        // colours opaque white.
        assertArrayEquals(new int[] {0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF}, renderClouds(clouds));
    }

    @Test
    void aShaderPackSwitchesGuiOnlyModeAtTheEndOfATick() {
        MINECRAFT.f_91074_.mainHandItem = new ItemStack(Items.GLOWSTONE);
        int rebuilds = rebuilds();
        IrisApi.getInstance().setShaderPackInUse(true);
        // Posting only the START phase does not switch modes.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        assertFalse(LuminousNoShadingImpl.isGuiOnly());
        MINECRAFT.tick();
        MINECRAFT.tick();
        // After two full ticks the mode has switched, at the cost of one rebuild.
        assertTrue(LuminousNoShadingImpl.isGuiOnly());
        assertEquals(rebuilds + 1, rebuilds());
        // In GUI-only mode, the level part draws the held glowstone on vanilla's cutout sheet,
        // while the GUI keeps the no-shading sheet.
        assertEquals(List.of(Sheets.m_110790_(), NoShadingSheets.cutoutBlockSheet()), frame());
        IrisApi.getInstance().setShaderPackInUse(false);
        // Switching back takes one tick and costs a second rebuild.
        MINECRAFT.tick();
        assertFalse(LuminousNoShadingImpl.isGuiOnly());
        assertEquals(rebuilds + 2, rebuilds());
        assertEquals(List.of(NoShadingSheets.cutoutBlockSheet(), NoShadingSheets.cutoutBlockSheet()), frame());
    }
}
