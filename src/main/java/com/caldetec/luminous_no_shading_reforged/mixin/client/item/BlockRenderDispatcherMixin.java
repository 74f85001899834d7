/*
 * Wraps renderSingleBlock so that, for block states LuminousNoShadingImpl accepts, each buffer
 * requested during the render uses the render type returned by modifyBlockRenderType. Skipped or
 * unaccepted states render through the original buffer unchanged.
 */
package com.caldetec.luminous_no_shading_reforged.mixin.client.item;

import com.caldetec.luminous_no_shading_reforged.client.LuminousNoShadingImpl;
import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(BlockRenderDispatcher.class)
public abstract class BlockRenderDispatcherMixin {

    @WrapMethod(method = "renderSingleBlock(Lnet/minecraft/world/level/block/state/BlockState;Lcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;II)V")
    private void luminous_no_shading_reforged$wrapBuffer(
            BlockState state, PoseStack poseStack, MultiBufferSource buffer, int light, int overlay,
            Operation<Void> original) {
        // Because of short-circuiting, appliesToState is not evaluated when shouldSkip is true.
        if (LuminousNoShadingImpl.shouldSkip() || !LuminousNoShadingImpl.appliesToState(state)) {
            original.call(state, poseStack, buffer, light, overlay);
            return;
        }
        // The lambda is the MultiBufferSource buffer lookup; it passes each requested type through
        // modifyBlockRenderType and fetches that type from the caller's buffer, so drawing still
        // lands in the same buffer source.
        MultiBufferSource wrapped = type -> buffer.m_6299_(
                LuminousNoShadingImpl.modifyBlockRenderType(type, state));
        original.call(state, poseStack, wrapped, light, overlay);
    }
}
