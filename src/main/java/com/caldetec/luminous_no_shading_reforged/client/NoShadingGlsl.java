package com.caldetec.luminous_no_shading_reforged.client;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Rewrites vanilla's {@code light.glsl} so that {@code minecraft_mix_light} returns its colour unshaded. */
public final class NoShadingGlsl {

    // the head of minecraft_mix_light up to the body's opening brace; group 1 is the colour parameter
    private static final Pattern MIX_LIGHT =
            Pattern.compile("vec4\\s+minecraft_mix_light\\s*\\([^)]*vec4\\s+(\\w+)\\s*\\)\\s*\\{");

    private NoShadingGlsl() {
    }

    public static String removeDirectionalLight(String source) {
        Matcher matcher = MIX_LIGHT.matcher(source);
        if (!matcher.find()) {
            return source;
        }
        int end = matcher.end();
        for (int depth = 1; depth > 0 && end < source.length(); end++) {
            char c = source.charAt(end);
            depth += c == '{' ? 1 : c == '}' ? -1 : 0;
        }
        return source.substring(0, matcher.end()) + "\n    return " + matcher.group(1) + ";\n}" + source.substring(end);
    }
}
