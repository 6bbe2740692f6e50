/*
 * Builds the seat area with SeatSubViewAssembler in a bare Robolectric activity and checks its
 * three outputs together: the fragment placed in the container, the attention-mode holder that
 * swaps the seats for a label, and the stage size derived from two rectangles.
 */
package com.garrora.online_new_phone.newclassroom.seat.view

import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrora.xol.newclass.newclassroom.seat.view.SeatsContainer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SeatSubViewAssemblerTest {

    @Test
    fun assemblesTheSeatsTheAttentionModeAndTheStageSize() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val container = SeatsContainer(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val assembler = SeatSubViewAssembler(activity)

        @Suppress("UNCHECKED_CAST")
        val fragment = assembler.assemble(container) as SeatFragment
        // assemble must both return the fragment and attach it to the container it was given,
        // found here by that container's generated id.
        assertSame(fragment, activity.supportFragmentManager.findFragmentById(container.id))
        fragment.setSeats(listOf("小明", "小红"))
        val seats = fragment.requireView() as ViewGroup
        assertEquals(listOf("小明", "小红"), (0 until seats.childCount).map { (seats.getChildAt(it) as TextView).text.toString() })

        val attention = assembler.attentionModeViewHolder as AttentionModeViewHolder
        attention.setAttentionMode(true)
        assertEquals(View.GONE, seats.visibility)
        // The attention label sits at index 1 of the container; turning the mode off hides it with
        // GONE instead of removing it, so the index still resolves.
        assertEquals("专注模式", (container.getChildAt(1) as TextView).text.toString())
        attention.setAttentionMode(false)
        assertEquals(View.VISIBLE, seats.visibility)
        assertEquals(View.GONE, container.getChildAt(1).visibility)

        // The widths add up to 800 + 200.5 = 1000.5, and the expected 1000 shows the fraction is
        // dropped, not rounded up; the height 450 is shared by both rectangles.
        assertArrayEquals(intArrayOf(1000, 450), assembler.getStageWindowWith(RectF(0f, 0f, 800f, 450f), RectF(0f, 0f, 200.5f, 450f)))
    }
}
