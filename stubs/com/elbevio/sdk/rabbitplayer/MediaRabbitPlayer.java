/*
 * Stand-in for the maker's video player SDK (com.elbevio.sdk.rabbitplayer), which is not to be had: a RabbitPlayer
 * playing one SingleMediaItem through android.media.MediaPlayer, shown on a SurfaceHolder.
 */
package com.elbevio.sdk.rabbitplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;

import com.elbevio.sdk.rabbitplayer.base.PlaybackState;
import com.elbevio.sdk.rabbitplayer.base.SingleMediaItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MediaRabbitPlayer implements RabbitPlayer {
    private final Context context;
    private final List<Listener> listeners = new ArrayList<>();
    private MediaPlayer player;
    private SingleMediaItem item;
    private int state = PlaybackState.STATE_IDLE;
    private boolean playWhenReady;
    private SurfaceHolder display;

    public MediaRabbitPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setMediaItem(SingleMediaItem item) {
        release();
        this.item = item;
    }

    public void setDisplay(SurfaceHolder holder) {
        display = holder;
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void play() {
        playWhenReady = true;
        if (state == PlaybackState.STATE_READY || state == PlaybackState.STATE_ENDED) {
            player.start();
            changed(PlaybackState.STATE_READY, null, Event.EVENT_IS_PLAYING_CHANGED);
        } else if (state == PlaybackState.STATE_IDLE && item != null) {
            prepare();
        }
    }

    private void prepare() {
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            if (playWhenReady) {
                mp.start();
            }
            changed(PlaybackState.STATE_READY, null, Event.EVENT_PLAYBACK_STATE_CHANGED, Event.EVENT_IS_PLAYING_CHANGED);
        });
        player.setOnCompletionListener(mp ->
                changed(PlaybackState.STATE_ENDED, null, Event.EVENT_PLAYBACK_STATE_CHANGED, Event.EVENT_IS_PLAYING_CHANGED));
        player.setOnErrorListener((mp, what, extra) -> {
            fail("error " + what + "/" + extra);
            return true;
        });
        try {
            player.setDataSource(context, Uri.parse(item.url), item.headers);
            if (display != null) {
                player.setDisplay(display);
            }
            player.prepareAsync();
            changed(PlaybackState.STATE_BUFFERING, null, Event.EVENT_PLAYBACK_STATE_CHANGED);
        } catch (IOException | RuntimeException e) {
            fail(e.getMessage());
        }
    }

    private void fail(String error) {
        player.release();
        player = null;
        changed(PlaybackState.STATE_IDLE, error, Event.EVENT_PLAYBACK_STATE_CHANGED, Event.EVENT_PLAYER_ERROR);
    }

    @Override
    public void pause() {
        playWhenReady = false;
        if (player != null && state == PlaybackState.STATE_READY && player.isPlaying()) {
            player.pause();
        }
        changed(state, null, Event.EVENT_IS_PLAYING_CHANGED);
    }

    @Override
    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        playWhenReady = false;
        state = PlaybackState.STATE_IDLE;
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public boolean isPlaying() {
        return player != null && state == PlaybackState.STATE_READY && player.isPlaying();
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    private void changed(int newState, String error, int... events) {
        state = newState;
        Events all = new Events(events);
        EventState eventState = new EventState(error);
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onEvents(this, all, eventState);
        }
    }
}
