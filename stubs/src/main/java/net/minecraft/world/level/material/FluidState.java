// Minecraft stand-in (host): a fluid and the block state it places.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.state.BlockState;

public class FluidState {

    private final BlockState legacyBlock;

    public FluidState(BlockState legacyBlock) {
        this.legacyBlock = legacyBlock;
    }

    public BlockState m_76188_() {
        return legacyBlock;
    }
}
