/*
 * Removes per-face shading from Embeddium's cloud geometry and forces that geometry to rebuild on
 * request. rebuildGeometry sends each shading colour through the ModifyArg hook, which substitutes
 * opaque white when NoShadingConfig.flatClouds() is on. At the start of each render, if
 * LuminousNoShadingImpl.consumeCloudGeometryDirty() returns true, cachedRenderDistance is cleared,
 * so the geometry is rebuilt with the current setting.
 */
package com.caldetec.luminous_no_shading_reforged.mixin.client.render;

import com.caldetec.luminous_no_shading_reforged.client.LuminousNoShadingImpl;
import com.caldetec.luminous_no_shading_reforged.client.NoShadingConfig;
import com.mojang.blaze3d.vertex.PoseStack;

import me.jellysquid.mods.sodium.client.render.immediate.CloudRenderer;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = CloudRenderer.class, remap = false)
public abstract class EmbeddiumCloudRendererMixin {

    /**
     * Shadowed only so the render hook can overwrite it.
     */
    @Shadow
    private int cachedRenderDistance;

    // Replaces the per-face shading colour with opaque white when flat clouds are enabled.
    @ModifyArg(method = "rebuildGeometry",
            at = @At(value = "INVOKE", target = "Lnet/caffeinemc/mods/sodium/api/util/ColorMixer;mul(II)I", remap = false),
            index = 1, require = 0)
    private int luminous_no_shading_reforged$flatClouds(int shadingColor) {
        // Index 1 is the second operand of ColorMixer.mul; require = 0 means that if the call is
        // absent, clouds keep their shading and no error is raised.
        return NoShadingConfig.flatClouds() ? 0xFFFFFFFF : shadingColor;
    }

    // Resetting the cached render distance makes the cloud geometry rebuild on this frame.
    @Inject(method = "render", at = @At("HEAD"), require = 0)
    private void luminous_no_shading_reforged$invalidate(ClientLevel level, LocalPlayer player,
                                                         PoseStack poseStack, Matrix4f projectionMatrix,
                                                         float ticks, float tickDelta,
                                                         double cameraX, double cameraY, double cameraZ,
                                                         CallbackInfo ci) {
        // This runs at HEAD, before the body of render reads cachedRenderDistance.
        if (LuminousNoShadingImpl.consumeCloudGeometryDirty()) {
            this.cachedRenderDistance = -1;
        }
    }
}
