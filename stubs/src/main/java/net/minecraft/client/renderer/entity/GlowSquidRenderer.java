// Minecraft stand-in (host): draws the glow squid with its model's render type.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.SquidModel;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.GlowSquid;

/**
 * Light is always full here, while Minecraft dims the glow squid while its dark ticks remain.
 */
public class GlowSquidRenderer extends EntityRenderer<GlowSquid> {

    public static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/squid/glow_squid.png");

    private final SquidModel<GlowSquid> model;

    public GlowSquidRenderer(EntityRendererProvider.Context context, SquidModel<GlowSquid> model) {
        this.model = model;
    }

    @Override
    public void render(GlowSquid entity, MultiBufferSource buffer) {
        buffer.m_6299_(model.renderType(TEXTURE)).m_85969_(LightTexture.FULL_BRIGHT);
    }
}
