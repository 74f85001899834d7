// Minecraft stand-in (host): an entity type.
package net.minecraft.world.entity;

public final class EntityType<T extends Entity> {

    public static final EntityType<GlowSquid> f_147034_ = new EntityType<>();
}
