/*
 * Builds and tracks the mod's eleven entity shader instances, one per name in NAMES. register
 * creates each one through a NoShadingResourceProvider. Each is given under the mod's namespace,
 * so the provider serves vanilla sources rewritten by it. Instances reach LOADED only via the
 * event's callbacks. get, the five shortcuts and isReady all read that map, so they see null until
 * those callbacks have run.
 */
package com.caldetec.luminous_no_shading_reforged.client;

import com.caldetec.luminous_no_shading_reforged.LuminousNoShadingReforged;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.RegisterShadersEvent;

/**
 * The {@code rendertype_*} entity shaders, registered as {@link ShaderInstance}s.
 * They compile from {@code shaders/core/} via the {@link NoShadingResourceProvider},
 * which serves vanilla's shader sources with directional lighting turned off.
 */
public final class NoShadingShaders {

    /**
     * These strings are both the shader resource paths under the mod's namespace and the keys of
     * LOADED. Only five have shortcut methods; the rest are reached through get(name).
     */
    public static final String ENTITY_CUTOUT_NO_CULL = "rendertype_entity_cutout_no_cull";
    public static final String ENTITY_SOLID = "rendertype_entity_solid";
    public static final String ENTITY_CUTOUT = "rendertype_entity_cutout";
    public static final String ITEM_ENTITY_TRANSLUCENT_CULL = "rendertype_item_entity_translucent_cull";
    public static final String ENTITY_TRANSLUCENT_CULL = "rendertype_entity_translucent_cull";
    public static final String ENTITY_CUTOUT_NO_CULL_Z_OFFSET = "rendertype_entity_cutout_no_cull_z_offset";
    public static final String ENTITY_TRANSLUCENT = "rendertype_entity_translucent";
    public static final String ENTITY_SMOOTH_CUTOUT = "rendertype_entity_smooth_cutout";
    public static final String ENTITY_DECAL = "rendertype_entity_decal";
    public static final String ENTITY_NO_OUTLINE = "rendertype_entity_no_outline";
    public static final String ARMOR_CUTOUT_NO_CULL = "rendertype_armor_cutout_no_cull";

    private static final List<String> NAMES = List.of(
            ENTITY_CUTOUT_NO_CULL,
            ENTITY_SOLID,
            ENTITY_CUTOUT,
            ITEM_ENTITY_TRANSLUCENT_CULL,
            ENTITY_TRANSLUCENT_CULL,
            ENTITY_CUTOUT_NO_CULL_Z_OFFSET,
            ENTITY_TRANSLUCENT,
            ENTITY_SMOOTH_CUTOUT,
            ENTITY_DECAL,
            ENTITY_NO_OUTLINE,
            ARMOR_CUTOUT_NO_CULL);

    /**
     * Written only by the registration callbacks. A later registration for the same name replaces
     * the old instance, since put overwrites by key.
     */
    private static final Map<String, ShaderInstance> LOADED = new HashMap<>();

    private NoShadingShaders() {}

    public static ShaderInstance get(String name) {
        // Returns null for a name not yet loaded or one not in NAMES.
        return LOADED.get(name);
    }

    public static ShaderInstance entityCutoutNoCull() {
        return get(ENTITY_CUTOUT_NO_CULL);
    }

    public static ShaderInstance entitySolid() {
        return get(ENTITY_SOLID);
    }

    public static ShaderInstance entityCutout() {
        return get(ENTITY_CUTOUT);
    }

    public static ShaderInstance itemEntityTranslucentCull() {
        return get(ITEM_ENTITY_TRANSLUCENT_CULL);
    }

    public static ShaderInstance entityTranslucentCull() {
        return get(ENTITY_TRANSLUCENT_CULL);
    }

    /** True once every entity shader has compiled and is ready to draw with. */
    public static boolean isReady() {
        // All or nothing: a single null among the eleven names gives false, even if the other ten
        // are loaded.
        for (String name : NAMES) {
            if (LOADED.get(name) == null) {
                return false;
            }
        }
        return true;
    }

    public static void register(RegisterShadersEvent event) throws IOException {
        // The provider wraps the event's own provider, so every read not redirected still comes
        // from the current resources.
        NoShadingResourceProvider provider =
                new NoShadingResourceProvider(event.getResourceProvider());

        for (String name : NAMES) {
            // The ShaderInstance is built here, before registerShader is called. An IOException
            // from any one aborts the loop and the method, so later names in NAMES are never built
            // and stay null.
            event.registerShader(
                    new ShaderInstance(provider,
                            new ResourceLocation(LuminousNoShadingReforged.MOD_ID, name),
                            DefaultVertexFormat.f_85812_),
                    shader -> LOADED.put(name, shader));
        }
    }
}
