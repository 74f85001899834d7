/*
 * Hooks the head of each RenderType entity factory. While LuminousNoShadingImpl.twinsActive()
 * reports true, the call returns a render type that NoShadingRenderTypes or
 * NoShadingEntityRenderTypes builds from the same arguments, and the vanilla body never runs. The
 * flag is read afresh on every call and nothing is stored here. When it is false, each handler
 * returns without touching the callback and the factory proceeds as usual.
 */
package com.caldetec.luminous_no_shading_reforged.mixin.client.render;

import com.caldetec.luminous_no_shading_reforged.client.LuminousNoShadingImpl;
import com.caldetec.luminous_no_shading_reforged.client.NoShadingEntityRenderTypes;
import com.caldetec.luminous_no_shading_reforged.client.NoShadingRenderTypes;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// Inside a force scope, RenderType's entity factories hand out the no-shading twin for the same texture (and outline).
// The one-argument forms of the factories that take an outline flag delegate to the two-argument ones hooked here.
@Mixin(RenderType.class)
public abstract class RenderTypeMixin {

    /**
     * The handlers are static because their targets are. setReturnValue can end the target early
     * only because cancellable is true; it then returns the twin, and the vanilla body does not
     * run for that call.
     */
    @Inject(method = "entitySolid", at = @At("HEAD"), cancellable = true)
    private static void luminous_no_shading_reforged$entitySolid(ResourceLocation texture, CallbackInfoReturnable<RenderType> cir) {
        if (LuminousNoShadingImpl.twinsActive()) cir.setReturnValue(NoShadingRenderTypes.entitySolid(texture));
    }

    @Inject(method = "entityCutout", at = @At("HEAD"), cancellable = true)
    private static void luminous_no_shading_reforged$entityCutout(ResourceLocation texture, CallbackInfoReturnable<RenderType> cir) {
        if (LuminousNoShadingImpl.twinsActive()) cir.setReturnValue(NoShadingRenderTypes.entityCutout(texture));
    }

    /**
     * The full descriptor selects the overload that takes the outline flag, which is the one whose
     * parameters this handler mirrors.
     */
    @Inject(method = "entityCutoutNoCull(Lnet/minecraft/resources/ResourceLocation;Z)Lnet/minecraft/client/renderer/RenderType;",
            at = @At("HEAD"), cancellable = true)
    private static void luminous_no_shading_reforged$entityCutoutNoCull(ResourceLocation texture, boolean outline, CallbackInfoReturnable<RenderType> cir) {
        // The outline flag is passed on unchanged, so a caller that asks for false gets the twin
        // built for false rather than a fixed choice.
        if (LuminousNoShadingImpl.twinsActive()) cir.setReturnValue(NoShadingEntityRenderTypes.entityCutoutNoCull(texture, outline));
    }

    @Inject(method = "entityCutoutNoCullZOffset(Lnet/minecraft/resources/ResourceLocation;Z)Lnet/minecraft/client/renderer/RenderType;",
            at = @At("HEAD"), cancellable = true)
    private static void luminous_no_shading_reforged$entityCutoutNoCullZOffset(ResourceLocation texture, boolean outline, CallbackInfoReturnable<RenderType> cir) {
        if (LuminousNoShadingImpl.twinsActive()) cir.setReturnValue(NoShadingEntityRenderTypes.entityCutoutNoCullZOffset(texture, outline));
    }

    @Inject(method = "entityTranslucent(Lnet/minecraft/resources/ResourceLocation;Z)Lnet/minecraft/client/renderer/RenderType;",
            at = @At("HEAD"), cancellable = true)
    private static void luminous_no_shading_reforged$entityTranslucent(ResourceLocation texture, boolean outline, CallbackInfoReturnable<RenderType> cir) {
        if (LuminousNoShadingImpl.twinsActive()) cir.setReturnValue(NoShadingEntityRenderTypes.entityTranslucent(texture, outline));
    }

    /**
     * entitySmoothCutout, entityDecal, entityNoOutline and armorCutoutNoCull take their twins from
     * NoShadingEntityRenderTypes. entitySolid, entityCutout and the two translucent-cull factories
     * use NoShadingRenderTypes, the same class that NoShadingSheets calls.
     */
    @Inject(method = "entitySmoothCutout", at = @At("HEAD"), cancellable = true)
    private static void luminous_no_shading_reforged$entitySmoothCutout(ResourceLocation texture, CallbackInfoReturnable<RenderType> cir) {
        if (LuminousNoShadingImpl.twinsActive()) cir.setReturnValue(NoShadingEntityRenderTypes.entitySmoothCutout(texture));
    }

    @Inject(method = "entityDecal", at = @At("HEAD"), cancellable = true)
    private static void luminous_no_shading_reforged$entityDecal(ResourceLocation texture, CallbackInfoReturnable<RenderType> cir) {
        if (LuminousNoShadingImpl.twinsActive()) cir.setReturnValue(NoShadingEntityRenderTypes.entityDecal(texture));
    }

    @Inject(method = "entityNoOutline", at = @At("HEAD"), cancellable = true)
    private static void luminous_no_shading_reforged$entityNoOutline(ResourceLocation texture, CallbackInfoReturnable<RenderType> cir) {
        if (LuminousNoShadingImpl.twinsActive()) cir.setReturnValue(NoShadingEntityRenderTypes.entityNoOutline(texture));
    }

    @Inject(method = "armorCutoutNoCull", at = @At("HEAD"), cancellable = true)
    private static void luminous_no_shading_reforged$armorCutoutNoCull(ResourceLocation texture, CallbackInfoReturnable<RenderType> cir) {
        if (LuminousNoShadingImpl.twinsActive()) cir.setReturnValue(NoShadingEntityRenderTypes.armorCutoutNoCull(texture));
    }

    /**
     * When the block atlas is the texture, this hook, entityTranslucentCull and entityCutout
     * return what NoShadingSheets' methods build. isNoShadingSheet can therefore recognise the
     * results, provided NoShadingRenderTypes hands back one instance per texture.
     */
    @Inject(method = "itemEntityTranslucentCull", at = @At("HEAD"), cancellable = true)
    private static void luminous_no_shading_reforged$itemEntityTranslucentCull(ResourceLocation texture, CallbackInfoReturnable<RenderType> cir) {
        if (LuminousNoShadingImpl.twinsActive()) cir.setReturnValue(NoShadingRenderTypes.itemEntityTranslucentCull(texture));
    }

    @Inject(method = "entityTranslucentCull", at = @At("HEAD"), cancellable = true)
    private static void luminous_no_shading_reforged$entityTranslucentCull(ResourceLocation texture, CallbackInfoReturnable<RenderType> cir) {
        if (LuminousNoShadingImpl.twinsActive()) cir.setReturnValue(NoShadingRenderTypes.entityTranslucentCull(texture));
    }
}
