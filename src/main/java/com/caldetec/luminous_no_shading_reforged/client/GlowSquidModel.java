package com.caldetec.luminous_no_shading_reforged.client;

import net.minecraft.client.model.SquidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.GlowSquid;

/**
 * A squid model whose render type is picked per render, so config changes apply without rebuilding
 * it.
 */
public class GlowSquidModel extends SquidModel<GlowSquid> {

    public GlowSquidModel(ModelPart root) {
        super(root);
        // Render the glow squid with the glowing-entity render type mapping.
        ModelRenderTypeAccess.set(this, LuminousNoShadingImpl.glowingEntityRenderType());
    }
}
