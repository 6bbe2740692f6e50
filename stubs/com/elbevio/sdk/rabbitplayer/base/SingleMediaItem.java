/*
 * Stand-in for the maker's video player SDK (com.elbevio.sdk.rabbitplayer), which is not to be had: one video to play.
 */
package com.elbevio.sdk.rabbitplayer.base;

import java.util.Map;

public class SingleMediaItem {
    public final String url;
    public final String title;
    public final String coverUrl;
    public final String mediaId;
    public final long startPositionMs;
    public final long durationMs;
    public final String extra;
    /** Request headers for the video's URL, none where null. */
    public final Map<String, String> headers;

    public SingleMediaItem(String url, String title, String coverUrl, String mediaId, long startPositionMs,
                           long durationMs, String extra, Map<String, String> headers) {
        this.url = url;
        this.title = title;
        this.coverUrl = coverUrl;
        this.mediaId = mediaId;
        this.startPositionMs = startPositionMs;
        this.durationMs = durationMs;
        this.extra = extra;
        this.headers = headers;
    }
}
