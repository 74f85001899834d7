// Minecraft stand-in (host): the entity vertex layout.
package com.mojang.blaze3d.vertex;

public final class DefaultVertexFormat {

    public static final VertexFormat f_85812_ = new VertexFormat();

    private DefaultVertexFormat() {
    }
}
