/*
 * One shared instance owning its own LiveManager, apart from LiveManager.getInstance(), so a ping
 * callback on one never hears pings given to the other.
 */
package com.garrora.xol.newclass.online.live;

/**
 * Stand-in for the group class's RTC stream: no stream is rebuilt. Its puller reports the ping it
 * is given (LiveManager.updatePing).
 */
public class GroupLiveManager {

    private static final GroupLiveManager INSTANCE = new GroupLiveManager();
    private final LiveManager liveManager = new LiveManager();

    public static GroupLiveManager getInstance() {
        return INSTANCE;
    }

    public LiveManager liveManager() {
        return liveManager;
    }
}
