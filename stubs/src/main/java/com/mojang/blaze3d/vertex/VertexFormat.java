// Minecraft stand-in (host): a vertex layout.
package com.mojang.blaze3d.vertex;

public class VertexFormat {

    public enum Mode {
        QUADS
    }
}
