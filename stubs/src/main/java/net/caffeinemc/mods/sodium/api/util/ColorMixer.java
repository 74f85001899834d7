// Embeddium stand-in (host): multiplies two ARGB colours channel by channel.
package net.caffeinemc.mods.sodium.api.util;

public final class ColorMixer {

    private ColorMixer() {
    }

    public static int mul(int a, int b) {
        int result = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            result |= ((a >>> shift & 0xFF) * (b >>> shift & 0xFF) / 0xFF) << shift;
        }
        return result;
    }
}
