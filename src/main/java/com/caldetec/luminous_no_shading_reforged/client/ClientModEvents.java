/*
 * Client-only listeners on the mod event bus. On a config reload, NoShadingConfig.bake returns a
 * bitmask of the settings that changed, and the handler queues only the rebuilds its set bits call
 * for. Shader registration is handed to NoShadingShaders.
 */
package com.caldetec.luminous_no_shading_reforged.client;

import com.caldetec.luminous_no_shading_reforged.LuminousNoShadingReforged;
import com.caldetec.luminous_no_shading_reforged.mixin.client.gui.GameRendererAccessor;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.GlowSquidRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterShadersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

@Mod.EventBusSubscriber(modid = LuminousNoShadingReforged.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientModEvents {

    private ClientModEvents() {
    }

    @SubscribeEvent
    public static void onConfig(ModConfigEvent event) {
        // Config events arrive for every mod's config; only handle our own.
        if (event.getConfig().getSpec() != NoShadingConfig.SPEC) {
            return;
        }
        // bake runs even on the initial load so the cached values get filled in; its mask is then
        // discarded by the check below.
        int changed = NoShadingConfig.bake();
        // The initial load only bakes the values; side effects run only on a reload that changed something.
        if (changed == 0 || !(event instanceof ModConfigEvent.Reloading)) {
            return;
        }
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.execute(() -> {
            if ((changed & NoShadingConfig.CHANGED_CLOUDS) != 0) {
                LuminousNoShadingImpl.markCloudGeometryDirty();
            }
            // Renderers may not exist yet, so each step checks for null.
            if ((changed & NoShadingConfig.CHANGED_ENTITY_SHADERS) != 0 && minecraft.f_91063_ != null) {
                ((GameRendererAccessor) minecraft.f_91063_).luminous_no_shading_reforged$reloadShaders(minecraft.m_91098_());
            }
            // Example: toggling only flatClouds yields mask 2, which both marks cloud geometry
            // dirty and takes this branch; toggling only allEntities yields 4, which reloads
            // shaders and skips this branch.
            if ((changed & (NoShadingConfig.CHANGED_BLOCKS | NoShadingConfig.CHANGED_CLOUDS)) != 0
                    && minecraft.f_91060_ != null) {
                minecraft.f_91060_.m_109818_(); // rebuild the level renderer's chunk data
            }
        });
    }

    @SubscribeEvent
    public static void onRegisterShaders(RegisterShadersEvent event) {
        try {
            NoShadingShaders.register(event);
        } catch (IOException e) {
            LuminousNoShadingReforged.LOGGER.error("Failed to register no-shading shaders", e);
        }
    }

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Registers, for EntityType.f_147034_, a GlowSquidRenderer whose model is GlowSquidModel,
        // so its textures go through glowingEntityRenderType.
        event.registerEntityRenderer(EntityType.f_147034_,
                ctx -> new GlowSquidRenderer(ctx, new GlowSquidModel(ctx.m_174023_(ModelLayers.f_171154_))));
    }
}
