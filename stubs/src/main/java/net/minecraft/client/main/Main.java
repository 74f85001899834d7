// Minecraft stand-in (host): starts the client with the mods, joins a level and prints what one frame draws.
package net.minecraft.client.main;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.fml.ModLoader;

public final class Main {

    private Main() {
    }

    /**
     * Ignores args and runs one tick and one frame, then prints the batch, instead of parsing
     * options and running Minecraft's game loop.
     */
    public static void main(String[] args) throws IOException {
        ModLoader.get().loadMods();
        Minecraft minecraft = new Minecraft();
        minecraft.f_91073_ = new ClientLevel();
        minecraft.f_91073_.blockEntities.add(new BlockEntity(BlockEntityType.CONDUIT));
        minecraft.f_91074_ = new LocalPlayer();
        minecraft.f_91074_.mainHandItem = new ItemStack(Items.GLOWSTONE);
        minecraft.tick();
        minecraft.f_91063_.render(0.0F, System.nanoTime(), true);
        System.out.println("Frame (conduit, glowstone in hand, glowstone in the hotbar):");
        minecraft.bufferSource().endBatch().forEach(draw -> System.out.println("  " + draw));
    }
}
