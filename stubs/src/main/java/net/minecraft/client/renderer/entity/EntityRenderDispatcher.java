// Minecraft stand-in (host): the entity renderers, made from the providers that mods register.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.fml.ModLoader;

/**
 * Holds only renderers that mods register, built once here, while Minecraft also holds its vanilla
 * ones and rebuilds them on resource reload.
 */
public class EntityRenderDispatcher {

    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();

    public EntityRenderDispatcher() {
        Map<EntityType<?>, EntityRendererProvider<?>> providers = new HashMap<>();
        ModLoader.get().postEvent(new EntityRenderersEvent.RegisterRenderers(providers));
        EntityRendererProvider.Context context = new EntityRendererProvider.Context();
        providers.forEach((type, provider) -> renderers.put(type, provider.create(context)));
    }

    @SuppressWarnings("unchecked")
    public <E extends Entity> void render(E entity, MultiBufferSource buffer) {
        ((EntityRenderer<E>) renderers.get(entity.getType())).render(entity, buffer);
    }
}
