// Minecraft stand-in (host): a block entity of a type.
package net.minecraft.world.level.block.entity;

public class BlockEntity {

    private final BlockEntityType type;

    public BlockEntity(BlockEntityType type) {
        this.type = type;
    }

    public BlockEntityType m_58903_() {
        return type;
    }
}
