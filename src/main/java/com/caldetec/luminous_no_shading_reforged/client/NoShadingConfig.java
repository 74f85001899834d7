/*
 * Defines the client config spec and keeps a volatile copy of each value, which rendering code
 * reads through plain getters. bake copies the spec values into those fields. It reports, as a
 * bitmask of CHANGED_* flags, which settings with a rebuild cost have changed, so the reload
 * handler does only the needed work.
 */
package com.caldetec.luminous_no_shading_reforged.client;

import net.minecraftforge.common.ForgeConfigSpec;

public final class NoShadingConfig {

    // Bit flags returned by bake(), telling which side effects a change needs.
    public static final int CHANGED_BLOCKS = 1;          // level renderer rebuild
    public static final int CHANGED_CLOUDS = 2;          // cloud geometry rebuild
    public static final int CHANGED_ENTITY_SHADERS = 4;  // shader reload (light.glsl patch)

    /**
     * Built once in the static block below and registered as the CLIENT config by the mod
     * constructor.
     */
    public static final ForgeConfigSpec SPEC;

    private static final ForgeConfigSpec.BooleanValue LUMINOUS_BLOCKS;
    private static final ForgeConfigSpec.BooleanValue LUMINOUS_ENTITIES;
    private static final ForgeConfigSpec.BooleanValue ALL_BLOCKS;
    private static final ForgeConfigSpec.BooleanValue ALL_BLOCKS_IN_GUI;
    private static final ForgeConfigSpec.BooleanValue ALL_ENTITIES;
    private static final ForgeConfigSpec.BooleanValue FLAT_CLOUDS;

    /**
     * Defaults match the define() defaults, so getters called before the first bake agree with a
     * fresh config; volatile makes each bake's writes visible to threads that read them.
     */
    private static volatile boolean luminousBlocks = true;
    private static volatile boolean luminousEntities = true;
    private static volatile boolean allBlocks = false;
    private static volatile boolean allBlocksInGui = true;
    private static volatile boolean allEntities = false;
    private static volatile boolean flatClouds = false;

    private NoShadingConfig() {
    }

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        LUMINOUS_BLOCKS = builder.comment("Remove directional shading from light-emitting blocks, block entities (conduit, enchanting table book, ender chest), fluids and block items.").define("luminousBlocks", true);
        LUMINOUS_ENTITIES = builder.comment("Remove directional shading from light-emitting entities (blaze, magma cube, glow squid).").define("luminousEntities", true);
        ALL_BLOCKS = builder.comment("Remove directional shading from ALL blocks, block entities, fluids and items (includes everything luminousBlocks covers).").define("allBlocks", false);
        ALL_BLOCKS_IN_GUI = builder.comment("Only used when allBlocks is on. If false, non-light-emitting blocks and items keep their normal shading in the GUI (inventory, menus); light-emitting ones stay flat.").define("allBlocksInGui", true);
        ALL_ENTITIES = builder.comment("Remove directional shading from ALL entities, block entities and held/dropped items rendered in the world (the GUI keeps its shading). Patches the vanilla light.glsl shader include, so changing this reloads shaders.").define("allEntities", false);
        FLAT_CLOUDS = builder.comment("Render clouds without per-face shading (vanilla and Embeddium cloud renderers).").define("flatClouds", false);
        SPEC = builder.build();
    }

    /**
     * Old values are snapshotted first, then every field is overwritten, then the snapshots are
     * compared. Example: a bake that turns luminousBlocks off and flatClouds on returns 1 | 2 = 3.
     * On the first bake the comparison is against the field defaults, so a file that differs only
     * by allBlocks=true returns 1.
     */
    public static int bake() {
        boolean oldLuminousBlocks = luminousBlocks;
        boolean oldAllBlocks = allBlocks;
        boolean oldAllEntities = allEntities;
        boolean oldClouds = flatClouds;
        luminousBlocks = LUMINOUS_BLOCKS.get();
        luminousEntities = LUMINOUS_ENTITIES.get();
        allBlocks = ALL_BLOCKS.get();
        allBlocksInGui = ALL_BLOCKS_IN_GUI.get();
        allEntities = ALL_ENTITIES.get();
        flatClouds = FLAT_CLOUDS.get();
        // allBlocksInGui and luminousEntities are not part of the mask; they are read when rendering.
        int changed = 0;
        // Either block flag can change which quads are flat, so both set the same CHANGED_BLOCKS
        // bit.
        if (oldLuminousBlocks != luminousBlocks || oldAllBlocks != allBlocks) changed |= CHANGED_BLOCKS;
        if (oldClouds != flatClouds) changed |= CHANGED_CLOUDS;
        if (oldAllEntities != allEntities) changed |= CHANGED_ENTITY_SHADERS;
        return changed;
    }

    public static boolean luminousBlocks() {
        return luminousBlocks;
    }

    public static boolean luminousEntities() {
        return luminousEntities;
    }

    public static boolean allBlocks() {
        return allBlocks;
    }

    public static boolean allBlocksInGui() {
        return allBlocksInGui;
    }

    public static boolean allEntities() {
        return allEntities;
    }

    public static boolean flatClouds() {
        return flatClouds;
    }
}
