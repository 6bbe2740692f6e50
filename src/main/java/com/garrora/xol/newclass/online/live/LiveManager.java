/*
 * Relays each value given to updatePing straight to one callback, on the caller's thread.
 * onPingUpdate replaces any earlier callback, and pings given before it are dropped.
 */
package com.garrora.xol.newclass.online.live;

/**
 * Stand-in for the live stream's player (RTMP pull) and its ping report: no stream is rebuilt. The
 * ping the stream would measure is given to updatePing and reported to the registered callback.
 */
public class LiveManager {

    private static final LiveManager INSTANCE = new LiveManager();
    private PingCallback pingCallback;

    public static LiveManager getInstance() {
        return INSTANCE;
    }

    /**
     * Passing null stops the reports.
     */
    public void onPingUpdate(PingCallback callback) {
        pingCallback = callback;
    }

    public void updatePing(int ping) {
        if (pingCallback != null) {
            pingCallback.onUpdate(ping);
        }
    }

    /** The group class's stream puller reports its ping the same way. */
    public LiveManager puller() {
        // Registering through puller() or directly fills the same callback slot.
        return this;
    }
}
