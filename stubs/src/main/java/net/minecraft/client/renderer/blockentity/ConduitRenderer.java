// Minecraft stand-in (host): draws the conduit's shell and eye through their materials.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.resources.model.Material;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Always requests base and open-eye buffers, while Minecraft picks shell, or cage, wind and open
 * or closed eye from the conduit's state.
 */
public class ConduitRenderer implements BlockEntityRenderer {

    public static final Material f_112378_ = material("base");
    public static final Material f_112379_ = material("cage");
    public static final Material f_112380_ = material("wind");
    public static final Material f_112381_ = material("wind_vertical");
    public static final Material f_112382_ = material("open_eye");
    public static final Material f_112383_ = material("closed_eye");

    private static Material material(String name) {
        return new Material(TextureAtlas.f_118259_, new ResourceLocation("entity/conduit/" + name));
    }

    @Override
    public void render(BlockEntity conduit, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int light) {
        f_112378_.m_119194_(buffer, RenderType::entitySolid).m_85969_(light);
        f_112382_.m_119194_(buffer, RenderType::entityCutoutNoCull).m_85969_(light);
    }
}
