// Minecraft stand-in (host): a named piece of render state (no GL state is set here).
package net.minecraft.client.renderer;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public abstract class RenderStateShard {

    protected static final RenderStateShard f_110134_ = shard("no_transparency");
    protected static final RenderStateShard f_110139_ = shard("translucent_transparency");
    protected static final RenderStateShard f_110110_ = shard("no_cull");
    protected static final RenderStateShard f_110152_ = shard("lightmap");
    protected static final RenderStateShard f_110154_ = shard("overlay");
    protected static final RenderStateShard f_110119_ = shard("view_offset_z_layering");
    protected static final RenderStateShard f_110129_ = shard("item_entity_target");
    protected static final RenderStateShard f_110114_ = shard("color_depth_write");
    protected static final RenderStateShard f_110115_ = shard("color_write");
    protected static final RenderStateShard f_110112_ = shard("equal_depth_test");

    protected final String f_110133_;

    /**
     * setupState and clearState are dropped and never run, unlike in Minecraft, where applying a
     * shard runs them.
     */
    public RenderStateShard(String name, Runnable setupState, Runnable clearState) {
        this.f_110133_ = name;
    }

    private static RenderStateShard shard(String name) {
        return new RenderStateShard(name, () -> {}, () -> {}) {};
    }

    @Override
    public String toString() {
        return f_110133_;
    }

    public static class ShaderStateShard extends RenderStateShard {

        public ShaderStateShard(Supplier<ShaderInstance> shader) {
            super("shader", () -> {}, () -> {});
        }
    }

    public static class TextureStateShard extends RenderStateShard {

        /**
         * The shard is named after the texture, and blur and mipmap are ignored. Minecraft names
         * it "texture" and binds with those filters.
         */
        public TextureStateShard(ResourceLocation texture, boolean blur, boolean mipmap) {
            super(texture.toString(), () -> {}, () -> {});
        }
    }
}
