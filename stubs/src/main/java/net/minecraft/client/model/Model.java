// Minecraft stand-in (host): a model and its texture-to-render-type function.
package net.minecraft.client.model;

import java.util.function.Function;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public abstract class Model {

    protected final Function<ResourceLocation, RenderType> f_103106_;

    protected Model(Function<ResourceLocation, RenderType> renderType) {
        this.f_103106_ = renderType;
    }

    public final RenderType renderType(ResourceLocation location) {
        return f_103106_.apply(location);
    }
}
