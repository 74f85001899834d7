// Embeddium stand-in (host): the clouds' face colours, rebuilt when the render distance differs from the cached one.
package me.jellysquid.mods.sodium.client.render.immediate;

import com.mojang.blaze3d.vertex.PoseStack;

import net.caffeinemc.mods.sodium.api.util.ColorMixer;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

import org.joml.Matrix4f;

public class CloudRenderer {

    private static final int CLOUD_COLOR = 0xFFFFFFFF;
    // top, bottom, north/south, east/west
    private static final int[] FACE_SHADES = {0xFFFFFFFF, 0xFFB3B3B3, 0xFFE6E6E6, 0xFFCCCCCC};

    private final int renderDistance = 12;
    private int cachedRenderDistance = -1;
    private final int[] faceColors = new int[FACE_SHADES.length];

    public void render(ClientLevel level, LocalPlayer player, PoseStack poseStack, Matrix4f projectionMatrix,
                       float ticks, float tickDelta, double cameraX, double cameraY, double cameraZ) {
        // This only refreshes faceColors and draws no clouds, unlike Embeddium's renderer. Because
        // the distance is fixed, the rebuild runs once.
        if (renderDistance != cachedRenderDistance) {
            rebuildGeometry();
            cachedRenderDistance = renderDistance;
        }
    }

    private void rebuildGeometry() {
        for (int face = 0; face < FACE_SHADES.length; face++) {
            faceColors[face] = ColorMixer.mul(CLOUD_COLOR, FACE_SHADES[face]);
        }
    }

    public int[] getFaceColors() {
        return faceColors.clone();
    }
}
