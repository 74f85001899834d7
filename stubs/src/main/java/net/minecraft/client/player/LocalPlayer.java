// Minecraft stand-in (host): the player, here only the item in its main hand.
package net.minecraft.client.player;

import net.minecraft.world.item.ItemStack;

public class LocalPlayer {

    public ItemStack mainHandItem;
}
