// Minecraft stand-in (host): the transform stack (no transforms are applied here).
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
