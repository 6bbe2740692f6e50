/*
 * Test helpers that render an activity's window to an ARGB bitmap, save it as PNG and list the
 * texts a user would see; capture lets the main looper run first so late posted work reaches the
 * views.
 */
package com.garrora.xes.app.shot

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Draws an activity's whole window (decor view) into a bitmap and writes it as PNG. Needs GraphicsMode NATIVE. */
object Screenshots {
    /** [settleMs]: keep running the main looper this long first, for work that background threads post to it (Glide). */
    fun capture(activity: Activity, settleMs: Long = 0): Bitmap {
        settle(settleMs)
        val root = activity.window.decorView
        // The size is the laid-out decor view's; a zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return bitmap
    }

    fun writePng(bitmap: Bitmap, file: File): File {
        file.absoluteFile.parentFile.mkdirs()
        // check turns a failed compress into an IllegalStateException; PNG is lossless, so quality
        // 100 has no effect.
        file.outputStream().use { check(bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)) }
        return file
    }

    /**
     * Texts of the TextViews (buttons, edit texts...) that are shown and at least partly inside the window, in view-tree
     * order; an empty TextView with a hint gives "(hint) ..."; line breaks are written as \n.
     */
    fun visibleTexts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        val rect = Rect()
        fun walk(view: View) {
            // isShown also checks every ancestor, so returning here skips a hidden subtree whole.
            if (!view.isShown) return
            // False when the view lies wholly outside the visible window area.
            if (view is TextView && view.getGlobalVisibleRect(rect)) {
                val text = when {
                    view.text.isNotEmpty() -> view.text
                    !view.hint.isNullOrEmpty() -> "(hint) " + view.hint
                    else -> null
                }
                if (text != null) texts += text.toString().replace("\n", "\\n")
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }

    private fun settle(ms: Long) {
        val main = shadowOf(Looper.getMainLooper())
        // Runs what is already posted even when ms is 0 and the loop never turns.
        main.idle()
        // A wall-clock deadline: 300 ms becomes 300_000_000 ns, and the sleeps give background
        // threads real time to post.
        val end = System.nanoTime() + ms * 1_000_000
        while (System.nanoTime() < end) {
            Thread.sleep(10)
            main.idle()
        }
    }
}
