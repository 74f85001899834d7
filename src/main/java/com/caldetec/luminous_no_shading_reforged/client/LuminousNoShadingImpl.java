/*
 * Decides which block, item, block-entity and entity renders drop their directional shading. It
 * combines the baked NoShadingConfig values with render state kept in static fields (GUI flags, a
 * nesting force counter, the cloud dirty flag) and with NoShadingShaders.isReady. Callers use the
 * answers to swap vanilla sheets and render types for the no-shading ones.
 */
package com.caldetec.luminous_no_shading_reforged.client;

import com.caldetec.luminous_no_shading_reforged.LuminousNoShadingReforged;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.blockentity.ConduitRenderer;
import net.minecraft.client.renderer.blockentity.EnchantTableRenderer;
import net.minecraft.client.resources.model.Material;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public final class LuminousNoShadingImpl {

    private static boolean guiOnly = false;
    private static boolean onGui = false;
    private static boolean loggedUnknown = false;
    private static int forceDepth = 0;
    private static Set<Material> luminousMaterials;

    private LuminousNoShadingImpl() {
    }

    public static boolean isGuiOnly() {
        return guiOnly;
    }

    /** True while rendering the GUI. */
    public static boolean isOnGui() {
        return onGui;
    }

    public static void setOnGui(boolean value) {
        onGui = value;
    }

    public static void setGuiOnly(boolean value) {
        guiOnly = value;
    }

    /** True when GUI-only mode is on and the current render is not in the GUI. */
    public static boolean shouldSkip() {
        // Skips only in GUI-only mode outside the GUI: guiOnly=true with onGui=false gives true,
        // and every other combination gives false.
        return !onGui && guiOnly;
    }

    /** Set when the flat-clouds setting changes so the cloud geometry gets rebuilt. */
    private static boolean cloudGeometryDirty = false;

    public static void markCloudGeometryDirty() {
        cloudGeometryDirty = true;
    }

    /** Returns the dirty flag and clears it. */
    public static boolean consumeCloudGeometryDirty() {
        // Reading and then clearing means several marks before one consume still produce a single
        // true, and the next consume returns false.
        boolean dirty = cloudGeometryDirty;
        cloudGeometryDirty = false;
        return dirty;
    }

    public static void beginForce() {
        forceDepth++;
    }

    public static void endForce() {
        // Clamped at zero so an unmatched endForce cannot push the depth negative and cancel out a
        // later beginForce.
        if (forceDepth > 0) {
            forceDepth--;
        }
    }

    /** True inside a force scope while the no-shading shaders are ready. */
    public static boolean twinsActive() {
        return forceDepth > 0 && NoShadingShaders.isReady();
    }

    /** True if every block's directional shading should be removed (subject to GUI scope). */
    public static boolean allBlocksActive() {
        // Example: allBlocks on, allBlocksInGui off and onGui true gives false, so GUI renders
        // keep their shading; outside the GUI the same config gives true.
        return NoShadingConfig.allBlocks() && (!onGui || NoShadingConfig.allBlocksInGui());
    }

    /** True when all-blocks mode applies to block entities in the current render. */
    public static boolean forceForBlockEntities() {
        return allBlocksActive() && !shouldSkip() && NoShadingShaders.isReady();
    }

    /** Block-entity materials of light-emitting blocks, created on first use. */
    private static Set<Material> luminousMaterials() {
        // Built on the first call rather than at class load. Set.of rejects nulls and duplicates,
        // so these materials must all be non-null and distinct.
        if (luminousMaterials == null) {
            luminousMaterials = Set.of(
                    ConduitRenderer.f_112378_, ConduitRenderer.f_112379_, ConduitRenderer.f_112380_,
                    ConduitRenderer.f_112381_, ConduitRenderer.f_112382_, ConduitRenderer.f_112383_,
                    EnchantTableRenderer.f_112405_, Sheets.f_110754_);
        }
        return luminousMaterials;
    }

    /** Whether {@code material} (a block-entity texture material) should be flattened. */
    public static boolean materialEnabled(Material material) {
        // Checked before allBlocksActive, so no config flag can enable flattening while the
        // shaders are not ready or the render is skipped.
        if (shouldSkip() || !NoShadingShaders.isReady()) {
            return false;
        }
        if (allBlocksActive()) {
            return true;
        }
        return NoShadingConfig.luminousBlocks() && luminousMaterials().contains(material);
    }

    public static boolean isLuminous(BlockState state) {
        return state.m_60791_() > 0;
    }

    /** True if the baked quads of {@code state} should be flat. */
    public static boolean flatQuads(BlockState state) {
        if (NoShadingConfig.luminousBlocks() && isLuminous(state)) {
            return true;
        }
        // Unlike appliesToState, this branch reads guiOnly instead of onGui and ignores
        // allBlocksInGui: with allBlocks on and guiOnly on, only luminous states are flat.
        return NoShadingConfig.allBlocks() && !guiOnly;
    }

    /** True if {@code state}'s quads should be flattened under the current config and render path. */
    public static boolean appliesToState(BlockState state) {
        return allBlocksActive()
                || (NoShadingConfig.luminousBlocks() && isLuminous(state));
    }

    private static RenderType mapSheet(RenderType original) {
        if (NoShadingSheets.isNoShadingSheet(original)) {
            return original;
        }
        if (original == Sheets.m_110792_()) {
            return NoShadingSheets.translucentCullBlockSheet();
        }
        if (original == Sheets.m_110791_()) {
            return NoShadingSheets.translucentItemSheet();
        }
        if (original == Sheets.m_110790_()) {
            return NoShadingSheets.cutoutBlockSheet();
        }
        // Any other render type is returned unchanged; loggedUnknown latches, so only the first
        // such type is logged.
        if (!loggedUnknown) {
            loggedUnknown = true;
            LuminousNoShadingReforged.LOGGER.debug("Unhandled render type for no-shading block/item: {}", original);
        }
        return original;
    }

    public static RenderType modifyBlockRenderType(RenderType original, BlockState state) {
        if (shouldSkip() || !NoShadingShaders.isReady() || !appliesToState(state)) {
            return original;
        }
        return mapSheet(original);
    }

    public static BlockState blockStateOf(ItemStack stack) {
        return stack.m_41720_() instanceof BlockItem blockItem ? blockItem.m_40614_().m_49966_() : null;
    }

    /** True if {@code stack} should be rendered with the no-shading sheets. */
    public static boolean appliesToItem(ItemStack stack) {
        // All-blocks mode covers every item, so the block state is looked up only for the
        // luminous-only case.
        if (allBlocksActive()) {
            return true;
        }
        BlockState state = blockStateOf(stack);
        return NoShadingConfig.luminousBlocks() && state != null && isLuminous(state);
    }

    public static List<RenderType> modifyItemRenderType(List<RenderType> original, ItemStack stack) {
        if (shouldSkip() || !NoShadingShaders.isReady() || !appliesToItem(stack)) {
            return original;
        }
        // A new list of the same size and order is built, so the caller's list is never modified;
        // when nothing applies, the original list object itself is returned.
        List<RenderType> result = new ArrayList<>(original.size());
        for (RenderType type : original) {
            result.add(mapSheet(type));
        }
        return result;
    }

    public static int modifyItemLight(ItemStack stack, int light) {
        // Unlike the render-type methods, this does not check shouldSkip or shader readiness; it
        // only needs one of the two block flags to be on.
        if (!NoShadingConfig.luminousBlocks() && !NoShadingConfig.allBlocks()) {
            return light;
        }
        BlockState state = blockStateOf(stack);
        if (state == null || !isLuminous(state)) {
            return light;
        }
        // The value named block becomes the larger of the light's m_109883_ part and the state's
        // m_60791_. It is then repacked with the light's m_109894_ part, so that part is only
        // raised, never lowered.
        int block = Math.max(LightTexture.m_109883_(light), state.m_60791_());
        return LightTexture.m_109885_(block, LightTexture.m_109894_(light));
    }

    public static Function<ResourceLocation, RenderType> glowingEntityRenderType() {
        // The predicate runs on every texture lookup, so config and GUI changes take effect
        // without rebuilding the model that holds this function.
        return texture -> !shouldSkip() && NoShadingShaders.isReady()
                && (NoShadingConfig.luminousEntities() || NoShadingConfig.allEntities())
                ? NoShadingRenderTypes.entityCutoutNoCull(texture)
                : RenderType.m_110458_(texture);
    }
}
