// Stand-in for Fabric API's PacketSender; this server sends no custom packets.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {}
