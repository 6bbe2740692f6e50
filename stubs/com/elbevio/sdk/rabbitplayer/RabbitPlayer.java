/*
 * Stand-in for the maker's video player SDK (com.elbevio.sdk.rabbitplayer), which is not to be had: the player's
 * interface as the app calls it; MediaRabbitPlayer plays through android.media.MediaPlayer.
 */
package com.elbevio.sdk.rabbitplayer;

public interface RabbitPlayer {
    void play();

    void pause();

    void release();

    /** Whether the player is to play once it can (play() sets it, pause() clears it). */
    boolean getPlayWhenReady();

    /** One of base.PlaybackState's states. */
    int getPlaybackState();

    boolean isPlaying();

    void addListener(Listener listener);

    interface Listener {
        void onEvents(RabbitPlayer player, Events events, EventState eventState);
    }

    interface Event {
        int EVENT_PLAYBACK_STATE_CHANGED = 4;
        int EVENT_IS_PLAYING_CHANGED = 7;
        int EVENT_PLAYER_ERROR = 10;
    }

    /** The events that one change of the player gave. */
    final class Events {
        private final int[] events;

        public Events(int... events) {
            this.events = events;
        }

        public boolean contains(int event) {
            for (int e : events) {
                if (e == event) {
                    return true;
                }
            }
            return false;
        }
    }

    /** The player's state with an event: its error, where it has one. */
    final class EventState {
        public final String error;

        public EventState(String error) {
            this.error = error;
        }
    }
}
