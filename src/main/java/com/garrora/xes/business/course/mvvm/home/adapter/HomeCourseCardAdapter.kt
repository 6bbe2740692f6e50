/*
 * Binds the course cards of one home-page floor into a RecyclerView, in one of two layouts chosen
 * by type, and sends card taps to course listing screens. Each bind styles the card, fills cover,
 * price, start time and title, and reports an exposure. Each tap reports a click, then uses
 * groupType, goodsFlag and the class-mode and content-classify lists to open
 * NewSingleSubjectActivity through goSubject or a list screen through goClassList. courseItems is
 * the live backing list that addData grows, and both onCreateViewHolder and onBindViewHolder
 * branch on type.
 */
package com.garrora.xes.business.course.mvvm.home.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.PaintDrawable
import android.text.StaticLayout
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.garrora.xes.app.common.ktx.ext.view.getFontSpannableStr
import com.garrora.xes.app.common.ktx.ext.view.getTypeface
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.utils.SymbolUtils
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.coursepattern.activity.SelectCoursePatternActivity
import com.garrora.xes.business.course.mvvm.detail.GoodsListActivity
import com.garrora.xes.business.course.mvvm.home.activity.NewSingleSubjectActivity
import com.garrora.xes.business.course.mvvm.home.entity.HomeCourseFloorCardBean
import com.garrora.xes.business.course.mvvm.home.entity.Row
import com.garrora.xes.business.course.mvvm.home.utils.HomeTrackUtils
import com.elbevio.basedatasupport.asm.MethodAgent

import java.io.Serializable

class HomeCourseCardAdapter(
        val context: Context, var courseItems: MutableList<HomeCourseFloorCardBean>,
        var row: Row?, var type: Int = 1
) : RecyclerView.Adapter<HomeCourseCardAdapter.ViewHolderCourse>() {
    private val textWidth: Int
    private val dp8: Float
    private val dp4: Float

    init {
        // Width one title may take in the two-column layout, used later to measure line wrapping.
        // For example, a 1080 px screen at density 3 loses 288 px for 96 dp, giving (1080 - 288) /
        // 2 = 396 px.
        textWidth = (ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 96f)) / 2
        dp8 = ScreenUtil.dip2px(context, 8f).toFloat()
        dp4 = ScreenUtil.dip2px(context, 4f).toFloat()

    }

    /**
     * Appends to the end of courseItems and notifies only the new range. With 4 existing and 3 new
     * items, the notified range starts at 4 with count 3.
     */
    fun addData(items: List<HomeCourseFloorCardBean>, row: Row?) {
        courseItems.addAll(items)
        notifyItemRangeInserted(courseItems.size - items.size, items.size)
    }


    inner class ViewHolderCourse : RecyclerView.ViewHolder {
        val ivCover: ImageView
        val tvTitle: TextView
        val tvDesc: TextView
        val tvPrice: TextView

        constructor(itemView: View) : super(itemView) {
            ivCover = itemView.findViewById(R.id.iv_image)
            tvTitle = itemView.findViewById(R.id.tv_title)
            tvDesc = itemView.findViewById(R.id.tv_desc)
            tvPrice = itemView.findViewById(R.id.tv_price)
        }
    }


    /**
     * Type 1 inflates the single-card layout and any other value the two-card layout. With a null
     * parent, the layout's root layout parameters are not applied.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderCourse {
        if (type == 1) {
            val view = View.inflate(context, R.layout.course_home_item_one_course, null)
            return ViewHolderCourse(view)
        }
        val view = View.inflate(context, R.layout.course_home_item_two_course, null)
        return ViewHolderCourse(view)
    }

    override fun getItemCount(): Int {
        return courseItems.size
    }

    override fun onBindViewHolder(holder: ViewHolderCourse, position: Int) {
        val item = courseItems[position]
        if (type == 1) {
            // A new rounded PaintDrawable is set on every bind. Corners are 8 dp in the single
            // layout and 4 dp in the two-card layout.
            val p = PaintDrawable(ContextCompat.getColor(context, R.color.COURSE_COLOR_ECEFF6))
            p.setCornerRadius(dp8)
            holder.itemView.background = p
        } else {
            val p = PaintDrawable(ContextCompat.getColor(context, R.color.COURSE_COLOR_ECEFF6))
            p.setCornerRadius(dp4)
            holder.itemView.background = p
        }
        Glide.with(context).load(item.cardCoverImg)
                .placeholder(R.color.COLOR_FFFFFF)
                .into(holder.ivCover)

        // A missing price makes the price INVISIBLE, so it still takes space, while the
        // description below uses gone() and collapses.
        if (item.priceRange != null) {
            holder.tvPrice.visibility = View.VISIBLE
            holder.tvPrice.text = SymbolUtils.priceLable(context, item.priceRange.toString(),
                    12f, 16f)
            holder.tvPrice.setTypeface(getTypeface(context, "fonts/Roboto-Bold.ttf"),
                    Typeface.BOLD)
        } else {
            holder.tvPrice.visibility = View.INVISIBLE
        }

        // A null or empty start time hides the description. It must be set visible again here,
        // because the holder may be recycled from a card that hid it.
        if (item.earliestClassTime.isNullOrEmpty()) {
            holder.tvDesc.gone()
        } else {
            holder.tvDesc.visible()
            holder.tvDesc.text = item.earliestClassTime
        }

        if (item.cardName != null) {

            val spannable = getFontSpannableStr(context, item.cardName!!)
            holder.tvTitle.text = spannable
            // This check must run after the description step above. In the two-card layout, a
            // title that wraps past one line at textWidth hides the description even when a start
            // time exists.
            if (type != 1) {
                // hide the description when the title wraps onto more than one line
                val staticLayout = StaticLayout.Builder.obtain(spannable, 0, spannable.length,
                        holder.tvTitle.paint, textWidth).build()
                if (staticLayout.lineCount > 1) {
                    holder.tvDesc.gone()
                }
            }

        } else {
            // Clears the title so a recycled holder does not keep the previous card's name.
            holder.tvTitle.text = null
        }
        // The exposure is reported on every bind, so scrolling a card out and back reports it
        // again.
        HomeTrackUtils.trackFloorSourceView(item.cardId, row?.floorId, row?.name, position)
        // The listener captures this bind's item and position, and rebinding replaces it.
        holder.itemView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                MethodAgent.onViewClicked(v)
                MethodAgent.visualizedOnViewClicked(v)
                if (MethodAgent.trackSwitch) {
                    return
                }
                HomeTrackUtils.trackFloorSourceClick(item.cardId, row?.floorId, row?.name, position)
                // For groupType 2, goodsFlag 1 goes straight to the class list. Otherwise the code
                // counts classModeIds whose string form is in filterClassModeIds. Exactly one
                // match opens the subject page only when there is more than one content classify.
                // With any other count, more than one class mode or more than one content classify
                // opens the subject page, and everything else goes to the class list. For example,
                // classModeIds [1, 2] with filter ["2"] gives one match, and a single content
                // classify then leads to goClassList.
                when {
                    item.groupType == 2 -> {
                        if (item.goodsFlag == 1) {
                            goClassList(item)
                        } else {
                            var matchingModes = 0
                            if (!item.filterClassModeIds.isNullOrEmpty()) {
                                if (item.classModeIds != null) {
                                    for (classModeId in item.classModeIds!!) {
                                        if (item.filterClassModeIds!!.contains(classModeId.toString())) {
                                            matchingModes++
                                        }
                                    }
                                }
                            }
                            if (matchingModes == 1) {
                                if (item.contentClassifys != null && item.contentClassifys!!.size > 1) {
                                    goSubject(item)
                                } else {
                                    goClassList(item)
                                }
                            } else if (item.classModeIds != null && item.classModeIds!!.size > 1) {
                                goSubject(item)
                            } else if (item.contentClassifys != null && item.contentClassifys!!.size > 1) {
                                goSubject(item)
                            } else {
                                goClassList(item)
                            }
                        }

                    }
                    // groupType 3 always opens the class list, and any other groupType does
                    // nothing beyond the click report.
                    item.groupType == 3 -> {
                        goClassList(item)
                    }
                }

            }
        })

    }

    /**
     * Opens the subject screen with single-element id lists, which hold null when subject or term
     * is null. Its subject_name is the card name, and page_source and grade_type are fixed
     * strings.
     */
    private fun goSubject(item: HomeCourseFloorCardBean) {
        val intent = Intent(context, NewSingleSubjectActivity::class.java)
        intent.putStringArrayListExtra("class_mode_ids", item.filterClassModeIds)
        intent.putStringArrayListExtra("subject_id", arrayListOf(item.subject?.id))
        intent.putExtra("subject_name", item.cardName)
        intent.putStringArrayListExtra("terms", arrayListOf(item.term?.id))
        intent.putExtra("term_name", item.term?.name)
        intent.putExtra("grade_id", item.grade?.id)
        intent.putExtra("grade_name", item.grade?.name)
        intent.putExtra("page_source", "0")
        intent.putExtra("year", item.year)
        intent.putExtra("icon_title", item.cardName)
        // The safe call passes null when groupType is null. goClassList instead calls toString()
        // on the nullable value, which yields the text "null".
        intent.putExtra("group_type", item.groupType?.toString())
        intent.putExtra("grade_type", 1.toString())
        context.startActivity(intent)
    }

    /**
     * With goodsFlag 1 this opens GoodsListActivity and adds the first-level content classify.
     * Otherwise it opens SelectCoursePatternActivity. Both targets get the same term, subject,
     * grade, class-mode and year extras.
     */
    private fun goClassList(item: HomeCourseFloorCardBean) {
        lateinit var intent: Intent
        if (item.goodsFlag == 1) {
            intent = Intent(context, GoodsListActivity::class.java)
            intent.putExtra("content_classify_lv_first", item.contentClassifyLvFirst)
        } else {
            intent = Intent(context, SelectCoursePatternActivity::class.java)
        }
        intent.putStringArrayListExtra("terms", arrayListOf(item.term?.id))
        intent.putStringArrayListExtra("subject_id", arrayListOf(item.subject?.id))
        intent.putExtra("grade_id", item.grade?.id)
        intent.putExtra("grade_name", item.grade?.name)
        intent.putExtra("group_type", item.groupType.toString())
        intent.putExtra("subject_name", item.subject?.name)
        intent.putExtra("class_states_name", item.classModeName)
        intent.putExtra("class_diffs_name", item.classModelLevelName)
        intent.putExtra("term_name", item.term?.name)
        intent.putExtra("curriculum_name", item.curriculumName)
        intent.putStringArrayListExtra("class_states", arrayListOf(item.classModeId))
        // Unlike goSubject, the year is sent here as a one-element string list.
        intent.putStringArrayListExtra("year", arrayListOf(item.year))
        context.startActivity(intent)
    }
}
