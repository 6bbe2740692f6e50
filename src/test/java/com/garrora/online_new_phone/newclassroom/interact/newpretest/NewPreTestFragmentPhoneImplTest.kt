/*
 * This Robolectric test covers NewPreTestFragmentPhoneImpl. Once attached, the fragment's hidden
 * root holds the pre-test view, placed below the toolbar. showPreTest and the close button toggle
 * both the root's visibility and the show flag in the activity's ClassViewModel.
 */
package com.garrora.online_new_phone.newclassroom.interact.newpretest

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.garrora.online_new_phone.R
import com.garrora.xol.base.business.utility.DensityUtil
import com.garrora.xol.newclass.splitclassroom.ClassViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewPreTestFragmentPhoneImplTest {

    @Test
    fun addsItsViewBelowTheToolBarAndShowsAndClosesIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = NewPreTestFragmentPhoneImpl()
        // commitNow creates the fragment's view at once, so requireView works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val root = fragment.requireView().findViewById<FrameLayout>(R.id.root_view)
        assertEquals(View.GONE, root.visibility)
        val preTest = root.getChildAt(0) as NewPreTestViewPhoneImpl
        val params = preTest.layoutParams as FrameLayout.LayoutParams
        val toolHeight = activity.resources.getDimension(R.dimen.online_xolsc_phone_tool_height)
        // The top margin is the toolbar height plus 5 dp, truncated to pixels; for example, a 48
        // px toolbar at 1x density gives 53.
        assertEquals((toolHeight + DensityUtil.dip2px(activity, 5f)).toInt(), params.topMargin)
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, params.height)

        val status = ViewModelProvider(activity).get(ClassViewModel::class.java).interactStatusLiveData
        fragment.showPreTest()
        assertEquals(View.VISIBLE, root.visibility)
        // Showing also sets the show flag in interactStatusLiveData, and the close below clears it
        // again.
        assertTrue(status.value!!.show)
        preTest.findViewById<View>(R.id.iv_pre_test_close).performClick()
        assertEquals(View.GONE, root.visibility)
        assertFalse(status.value!!.show)
    }
}
