// Minecraft stand-in (host): the blaze model.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;

public class BlazeModel extends Model {

    public BlazeModel(ModelPart root) {
        super(RenderType::entityCutoutNoCull);
    }
}
