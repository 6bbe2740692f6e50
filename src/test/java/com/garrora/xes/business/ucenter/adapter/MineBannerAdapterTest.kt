/*
 * Checks MineBannerAdapter inside a real AutoSlidingViewPager. With several banners it offers many
 * pages that cycle through the list, and each page is a fragment that carries its banner and loads
 * its image from StubServerRule. The pager is put on screen and moved to a page before a fragment
 * is taken from the adapter.
 */
package com.garrora.xes.business.ucenter.adapter

import android.os.Looper
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.business.ucenter.model.UserCardFlowBean
import com.garrora.xes.business.ucenter.widget.AutoSlidingViewPager
import com.garrora.xes.stubserver.StubServerRule
import com.garrora.xes.stubserver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MineBannerAdapterTest {
    @get:Rule
    val stub = StubServerRule()

    /**
     * Each banner points at an image on StubServerRule's server, so the page has a real picture to
     * load.
     */
    private fun banners(vararg names: String) = names.map {
        GsonUtil.gson().fromJson("""{"imgUrl":"${stub.server.url()}images/$it.png"}""", UserCardFlowBean.SubModuleBean::class.java)
    }

    @Test
    fun pagesLoopOverTheBannersAndShowTheirPictures() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A fragment pager needs its container to have an id for the fragments it adds.
        val pager = AutoSlidingViewPager(activity).apply { id = 0x7f0a7001 }
        activity.setContentView(pager)
        val list = banners("g3201-cover", "g3202-cover", "g3203-cover")
        val adapter = MineBannerAdapter(activity.supportFragmentManager, list)
        pager.adapter = adapter
        // Three banners give far more pages than banners, so sliding keeps going round the list.
        assertEquals(32767, adapter.count)
        pager.currentItem = 7
        // Runs the queued main-thread work so the pager's fragments are added.
        shadowOf(Looper.getMainLooper()).idle()

        val page = adapter.instantiateItem(pager, 7) as Fragment
        // Page 7 shows banner 1, because 7 mod 3 = 1.
        assertEquals(list[1], page.requireArguments().getSerializable("bannerBean"))
        waitUntil { (page.requireView() as ImageView).drawable != null }

        // One banner gives one page and none gives none, so there is nothing to loop over.
        assertEquals(listOf(1, 0), listOf(MineBannerAdapter(activity.supportFragmentManager, list.take(1)).count,
            MineBannerAdapter(activity.supportFragmentManager, emptyList()).count))
    }
}
