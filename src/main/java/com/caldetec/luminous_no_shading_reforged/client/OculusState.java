package com.caldetec.luminous_no_shading_reforged.client;

import com.caldetec.luminous_no_shading_reforged.LuminousNoShadingReforged;

import net.irisshaders.iris.api.v0.IrisApi;
import net.minecraft.client.Minecraft;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/**
 * Tracks whether an Oculus (Iris) shader pack is in use and switches the
 * no-shading mode to GUI-only while it is, reloading the level renderer
 * whenever that changes.
 */
public final class OculusState {

    private OculusState() {}

    public static void register() {
        // Probing inside a catch of Throwable lets a missing Iris class, which surfaces as an
        // Error, turn detection off instead of failing registration.
        try {
            IrisApi.getInstance();
        } catch (Throwable t) {
            LuminousNoShadingReforged.LOGGER.warn("Iris API unavailable, shader pack detection disabled", t);
            return;
        }

        MinecraftForge.EVENT_BUS.addListener(OculusState::onClientTick);
    }

    private static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        boolean inUse = IrisApi.getInstance().isShaderPackInUse();
        // Acts only when the state changes, so the renderer reloads once per toggle rather than on
        // every tick.
        if (inUse == LuminousNoShadingImpl.isGuiOnly()) {
            return;
        }

        LuminousNoShadingImpl.setGuiOnly(inUse);

        Minecraft minecraft = Minecraft.m_91087_();
        // The flag is always updated. The reload is skipped while either field is null.
        if (minecraft.f_91073_ != null && minecraft.f_91060_ != null) {
            minecraft.f_91060_.m_109818_();
        }
    }
}
