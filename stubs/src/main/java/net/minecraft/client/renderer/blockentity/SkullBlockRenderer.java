// Minecraft stand-in (host): draws a skull with a render type made for its texture (no material).
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;

public class SkullBlockRenderer implements BlockEntityRenderer {

    public static final ResourceLocation SKELETON = new ResourceLocation("textures/entity/skeleton/skeleton.png");

    @Override
    public void render(BlockEntity skull, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int light) {
        buffer.m_6299_(RenderType.entityCutoutNoCullZOffset(SKELETON, true)).m_85969_(light);
    }
}
