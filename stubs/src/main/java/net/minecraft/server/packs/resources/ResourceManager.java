// Minecraft stand-in (host): the game's resources.
package net.minecraft.server.packs.resources;

public interface ResourceManager extends ResourceProvider {
}
