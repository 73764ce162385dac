// Forge stand-in.
package net.minecraftforge.fml.event.lifecycle;

/**
 * enqueueWork returns nothing; Forge returns a CompletableFuture.
 */
public class FMLCommonSetupEvent extends net.minecraftforge.eventbus.api.Event {
    public final java.util.List<Runnable> work = new java.util.ArrayList<>();
    public void enqueueWork(Runnable work) { this.work.add(work); }
}
