/*
 * Forces fluid quads drawn by the FluidRenderer to full brightness when
 * LuminousNoShadingImpl.flatQuads accepts the value from fluidState.m_76188_(); for any other
 * fluid the incoming brightness is returned unchanged.
 */
package com.caldetec.luminous_no_shading_reforged.mixin.client.block;

import com.caldetec.luminous_no_shading_reforged.client.LuminousNoShadingImpl;
import com.llamalad7.mixinextras.sugar.Local;

import me.jellysquid.mods.sodium.client.render.chunk.compile.pipeline.FluidRenderer;

import net.minecraft.world.level.material.FluidState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(value = FluidRenderer.class, remap = false)
public abstract class EmbeddiumFluidRendererMixin {

    /**
     * ordinal 0 with argsOnly picks the first float parameter of updateQuad, and require = 0 lets
     * the mixin load without error if that target is absent.
     */
    @ModifyVariable(method = "updateQuad", at = @At("HEAD"), argsOnly = true, ordinal = 0, require = 0)
    private float luminous_no_shading_reforged$flatBrightness(float brightness, @Local(argsOnly = true) FluidState fluidState) {
        // A brightness of 1.0F removes per-face dimming, so every face of an accepted fluid is
        // drawn at the same level.
        return LuminousNoShadingImpl.flatQuads(fluidState.m_76188_()) ? 1.0F : brightness;
    }
}
