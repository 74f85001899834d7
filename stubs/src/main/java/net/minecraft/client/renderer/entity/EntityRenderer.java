// Minecraft stand-in (host): draws an entity.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {

    public abstract void render(T entity, MultiBufferSource buffer);
}
