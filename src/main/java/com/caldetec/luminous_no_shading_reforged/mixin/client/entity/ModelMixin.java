/*
 * Makes Model implement ModelRenderTypeAccess, giving other mixins a way to replace the
 * render-type factory of a model after it has been constructed, as the blaze and lava slime model
 * mixins do.
 */
package com.caldetec.luminous_no_shading_reforged.mixin.client.entity;

import com.caldetec.luminous_no_shading_reforged.client.ModelRenderTypeAccess;

import java.util.function.Function;

import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(Model.class)
public abstract class ModelMixin implements ModelRenderTypeAccess {

    @Mutable
    @Final
    @Shadow
    protected Function<ResourceLocation, RenderType> f_103106_;

    @Override
    public void luminous_no_shading_reforged$setRenderType(Function<ResourceLocation, RenderType> renderType) {
        this.f_103106_ = renderType;
    }
}
