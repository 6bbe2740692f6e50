/*
 * Lists the commands the audio player accepts and maps each command's text name to its enum value.
 */
package com.elbevio.cloudlearning.subjectivequestion.audio.bean

import java.util.Locale

enum class ActionType {
    RESET_PLAYLISTS, // 添加播放列表
    PLAY,  // 播放
    PAUSE,  // 暂停
    NEXT,  // 下一曲
    PREVIOUS,  // 上一曲
    SET_RATE,  // 设置播放速度
    SEEK,  // 跳转播放时间
    PLAY_MODE,  // 设置播放模式
    DESTROY;// 销毁
    companion object {
        fun fromString(action: String): ActionType? {
            // Matching ignores case through Locale.ROOT, so "SetRate" and "setrate" both give
            // SET_RATE. Any other string returns null, including underscored forms such as
            // "set_rate".
            return when (action.lowercase(Locale.ROOT)) {
                "resetplaylists" -> RESET_PLAYLISTS
                "play" -> PLAY
                "pause" -> PAUSE
                "next" -> NEXT
                "previous" -> PREVIOUS
                "setrate" -> SET_RATE
                "seek" -> SEEK
                "playmode" -> PLAY_MODE
                "destory" -> DESTROY
                else -> null
            }
        }
    }
}
