/*
 * Holds the notification channel settings and action names for the audio player, and creates the
 * low-importance channel on Android 8.0 and later.
 */
package com.elbevio.cloudlearning.subjectivequestion.audio.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

object NotificationUtil {
    const val CHANNEL_ID = "IMMERSIVE_AUDIO_CHANNEL"
    const val CHANNEL_NAME = "IMMERSIVE_AUDIO"
    const val CHANNEL_DESCRIPTION = "IMMERSIVE_AUDIO_DESCRIPTION"
    const val NOTIFICATION_ID = 1

    enum class ACTION { // 通知操作枚举
        PLAY,
        PAUSE,
        NEXT,
        PREVIOUS,
        STOP,
        UPDATE_NOTIFICATION,
    }

    fun createNotificationChannel(context: Context) {
        // 跳过 Android 8.0（API 26）以下版本
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val channel = NotificationChannel(
            CHANNEL_ID,
            CHANNEL_NAME,
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            description = CHANNEL_DESCRIPTION
        }
        val notificationManager = context.getSystemService(NotificationManager::class.java)
        notificationManager.createNotificationChannel(channel)
    }
}
