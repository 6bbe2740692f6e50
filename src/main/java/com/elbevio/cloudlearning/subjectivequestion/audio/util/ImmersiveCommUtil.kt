/*
 * Bridges a WebView page and AudioPlayer in both directions. init keeps the WebView weakly,
 * initialises the player and registers a handler that parses each incoming JSON command into a
 * PlayerAction and dispatches it by action type. It then registers player listeners that wrap
 * events as JSON and push them to the page through sendDataToWeb. release destroys the player and
 * drops the WebView, so it belongs after init, when the host screen goes away.
 */
package com.elbevio.cloudlearning.subjectivequestion.audio.util

import android.content.Context
import android.util.Log
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeHandler
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebView
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction
import com.elbevio.cloudlearning.subjectivequestion.audio.bean.ActionType
import com.elbevio.cloudlearning.subjectivequestion.audio.player.AudioPlayer
import java.lang.ref.WeakReference
import java.util.Locale
import kotlin.math.floor
import org.json.JSONObject

object ImmersiveCommUtil {
    private const val TAG = "ImmersiveCommUtil"

    /**
     * Handler name the page calls to send commands; each payload goes through parseAction.
     */
    private const val WEB_TO_NATIVE = "xesApp_grindingear_audioplayer"

    /**
     * Goes into the handlerName of every outgoing envelope, so the page can route native events.
     */
    private const val NATIVE_TO_WEB = "xesApp_grindingear_audioplayer_callback"

    /**
     * These values fill the action field of the inner data object, telling the page which kind of
     * event it received.
     */
    private const val NATIVE_TO_WEB_PLAY_STATE = "playStatusChangedCallback"
    private const val NATIVE_TO_WEB_TIME = "timeUpdateCallback"
    private const val NATIVE_TO_WEB_SWITCH = "switchSongCallback"
    private const val NATIVE_TO_WEB_PLAY_ERROR = "playErrorCallback"

    // 弱引用防止内存泄漏
    private var mWebView: WeakReference<BridgeWebView>? = null

    /**
     * Each registerHandler call goes through the weak reference, so if the WebView has already
     * been collected it is skipped without error.
     */
    fun init(context: Context, webView: BridgeWebView) {
        // 初始化完成监听
        AudioPlayer.setOnInitFinishListener {
            Log.d(TAG, "Audio player init finished")
        }

        // 初始化 WebView
        mWebView = WeakReference(webView)

        // 初始化音频播放器
        AudioPlayer.init(context)

        // 注册 WebView 处理程序
        // 当 WebView 发起相关操作时 在这里执行
        mWebView?.get()?.registerHandler(WEB_TO_NATIVE, BridgeHandler { data, _ ->
            Log.d(TAG, "Received data: $data")

            // Malformed JSON makes Gson throw here, so no branch runs for it.
            val parsedAction = data.parseAction()
            Log.d(TAG, "Parsed action: $parsedAction")

            // A branch whose required field (playlists, index, speed, time or mode) is null does
            // nothing, and unknown or null actions fall into the empty else.
            when (parsedAction.action) {
                // 重置播放列表
                ActionType.RESET_PLAYLISTS -> {
                    Log.d(TAG, "Resetting playlists")
                    parsedAction.playlists?.let {
                        AudioPlayer.setAudioList(it)
                    }

                }

                // 播放音频
                ActionType.PLAY -> {
                    Log.d(TAG, "Playing audio")
                    // Play without an index is ignored, so the page always has to name the track.
                    parsedAction.index?.let { AudioPlayer.play(it) }
                }

                // 暂停播放
                ActionType.PAUSE -> {
                    Log.d(TAG, "Pausing audio")
                    AudioPlayer.pause()
                }

                // 播放下一首
                ActionType.NEXT -> {
                    Log.d(TAG, "Playing next audio")
                    AudioPlayer.next()
                }

                // 播放上一首
                ActionType.PREVIOUS -> {
                    Log.d(TAG, "Playing previous audio")

                    AudioPlayer.previous()
                }

                // 设置播放速度
                ActionType.SET_RATE -> {
                    Log.d(TAG, "Setting playback speed")
                    // The speed is converted to Float, so for example 1.5 becomes 1.5f.
                    parsedAction.speed?.let { AudioPlayer.speed(it.toFloat()) }
                }

                // 设置播放位置
                ActionType.SEEK -> {
                    Log.d(TAG, "Seeking audio")
                    parsedAction.time?.let { time ->
                        val value: Float = try {
                            time.toFloat()
                        } catch (e: NumberFormatException) {
                            -1f
                        }

                        // A parse failure becomes -1, so this one check rejects both bad text and
                        // negative values; for example "12.3456" seconds becomes 12345.6, which is
                        // floored to 12345 ms.
                        if (value < 0f) {
                            Log.d(TAG, "Invalid time value: $time")
                            return@let
                        }
                        // 转换为毫秒
                        val millis = floor(value * 1000)
                        AudioPlayer.seekTo(millis.toLong())
                    }
                }

                // 设置播放模式
                ActionType.PLAY_MODE -> {
                    Log.d(TAG, "Setting play mode")
                    parsedAction.mode?.let { mode ->
                        when {
                            // Matching is case-sensitive against the lowercased enum names:
                            // "random" selects RANDOM and "single" selects SINGLE, while "RANDOM"
                            // or any other text selects LOOP.
                            mode == ImmersiveAudioPlayer.PlayMode.RANDOM.name.toLowerCase(Locale.ROOT) -> AudioPlayer.setPlayMode(
                                ImmersiveAudioPlayer.PlayMode.RANDOM
                            )

                            mode == ImmersiveAudioPlayer.PlayMode.SINGLE.name.toLowerCase(Locale.ROOT) -> AudioPlayer.setPlayMode(
                                ImmersiveAudioPlayer.PlayMode.SINGLE
                            )

                            else -> AudioPlayer.setPlayMode(ImmersiveAudioPlayer.PlayMode.LOOP)
                        }
                    }
                }

                // 销毁音频播放器
                ActionType.DESTROY -> {
                    Log.d(TAG, "Destroying audio player")
                    AudioPlayer.destroy()
                }

                // 未知操作
                else -> {}
            }
        })

        // 播放失败监听
        AudioPlayer.setOnPlayErrorListener { index, msg ->
            Log.d(TAG, "Play error: $index, $msg")
            // Tells the page which track index failed and why.
            val data = JSONObject()
            data.put("action", NATIVE_TO_WEB_PLAY_ERROR)
            data.put("index",index)
            data.put("msg",msg)
            sendDataToWeb(data)
        }

        // 播放切换监听
        AudioPlayer.setOnSwitchSongListener { index ->
            val data = JSONObject()
            // Reports the index of the track that is now current.
            data.put("action", NATIVE_TO_WEB_SWITCH)
            data.put("index", index)
            sendDataToWeb(data)
        }

        // 播放时间更新监听
        AudioPlayer.setOnTimeUpdateListener { currentTime, duration, index ->
            val data = JSONObject()
            // The times are passed on in whatever units the player reports them.
            data.put("action", NATIVE_TO_WEB_TIME)
            data.put("index", index)
            data.put("currentTime", currentTime)
            data.put("duration", duration)
            sendDataToWeb(data)
        }

        // 播放状态监听
        AudioPlayer.setOnPlayStateChangeListener { state ->
            Log.d(TAG, "Play state changed: $state")
            // The page receives numeric codes: PLAYING is 1, PAUSED is 0, STOPPED is 3, and every
            // other state, such as PREPARING, is 4.
            val status = when (state) {
                ImmersiveAudioPlayer.PlayState.PLAYING -> 1
                ImmersiveAudioPlayer.PlayState.PAUSED -> 0
                ImmersiveAudioPlayer.PlayState.STOPPED -> 3
                else -> 4 // 其他状态（如PREPARING）映射为4
            }
            val data = JSONObject()
            data.put("action", NATIVE_TO_WEB_PLAY_STATE)

            data.put("status", status)
            sendDataToWeb(data)

        }

        /**
         * 获取相关信息
         */
        mWebView?.get()
            ?.registerHandler("xesApp_business_safe_getClientInfo", BridgeHandler { _, function ->
                val info = JSONObject()
                // Replies with only the host app's package name; the ?. skips the reply when no
                // callback was given.
                info.put("packageName", context.packageName)
                function?.onCallBack(info.toString())
            })
    }





    /**
     * Wraps every event in an envelope with handlerName and handlerResult and calls the page's
     * h5RegisterHandler.
     */
    private fun sendDataToWeb(data: JSONObject) {
        val message = JSONObject()
        try {
            message.put("handlerName", NATIVE_TO_WEB)
            // handlerResult holds the data as a serialized string, not a nested object, so the
            // page must parse it a second time.
            message.put("handlerResult", data.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val jsonString = message.toString()
        Log.d(TAG, "Sending data to web: $jsonString")

        // Every sender takes the lock on this object, so concurrent events reach callHandler one
        // at a time; if the WebView is gone, the message is dropped, and the page's response is
        // only logged.
        synchronized(this) {
            mWebView?.get()?.callHandler("h5RegisterHandler", jsonString, CallBackFunction { response ->
                Log.d(TAG, "Web response: $response")
            })
        }
    }


    /**
     * 释放资源（在Activity/Fragment销毁时调用）
     */
    internal fun release() {
        // The player is destroyed first and the WebView reference is dropped afterwards, so later
        // sendDataToWeb calls find nothing to send to.
        AudioPlayer.destroy()
        mWebView?.clear()
        mWebView = null
    }
}
