// Embeddium stand-in (host): builds a fluid block's six quads, each lit by its face's shading brightness.
package me.jellysquid.mods.sodium.client.render.chunk.compile.pipeline;

import net.minecraft.world.level.material.FluidState;

public class FluidRenderer {

    // down, up, north, south, west, east
    private static final float[] FACE_SHADES = {0.5F, 1.0F, 0.8F, 0.8F, 0.6F, 0.6F};

    private final float[] quadBrightness = new float[FACE_SHADES.length];

    public void render(FluidState fluidState) {
        for (int face = 0; face < FACE_SHADES.length; face++) {
            updateQuad(face, FACE_SHADES[face], fluidState);
        }
    }

    /**
     * Fluid state ignored; Embeddium also applies level light.
     */
    private void updateQuad(int face, float brightness, FluidState fluidState) {
        quadBrightness[face] = brightness;
    }

    public float[] getQuadBrightness() {
        return quadBrightness.clone();
    }
}
