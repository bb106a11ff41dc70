// Stand-in for Fabric: a client entry point.
package net.fabricmc.api;
public interface ClientModInitializer { void onInitializeClient(); }
