/*
 * Turns LuminousNoShadingImpl's GUI flag on when GameRenderer.render constructs its GuiGraphics,
 * and off again whenever render returns.
 */
package com.caldetec.luminous_no_shading_reforged.mixin.client.gui;

import com.caldetec.luminous_no_shading_reforged.client.LuminousNoShadingImpl;

import net.minecraft.client.renderer.GameRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GameRenderer.class)
public abstract class GameRendererMixin {

    // The GUI part of a frame starts where render creates its GuiGraphics, after the level has been drawn.
    @Inject(method = "render", at = @At(value = "NEW", target = "net/minecraft/client/gui/GuiGraphics"))
    private void luminous_no_shading_reforged$beginGui(float partialTicks, long nanoTime, boolean renderLevel,
                                                       CallbackInfo ci) {
        // The hook sits at the NEW opcode, so the flag is already true before the GuiGraphics
        // constructor runs.
        LuminousNoShadingImpl.setOnGui(true);
    }

    /**
     * This runs at every return of render, so the flag is cleared even on frames where the level
     * was not drawn. An exception thrown out of render skips this hook and leaves the flag set.
     */
    @Inject(method = "render", at = @At("RETURN"))
    private void luminous_no_shading_reforged$endGui(float partialTicks, long nanoTime, boolean renderLevel,
                                                     CallbackInfo ci) {
        LuminousNoShadingImpl.setOnGui(false);
    }
}
