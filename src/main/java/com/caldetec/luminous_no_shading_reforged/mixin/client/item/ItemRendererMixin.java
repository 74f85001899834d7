/*
 * Changes item rendering at two points, both driven by the ItemStack being drawn. The whole render
 * call is re-issued with the packed light from modifyItemLight. Inside render, the list returned
 * by BakedModel.getRenderTypes is passed through modifyItemRenderType before render uses it.
 */
package com.caldetec.luminous_no_shading_reforged.mixin.client.item;

import com.caldetec.luminous_no_shading_reforged.client.LuminousNoShadingImpl;
import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(ItemRenderer.class)
public abstract class ItemRendererMixin {

    @WrapMethod(method = "render")
    private void luminous_no_shading_reforged$boostLight(
            ItemStack stack, ItemDisplayContext context, boolean leftHand,
            PoseStack poseStack, MultiBufferSource buffer, int light, int overlay,
            BakedModel model, Operation<Void> original) {
        // Only the light argument is replaced; the stack, context, hand flag, pose, buffer,
        // overlay and model are forwarded as received.
        original.call(stack, context, leftHand, poseStack, buffer,
                LuminousNoShadingImpl.modifyItemLight(stack, light), overlay, model);
    }

    /**
     * remap = false keeps the target name getRenderTypes from being mapped to another name.
     */
    @WrapOperation(method = "render", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/client/resources/model/BakedModel;getRenderTypes(Lnet/minecraft/world/item/ItemStack;Z)Ljava/util/List;",
            remap = false))
    private List<RenderType> luminous_no_shading_reforged$noShadingTypes(
            BakedModel model, ItemStack stack, boolean fabulous, Operation<List<RenderType>> original) {
        // The original list is computed first, then given to modifyItemRenderType together with
        // the stack, and the result replaces the list inside render.
        return LuminousNoShadingImpl.modifyItemRenderType(original.call(model, stack, fabulous), stack);
    }
}
