// Minecraft stand-in (host): opens a resource's contents.
package net.minecraft.server.packs.resources;

import java.io.IOException;

public interface IoSupplier<T> {

    T get() throws IOException;
}
