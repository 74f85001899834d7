/*
 * For materials that LuminousNoShadingImpl enables, renderType returns a RenderType that is built
 * once inside a force bracket and stored on the Material. Other materials get the normal result
 * from the original method.
 */
package com.caldetec.luminous_no_shading_reforged.mixin.client.block_entity;

import com.caldetec.luminous_no_shading_reforged.client.LuminousNoShadingImpl;
import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import java.util.function.Function;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.model.Material;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(Material.class)
public abstract class MaterialMixin {

    /**
     * Null until the first enabled call builds it, then reused on every later call for this
     * Material.
     */
    @Unique
    private RenderType luminous_no_shading_reforged$twin;

    @WrapMethod(method = "renderType")
    private RenderType luminous_no_shading_reforged$renderType(
            Function<ResourceLocation, RenderType> factory, Operation<RenderType> original) {
        Material self = (Material) (Object) this;
        if (!LuminousNoShadingImpl.materialEnabled(self)) return original.call(factory);
        // Only the factory from the first enabled call builds the cached type; later calls return
        // it whatever factory they pass.
        if (luminous_no_shading_reforged$twin == null) {
            LuminousNoShadingImpl.beginForce();
            try {
                // The factory receives self.m_119193_() and runs between beginForce and endForce,
                // so the resulting type is created while forcing is active.
                luminous_no_shading_reforged$twin = factory.apply(self.m_119193_());
            } finally {
                LuminousNoShadingImpl.endForce();
            }
        }
        return luminous_no_shading_reforged$twin;
    }
}
