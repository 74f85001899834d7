// Minecraft stand-in (host): draws an item with each render type its model asks for.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * One default model serves every item and no quads are drawn, while Minecraft looks up each item's
 * own model.
 */
public class ItemRenderer {

    private final BakedModel model = new BakedModel() {};

    public void renderStatic(ItemStack stack, ItemDisplayContext context, int light, MultiBufferSource buffer) {
        render(stack, context, false, new PoseStack(), buffer, light, 0, model);
    }

    public void render(ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack,
                       MultiBufferSource buffer, int light, int overlay, BakedModel model) {
        for (RenderType type : model.getRenderTypes(stack, true)) {
            buffer.m_6299_(type).m_85969_(light);
        }
    }
}
