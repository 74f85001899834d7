// Minecraft stand-in (host): the client, its renderers and resources, the level it has joined, and its tick.
package net.minecraft.client;

import java.util.Optional;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {

    private static final PackResources VANILLA = new PackResources() {};

    private static Minecraft instance;

    public final GameRenderer f_91063_;
    public final LevelRenderer f_91060_;
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;

    /**
     * Resources are read straight from the classpath under /assets, all under one pack.
     * Minecraft's manager layers resource packs, so pack overrides never apply here.
     */
    private final ResourceManager resourceManager = location -> Optional.ofNullable(Minecraft.class.getResource(
                    "/assets/" + location.m_135827_() + "/" + location.m_135815_()))
            .map(url -> new Resource(VANILLA, url::openStream));
    private final MultiBufferSource.BufferSource bufferSource = new MultiBufferSource.BufferSource();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();
    private final EntityRenderDispatcher entityRenderDispatcher;

    /** Starts the client once the mods are loaded: renderers are created and the shaders loaded. */
    public Minecraft() {
        instance = this;
        Sheets.m_110790_(); // the sheets are set up at start
        entityRenderDispatcher = new EntityRenderDispatcher();
        f_91063_ = new GameRenderer(this);
        f_91063_.reloadShaders(resourceManager);
        f_91060_ = new LevelRenderer(this);
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    /** Runs the task on the game thread, which is the only thread of this host. */
    public void execute(Runnable task) {
        task.run();
    }

    public ResourceManager m_91098_() {
        return resourceManager;
    }

    public void tick() {
        // Only the two tick events are posted, with nothing between them. Minecraft runs the whole
        // client update between START and END.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public MultiBufferSource.BufferSource bufferSource() {
        return bufferSource;
    }

    public ItemRenderer getItemRenderer() {
        return itemRenderer;
    }

    public BlockRenderDispatcher getBlockRenderer() {
        return blockRenderer;
    }

    public BlockEntityRenderDispatcher getBlockEntityRenderDispatcher() {
        return blockEntityRenderDispatcher;
    }

    public EntityRenderDispatcher getEntityRenderDispatcher() {
        return entityRenderDispatcher;
    }
}
