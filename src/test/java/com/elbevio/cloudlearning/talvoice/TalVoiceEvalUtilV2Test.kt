/*
 * These Robolectric tests cover the singleton TalVoiceEvalUtilV2. One checks that a refused
 * authorization is logged on each try and ends an evaluation through the listener's evalCancel.
 * The other checks that callJs runs a script in a WebView unless cancelDispose comes first. The
 * tests count log lines under the helper's tag to see what it tracked.
 */
package com.elbevio.cloudlearning.talvoice

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import com.garrora.speech.entity.TalLanguageType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TalVoiceEvalUtilV2Test {
    private val results = mutableListOf<String>()
    private val cancels = mutableListOf<String>()
    /**
     * Collects success results and cancel messages and ignores volume updates.
     */
    private val listener = object : TalEvalResultListener {
        override fun evalSuccess(result: String, evalType: Int) {
            results += result
        }

        override fun evalCancel(message: String) {
            cancels += message
        }

        override fun evalVolumeUpdate(volume: Int) {}
    }

    /**
     * Counts the log lines under the helper's tag that contain text, so each expected message is
     * checked by number.
     */
    private fun tracked(text: String) = ShadowLog.getLogsForTag("TalVoiceEvalUtilV2").count { it.msg.contains(text) }

    /**
     * Polls up to 200 times with 5 ms sleeps, running the main looper each time, for results that
     * need real time to pass.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(5)
        }
    }

    @Test
    fun refusedAuthEndsTheEvaluationWithTheEngineErrorAndCancelReportsItsMessage() {
        ShadowLog.clear()
        val util = TalVoiceEvalUtilV2.getInstance().setTalEvalResultListener(listener)
        util.authHandle()
        util.authHandle()
        // Each authHandle call logs the refusal once, so two calls give two lines.
        assertEquals("a refusal is tracked and tried again", 2, tracked("鉴权失败，code:401"))

        util.initEngine(TalLanguageType.LANG_TYPE_EN)
        val files = RuntimeEnvironment.getApplication().filesDir
        // initEngine sets up the English model directory under filesDir.
        assertTrue(File(files, "models/offline_v2.5.1.en").isDirectory)
        util.startRecordAndEval("good morning", File(files, "eval.pcm").path, 60)
        assertTrue(util.isRecording)
        // The failure is delivered through the main looper, so recording ends only once the looper
        // runs.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(util.isRecording)
        assertEquals(1, tracked("测评失败，code:401"))
        assertEquals(emptyList<String>(), results)
        assertEquals("the engine error ends the evaluation", listOf("engine not licensed"), cancels)

        // cancelRecordAudio passes its own message to evalCancel.
        util.cancelRecordAudio("left the page")
        assertEquals(listOf("engine not licensed", "left the page"), cancels)
        util.stopRecordAudio()
        assertFalse(util.isRecording)
        util.deleteEngine()
    }

    @Test
    fun callJsRunsTheScriptInTheWebViewUnlessDisposedFirst() {
        val web = WebView(Robolectric.buildActivity(Activity::class.java).setup().get())
        val util = TalVoiceEvalUtilV2.getInstance()
        util.initGame()
        util.callJs("onEval('dropped')", web)
        // Cancelling before the main looper runs drops the pending script; the sleep and the idle
        // confirm it never arrives.
        util.cancelDispose()
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(web).lastEvaluatedJavascript)

        // After a fresh initGame the same call does reach the WebView, but only after real time
        // has passed, hence the polling.
        util.initGame()
        util.callJs("onEval(90)", web)
        idleUntil { shadowOf(web).lastEvaluatedJavascript != null }
        assertEquals("onEval(90)", shadowOf(web).lastEvaluatedJavascript)
    }
}
