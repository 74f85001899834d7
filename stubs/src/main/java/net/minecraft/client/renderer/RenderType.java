// Minecraft stand-in (host): render types; the entity factories hand out one per texture (and outline flag).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.function.BiFunction;

import net.minecraft.Util;
import net.minecraft.resources.ResourceLocation;

public class RenderType extends RenderStateShard {

    private static final BiFunction<String, ResourceLocation, RenderType> ENTITY = entity(true);
    private static final BiFunction<String, ResourceLocation, RenderType> ENTITY_NO_OUTLINE = entity(false);

    private final CompositeState state;

    private RenderType(String name, CompositeState state) {
        super(name, () -> {}, () -> {});
        this.state = state;
    }

    /**
     * Only the name and state are kept. The format, mode, buffer size and the crumbling and sort
     * flags are ignored, whereas Minecraft's RenderType stores them.
     */
    public static RenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
                                       boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
        return new RenderType(name, state);
    }

    private static BiFunction<String, ResourceLocation, RenderType> entity(boolean outline) {
        return Util.m_143821_((name, texture) -> m_173215_(name, DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS,
                256, true, false, CompositeState.m_110628_()
                        .m_173290_(new TextureStateShard(texture, false, false)).m_110691_(outline)));
    }

    public static RenderType m_110458_(ResourceLocation texture) {
        return entityCutoutNoCull(texture);
    }

    public static RenderType entitySolid(ResourceLocation texture) {
        return ENTITY.apply("entity_solid", texture);
    }

    public static RenderType entityCutout(ResourceLocation texture) {
        return ENTITY.apply("entity_cutout", texture);
    }

    public static RenderType entityCutoutNoCull(ResourceLocation texture) {
        return entityCutoutNoCull(texture, true);
    }

    public static RenderType entityCutoutNoCull(ResourceLocation texture, boolean outline) {
        return (outline ? ENTITY : ENTITY_NO_OUTLINE).apply("entity_cutout_no_cull", texture);
    }

    public static RenderType entityCutoutNoCullZOffset(ResourceLocation texture, boolean outline) {
        return (outline ? ENTITY : ENTITY_NO_OUTLINE).apply("entity_cutout_no_cull_z_offset", texture);
    }

    public static RenderType entityTranslucent(ResourceLocation texture, boolean outline) {
        return (outline ? ENTITY : ENTITY_NO_OUTLINE).apply("entity_translucent", texture);
    }

    public static RenderType entitySmoothCutout(ResourceLocation texture) {
        return ENTITY.apply("entity_smooth_cutout", texture);
    }

    public static RenderType entityDecal(ResourceLocation texture) {
        return ENTITY_NO_OUTLINE.apply("entity_decal", texture);
    }

    public static RenderType entityNoOutline(ResourceLocation texture) {
        return ENTITY_NO_OUTLINE.apply("entity_no_outline", texture);
    }

    public static RenderType armorCutoutNoCull(ResourceLocation texture) {
        return ENTITY.apply("armor_cutout_no_cull", texture);
    }

    public static RenderType itemEntityTranslucentCull(ResourceLocation texture) {
        return ENTITY.apply("item_entity_translucent_cull", texture);
    }

    public static RenderType entityTranslucentCull(ResourceLocation texture) {
        return ENTITY.apply("entity_translucent_cull", texture);
    }

    @Override
    public String toString() {
        return f_110133_ + "(" + state + ")";
    }

    /**
     * Holds only the texture and the outline flag; Minecraft's state holds every shard.
     */
    public static final class CompositeState {

        private final RenderStateShard texture;
        private final boolean outline;

        private CompositeState(RenderStateShard texture, boolean outline) {
            this.texture = texture;
            this.outline = outline;
        }

        public static CompositeStateBuilder m_110628_() {
            return new CompositeStateBuilder();
        }

        @Override
        public String toString() {
            return texture + (outline ? "" : ", no outline");
        }

        public static final class CompositeStateBuilder {

            private RenderStateShard texture;

            public CompositeStateBuilder m_173290_(RenderStateShard texture) {
                this.texture = texture;
                return this;
            }

            /**
             * Like the setters below it, this drops its shard, so only the texture reaches
             * CompositeState. Minecraft's builder keeps every shard.
             */
            public CompositeStateBuilder m_173292_(RenderStateShard shader) {
                return this;
            }

            public CompositeStateBuilder m_110685_(RenderStateShard transparency) {
                return this;
            }

            public CompositeStateBuilder m_110661_(RenderStateShard cull) {
                return this;
            }

            public CompositeStateBuilder m_110671_(RenderStateShard lightmap) {
                return this;
            }

            public CompositeStateBuilder m_110677_(RenderStateShard overlay) {
                return this;
            }

            public CompositeStateBuilder m_110669_(RenderStateShard layering) {
                return this;
            }

            public CompositeStateBuilder m_110675_(RenderStateShard output) {
                return this;
            }

            public CompositeStateBuilder m_110687_(RenderStateShard writeMask) {
                return this;
            }

            public CompositeStateBuilder m_110663_(RenderStateShard depthTest) {
                return this;
            }

            public CompositeState m_110691_(boolean outline) {
                return new CompositeState(texture, outline);
            }
        }
    }
}
