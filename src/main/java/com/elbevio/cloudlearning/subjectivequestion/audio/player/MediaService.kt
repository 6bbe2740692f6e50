/*
 * Runs the foreground service that keeps immersive audio alive and shows its media notification.
 * Each start command is first turned into an AudioPlayer call or a notification refresh. Then a
 * fresh notification reflecting AudioPlayer.isPlaying() is built, and the service is put in the
 * foreground under NotificationUtil.NOTIFICATION_ID. Taps on the notification buttons come back
 * into onStartCommand through service PendingIntents whose action is an ACTION enum name.
 */
package com.elbevio.cloudlearning.subjectivequestion.audio.player

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.BitmapFactory
import android.os.Build
import android.os.IBinder
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle

import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor
import com.elbevio.cloudlearning.subjectivequestion.R
import com.elbevio.cloudlearning.subjectivequestion.audio.container.ImmersiveListenActivity
import com.elbevio.cloudlearning.subjectivequestion.audio.util.NotificationUtil
import com.elbevio.cloudlearning.subjectivequestion.audio.util.NotificationUtil.ACTION

class MediaService : Service() {

    /**
     * Returning null means clients can only start this service, not bind to it.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("MediaService", "onStartCommand")
        NotificationUtil.createNotificationChannel(this@MediaService)
        handleIntentAction(intent)
        val title = resources.getString(R.string.subjective_immersive_audio)
        // Built after handleIntentAction(), so its text and play/pause button show the state after
        // this command's action.
        val notification: Notification = createNotification(title)
        startForegroundService(notification)
        // START_STICKY lets the system recreate the service after it is killed. The intent is then
        // null, which handleIntentAction only logs as an unknown action.
        return START_STICKY
    }

    private fun updateNotification() {
        Log.d("MediaService", "updateNotification")
        // Without a media session token, no notification is posted.
        MediaSessionManager.mediaSessionToken ?: return
        val title = resources.getString(R.string.subjective_immersive_audio)
        val notification: Notification = createNotification(title)

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The id matches the startForeground() id, so this replaces the foreground notification
        // instead of adding a second one.
        notificationManager.notify(NotificationUtil.NOTIFICATION_ID, notification)
        AudioPlayer.trackAPM("updateNotification")
    }

    private fun createNotification(title: String): Notification {
        Log.d("MediaService", "createNotification $title")
        // The text and the first action both follow isPlaying(): while playing, that button
        // pauses; otherwise it plays.
        val text = if (AudioPlayer.isPlaying()) {
            resources.getString(R.string.subjective_immersive_audio_playing)
        } else {
            resources.getString(R.string.subjective_immersive_audio_paused)
        }

        val actionPlay = buildAction(if (AudioPlayer.isPlaying()) ACTION.PAUSE else ACTION.PLAY)
        val actionPrevious = buildAction(ACTION.PREVIOUS)
        val actionNext = buildAction(ACTION.NEXT)

        val immersiveIntent = Intent(BcmptInitor.context, ImmersiveListenActivity::class.java)
        val immersiveContent = PendingIntent.getActivity(
            BcmptInitor.context, 0, immersiveIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // The compact view indices 0, 1 and 2 follow the addAction order: play/pause, previous,
        // next.
        return NotificationCompat.Builder(this, NotificationUtil.CHANNEL_ID).setContentTitle(title)
                .setContentText(text).setSmallIcon(R.drawable.subjective_icon_immersive_star)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        resources,
                        R.drawable.subjective_ic_xes_launcher
                    )
                ).setContentIntent(immersiveContent) // 点击通知跳转界面
                .addAction(actionPlay).addAction(actionPrevious).addAction(actionNext)
                .setStyle(
                    MediaStyle().setShowActionsInCompactView(0, 1, 2)
                        .setMediaSession(MediaSessionManager.mediaSessionToken)
                ).build()
    }

    private fun getPendingIntent(action: String): PendingIntent {
        val intent = Intent(this, MediaService::class.java)
        intent.action = action
        // Every action uses request code 0, yet the PendingIntents stay distinct because their
        // intents differ in action. FLAG_UPDATE_CURRENT then refreshes the extras of an existing
        // one instead of creating a new one.
        return PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    private fun startForegroundService(notification: Notification) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // FOREGROUND_SERVICE_TYPE_MANIFEST applies the service types declared for this service
            // in the manifest.
            startForeground(NotificationUtil.NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST)
        } else {
            startForeground(NotificationUtil.NOTIFICATION_ID, notification)
        }
    }

    private fun buildAction(action: ACTION): NotificationCompat.Action {
        // Constants other than the four playback ones, such as UPDATE_NOTIFICATION, fall back to
        // the star icon.
        val iconRes = when (action) {
            ACTION.PLAY -> R.drawable.subjective_icon_immersive_play
            ACTION.PAUSE -> R.drawable.subjective_icon_immersive_pause
            ACTION.PREVIOUS -> R.drawable.subjective_icon_immersive_previous
            ACTION.NEXT -> R.drawable.subjective_icon_immersive_next
            else -> R.drawable.subjective_icon_immersive_star
        }
        // capitalize() only upper-cases the first character, so an enum name like PLAY stays
        // "PLAY". The same name becomes the intent action that handleIntentAction matches.
        val title = action.name.capitalize()
        return NotificationCompat.Action(
            iconRes, title, getPendingIntent(action.name)
        )
    }

    private fun handleIntentAction(intent: Intent?) {
        // Once AudioPlayer is destroyed, every command is dropped, yet onStartCommand still builds
        // a notification and calls startForeground.
        if (AudioPlayer.isDestroyed) {
            Log.d("MediaService", "AudioPlayer has been destroyed")
            return
        }
        when (intent?.action) {
            ACTION.PLAY.name -> AudioPlayer.play()
            ACTION.PAUSE.name -> AudioPlayer.pause()
            ACTION.PREVIOUS.name -> AudioPlayer.previous()
            ACTION.NEXT.name -> AudioPlayer.next()
            // This replaces the posted notification, and onStartCommand then builds and posts
            // another one itself.
            ACTION.UPDATE_NOTIFICATION.name -> updateNotification()
            else -> Log.d("MediaService", "Unknown action: ${intent?.action}")
        }
    }

}
