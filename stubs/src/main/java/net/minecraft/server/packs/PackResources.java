// Minecraft stand-in (host): the pack a resource comes from.
package net.minecraft.server.packs;

public interface PackResources {
}
