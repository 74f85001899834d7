// Minecraft stand-in (host): the block-entity types the host renders.
package net.minecraft.world.level.block.entity;

public enum BlockEntityType {
    CONDUIT, ENCHANTING_TABLE, ENDER_CHEST, CHEST, SKULL
}
