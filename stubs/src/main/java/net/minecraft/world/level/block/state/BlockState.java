// Minecraft stand-in (host): a block state and the light it emits.
package net.minecraft.world.level.block.state;

public class BlockState {

    private final int lightEmission;

    public BlockState(int lightEmission) {
        this.lightEmission = lightEmission;
    }

    public int m_60791_() {
        return lightEmission;
    }
}
