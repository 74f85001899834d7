// Minecraft stand-in (host): draws a chest or ender chest through its material.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * No chest geometry is drawn here, only a buffer fetched and light passed, unlike Minecraft, which
 * draws the model.
 */
public class ChestRenderer implements BlockEntityRenderer {

    @Override
    public void render(BlockEntity chest, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int light) {
        (chest.m_58903_() == BlockEntityType.ENDER_CHEST ? Sheets.f_110754_ : Sheets.CHEST_LOCATION)
                .m_119194_(buffer, RenderType::entityCutout).m_85969_(light);
    }
}
