/*
 * Gets the network type code and the ping together in one call.
 */
package com.garrora.xol.newclass.newclassroom.network;

/**
 * The network's type (-1 none, 0 other, 65536 WiFi, 131072 cellular, 262144 ethernet) and the
 * live stream's ping in ms.
 */
public interface NetCallback {
    void onChange(int type, int ping);
}
