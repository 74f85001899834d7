// Minecraft stand-in (host): loads the shaders, with Forge's event, and renders a frame: level part, then GUI.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceProvider;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RegisterShadersEvent;
import net.minecraftforge.fml.ModLoader;

public class GameRenderer {

    /**
     * Only these entity shaders are loaded; Minecraft loads every core shader.
     */
    private static final String[] CORE_SHADERS = ("rendertype_entity_solid rendertype_entity_cutout "
            + "rendertype_entity_cutout_no_cull rendertype_entity_cutout_no_cull_z_offset rendertype_entity_translucent "
            + "rendertype_entity_translucent_cull rendertype_item_entity_translucent_cull rendertype_entity_smooth_cutout "
            + "rendertype_entity_decal rendertype_entity_no_outline rendertype_armor_cutout_no_cull").split(" ");

    private final Minecraft minecraft;
    private final Map<String, ShaderInstance> shaders = new HashMap<>();

    public GameRenderer(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public ShaderInstance getShader(String name) {
        return shaders.get(name);
    }

    public void reloadShaders(ResourceProvider provider) {
        try {
            for (String name : CORE_SHADERS) {
                shaders.put(name, new ShaderInstance(provider, new ResourceLocation(name), DefaultVertexFormat.f_85812_));
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Could not reload shaders", e);
        }
        ModLoader.get().postEvent(new RegisterShadersEvent(provider));
    }

    public void render(float partialTicks, long nanoTime, boolean renderLevel) {
        MultiBufferSource.BufferSource buffer = minecraft.bufferSource();
        ItemStack held = minecraft.f_91074_.mainHandItem;
        if (renderLevel) {
            minecraft.f_91060_.renderLevel(partialTicks, buffer);
            if (held != null) {
                // The held item gets a fixed light of block 0 and sky 15. In Minecraft, the hand's
                // light comes from the player's position in the level.
                minecraft.getItemRenderer().renderStatic(held, ItemDisplayContext.FIRST_PERSON_RIGHT_HAND,
                        LightTexture.m_109885_(0, 15), buffer);
            }
        }
        GuiGraphics graphics = new GuiGraphics(minecraft, buffer);
        if (held != null) {
            graphics.renderItem(held, 0, 0);
        }
    }
}
