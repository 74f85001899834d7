// Minecraft stand-in (host): the squid model.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.Entity;

public class SquidModel<T extends Entity> extends Model {

    /**
     * Unlike Minecraft's SquidModel, which takes its tentacle parts from root, this one ignores
     * root.
     */
    public SquidModel(ModelPart root) {
        super(RenderType::entityCutoutNoCull);
    }
}
