/*
 * Wraps the player SDK's view in a frame with a cover image and a close button. The children are
 * stacked player, cover, button, so the cover hides the player until a player event reports
 * playback, and the button sits on top in the corner. Orientation changes go to the hosting
 * activity, and releaseVideo frees the shared player.
 */
package com.garrora.xes.app.player.rabbit;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elbevio.sdk.rabbitplayer.RabbitPlayer;
import com.elbevio.sdk.rabbitplayer.RabbitPlayerView;
import com.elbevio.sdk.rabbitplayer.base.SingleMediaItem;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;

/**
 * The app's video view: the player's view with a cover picture shown until the video plays, full screen by turning
 * the screen to landscape, and a back button that calls the listener set with {@link #setBackCloseListener}.
 */
public class DefaultRabbitPlayerView extends FrameLayout {
    /**
     * Gets the back button's clicks; only one listener is kept, and setting another replaces it.
     */
    public interface BackCloseListener {
        void onBackClose();
    }

    private final RabbitPlayerView playerView;
    private final ImageView cover;
    private final ImageView backButton;
    private BackCloseListener backCloseListener;

    public DefaultRabbitPlayerView(Context context) {
        this(context, null);
    }

    public DefaultRabbitPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playerView = new RabbitPlayerView(context);
        addView(playerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // Hidden until showPageBackBtn(true) is called.
        backButton.setVisibility(GONE);
        // The field is read at click time, so a listener set later still works; with none set, the
        // click does nothing.
        backButton.setOnClickListener(v -> {
            if (backCloseListener != null) {
                backCloseListener.onBackClose();
            }
        });
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.TOP));
        getPlayer().addListener((player, events, state) -> {
            // Once playback starts, the cover is hidden; nothing here shows it again.
            if (player.isPlaying()) {
                cover.setVisibility(GONE);
            }
            if (state.error != null) {
                LogUtil.e("DefaultRabbitPlayerView", state.error);
            }
        });
    }

    public void initPlayerAndSetData(boolean autoPlay, SingleMediaItem item, PlayerBusinessModule module) {
        LogUtil.i("DefaultRabbitPlayerView", module + " " + item.url);
        // Without autoPlay the item is only loaded, and the cover stays up.
        playerView.setMediaItem(item);
        if (autoPlay) {
            getPlayer().play();
        }
    }

    public void setVideoDefaultImg(String url) {
        ImageLoaderManager.getInstance().loadImage(url, cover);
    }

    public RabbitPlayer getPlayer() {
        return playerView.getPlayer();
    }

    public void addEventListener(RabbitPlayer.Listener listener) {
        // Adds to the same player as the constructor's listener, so both run.
        getPlayer().addListener(listener);
    }

    public void startFullScreen() {
        // Only the orientation changes, following the sensor between the two landscape sides; the
        // view's size is left to the layout.
        setOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    public void stopFullScreen() {
        // Forces portrait rather than restoring the earlier orientation.
        setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private void setOrientation(int orientation) {
        // A context that is not an Activity, such as a wrapper, makes this do nothing.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(orientation);
        }
    }

    public void showPageBackBtn(boolean show) {
        backButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setBackCloseListener(BackCloseListener listener) {
        backCloseListener = listener;
    }

    public void releaseVideo() {
        getPlayer().release();
    }
}
