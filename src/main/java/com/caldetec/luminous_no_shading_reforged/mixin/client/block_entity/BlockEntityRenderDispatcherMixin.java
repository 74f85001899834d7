/*
 * Wraps block entity rendering so that, when forcing is enabled for block entities, the whole
 * original render call runs between LuminousNoShadingImpl.beginForce and endForce. When forcing is
 * disabled, the call passes through unchanged.
 */
package com.caldetec.luminous_no_shading_reforged.mixin.client.block_entity;

import com.caldetec.luminous_no_shading_reforged.client.LuminousNoShadingImpl;
import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(BlockEntityRenderDispatcher.class)
public abstract class BlockEntityRenderDispatcherMixin {

    @WrapMethod(method = "render")
    private <E extends BlockEntity> void luminous_no_shading_reforged$forceNoShading(
            E blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource buffer,
            Operation<Void> original) {
        // With forcing off, this returns early so no begin/end pair is opened for this block
        // entity.
        if (!LuminousNoShadingImpl.forceForBlockEntities()) {
            original.call(blockEntity, partialTicks, poseStack, buffer);
            return;
        }
        LuminousNoShadingImpl.beginForce();
        // The finally block makes endForce run even if the original render throws, so each
        // beginForce is matched by exactly one endForce.
        try {
            original.call(blockEntity, partialTicks, poseStack, buffer);
        } finally {
            LuminousNoShadingImpl.endForce();
        }
    }
}
