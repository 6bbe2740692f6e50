/*
 * Hands out one shared instance whose timestamp is the device's wall-clock time in milliseconds,
 * taken from System.currentTimeMillis.
 */
package com.garrora.xol.base.business;

/**
 * The classroom's clock for timestamps sent to the server.
 */
public class SyncTimerManager {

    private static final SyncTimerManager INSTANCE = new SyncTimerManager();

    public static SyncTimerManager getInstance() {
        return INSTANCE;
    }

    public long getCurrentMillSecondTimeStamp() {
        return System.currentTimeMillis();
    }
}
