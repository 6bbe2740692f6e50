/*
 * Gets each value passed to LiveManager.updatePing, unchanged and at once.
 */
package com.garrora.xol.newclass.online.live;

public interface PingCallback {
    void onUpdate(int ping);
}
