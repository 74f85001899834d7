/*
 * Mod entry point: on construction it registers the client config spec from NoShadingConfig, and
 * on the client distribution with the oculus mod loaded it also calls OculusState.register.
 */
package com.caldetec.luminous_no_shading_reforged;

import com.caldetec.luminous_no_shading_reforged.client.NoShadingConfig;
import com.caldetec.luminous_no_shading_reforged.client.OculusState;
import com.mojang.logging.LogUtils;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.slf4j.Logger;

@Mod(LuminousNoShadingReforged.MOD_ID)
public final class LuminousNoShadingReforged {

    public static final String MOD_ID = "luminous_no_shading_reforged";
    public static final Logger LOGGER = LogUtils.getLogger();

    public LuminousNoShadingReforged() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, NoShadingConfig.SPEC);
        // The dist check runs first and && short-circuits, so OculusState.register is never called
        // on a dedicated server or when oculus is absent.
        if (FMLEnvironment.dist == Dist.CLIENT && ModList.get().isLoaded("oculus")) {
            OculusState.register();
        }
    }
}
