// Minecraft stand-in (host): the magma cube model.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;

public class LavaSlimeModel extends Model {

    public LavaSlimeModel(ModelPart root) {
        super(RenderType::entityCutoutNoCull);
    }
}
