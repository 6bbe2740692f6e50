/*
 * These Robolectric tests cover the phone classroom's TopNavigationView. They check the title and
 * student count it takes from the global LiveInfo, and its auto-hide about three seconds after
 * setup or after each reveal. They also check the listener call each button makes and the rules
 * that keep the bar pinned while a pop, an interaction or graffiti is open. Each test puts the
 * live info and device type into AppGlobal, then builds the bar in its own container over a
 * tappable screen view.
 */
package com.garrora.online_new_phone.newclassroom.navigation.view

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.garrora.online_new_phone.R
import com.garrora.xol.base.business.databus.LiveDataBus
import com.garrora.xol.base.business.global.AppGlobal
import com.garrora.xol.base.business.global.LiveInfo
import com.garrora.xol.newclass.newclassroom.bean.SubjectBoxType
import com.garrora.xol.newclass.newclassroom.navigation.view.AbTopNavigationView.TopNavigationListener
import com.garrora.xol.newclass.splitclassroom.ClassViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TopNavigationViewTest {
    private val calls = mutableListOf<String>()
    /**
     * Records each callback by name so a test can compare the order of calls; the tutor entry also
     * records which view it passed.
     */
    private val listener = object : TopNavigationListener {
        override fun onRefresh() { calls += "refresh" }
        override fun onTutorMsg(view: View) { calls += "tutor:" + view.resources.getResourceEntryName(view.id) }
        override fun onExit() { calls += "exit" }
        override fun onMore(view: View) { calls += "more" }
        override fun onRecoveryInteract(interactId: Long) { calls += "recovery" }
        override fun onCancelRecoveryInteract(interactId: Long) { calls += "cancelRecovery" }
        override fun onSubmitDismiss() { calls += "submitDismiss" }
        override fun onSubmitShow() { calls += "submitShow" }
        override fun onFunctionDemotion(isDemotionShow: Boolean) { calls += "demotion:$isDemotionShow" }
    }

    private lateinit var activity: AppCompatActivity
    private lateinit var barParent: FrameLayout
    private lateinit var screen: FrameLayout
    private var started = 0L

    /** The bar as the classroom starts it: in its own container over the screen, whose taps toggle it. */
    private fun start(info: LiveInfo, deviceType: String? = null): TopNavigationView {
        // AppGlobal is filled before the bar is built, so the bar reads this test's values.
        AppGlobal.getInstance().setmLiveInfo(info)
        AppGlobal.getInstance().serverPlanBean = AppGlobal.ServerPlanBean().apply { this.deviceType = deviceType }
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        screen = FrameLayout(activity)
        val root = View(activity)
        screen.addView(root)
        barParent = FrameLayout(activity)
        screen.addView(barParent)
        activity.setContentView(screen)
        val bar = TopNavigationView(activity)
        // The bar lives in barParent, and root is the view whose taps toggle it; all visibility
        // checks read barParent.
        bar.addParentView(barParent, root)
        bar.initAutoNavigationAnim()
        // Main-looper time at setup; the hide delay is measured from here.
        started = SystemClock.uptimeMillis()
        bar.setListener(listener)
        idle(0)
        return bar
    }

    /**
     * Moves the main looper's clock forward by ms; the animations and the hide timer both run on
     * it.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun liveInfo(type: Int, mix: Boolean = false) = LiveInfo().apply {
        liveName = "三年级数学直播课"; studentNum = 28; classType = type; mixLargeClass = mix
    }

    @Test
    fun showsTitleAndCountHidesAfterThreeSecondsAndATapTogglesIt() {
        val bar = start(liveInfo(LiveInfo.CLASS_NEW_LARGE))
        assertEquals("三年级数学直播课", bar.findViewById<TextView>(R.id.tv_live_title).text.toString())
        assertEquals("28人", bar.findViewById<TextView>(R.id.tv_student_num).text.toString())
        assertEquals(View.VISIBLE, bar.findViewById<View>(R.id.tv_student_num).visibility)
        assertEquals("new large classes show the tutor entry", View.VISIBLE, bar.findViewById<View>(R.id.rl_tutor_msg).visibility)
        assertEquals(View.VISIBLE, barParent.visibility)

        // Idles to 2900 ms after setup, whatever time setup itself took: the bar is still shown.
        idle(started + 2900 - SystemClock.uptimeMillis())
        assertEquals(View.VISIBLE, barParent.visibility)
        // By 3400 ms the bar has hidden and slid up by its background height; for example, a 56 px
        // background gives translationY -56.
        idle(500)
        assertEquals(View.GONE, barParent.visibility)
        val height = activity.resources.getDimensionPixelSize(R.dimen.online_xolsc_phone_tool_height_background)
        assertEquals("slides up by its own height", -height.toFloat(), barParent.translationY)

        // A tap on the screen brings the bar back within 400 ms.
        screen.performClick()
        idle(400)
        assertEquals(View.VISIBLE, barParent.visibility)
        bar.updateTutorShowState(true)
        // An open tutor pop keeps the bar through 5000 ms, beyond the usual delay.
        idle(5000)
        assertEquals("an open pop pins the bar", View.VISIBLE, barParent.visibility)
        bar.updateTutorShowState(false)
        // When the pop closes, the countdown starts again, and 3400 ms later the bar is gone.
        idle(3400)
        assertEquals(View.GONE, barParent.visibility)
    }

    @Test
    fun eachButtonReachesItsListener() {
        val bar = start(liveInfo(LiveInfo.CLASS_SMALL))
        val vm = ViewModelProvider(activity).get(ClassViewModel::class.java)
        var rank: Any? = null
        LiveDataBus.get().with("navigation_achievement_rank").observe(activity) { rank = it }
        fun click(id: Int) = bar.findViewById<View>(id).performClick()

        click(R.id.iv_exit)
        // The tutor entry is hidden in small classes, but performClick still runs its handler,
        // which passes the inner iv_tutor_msg view.
        click(R.id.rl_tutor_msg)
        click(R.id.iv_more)
        click(R.id.iv_refresh)
        assertEquals(listOf("exit", "tutor:iv_tutor_msg", "more", "refresh"), calls)
        assertEquals("small classes keep the tutor entry hidden", View.GONE, bar.findViewById<View>(R.id.rl_tutor_msg).visibility)

        calls.clear()
        // Two taps on the submit entry open and then close it, giving submitShow and then
        // submitDismiss.
        click(R.id.cl_submit)
        click(R.id.cl_submit)
        // The alert button opens a dialog and reports demotion true; dismissing that dialog
        // reports false.
        click(R.id.iv_alert)
        ShadowDialog.getLatestDialog().dismiss()
        idle(0)
        assertEquals(listOf("submitShow", "submitDismiss", "demotion:true", "demotion:false"), calls)

        click(R.id.iv_subject_box)
        assertEquals(SubjectBoxType.NAV_ONCLICK, vm.subjectBoxTypeLiveData.value)
        click(R.id.iv_class_rank)
        // The rank button posts a value to the navigation_achievement_rank channel of LiveDataBus.
        assertNotNull(rank)
    }

    @Test
    fun closingTheSubmitRecordKeepsTheBarDuringAnInteractionOrGraffiti() {
        val bar = start(liveInfo(LiveInfo.CLASS_SMALL))
        val submit = bar.findViewById<View>(R.id.cl_submit)
        // While an interaction is running, closing the submit record leaves the bar shown.
        bar.startInteract(1)
        submit.performClick()
        submit.performClick()
        idle(400)
        assertEquals("an interaction pins the bar", View.VISIBLE, barParent.visibility)
        // Graffiti pins the bar as well, even after the interaction has ended.
        bar.notityGraffitiStateChange(true)
        bar.endInteract()
        submit.performClick()
        submit.performClick()
        idle(400)
        assertEquals("graffiti pins the bar", View.VISIBLE, barParent.visibility)
    }

    @Test
    fun aMixedLargeClassHidesTheCountAndAWeakDeviceGetsTheAlert() {
        // A mixed large class hides the student count, and device type D shows an alert dialog at
        // setup.
        val bar = start(liveInfo(LiveInfo.CLASS_NEW_ATTEND_LARGE, mix = true), deviceType = "D")
        assertEquals(View.GONE, bar.findViewById<View>(R.id.tv_student_num).visibility)
        val alert = ShadowDialog.getLatestDialog()
        assertTrue(alert.isShowing)
        assertEquals(
            activity.getString(com.garrora.xol.newclass.R.string.xol_device_alert_d),
            alert.findViewById<TextView>(android.R.id.message).text.toString()
        )
    }
}
