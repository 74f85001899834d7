/*
 * Builds three block-atlas render types from the NoShadingRenderTypes factories, using
 * TextureAtlas.f_118259_ as the texture, and tests whether a given render type is one of them.
 */
package com.caldetec.luminous_no_shading_reforged.client;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlas;

/** The no-shading twins of vanilla's block-atlas sheets ({@code Sheets}), one instance each. */
public final class NoShadingSheets {

    private NoShadingSheets() {
    }

    public static RenderType cutoutBlockSheet() {
        return NoShadingRenderTypes.entityCutout(TextureAtlas.f_118259_);
    }

    public static RenderType translucentCullBlockSheet() {
        return NoShadingRenderTypes.entityTranslucentCull(TextureAtlas.f_118259_);
    }

    public static RenderType translucentItemSheet() {
        return NoShadingRenderTypes.itemEntityTranslucentCull(TextureAtlas.f_118259_);
    }

    public static boolean isNoShadingSheet(RenderType type) {
        // The test uses ==, so it matches only if each factory returns the very same object for
        // the atlas on every call; an equal but separate instance would not count.
        return type == cutoutBlockSheet() || type == translucentCullBlockSheet() || type == translucentItemSheet();
    }
}
