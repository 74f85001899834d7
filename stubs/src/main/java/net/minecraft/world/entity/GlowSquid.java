// Minecraft stand-in (host): the glow squid.
package net.minecraft.world.entity;

public class GlowSquid extends Entity {

    public GlowSquid() {
        super(EntityType.f_147034_);
    }
}
