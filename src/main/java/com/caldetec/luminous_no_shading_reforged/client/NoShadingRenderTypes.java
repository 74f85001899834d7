/*
 * Builds the render types that draw entities with the mod's own shader instances instead of
 * vanilla's. Each public method hands a texture to a per-shader function that builds a RenderType
 * from a fixed list of state shards and that texture. The shader shards do not hold instances:
 * they call back into NoShadingShaders each time a shader is needed. So these types only draw with
 * the mod's shaders once the shader registration callbacks have filled that class's map.
 */
package com.caldetec.luminous_no_shading_reforged.client;

import com.caldetec.luminous_no_shading_reforged.LuminousNoShadingReforged;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.function.Function;

import net.minecraft.Util;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

/**
 * {@link RenderType}s that draw with the no-shading shaders from
 * {@link NoShadingShaders}, one memoized instance per texture.
 */
public final class NoShadingRenderTypes extends RenderStateShard {

    /**
     * Every render type name starts with this, so "entity_solid" becomes the mod id, an
     * underscore, then "entity_solid", and each name carries the mod id.
     */
    private static final String PREFIX = LuminousNoShadingReforged.MOD_ID + "_";

    /**
     * The shard gets a method reference, not a ShaderInstance, so the lookup in NoShadingShaders
     * runs when the shader is asked for. Shards built here at class load still see instances that
     * registration stores later, and they yield null before then.
     */
    private static final RenderStateShard.ShaderStateShard ENTITY_CUTOUT_NO_CULL_SHADER =
            new RenderStateShard.ShaderStateShard(NoShadingShaders::entityCutoutNoCull);

    private static final RenderStateShard.ShaderStateShard ENTITY_SOLID_SHADER =
            new RenderStateShard.ShaderStateShard(NoShadingShaders::entitySolid);

    private static final RenderStateShard.ShaderStateShard ENTITY_CUTOUT_SHADER =
            new RenderStateShard.ShaderStateShard(NoShadingShaders::entityCutout);

    private static final RenderStateShard.ShaderStateShard ITEM_ENTITY_TRANSLUCENT_CULL_SHADER =
            new RenderStateShard.ShaderStateShard(NoShadingShaders::itemEntityTranslucentCull);

    private static final RenderStateShard.ShaderStateShard ENTITY_TRANSLUCENT_CULL_SHADER =
            new RenderStateShard.ShaderStateShard(NoShadingShaders::entityTranslucentCull);

    /**
     * Maps a texture location to a RenderType built by the lambda below. The lambda puts that
     * texture into a new TextureStateShard, with both flags false, alongside fixed shader, vertex
     * format, QUADS mode and state calls.
     */
    private static final Function<ResourceLocation, RenderType> ENTITY_CUTOUT_NO_CULL =
            Util.m_143827_(texture -> RenderType.m_173215_(
                    PREFIX + "entity_cutout_no_cull",
                    DefaultVertexFormat.f_85812_,
                    VertexFormat.Mode.QUADS,
                    256,
                    true,
                    false,
                    RenderType.CompositeState.m_110628_()
                            .m_173292_(ENTITY_CUTOUT_NO_CULL_SHADER)
                            .m_173290_(new RenderStateShard.TextureStateShard(texture, false, false))
                            .m_110685_(f_110134_)
                            .m_110661_(f_110110_)
                            .m_110671_(f_110152_)
                            .m_110677_(f_110154_)
                            .m_110691_(true)));

    /**
     * Same as ENTITY_CUTOUT_NO_CULL except for its name and shader, and it leaves out the
     * m_110661_(f_110110_) step.
     */
    private static final Function<ResourceLocation, RenderType> ENTITY_SOLID =
            Util.m_143827_(texture -> RenderType.m_173215_(
                    PREFIX + "entity_solid",
                    DefaultVertexFormat.f_85812_,
                    VertexFormat.Mode.QUADS,
                    256,
                    true,
                    false,
                    RenderType.CompositeState.m_110628_()
                            .m_173292_(ENTITY_SOLID_SHADER)
                            .m_173290_(new RenderStateShard.TextureStateShard(texture, false, false))
                            .m_110685_(f_110134_)
                            .m_110671_(f_110152_)
                            .m_110677_(f_110154_)
                            .m_110691_(true)));

    /**
     * Uses the same arguments and state calls as ENTITY_SOLID; only the name and the shader shard
     * differ.
     */
    private static final Function<ResourceLocation, RenderType> ENTITY_CUTOUT =
            Util.m_143827_(texture -> RenderType.m_173215_(
                    PREFIX + "entity_cutout",
                    DefaultVertexFormat.f_85812_,
                    VertexFormat.Mode.QUADS,
                    256,
                    true,
                    false,
                    RenderType.CompositeState.m_110628_()
                            .m_173292_(ENTITY_CUTOUT_SHADER)
                            .m_173290_(new RenderStateShard.TextureStateShard(texture, false, false))
                            .m_110685_(f_110134_)
                            .m_110671_(f_110152_)
                            .m_110677_(f_110154_)
                            .m_110691_(true)));

    /**
     * Differs from the opaque types in three ways: the sixth argument is true, f_110139_ replaces
     * f_110134_, and it adds m_110675_(f_110129_) and m_110687_(f_110114_).
     */
    private static final Function<ResourceLocation, RenderType> ITEM_ENTITY_TRANSLUCENT_CULL =
            Util.m_143827_(texture -> RenderType.m_173215_(
                    PREFIX + "item_entity_translucent_cull",
                    DefaultVertexFormat.f_85812_,
                    VertexFormat.Mode.QUADS,
                    256,
                    true,
                    true,
                    RenderType.CompositeState.m_110628_()
                            .m_173292_(ITEM_ENTITY_TRANSLUCENT_CULL_SHADER)
                            .m_173290_(new RenderStateShard.TextureStateShard(texture, false, false))
                            .m_110685_(f_110139_)
                            .m_110675_(f_110129_)
                            .m_110671_(f_110152_)
                            .m_110677_(f_110154_)
                            .m_110687_(f_110114_)
                            .m_110691_(true)));

    /**
     * Uses the same arguments as ITEM_ENTITY_TRANSLUCENT_CULL, but without the m_110675_ and
     * m_110687_ steps.
     */
    private static final Function<ResourceLocation, RenderType> ENTITY_TRANSLUCENT_CULL =
            Util.m_143827_(texture -> RenderType.m_173215_(
                    PREFIX + "entity_translucent_cull",
                    DefaultVertexFormat.f_85812_,
                    VertexFormat.Mode.QUADS,
                    256,
                    true,
                    true,
                    RenderType.CompositeState.m_110628_()
                            .m_173292_(ENTITY_TRANSLUCENT_CULL_SHADER)
                            .m_173290_(new RenderStateShard.TextureStateShard(texture, false, false))
                            .m_110685_(f_110139_)
                            .m_110671_(f_110152_)
                            .m_110677_(f_110154_)
                            .m_110691_(true)));

    /**
     * Nothing creates an instance. The class extends RenderStateShard so the builders above can
     * use inherited fields such as f_110134_ without a class name. Java still needs a super call,
     * so this passes an empty name and two no-op runnables.
     */
    private NoShadingRenderTypes() {
        super("", () -> {}, () -> {});
    }

    /**
     * Each of the five public methods only forwards to its function. A type got before
     * NoShadingShaders.isReady() is true still works later, because its shard looks up the shader
     * only when asked.
     */
    public static RenderType entityCutoutNoCull(ResourceLocation texture) {
        return ENTITY_CUTOUT_NO_CULL.apply(texture);
    }

    public static RenderType entitySolid(ResourceLocation texture) {
        return ENTITY_SOLID.apply(texture);
    }

    public static RenderType entityCutout(ResourceLocation texture) {
        return ENTITY_CUTOUT.apply(texture);
    }

    public static RenderType itemEntityTranslucentCull(ResourceLocation texture) {
        return ITEM_ENTITY_TRANSLUCENT_CULL.apply(texture);
    }

    public static RenderType entityTranslucentCull(ResourceLocation texture) {
        return ENTITY_TRANSLUCENT_CULL.apply(texture);
    }
}
