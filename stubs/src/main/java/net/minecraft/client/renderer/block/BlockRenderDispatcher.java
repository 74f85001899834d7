// Minecraft stand-in (host): draws a single block on vanilla's cutout block sheet.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {

    public void renderSingleBlock(BlockState state, PoseStack poseStack, MultiBufferSource buffer, int light, int overlay) {
        buffer.m_6299_(Sheets.m_110790_()).m_85969_(light);
    }
}
