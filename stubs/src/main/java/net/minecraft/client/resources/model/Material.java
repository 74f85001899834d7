// Minecraft stand-in (host): a texture on an atlas, drawn with a render type made for the atlas.
package net.minecraft.client.resources.model;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.function.Function;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

/**
 * The buffer comes back unwrapped and the texture is never looked up, while Minecraft wraps the
 * buffer with the texture's atlas sprite.
 */
public class Material {

    private final ResourceLocation atlasLocation;
    private final ResourceLocation texture;

    public Material(ResourceLocation atlasLocation, ResourceLocation texture) {
        this.atlasLocation = atlasLocation;
        this.texture = texture;
    }

    public ResourceLocation m_119193_() {
        return atlasLocation;
    }

    public RenderType renderType(Function<ResourceLocation, RenderType> factory) {
        return factory.apply(atlasLocation);
    }

    public VertexConsumer m_119194_(MultiBufferSource buffer, Function<ResourceLocation, RenderType> factory) {
        return buffer.m_6299_(renderType(factory));
    }

}
