// Minecraft stand-in (host): packs block and sky light (0 to 15 each) into one int.
package net.minecraft.client.renderer;

public final class LightTexture {

    public static final int FULL_BRIGHT = m_109885_(15, 15);

    private LightTexture() {
    }

    public static int m_109885_(int block, int sky) {
        return block << 4 | sky << 20;
    }

    public static int m_109883_(int packed) {
        return packed >>> 4 & 0xF;
    }

    public static int m_109894_(int packed) {
        return packed >>> 20 & 0xF;
    }
}
