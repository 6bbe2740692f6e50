/*
 * Stand-in for the maker's video player SDK (com.elbevio.sdk.rabbitplayer), which is not to be had: the player's states.
 */
package com.elbevio.sdk.rabbitplayer.base;

public final class PlaybackState {
    public static final int STATE_IDLE = 1;
    public static final int STATE_BUFFERING = 2;
    public static final int STATE_READY = 3;
    public static final int STATE_ENDED = 4;

    private PlaybackState() {
    }
}
