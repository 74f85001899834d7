/*
 * Patches the light.glsl import during shader preprocessing so entity lighting can be switched off
 * per draw. Each resolved import passes through the wrapper, but only an unquoted light.glsl
 * import, with allEntities enabled, is edited. The edit turns the minecraft_mix_light header into
 * a macro of the same name plus a helper function. Shader code that calls minecraft_mix_light then
 * gets either the unshaded colour or the helper's lit result.
 */
package com.caldetec.luminous_no_shading_reforged.mixin.client.render;

import com.caldetec.luminous_no_shading_reforged.LuminousNoShadingReforged;
import com.caldetec.luminous_no_shading_reforged.client.NoShadingConfig;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.mojang.blaze3d.preprocessor.GlslPreprocessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(GlslPreprocessor.class)
public abstract class GlslPreprocessorMixin {

    /**
     * Must match the function header in light.glsl character for character, because indexOf does a
     * literal search.
     */
    @Unique
    private static final String luminous_no_shading_reforged$SIGNATURE =
            "vec4 minecraft_mix_light(vec3 lightDir0, vec3 lightDir1, vec3 normal, vec4 color) {";

    // Only when ProjMat[3].x is -1.0 is the original light mix applied; otherwise the colour passes through unshaded.
    @Unique
    private static final String luminous_no_shading_reforged$REPLACEMENT =
            "#define minecraft_mix_light(lightDir0, lightDir1, normal, color) "
                    + "(ProjMat[3].x != -1.0 ? color : minecraft_mix_light_helper(lightDir0, lightDir1, normal, color))\n"
                    + "vec4 minecraft_mix_light_helper(vec3 lightDir0, vec3 lightDir1, vec3 normal, vec4 color) {\n";

    // Patches the imported light.glsl so entity lighting can be bypassed.
    @WrapOperation(method = "processImports", at = @At(value = "INVOKE",
            target = "Lcom/mojang/blaze3d/preprocessor/GlslPreprocessor;applyImport(ZLjava/lang/String;)Ljava/lang/String;"))
    private String luminous_no_shading_reforged$patchLight(
            GlslPreprocessor instance, boolean quotesUsed, String file, Operation<String> original) {
        String source = original.call(instance, quotesUsed, file);
        // A null source, an import written with quotes, a disabled allEntities setting or any file
        // other than light.glsl is returned as received.
        if (source == null || quotesUsed || !NoShadingConfig.allEntities() || !"light.glsl".equals(file)) {
            return source;
        }
        // Only the first occurrence of the header is replaced.
        int index = source.indexOf(luminous_no_shading_reforged$SIGNATURE);
        if (index < 0) {
            LuminousNoShadingReforged.LOGGER.debug("light.glsl signature not found, entity patch skipped");
            return source;
        }
        // The text before the header is kept, the header becomes the define plus the helper's
        // opening line, and the original function body follows, so the old function is now
        // minecraft_mix_light_helper.
        return source.substring(0, index) + luminous_no_shading_reforged$REPLACEMENT
                + source.substring(index + luminous_no_shading_reforged$SIGNATURE.length());
    }
}
