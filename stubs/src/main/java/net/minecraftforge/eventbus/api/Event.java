// Forge stand-in (host): an event.
package net.minecraftforge.eventbus.api;

public class Event {
}
