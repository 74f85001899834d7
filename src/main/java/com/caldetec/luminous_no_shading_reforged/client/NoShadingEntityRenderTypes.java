/*
 * Builds entity render types that use the no-shading shaders instead of the vanilla ones. Each
 * factory is a lambda wrapped by a Util helper that creates a RenderType from a shared setup:
 * entity vertex format, quads, a buffer size of 256, a ShaderStateShard resolved through
 * NoShadingShaders by name, and the texture. The types differ only in extra state shards and
 * boolean flags. The public methods pass a texture, and for three types an outline flag, straight
 * to these factories.
 */
package com.caldetec.luminous_no_shading_reforged.client;

import com.caldetec.luminous_no_shading_reforged.LuminousNoShadingReforged;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.Util;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

/** Entity render types backed by the no-shading entity shaders. */
public final class NoShadingEntityRenderTypes extends RenderStateShard {

    /**
     * Gives each type a mod-scoped name, e.g. "luminous_no_shading_reforged_entity_translucent",
     * so it differs from the unprefixed vanilla name.
     */
    private static final String PREFIX = LuminousNoShadingReforged.MOD_ID + "_";

    /**
     * Extending RenderStateShard gives access to its protected shard constants and nested shard
     * classes. This private constructor only satisfies the super constructor and is not called
     * here.
     */
    private NoShadingEntityRenderTypes() {
        super("", () -> {}, () -> {});
    }

    private static ShaderStateShard shader(String name) {
        // The shader is looked up by name each time the supplier runs, not when the field is
        // initialized, so the field can exist before NoShadingShaders has loaded anything.
        return new ShaderStateShard(() -> NoShadingShaders.get(name));
    }

    /**
     * One shard per shader name; each factory below references its own shard, e.g. Z_OFFSET uses
     * Z_OFFSET_SHADER.
     */
    private static final ShaderStateShard CUTOUT_NO_CULL_SHADER = shader(NoShadingShaders.ENTITY_CUTOUT_NO_CULL);
    private static final ShaderStateShard Z_OFFSET_SHADER = shader(NoShadingShaders.ENTITY_CUTOUT_NO_CULL_Z_OFFSET);
    private static final ShaderStateShard TRANSLUCENT_SHADER = shader(NoShadingShaders.ENTITY_TRANSLUCENT);
    private static final ShaderStateShard SMOOTH_CUTOUT_SHADER = shader(NoShadingShaders.ENTITY_SMOOTH_CUTOUT);
    private static final ShaderStateShard DECAL_SHADER = shader(NoShadingShaders.ENTITY_DECAL);
    private static final ShaderStateShard NO_OUTLINE_SHADER = shader(NoShadingShaders.ENTITY_NO_OUTLINE);
    private static final ShaderStateShard ARMOR_SHADER = shader(NoShadingShaders.ARMOR_CUTOUT_NO_CULL);

    /**
     * The first boolean after 256 is true and the second is false, and the outline argument goes
     * to the final builder call. Only entityCutoutNoCull reaches this factory, and always with
     * outline false.
     */
    private static final BiFunction<ResourceLocation, Boolean, RenderType> CUTOUT_NO_CULL = Util.m_143821_((texture, outline) -> RenderType.m_173215_(
            PREFIX + "entity_cutout_no_cull", DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 256, true, false,
            RenderType.CompositeState.m_110628_()
                    .m_173292_(CUTOUT_NO_CULL_SHADER)
                    .m_173290_(new TextureStateShard(texture, false, false))
                    .m_110685_(f_110134_)
                    .m_110661_(f_110110_)
                    .m_110671_(f_110152_)
                    .m_110677_(f_110154_)
                    .m_110691_(outline)));

    /**
     * Same state as CUTOUT_NO_CULL plus one more shard, f_110119_ via m_110669_, which
     * ARMOR_CUTOUT_NO_CULL also adds.
     */
    private static final BiFunction<ResourceLocation, Boolean, RenderType> Z_OFFSET = Util.m_143821_((texture, outline) -> RenderType.m_173215_(
            PREFIX + "entity_cutout_no_cull_z_offset", DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 256, true, false,
            RenderType.CompositeState.m_110628_()
                    .m_173292_(Z_OFFSET_SHADER)
                    .m_173290_(new TextureStateShard(texture, false, false))
                    .m_110685_(f_110134_)
                    .m_110661_(f_110110_)
                    .m_110671_(f_110152_)
                    .m_110677_(f_110154_)
                    .m_110669_(f_110119_)
                    .m_110691_(outline)));

    /**
     * The only parameterized type whose second flag is true; it also puts f_110139_ instead of
     * f_110134_ in the m_110685_ slot.
     */
    private static final BiFunction<ResourceLocation, Boolean, RenderType> TRANSLUCENT = Util.m_143821_((texture, outline) -> RenderType.m_173215_(
            PREFIX + "entity_translucent", DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 256, true, true,
            RenderType.CompositeState.m_110628_()
                    .m_173292_(TRANSLUCENT_SHADER)
                    .m_173290_(new TextureStateShard(texture, false, false))
                    .m_110685_(f_110139_)
                    .m_110661_(f_110110_)
                    .m_110671_(f_110152_)
                    .m_110677_(f_110154_)
                    .m_110691_(outline)));

    /**
     * Both flags are false, there is no m_110685_ or m_110677_ shard, and the outline slot is
     * fixed to true.
     */
    private static final Function<ResourceLocation, RenderType> SMOOTH_CUTOUT = Util.m_143827_(texture -> RenderType.m_173215_(
            PREFIX + "entity_smooth_cutout", DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 256, false, false,
            RenderType.CompositeState.m_110628_()
                    .m_173292_(SMOOTH_CUTOUT_SHADER)
                    .m_173290_(new TextureStateShard(texture, false, false))
                    .m_110661_(f_110110_)
                    .m_110671_(f_110152_)
                    .m_110691_(true)));

    /**
     * Has no m_110685_ shard but adds m_110663_(f_110112_); the outline slot is fixed to false.
     */
    private static final Function<ResourceLocation, RenderType> DECAL = Util.m_143827_(texture -> RenderType.m_173215_(
            PREFIX + "entity_decal", DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 256, false, false,
            RenderType.CompositeState.m_110628_()
                    .m_173292_(DECAL_SHADER)
                    .m_173290_(new TextureStateShard(texture, false, false))
                    .m_110663_(f_110112_)
                    .m_110661_(f_110110_)
                    .m_110671_(f_110152_)
                    .m_110677_(f_110154_)
                    .m_110691_(false)));

    /**
     * Shares TRANSLUCENT's f_110139_ and its true second flag, adds m_110687_(f_110115_), and
     * fixes the outline slot to false.
     */
    private static final Function<ResourceLocation, RenderType> NO_OUTLINE = Util.m_143827_(texture -> RenderType.m_173215_(
            PREFIX + "entity_no_outline", DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 256, false, true,
            RenderType.CompositeState.m_110628_()
                    .m_173292_(NO_OUTLINE_SHADER)
                    .m_173290_(new TextureStateShard(texture, false, false))
                    .m_110685_(f_110139_)
                    .m_110661_(f_110110_)
                    .m_110671_(f_110152_)
                    .m_110677_(f_110154_)
                    .m_110687_(f_110115_)
                    .m_110691_(false)));

    /**
     * Uses the same shards as Z_OFFSET, but with ARMOR_SHADER and the outline slot fixed to true.
     */
    private static final Function<ResourceLocation, RenderType> ARMOR_CUTOUT_NO_CULL = Util.m_143827_(texture -> RenderType.m_173215_(
            PREFIX + "armor_cutout_no_cull", DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 256, true, false,
            RenderType.CompositeState.m_110628_()
                    .m_173292_(ARMOR_SHADER)
                    .m_173290_(new TextureStateShard(texture, false, false))
                    .m_110685_(f_110134_)
                    .m_110661_(f_110110_)
                    .m_110671_(f_110152_)
                    .m_110677_(f_110154_)
                    .m_110669_(f_110119_)
                    .m_110691_(true)));

    public static RenderType entityCutoutNoCull(ResourceLocation texture, boolean outline) {
        // With outline true this defers to NoShadingRenderTypes.entityCutoutNoCull in another
        // class; only the false case builds a type here, so the local factory never receives true.
        return outline ? NoShadingRenderTypes.entityCutoutNoCull(texture) : CUTOUT_NO_CULL.apply(texture, false);
    }

    public static RenderType entityCutoutNoCullZOffset(ResourceLocation texture, boolean outline) {
        return Z_OFFSET.apply(texture, outline);
    }

    public static RenderType entityTranslucent(ResourceLocation texture, boolean outline) {
        return TRANSLUCENT.apply(texture, outline);
    }

    public static RenderType entitySmoothCutout(ResourceLocation texture) {
        return SMOOTH_CUTOUT.apply(texture);
    }

    public static RenderType entityDecal(ResourceLocation texture) {
        return DECAL.apply(texture);
    }

    public static RenderType entityNoOutline(ResourceLocation texture) {
        return NO_OUTLINE.apply(texture);
    }

    public static RenderType armorCutoutNoCull(ResourceLocation texture) {
        return ARMOR_CUTOUT_NO_CULL.apply(texture);
    }
}
