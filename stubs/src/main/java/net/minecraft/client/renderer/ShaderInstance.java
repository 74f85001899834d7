// Minecraft stand-in (host): a shader's JSON and vertex program, imports spliced in (there is no GL here).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.preprocessor.GlslPreprocessor;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceProvider;

public class ShaderInstance {

    private static final Pattern VERTEX = Pattern.compile("\"vertex\"\\s*:\\s*\"([^\"]+)\"");

    private final String vertexProgram;
    private final String vertexSource;

    /**
     * Reads only the JSON's vertex entry and skips the fragment program, uniforms and samplers
     * that Minecraft loads.
     */
    public ShaderInstance(ResourceProvider provider, ResourceLocation location, VertexFormat format) throws IOException {
        String json = read(provider, new ResourceLocation(location.m_135827_(), "shaders/core/" + location.m_135815_() + ".json"));
        Matcher matcher = VERTEX.matcher(json);
        if (!matcher.find()) {
            throw new IOException("No vertex program in " + location);
        }
        vertexProgram = matcher.group(1);
        ResourceLocation program = new ResourceLocation(vertexProgram);
        String source = read(provider, new ResourceLocation(program.m_135827_(), "shaders/core/" + program.m_135815_() + ".vsh"));
        vertexSource = String.join("", new GlslPreprocessor() {
            @Override
            public String applyImport(boolean quotesUsed, String file) {
                try {
                    return read(provider, new ResourceLocation("minecraft", "shaders/include/" + file));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }.processImports(source));
    }

    private static String read(ResourceProvider provider, ResourceLocation location) throws IOException {
        try (InputStream in = provider.m_215593_(location).m_215507_()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public String getVertexProgram() {
        return vertexProgram;
    }

    public String getVertexSource() {
        return vertexSource;
    }
}
