// Minecraft stand-in (host): the few items the host draws.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Blocks;

public final class Items {

    public static final Item STONE = new BlockItem(Blocks.STONE);
    public static final Item GLOWSTONE = new BlockItem(Blocks.GLOWSTONE);
    public static final Item STICK = new Item();

    private Items() {
    }
}
