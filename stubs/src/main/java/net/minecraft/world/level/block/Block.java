// Minecraft stand-in (host): a block with its default state.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {

    private final BlockState defaultState;

    public Block(int lightEmission) {
        this.defaultState = new BlockState(lightEmission);
    }

    public BlockState m_49966_() {
        return defaultState;
    }
}
