// Minecraft stand-in (host): renders the level's block entities and counts full rebuilds of its data.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.block.entity.BlockEntity;

public class LevelRenderer {

    private final Minecraft minecraft;
    private int rebuilds;

    public LevelRenderer(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /** allChanged: drops and rebuilds all of the level's render data. */
    public void m_109818_() {
        rebuilds++;
    }

    public int getRebuilds() {
        return rebuilds;
    }

    public void renderLevel(float partialTicks, MultiBufferSource buffer) {
        for (BlockEntity blockEntity : minecraft.f_91073_.blockEntities) {
            minecraft.getBlockEntityRenderDispatcher().render(blockEntity, partialTicks, new PoseStack(), buffer);
        }
    }
}
