// Minecraft stand-in (host): draws the enchanting table's book through its material.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.resources.model.Material;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;

public class EnchantTableRenderer implements BlockEntityRenderer {

    public static final Material f_112405_ =
            new Material(TextureAtlas.f_118259_, new ResourceLocation("entity/enchanting_table_book"));

    @Override
    public void render(BlockEntity table, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int light) {
        // Minecraft draws the book model into this buffer; here only one light value is recorded.
        f_112405_.m_119194_(buffer, RenderType::entitySolid).m_85969_(light);
    }
}
