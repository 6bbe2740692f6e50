/*
 * This Robolectric test covers PhoneGroupAssembleHolder, which listens to the activity's
 * ClassViewModel channel messages. A groupAssemble message makes it build a
 * GroupAssemblePhoneView. The status of a groupRecognize message makes it show or hide the rank
 * view and replace or remove the group view.
 */
package com.garrora.online_new_phone.newclassroom.groupgather

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.garrora.online_new_phone.R
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager.ChatMessage
import com.garrora.xol.newclass.splitclassroom.ClassViewModel
import com.garrora.xol.online.courseware.view.AbstractAchieveRankView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PhoneGroupAssembleHolderTest {
    /**
     * Two groups, the first with two members and the second with one, so the pager should have two
     * pages and the first page two member rows.
     */
    private val groups = """{"type":1,"groups":[
        {"groupId":"g1","groupName":"第一组","members":[{"stuId":"1","stuName":"小明"},{"stuId":"2","stuName":"小红"}]},
        {"groupId":"g2","groupName":"第二组","members":[{"stuId":"3","stuName":"小刚"}]}]}"""

    @Test
    fun aGroupAssembleMessageShowsTheGroupsAndGroupRecognizeDrivesTheRank() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val root = FrameLayout(activity)
        activity.setContentView(root)
        // The abstract rank view is subclassed inline and starts hidden, so its later showing can
        // be observed.
        val rank = object : AbstractAchieveRankView(activity) {}.apply { visibility = View.GONE }
        root.addView(rank)
        PhoneGroupAssembleHolder(root, rank).bindClassVm(activity)
        // ViewModelProvider returns the activity's single ClassViewModel, the one the holder was
        // bound to, so setting this LiveData reaches the holder.
        val channel = ViewModelProvider(activity).get(ClassViewModel::class.java).channelMsgLiveData
        fun send(type: String, body: String) {
            channel.value = ChatMessage(type, body)
            // Idles so the observer's posted work finishes before the checks.
            shadowOf(Looper.getMainLooper()).idle()
        }

        send("groupAssemble", groups)
        // The rank view is child 0, so the group view the holder added is child 1.
        val view = root.getChildAt(1) as GroupAssemblePhoneView
        val metrics = activity.resources.displayMetrics
        // The view takes 15% of screen width and 32% of screen height, truncated: a 320 by 470
        // pixel screen gives 48 by 150.
        assertEquals((metrics.widthPixels * 0.15).toInt(), view.layoutParams.width)
        assertEquals((metrics.heightPixels * 0.32).toInt(), view.layoutParams.height)
        val pager = view.findViewById<ViewPager>(R.id.vp_group_assemble)
        assertEquals(2, pager.adapter!!.count)
        val page = pager.getChildAt(0)
        assertEquals("第一组", page.findViewById<TextView>(R.id.tv_group_name).text.toString())
        assertEquals(2, page.findViewById<RecyclerView>(R.id.rv_group_members).adapter!!.itemCount)

        send("groupRecognize", """{"status":"1"}""")
        assertEquals(View.VISIBLE, rank.visibility)
        send("groupRecognize", """{"status":"2","groups":[{"groupName":"第三组","members":[]}]}""")
        // Status 2 swaps in a new group view, so there is still one group view, but not the old
        // instance.
        assertEquals("status 2 replaces the groups", 2, root.childCount)
        assertTrue(root.getChildAt(1) !== view)
        send("groupRecognize", """{"status":"0"}""")
        assertEquals(View.GONE, rank.visibility)
        assertEquals("any other status takes the groups away", 1, root.childCount)
    }
}
