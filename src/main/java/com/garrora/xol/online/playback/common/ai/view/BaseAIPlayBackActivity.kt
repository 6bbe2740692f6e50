/*
 * Base screen for AI lessons. Subclasses build the views; on creation the activity asks
 * BasePlayBackVm for the lesson named in the Intent. It forwards the loaded data to the fragment
 * given through setIPlayAndInteract, and it toasts any load error.
 */
package com.garrora.xol.online.playback.common.ai.view

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.garrora.vod_play.fragment.BasePlayAndInteractFragment
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xol.online.playback.common.BasePlayBackVm

/**
 * An AI lesson (extra [BasePlayBackVm.KEY_LESSON_ID]): the server's playback data goes to the play-and-interact
 * fragment the screen sets, which plays it with its interactions.
 */
abstract class BaseAIPlayBackActivity : AppCompatActivity() {
    abstract fun initContentView()
    abstract fun initBindingView()
    abstract fun getRootLayout(): ViewGroup

    private var iPlayAndInteract: BasePlayAndInteractFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subclass hooks run before the ViewModel is wired, so a fragment they set is in place
        // before any data is observed.
        initBindingView()
        initContentView()
        val viewModel = ViewModelProvider(this).get(BasePlayBackVm::class.java)
        // If no fragment has been set when a value arrives, this call drops that value.
        viewModel.playBackInfo.observe(this) { iPlayAndInteract?.setPlayBackInfo(it) }
        viewModel.loadError.observe(this) { ToastUtil.show(this, it) }
        viewModel.load(intent.getStringExtra(BasePlayBackVm.KEY_LESSON_ID))
    }

    fun setIPlayAndInteract(playAndInteract: BasePlayAndInteractFragment) {
        iPlayAndInteract = playAndInteract
    }
}
