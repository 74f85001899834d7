// Minecraft stand-in (host): the client's level, here only its block entities.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.entity.BlockEntity;

public class ClientLevel {

    public final List<BlockEntity> blockEntities = new ArrayList<>();
}
