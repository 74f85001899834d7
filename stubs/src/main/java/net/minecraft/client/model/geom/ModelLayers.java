// Minecraft stand-in (host): the model layers the host bakes.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public final class ModelLayers {

    public static final ResourceLocation f_171154_ = new ResourceLocation("glow_squid");

    private ModelLayers() {
    }
}
