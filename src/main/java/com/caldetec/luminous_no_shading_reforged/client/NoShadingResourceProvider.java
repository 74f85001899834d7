/*
 * Wraps another ResourceProvider and changes the answer for two kinds of lookup. A lookup in the
 * mod's namespace under shaders/core/ is served from the same path in the "minecraft" namespace.
 * When that path is a shader JSON, its vertex entry is renamed into the mod's namespace. The
 * vanilla light include is served through NoShadingGlsl.removeDirectionalLight. Every change is
 * made lazily, each time the resource is opened, by reading the whole text and re-encoding it as
 * UTF-8.
 */
package com.caldetec.luminous_no_shading_reforged.client;

import com.caldetec.luminous_no_shading_reforged.LuminousNoShadingReforged;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Optional;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceProvider;

/**
 * Serves this mod's {@code shaders/core/} resources from the vanilla ones,
 * pointing each shader JSON at this mod's vertex program, and serves
 * {@code shaders/include/light.glsl} with the directional light removed.
 * Every other read falls through to {@code inner}.
 */
public record NoShadingResourceProvider(ResourceProvider inner) implements ResourceProvider {

    private static final String CORE_PREFIX = "shaders/core/";

    private static final ResourceLocation LIGHT_GLSL =
            new ResourceLocation("minecraft", "shaders/include/light.glsl");

    // matches `"vertex": "<program>"` in the shader JSON
    private static final Pattern VERTEX_ENTRY = Pattern.compile("(\"vertex\"\\s*:\\s*\")([^\":]+)(\")");

    /**
     * The checks go in order: mod core path first, then the light include, then everything else
     * through inner unchanged.
     */
    @Override
    public Optional<Resource> m_213713_(ResourceLocation location) {
        String path = location.m_135815_();

        if (LuminousNoShadingReforged.MOD_ID.equals(location.m_135827_()) && path.startsWith(CORE_PREFIX)) {
            // A missing vanilla resource gives an empty Optional, so the mod path is missing too;
            // nothing is read from the mod's own namespace here.
            Optional<Resource> vanilla = inner.m_213713_(new ResourceLocation("minecraft", path));

            // Only JSON is rewritten; any other file under the mod's core path, such as a program
            // source, is returned as the vanilla bytes.
            if (path.endsWith(".json")) {
                return vanilla.map(resource -> transform(resource, NoShadingResourceProvider::renameVertexProgram));
            }

            return vanilla;
        }

        // Matches only the exact "minecraft" location. Any shader read through this provider gets
        // the edited include, but other providers are not affected.
        if (LIGHT_GLSL.equals(location)) {
            return inner.m_213713_(location)
                    .map(resource -> transform(resource, NoShadingGlsl::removeDirectionalLight));
        }

        return inner.m_213713_(location);
    }

    private static String renameVertexProgram(String json) {
        Matcher matcher = VERTEX_ENTRY.matcher(json);
        // Without a vertex entry, the JSON is returned as it came in.
        if (!matcher.find()) {
            return json;
        }

        // Groups 1 and 3 keep the key and quotes, so "vertex": "rendertype_entity_solid" becomes
        // "vertex": "<mod id>:rendertype_entity_solid". A value that already has a colon can't
        // match group 2, so it is left alone, and replaceFirst edits only the first entry.
        return matcher.replaceFirst("$1" + LuminousNoShadingReforged.MOD_ID + ":$2$3");
    }

    private static Resource transform(Resource resource, UnaryOperator<String> transformer) {
        // The new Resource reuses resource.m_247173_() and swaps only the stream supplier. Read
        // errors from the original stream surface when the new one is opened.
        return new Resource(resource.m_247173_(), () -> {
            // try-with-resources closes the original stream after readAllBytes, before the
            // rewritten bytes are handed back.
            try (InputStream in = resource.m_215507_()) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                return new ByteArrayInputStream(transformer.apply(text).getBytes(StandardCharsets.UTF_8));
            }
        });
    }
}
