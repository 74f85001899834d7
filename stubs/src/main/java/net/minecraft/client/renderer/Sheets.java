// Minecraft stand-in (host): vanilla's block-atlas sheets (one instance each) and chest materials.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.resources.model.Material;
import net.minecraft.resources.ResourceLocation;

public final class Sheets {

    public static final ResourceLocation CHEST_SHEET = new ResourceLocation("textures/atlas/chest.png");
    public static final Material CHEST_LOCATION = new Material(CHEST_SHEET, new ResourceLocation("entity/chest/normal"));
    public static final Material f_110754_ = new Material(CHEST_SHEET, new ResourceLocation("entity/chest/ender"));

    private static final RenderType CUTOUT_BLOCK_SHEET = RenderType.entityCutout(TextureAtlas.f_118259_);
    private static final RenderType TRANSLUCENT_ITEM_SHEET = RenderType.itemEntityTranslucentCull(TextureAtlas.f_118259_);
    private static final RenderType TRANSLUCENT_CULL_BLOCK_SHEET = RenderType.entityTranslucentCull(TextureAtlas.f_118259_);

    private Sheets() {
    }

    public static RenderType m_110790_() {
        return CUTOUT_BLOCK_SHEET;
    }

    public static RenderType m_110791_() {
        return TRANSLUCENT_ITEM_SHEET;
    }

    public static RenderType m_110792_() {
        return TRANSLUCENT_CULL_BLOCK_SHEET;
    }
}
