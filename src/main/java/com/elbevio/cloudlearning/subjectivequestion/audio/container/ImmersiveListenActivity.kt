/*
 * Hosts an H5 page for immersive listening inside a bridge-enabled web view. onCreate pulls the
 * page address out of the launch intent, fixes the orientation, then registers native bridge
 * handlers and asks the base class for the page head. The page itself is loaded only when the base
 * class calls back through getWebViewHeadEnd. ImmersiveCommUtil is set up with this activity and
 * its web view in initView and released in onDestroy, so those two calls bracket the screen's
 * life. testCode takes a different route: it drives AudioPlayer from native buttons using a fixed
 * clip list.
 */
package com.elbevio.cloudlearning.subjectivequestion.audio.container

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebView
import com.elbevio.cloudlearning.basewebview.activity.BaseWebViewActivity
import com.elbevio.cloudlearning.basewebview.bean.ExtendInfo
import com.elbevio.cloudlearning.basewebview.util.JsInvokeNativeUtil
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig
import com.elbevio.cloudlearning.subjectivequestion.R
import com.elbevio.cloudlearning.subjectivequestion.audio.bean.ImmersiveAudioBean
import com.elbevio.cloudlearning.subjectivequestion.audio.player.AudioPlayer
import com.elbevio.cloudlearning.subjectivequestion.audio.util.ImmersiveCommUtil

class ImmersiveListenActivity : BaseWebViewActivity() {
    /**
     * Empty until getUrl finds an h5Path parameter, and stays empty when the extra is missing,
     * empty or lacks that key.
     */
    private var h5Url = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView, which passes h5Url on to getWebViewHead.
        getUrl()

        setOrientation()
        initView()
    }

    private fun getUrl() {
        intent.getStringExtra("immersive_url").takeIf { !it.isNullOrEmpty() && it.contains("h5Path=") }?.let {
            h5Url = it.substringAfter("h5Path=", it)
        }
    }

    /**
     * set orientation
     */
    private fun setOrientation() {
        // Phone builds get portrait, and every other build is locked to landscape.
        requestedOrientation = if (ClConfig.isXesPhone) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }


    private fun initView() {
        // These casts require the layout's web view to be a BridgeWebView; otherwise they throw
        // ClassCastException.
        JsInvokeNativeUtil.nativeInfoRegister(mWebView as BridgeWebView, ExtendInfo(null), 0, this)
        JsInvokeNativeUtil.nativeHiddenStatusBar(this, mWebView as BridgeWebView, null)
        ImmersiveCommUtil.init(this, mWebView as BridgeWebView)
        getWebViewHead(h5Url)
    }


    override fun getLayout(): Int = R.layout.subjective_activity_immersivelisten

    /**
     * The base class calls this back after the head step started in initView, so loadUrl is
     * deferred until that step ends.
     */
    override fun getWebViewHeadEnd() {
        super.getWebViewHeadEnd()
        loadUrl(h5Url)
    }

    override fun onDestroy() {
        // Released before super.onDestroy(), while this activity and its web view are still
        // intact.
        ImmersiveCommUtil.release()
        super.onDestroy()
    }

    private fun testCode() {
        AudioPlayer.init(this)

        // Swaps the web view out for the native audio panel, so the buttons wired below are
        // visible.
        val audioLayout = findViewById<View>(R.id.immersive_audio_layout)
        audioLayout.visibility = View.VISIBLE
        val audioWebView = findViewById<View>(R.id.immersive_audio_webview)
        audioWebView.visibility = View.GONE

        val clip1 = ImmersiveAudioBean(
            audioId = "1",
            title = "Title1",
            resourceUrl = "https://audio-cdn.example/radio/audio/05a85d53c1bd4afeb782ce2033d4bc56.mp3",
            author = "Author1",
            duration = 19637L,
        )

        val clip2 = ImmersiveAudioBean(
            audioId = "2",
            title = "Title2",
            resourceUrl = "https://audio-cdn.example/radio/audio/db66c763c80c4ece92710c8785190582.mp3",
            author = "Author2",
            duration = 27341L,
        )
        val clip3 = ImmersiveAudioBean(
            audioId = "3",
            title = "Title3",
            resourceUrl = "https://audio-cdn.example/radio/audio/7ac5f320618144ffa79cef4cecd5ec34.mp3",
            author = "Author3",
            duration = 84701L,
        )
        val clip4 = ImmersiveAudioBean(
            audioId = "4",
            title = "Title4",
            resourceUrl = "https://audio-cdn.example/radio/audio/2f639357275a4240a75abc043c39ce3e.mp3",
            author = "Author4",
            duration = 21185L,
        )
        val clip5 = ImmersiveAudioBean(
            audioId = "5",
            title = "Title5",
            resourceUrl = "https://audio-cdn.example/radio/audio/248180fb74f1482da02c037875f46127.mp3",
            author = "Author5",
            duration = 36657L,
        )
        val clip6 = ImmersiveAudioBean(
            audioId = "6",
            title = "Title6",
            resourceUrl = "https://audio-cdn.example/radio/audio/3f2b1aef6e534f008caf52cd2cd97a54.mp3",
            author = "Author6",
            duration = 48153L,
        )

        // The switch listener below indexes this list, so the index AudioPlayer reports must fall
        // in 0..5.
        val clipList = mutableListOf(clip1, clip2, clip3, clip4, clip5, clip6)
        AudioPlayer.setAudioList(clipList)

        val currentTime = findViewById<TextView>(R.id.current_time)
        findViewById<View>(R.id.play_button).setOnClickListener {
            AudioPlayer.play()
        }
        findViewById<View>(R.id.pause_button).setOnClickListener {
            AudioPlayer.pause()
        }
        findViewById<View>(R.id.next_button).setOnClickListener {
            AudioPlayer.next()
        }
        findViewById<View>(R.id.previous_button).setOnClickListener {
            AudioPlayer.previous()
        }
        findViewById<View>(R.id.speed_button).setOnClickListener {
            // Always sets 1.5x; repeated taps do not cycle through speeds.
            AudioPlayer.speed(1.5f)
        }

        AudioPlayer.setOnPlayErrorListener { code, msg ->
            findViewById<TextView>(R.id.error_text).text = "Error: $msg"
        }

        // Shows only the raw elapsed time; the duration and the third value are ignored.
        AudioPlayer.setOnTimeUpdateListener { time, duration, _ ->
            currentTime.text = "Time: $time"
        }

        AudioPlayer.setOnSwitchSongListener { song ->
            Log.d("AudioPlayer", "Switched to song index: $song")
            findViewById<TextView>(R.id.song_title).text = clipList[song].title
        }
    }
}
