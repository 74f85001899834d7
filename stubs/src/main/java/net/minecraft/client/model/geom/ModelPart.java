// Minecraft stand-in (host): a baked model part (no geometry here).
package net.minecraft.client.model.geom;

public class ModelPart {
}
