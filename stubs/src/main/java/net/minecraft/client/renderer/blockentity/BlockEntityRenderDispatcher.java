// Minecraft stand-in (host): renders a block entity with the renderer of its type.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Only five block entity types have a renderer here, so any other type throws, while Minecraft
 * skips types without one; light is fixed.
 */
public class BlockEntityRenderDispatcher {

    private final Map<BlockEntityType, BlockEntityRenderer> renderers = Map.of(
            BlockEntityType.CONDUIT, new ConduitRenderer(),
            BlockEntityType.ENCHANTING_TABLE, new EnchantTableRenderer(),
            BlockEntityType.ENDER_CHEST, new ChestRenderer(),
            BlockEntityType.CHEST, new ChestRenderer(),
            BlockEntityType.SKULL, new SkullBlockRenderer());

    public <E extends BlockEntity> void render(E blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffer) {
        renderers.get(blockEntity.m_58903_()).render(blockEntity, partialTick, poseStack, buffer,
                LightTexture.m_109885_(0, 15));
    }
}
