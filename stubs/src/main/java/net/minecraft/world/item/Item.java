// Minecraft stand-in (host): an item.
package net.minecraft.world.item;

public class Item {
}
