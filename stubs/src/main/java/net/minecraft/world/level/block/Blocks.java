// Minecraft stand-in (host): the few blocks the host's level uses.
package net.minecraft.world.level.block;

public final class Blocks {

    public static final Block STONE = new Block(0);
    public static final Block GLOWSTONE = new Block(15);
    public static final Block WATER = new Block(0);
    public static final Block LAVA = new Block(15);

    private Blocks() {
    }
}
