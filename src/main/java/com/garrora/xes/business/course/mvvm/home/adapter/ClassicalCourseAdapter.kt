/*
 * Adapter that renders course cards from the experienceList of a HomeExperienceListBean for one
 * floor row. setData stores the bean and refreshes the list. getItemCount shows at most three
 * cards until setMore expands it to the full list. Each bind loads the image, intro text and tags,
 * moves the button's constraints depending on whether tags exist, and formats the price with a
 * smaller currency symbol. It also reports a view event to HomeTrackUtils and sets a click that
 * opens materialUrl through the scheme route and then reports the click. Both tracking calls use
 * the row's floorId and name together with the item position.
 */
package com.garrora.xes.business.course.mvvm.home.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.garrora.xes.app.common.ktx.ext.view.getFontSpannableStr
import com.garrora.xes.app.common.ktx.utils.SymbolUtils
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.home.entity.HomeExperienceListBean
import com.garrora.xes.business.course.mvvm.home.entity.Row
import com.garrora.xes.business.course.mvvm.home.utils.HomeTrackUtils
import com.garrora.xes.business.course.mvvm.home.view.HomeCourseCardTagView
import com.elbevio.basedatasupport.asm.MethodAgent

class ClassicalCourseAdapter(val context: Context, val row: Row?, val serialNumber: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until setData is called. getItemCount dereferences its list with !!, so data must be
     * set before the list is laid out.
     */
    var classicalCourseData: HomeExperienceListBean? = null

    /**
     * Pixel values computed once here and reused for the constraint margins on every bind.
     */
    val dp12 = ScreenUtil.dip2px(context, 12f)
    val dp16 = ScreenUtil.dip2px(context, 16f)

    /**
     * While false, at most three cards are shown. Only setMore sets it to true.
     */
    var isMore = false


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view is inflated without a parent, so its layout params are set here to full width
        // and wrap-content height. The holder keeps no view references, and views are found by id
        // on each bind.
        val itemView = View.inflate(context, R.layout.course_classical_class_item, null)
        itemView.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return object : RecyclerView.ViewHolder(itemView) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // position indexes straight into experienceList. getItemCount never returns more than the
        // list size, so the index stays in range.
        val experience = classicalCourseData?.experienceList?.get(position)
        // The image is requested at a fixed 72 by 84 pixels.
        Glide.with(context).load(experience?.imageUrl)
                .override(72, 84)
                .into(holder.itemView.findViewById<ImageView>(R.id.iv_image))

        // A null introduce leaves the text null and does not call getFontSpannableStr.
        holder.itemView.findViewById<TextView>(R.id.tv_classname).text = experience?.introduce?.let { getFontSpannableStr(context, it) }

        //标签处理
        holder.itemView.findViewById<HomeCourseCardTagView>(R.id.labelGroup).addTags(experience?.contentIntroduceTags)
        // With no tags, the button's bottom lines up with the image's bottom. With tags, the
        // button sits 16dp below the tag group. Both cases keep a 12dp end margin. Holders are
        // recycled, so the constraints are recalculated on every bind and the other case's end is cleared.
        if (experience?.contentIntroduceTags.isNullOrEmpty()) {
            val set = ConstraintSet()
            set.clone(holder.itemView.findViewById<ConstraintLayout>(R.id.root_classical_item))
            set.clear(holder.itemView.findViewById<TextView>(R.id.bu_click).id, ConstraintSet.TOP)
            set.connect(holder.itemView.findViewById<TextView>(R.id.bu_click).id, ConstraintSet.BOTTOM, holder.itemView.findViewById<ImageView>(R.id.iv_image).id, ConstraintSet.BOTTOM)
            set.connect(holder.itemView.findViewById<TextView>(R.id.bu_click).id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, dp12)
            set.applyTo(holder.itemView.findViewById(R.id.root_classical_item))
        } else {
            val set = ConstraintSet()
            set.clone(holder.itemView.findViewById<ConstraintLayout>(R.id.root_classical_item))
            set.clear(holder.itemView.findViewById<TextView>(R.id.bu_click).id, ConstraintSet.BOTTOM)
            set.connect(holder.itemView.findViewById<TextView>(R.id.bu_click).id, ConstraintSet.TOP, holder.itemView.findViewById<HomeCourseCardTagView>(R.id.labelGroup).id, ConstraintSet.BOTTOM, dp16)
            set.connect(holder.itemView.findViewById<TextView>(R.id.bu_click).id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, dp12)
            set.applyTo(holder.itemView.findViewById(R.id.root_classical_item))
        }


        // A leading space is put before the price. For example, a sellingPrice of 99 becomes "
        // 99", and getPriceSpannableString then puts the price label in front of it.
        holder.itemView.findViewById<TextView>(R.id.tv_price).text = getPriceSpannableString(context, " ${experience?.sellingPrice}", 12f, 16f)


        //点击按钮设置
        holder.itemView.findViewById<TextView>(R.id.bu_click).apply {
            text = experience?.advertisingButtonName
        }


        // A view event is reported on every bind, so a card that is scrolled away and back reports
        // again.
        HomeTrackUtils.trackFloorSourceView(
                experience?.bannerId,
                row?.floorId,
                row?.name,
                position,
                linkAddress = experience?.materialUrl,
        )
        holder.itemView.findViewById<ConstraintLayout>(R.id.root_classical_item).setOnClickListener {
            MethodAgent.onViewClicked(it)
            MethodAgent.visualizedOnViewClicked(it)
            // When trackSwitch is on, a tap is only passed to MethodAgent. It does not navigate or
            // send the floor click event.
            if (MethodAgent.trackSwitch) return@setOnClickListener
            // The card's materialUrl is handed to the scheme activity as "xes_url".
            ARouter.getInstance().build("/xes/app/SchemeManagerActivity").apply {
                withString("xes_url", experience?.materialUrl)
            }.navigation()
            HomeTrackUtils.trackFloorSourceClick(
                    experience?.bannerId,
                    row?.floorId,
                    row?.name,
                    position,
                    linkAddress = experience?.materialUrl,
            )
        }

    }

    override fun getItemCount(): Int {
        // Example: with 5 experiences and isMore false the count is 3. After setMore it is 5. With
        // 2 experiences it is 2 either way.
        return if (classicalCourseData?.experienceList!!.size > 3 && !isMore) {
            3
        } else {
            classicalCourseData?.experienceList!!.size
        }
    }

    fun setData(classicalCourseData: HomeExperienceListBean) {
        // Replaces all data and redraws every card. isMore keeps its current value.
        this.classicalCourseData = classicalCourseData
        notifyDataSetChanged()
    }

    /**
     * 设置更多
     */
    fun setMore() {
        // Expanding works one way only, because nothing in this adapter sets isMore back to false.
        isMore = true
        notifyDataSetChanged()
    }


    /**
     * 自动划分指定符号的价格文字大小
     * @param context Context
     * @param text String?
     * @param symbolSize Float
     * @param priceSize Float
     * @return SpannableString?
     */
    fun getPriceSpannableString(context: Context, text: String?, symbolSize: Float, priceSize: Float): SpannableString? {

        // A null text returns null. Otherwise the price label is put before the text, and both
        // sizes are converted from dp to pixels because AbsoluteSizeSpan takes pixels by default.
        if (text != null) {
            val spannableString = SpannableString("${SymbolUtils.priceLabel()}$text");
            val symbolSpan = AbsoluteSizeSpan(ScreenUtil.dip2px(context, symbolSize))
            val numberSpan = AbsoluteSizeSpan(ScreenUtil.dip2px(context, priceSize))
            // Only index 0 gets the symbol size, which matches a one-character price label. For
            // example, the label followed by " 99" draws the first character at 12dp and " 99" at
            // 16dp.
            spannableString.setSpan(
                    symbolSpan,
                    0,
                    1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            );
            spannableString.setSpan(
                    numberSpan,
                    1,
                    spannableString.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            return spannableString
        }


        return null
    }


}
