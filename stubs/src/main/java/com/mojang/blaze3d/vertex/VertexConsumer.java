// Minecraft stand-in (host): receives the vertices of what is drawn; here only their packed light.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {

    VertexConsumer m_85969_(int packedLight);
}
