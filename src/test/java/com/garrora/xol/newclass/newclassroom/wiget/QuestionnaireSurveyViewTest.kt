/*
 * Covers the questionnaire view from the server's collect message to the commit. The message shows
 * the view and fills its rows, and each failed check gives a toast and marks the field it checked.
 * The LiveDataBus key end_fragment gets false when the view appears and true after a successful
 * submit, and the stub server records the collected rows. The other two tests check one holder
 * bound twice and both row layouts.
 */
package com.garrora.xol.newclass.newclassroom.wiget

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.garrora.online_new_phone.newclassroom.wiget.QuestionnaireSurveyViewPhoneImpl
import com.garrora.xol.base.business.databus.LiveDataBus
import com.garrora.xol.base.business.global.exam.ExamTypeInfo
import com.garrora.xol.newclass.R
import com.garrora.xol.newclass.databinding.ItemOnlineQuestionnaireSurveyPadBinding
import com.garrora.xol.newclass.databinding.ItemOnlineQuestionnaireSurveyPhoneBinding
import com.garrora.xol.newclass.interact.utility.InteractAnswerHttpLogic
import com.garrora.xol.newclass.newclassroom.wiget.adapter.QuestionnaireSurveyAdapter
import com.garrora.xes.stubserver.StubServerRule
import com.garrora.xes.stubserver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class QuestionnaireSurveyViewTest {
    @get:Rule
    val stub = StubServerRule()

    private lateinit var list: RecyclerView

    /**
     * Null for a row not laid out, so settle runs before rows are read.
     */
    private fun row(position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

    private fun type(position: Int, field: Int, text: String) = row(position).findViewById<EditText>(field).setText(text)

    /** Lets the list lay out its rows (again, after a check gave it a new adapter). */
    private fun settle(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        list = view.findViewById(R.id.rc_content)
    }

    /** Taps submit past the fast-click guard, and the toast it gives. */
    private fun submit(view: View): String {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.findViewById<View>(R.id.tv_ok).performClick()
        waitUntil { ShadowToast.getLatestToast() != null }
        // The toast is cleared so the next submit waits for its own toast, not this one.
        return ShadowToast.getTextOfLatestToast().also { ShadowToast.reset() }
    }

    @Test
    fun showsTheServersCollectChecksTheInputAndCommitsIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = QuestionnaireSurveyViewPhoneImpl(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(view) })
        var ended: Boolean? = null
        LiveDataBus.get().with("end_fragment", Boolean::class.java).observe(activity) { ended = it }

        // Asks the stub server for the collect message; the view turns visible only when its
        // answer arrives.
        InteractAnswerHttpLogic.getInformationCollectRevertInteractMsg()
        waitUntil { view.visibility == View.VISIBLE }
        settle(view)
        assertEquals(false, ended)
        assertEquals("上学期", view.findViewById<TextView>(R.id.tv_term).text.toString())
        assertEquals("期中考试", row(0).findViewById<TextView>(R.id.tv_type_name).text.toString())
        assertEquals(2, list.adapter!!.itemCount)

        // 250 is over the cap of 200 the toast states; each later step fixes one check and trips
        // the next.
        type(0, R.id.et_mark, "250")
        assertEquals("分数仅支持正整数，范围[0,200]", submit(view))
        settle(view)
        assertEquals(View.VISIBLE, row(0).findViewById<View>(R.id.v_mark_tips).visibility)

        type(0, R.id.et_mark, "95")
        // A total of 90 under the score of 95 trips the next check.
        type(0, R.id.et_total, "90")
        assertEquals("总分需>或=分数", submit(view))
        settle(view)
        assertEquals(View.VISIBLE, row(0).findViewById<View>(R.id.v_total_tips).visibility)

        type(0, R.id.et_total, "100")
        type(0, R.id.et_class, "3")
        // A grade rank of 2 under a class rank of 3 fails; 12 later passes.
        type(0, R.id.et_grade, "2")
        assertEquals("期中考试年级排名需>或=班级排名", submit(view))
        settle(view)

        type(0, R.id.et_grade, "12")
        // Tapping row 1's examination item makes it go out with haveExam 0, which the test expects
        // to pass with empty fields; row 0, untouched, is sent with -1.
        row(1).findViewById<View>(R.id.ll_examination).performClick()
        assertEquals("校内信息提交成功", submit(view))
        assertEquals(View.GONE, view.visibility)
        assertEquals(true, ended)
        val sent = stub.server.collected("c2024")
        // Typed numbers go out as strings; row 0, shown as 期中考试, is sent with examType midterm.
        assertEquals("""{"examType":"midterm","haveExam":-1,"score":"95","totalScore":"100","classRank":"3","gradeRank":"12"}""", sent[0].toString())
        assertEquals("""{"examType":"final","haveExam":0,"score":"","totalScore":"","classRank":"","gradeRank":""}""", sent[1].toString())
    }

    @Test
    fun aRecycledRowWritesOnlyIntoItsNewItem() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val items = listOf(ExamTypeInfo().apply { name = "期中考试"; score = 80 }, ExamTypeInfo().apply { name = "期末考试" })
        val adapter = QuestionnaireSurveyAdapter().apply { setData(items) }
        // One holder is bound to item 0 and then item 1, as a recycled row is. Text typed
        // afterwards must change only item 1's score, so a listener left from the first bind would
        // show as item 0 becoming 70.
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1)
        holder.itemView.findViewById<EditText>(R.id.et_mark).setText("70")
        assertEquals(80, adapter.dates[0].score)
        assertEquals(70, adapter.dates[1].score)
    }

    @Test
    fun bothRowLayoutsHoldTheirBindingsViews() {
        val inflater = LayoutInflater.from(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        // Inflates both layouts to check each holds an et_mark view, visible by default.
        assertEquals(View.VISIBLE, ItemOnlineQuestionnaireSurveyPadBinding.inflate(inflater).etMark.visibility)
        assertEquals(View.VISIBLE, ItemOnlineQuestionnaireSurveyPhoneBinding.inflate(inflater).etMark.visibility)
    }
}
