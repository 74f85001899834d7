/*
 * Once a LavaSlimeModel is built, its render-type factory is swapped for the glowing entity render
 * type from LuminousNoShadingImpl, using the ModelRenderTypeAccess hook.
 */
package com.caldetec.luminous_no_shading_reforged.mixin.client.entity;

import com.caldetec.luminous_no_shading_reforged.client.LuminousNoShadingImpl;
import com.caldetec.luminous_no_shading_reforged.client.ModelRenderTypeAccess;

import net.minecraft.client.model.LavaSlimeModel;
import net.minecraft.client.model.geom.ModelPart;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LavaSlimeModel.class)
public abstract class LavaSlimeModelMixin {

    /**
     * Running at RETURN means the factory set during construction is overwritten, not the reverse.
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void luminous_no_shading_reforged$init(ModelPart root, CallbackInfo ci) {
        ModelRenderTypeAccess.set(this, LuminousNoShadingImpl.glowingEntityRenderType());
    }
}
