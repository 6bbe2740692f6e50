/*
 * Stand-in for the maker's video player SDK (com.elbevio.sdk.rabbitplayer), which is not to be had: the view a
 * video plays in, a SurfaceView for its MediaRabbitPlayer.
 */
package com.elbevio.sdk.rabbitplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.elbevio.sdk.rabbitplayer.base.SingleMediaItem;

public class RabbitPlayerView extends FrameLayout {
    private final MediaRabbitPlayer player;

    public RabbitPlayerView(Context context) {
        this(context, null);
    }

    public RabbitPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        player = new MediaRabbitPlayer(context);
        SurfaceView surface = new SurfaceView(context);
        surface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                player.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                player.setDisplay(null);
            }
        });
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMediaItem(SingleMediaItem item) {
        player.setMediaItem(item);
    }

    public RabbitPlayer getPlayer() {
        return player;
    }
}
