// Minecraft stand-in (host): splices the source of each #moj_import into a shader program.
package com.mojang.blaze3d.preprocessor;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class GlslPreprocessor {

    private static final Pattern IMPORT = Pattern.compile("#moj_import\\s*([<\"])([^>\"]+)[>\"]");

    public List<String> processImports(String source) {
        List<String> parts = new ArrayList<>();
        Matcher matcher = IMPORT.matcher(source);
        int last = 0;
        // No #line or #version handling happens here, unlike Minecraft's preprocessor.
        while (matcher.find()) {
            parts.add(source.substring(last, matcher.start()));
            String imported = applyImport("\"".equals(matcher.group(1)), matcher.group(2));
            if (imported != null) {
                parts.addAll(processImports(imported));
            }
            last = matcher.end();
        }
        parts.add(source.substring(last));
        return parts;
    }

    public abstract String applyImport(boolean quotesUsed, String file);
}
