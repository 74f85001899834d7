/*
 * Exposes GameRenderer's reloadShaders method through a Mixin invoker, so shaders can be reloaded
 * from a supplied ResourceProvider.
 */
package com.caldetec.luminous_no_shading_reforged.mixin.client.gui;

import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.server.packs.resources.ResourceProvider;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(GameRenderer.class)
public interface GameRendererAccessor {

    @Invoker("reloadShaders")
    void luminous_no_shading_reforged$reloadShaders(ResourceProvider resourceProvider);
}
