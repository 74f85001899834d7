/*
 * Lets code replace a model's texture-to-RenderType function through this interface, which the
 * model object itself must implement.
 */
package com.caldetec.luminous_no_shading_reforged.client;

import java.util.function.Function;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public interface ModelRenderTypeAccess {

    /**
     * set casts its argument, so passing any other object fails with ClassCastException.
     */
    void luminous_no_shading_reforged$setRenderType(Function<ResourceLocation, RenderType> renderType);

    /** Replaces a model's texture-to-RenderType mapping; the model must implement this interface. */
    static void set(Object model, Function<ResourceLocation, RenderType> renderType) {
        ((ModelRenderTypeAccess) model).luminous_no_shading_reforged$setRenderType(renderType);
    }
}
