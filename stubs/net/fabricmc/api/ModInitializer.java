// Stand-in for Fabric: a main entry point.
package net.fabricmc.api;
public interface ModInitializer { void onInitialize(); }
