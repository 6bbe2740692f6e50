/*
 * Fills a teacher header. It inflates a fixed layout into itself, then setData takes one
 * TeacherInfo and fills in the video cover and play button, the round avatar, the name, a
 * deduplicated row of label views and a grid of up to six picture or video items, sending tracker
 * events as parts are shown. setStarScore is a separate entry point that halves a score, rounds it
 * to one decimal and shows the rating group only from 4 up. All state lives in the inflated child
 * views, looked up by id on each use, so every method relies on the init block having inflated the
 * layout first.
 */
package com.garrora.xes.business.ucenter.teacherinfo.widget

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherInfo
import com.garrora.xes.app.common.ktx.widget.StarBar
import com.garrora.xes.app.common.utils.ListUtils
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.ucenter.R
import com.garrora.xes.business.ucenter.teacherinfo.activity.PicAndVideoActivity
import com.garrora.xes.business.ucenter.widget.FlowLayout
import com.elbevio.basedatasupport.asm.MethodAgent

/**
 * description:老师头部视图
 */
class TeacherHeadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflation has to come first: initView and every later findViewById look up children of
     * layout_teacher_head, which exist only after it is attached to this view.
     */
    init {
        inflate(context, R.layout.layout_teacher_head, this)
        initView()
    }

    private fun initView() {
        // The star bar only displays a rating, so clicks on it are turned off.
        findViewById<StarBar>(R.id.ratingbar_teacher).isClickable = false

    }

    /**
     * Binds one teacher record in a fixed order: video area, play click, avatar, name, labels,
     * then the elegant grid through setElegant.
     */
    fun setData(info: TeacherInfo) {
        // A non-empty video URL decides the whole video area: the cover comes from videoCover with
        // the play button and translucent overlay shown; otherwise the default background is
        // loaded and both are hidden.
        if (!TextUtils.isEmpty(info.tea_video_url)) {
            ImageLoaderManager.getInstance().loadImage(
                info.videoCover, 0, findViewById(R.id.img_video_holder)
            )
            findViewById<ImageView>(R.id.btn_video_play).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.img_video_holder_translucent_fg).visibility = VISIBLE
            TrackAgent.getInstance().track(
                "view",
                "view_0yIUXINT",
                mutableMapOf<String, String?>().apply {
                    // The tracked teacher_id prefers tea_emp_no and falls back to emp_no when it
                    // is null or empty; the label and elegant events make the same choice.
                    put("teacher_id", if (TextUtils.isEmpty(info.tea_emp_no)) info.emp_no else info.tea_emp_no)
                    put("citycode", info.teacherCityCode)
                }
            )
        } else {
            ImageLoaderManager.getInstance().loadImage(
                info.defaultBackgroundImage, 0, findViewById(R.id.img_video_holder)
            )
            findViewById<ImageView>(R.id.btn_video_play).visibility = GONE
            findViewById<ImageView>(R.id.img_video_holder_translucent_fg).visibility = GONE
        }

        // The listener is set in both branches, but the button can only be reached when it was
        // made visible above for a video URL.
        findViewById<ImageView>(R.id.btn_video_play).setOnClickListener {
            MethodAgent.onViewClicked(it)
            MethodAgent.visualizedOnViewClicked(it)
            // When MethodAgent.trackSwitch is true, the click is only reported to MethodAgent, and
            // neither the activity launch nor the click event follows.
            if (MethodAgent.trackSwitch) return@setOnClickListener
            // The player screen gets a one-item list built from this teacher's video URL and
            // cover, typed 0, opened at position 0 with autoPlay and landscape set, so it starts
            // on that video.
            context.startActivity(Intent(context, PicAndVideoActivity::class.java).apply {
                putExtra("position", 0)
                putExtra("elegantList", arrayListOf(TeacherInfo.TeacherElegant().apply {
                    videoUrl = info.tea_video_url
                    pictureUrl = info.videoCover
                    type = 0
                }))
                putExtra("autoPlay", true)
                putExtra("landscape", true)
            })
            TrackAgent.getInstance().track(
                "click",
                "click_n194D51I",
                null
            )
        }
        val teaPic: String = if (!TextUtils.isEmpty(info.tea_picture_url)) {
            val resStringArray = info.tea_picture_url.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (resStringArray[0].startsWith("http://") || resStringArray[0].startsWith("https://")) {
                resStringArray[0]
            } else {
                info.tea_picture_domain + resStringArray[0]
            }
        } else {
            ""
        }
        // Only a non-empty string containing http is loaded, passing the default head icon, 2f and
        // the COLOR_33FFFFFF color; otherwise the avatar view keeps what the layout or an earlier
        // load put there.
        if (!TextUtils.isEmpty(teaPic) && teaPic.contains("http")) {
            ImageLoaderManager.getInstance().loadCircleBorderTopImage(
                teaPic, R.mipmap.icon_teacher_default_head, findViewById(R.id.img_teacher_head),
                2f, context.getColor(R.color.COLOR_33FFFFFF)
            )
        }
        findViewById<TextView>(R.id.tv_teacher_name).text = info.tea_teacher_name

        // Tags are gathered in a fixed order (school, degree, profession, teaching age, then
        // labelsNew), and each is skipped when null or empty.
        val tags = ArrayList<String>()
        if (!TextUtils.isEmpty(info.tea_graduation_school)) {
            tags.add(info.tea_graduation_school)
        }
        if (!TextUtils.isEmpty(info.tea_school_degree)) {
            tags.add(info.tea_school_degree)
        }
        if (!TextUtils.isEmpty(info.profession)) {
            tags.add(info.profession)
        }
        if (!TextUtils.isEmpty(info.teach_age)) {
            tags.add(info.teach_age)
        }
        if (!ListUtils.isEmpty(info.labelsNew)) {
            tags.addAll(info.labelsNew)
        }
        // 去掉重复的标签
        val labels = tags.distinct()
        // distinct keeps the first occurrence, so with school "X" and labelsNew ["X", "Y"] the
        // list is ["X", "Y"] and X stays in the school position. An empty result hides the flow
        // layout and sends no label event.
        if (!ListUtils.isEmpty(labels)) {
            findViewById<FlowLayout>(R.id.fl_teacher_label).visibility = VISIBLE
            // The school and teaching-age strings are passed with the list, so each label item
            // receives them next to its own text.
            setTeacherLabels(labels, info.tea_graduation_school, info.teach_age)
            TrackAgent.getInstance().track(
                "view",
                "view_gIGT8GBM",
                mutableMapOf<String, String?>().apply {
                    put("teacher_id", if (TextUtils.isEmpty(info.tea_emp_no)) info.emp_no else info.tea_emp_no)
                    put("citycode", info.teacherCityCode)
                    put("button_name", "教师标签")
                }
            )
        } else {
            findViewById<FlowLayout>(R.id.fl_teacher_label).visibility = GONE
        }

        // The elegant grid is set up last and on every call, whatever the video and label results
        // were.
        setElegant(info)
    }

    /**
     * Works on its own, apart from setData. The score is halved, then rounded to one decimal with
     * Math.round on ten times the value: 8.6 becomes 4.3, and null becomes 0, which hides the
     * group.
     */
    fun setStarScore(avgScore: Double?) {
        try {
            var score = ((avgScore?.toFloat() ?: 0.0f) / 2)
            score = (Math.round(score * 10).toFloat()) / 10
            // Below 4 the rating group is hidden. From 4 up, the star bar gets 4 for exactly 4.0,
            // 4.4 through setStar for anything up to 4.5, and 5 through setStarUp above that; for
            // example, 9.2 halves to 4.6 and shows five stars.
            if (score >= 4) {
                findViewById<Group>(R.id.group_teacher_score).visibility = VISIBLE
                findViewById<TextView>(R.id.tv_teacher_score).text = "评分 $score"
                if (score == 4f) {
                    findViewById<StarBar>(R.id.ratingbar_teacher).setStar(4f)
                } else if (score <= 4.5f) {
                    findViewById<StarBar>(R.id.ratingbar_teacher).setStar(4.4f)
                } else {
                    findViewById<StarBar>(R.id.ratingbar_teacher).setStarUp(5f)
                }
            } else {
                findViewById<Group>(R.id.group_teacher_score).visibility = GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
            findViewById<Group>(R.id.group_teacher_score).visibility = GONE
        }
    }

    /**
     * Creates one TeacherHeadLabelItemView per label and appends it to the flow layout in list
     * order.
     */
    private fun setTeacherLabels(teachLabelList: List<String>, school: String?, teachAge: String?) {
        for (label in teachLabelList) {
            val view = TeacherHeadLabelItemView(context)
            view.setData(label, school, teachAge)
            findViewById<FlowLayout>(R.id.fl_teacher_label).addView(view)
        }
    }

    /**
     * Chooses a layout for the elegant items by list size. Each case calls setData on
     * TeacherLookItemView slots with an index into elegantList and a float that differs per slot,
     * then sets which slots and container groups are visible. A null list counts as size 0.
     */
    private fun setElegant(info: TeacherInfo) {
        val elegantList = info.teacherElegant

        // The outer container is shown for every size, including an empty list.
        findViewById<ConstraintLayout>(R.id.cl_teacher_look_view).visibility = View.VISIBLE
        val size = elegantList?.size ?: 0

        val teacherNo = if (TextUtils.isEmpty(info.tea_emp_no)) info.emp_no else info.tea_emp_no

        // Sizes above six match no case, so no slot is filled and slot visibility stays as the
        // layout or an earlier call left it.
        when (size) {
            // Zero or one item: only slot 1 is shown, filled with index 0 even when the list is
            // null or empty; slots 2, 3 and 5 and item_cl_teacher_pic_5 and _6 are hidden.
            0, 1 -> {
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_1).setData(
                    elegantList, 0,
                    125f, teacherNo, info.teacherCityCode
                )
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_1).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.item_cl_teacher_pic_5).visibility = View.GONE
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_2).visibility = View.GONE
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_5).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.item_cl_teacher_pic_6).visibility = View.GONE
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_3).visibility = View.GONE
            }

            // Two items share the 125f value and sit in slots 1 and 2, with item_cl_teacher_pic_5
            // shown.
            2 -> {
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_1).setData(
                    elegantList, 0,
                    125f, teacherNo, info.teacherCityCode
                )
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_2).setData(
                    elegantList, 1,
                    125f, teacherNo, info.teacherCityCode
                )
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_1).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.item_cl_teacher_pic_5).visibility = View.VISIBLE
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_2).visibility = View.VISIBLE
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_5).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.item_cl_teacher_pic_6).visibility = View.GONE
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_3).visibility = View.GONE
            }

            // Three items: slot 1 takes the larger 152f for index 0, and slots 2 and 3 take 72f.
            // Slots 4 and 6 are not touched in this case.
            3 -> {
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_1).setData(
                    elegantList, 0,
                    152f, teacherNo, info.teacherCityCode
                )
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_2).setData(
                    elegantList, 1,
                    72f, teacherNo, info.teacherCityCode
                )
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_3).setData(
                    elegantList, 2,
                    72f, teacherNo, info.teacherCityCode
                )
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_1).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.item_cl_teacher_pic_5).visibility = View.VISIBLE
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_2).visibility = View.VISIBLE
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_3).visibility = View.VISIBLE
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_5).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.item_cl_teacher_pic_6).visibility = View.GONE
            }

            // From four items on, indices do not follow slot numbers: 0 goes to slot 1, 1 to slot
            // 4, 2 to slot 3 and 3 to slot 2. The two 125f slots are 1 and 3.
            4 -> {
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_1).setData(
                    elegantList, 0, 125f, teacherNo, info.teacherCityCode
                )
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_4).setData(
                    elegantList, 1, 72f, teacherNo, info.teacherCityCode
                )
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_3).setData(
                    elegantList, 2, 125f, teacherNo, info.teacherCityCode
                )
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_2).setData(
                    elegantList, 3, 72f, teacherNo, info.teacherCityCode
                )
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_1).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.item_cl_teacher_pic_5).visibility = View.VISIBLE
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_2).visibility = View.VISIBLE
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_3).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.item_cl_teacher_pic_6).visibility = View.VISIBLE
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_4).visibility = View.VISIBLE
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_5).visibility = View.GONE
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_6).visibility = View.GONE
            }

            // Five items keep the four-item mapping and add index 4 in slot 5; only slot 6 is
            // hidden.
            5 -> {
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_1).setData(
                    elegantList, 0, 125f, teacherNo, info.teacherCityCode
                )
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_4).setData(
                    elegantList, 1, 72f, teacherNo, info.teacherCityCode
                )
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_3).setData(
                    elegantList, 2, 125f, teacherNo, info.teacherCityCode
                )
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_2).setData(
                    elegantList, 3, 72f, teacherNo, info.teacherCityCode
                )
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_5).setData(
                    elegantList, 4, 72f, teacherNo, info.teacherCityCode
                )
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_1).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.item_cl_teacher_pic_5).visibility = View.VISIBLE
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_2).visibility = View.VISIBLE
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_3).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.item_cl_teacher_pic_6).visibility = View.VISIBLE
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_4).visibility = View.VISIBLE
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_5).visibility = View.VISIBLE
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_6).visibility = View.GONE
            }

            // Six items put slot 6 at index 2, which moves slots 3, 2 and 5 to indices 3, 4 and 5;
            // all slots are shown.
            6 -> {
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_1).setData(
                    elegantList, 0, 125f, teacherNo, info.teacherCityCode
                )
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_4).setData(
                    elegantList, 1, 72f, teacherNo, info.teacherCityCode
                )
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_6).setData(
                    elegantList, 2, 72f, teacherNo, info.teacherCityCode
                )
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_3).setData(
                    elegantList, 3, 125f, teacherNo, info.teacherCityCode
                )
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_2).setData(
                    elegantList, 4, 72f, teacherNo, info.teacherCityCode
                )
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_5).setData(
                    elegantList, 5, 72f, teacherNo, info.teacherCityCode
                )
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_1).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.item_cl_teacher_pic_5).visibility = View.VISIBLE
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_2).visibility = View.VISIBLE
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_3).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.item_cl_teacher_pic_6).visibility = View.VISIBLE
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_4).visibility = View.VISIBLE
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_5).visibility = View.VISIBLE
                findViewById<TeacherLookItemView>(R.id.item_teacher_pic_6).visibility = View.VISIBLE
            }

            else -> {}
        }

        // The elegant view event is sent for every size, zero included, with the teacher id chosen
        // above.
        TrackAgent.getInstance().track(
            "view",
            "view_gIGT8GBM",
            mutableMapOf<String, String?>().apply {
                put("teacher_id", teacherNo)
                put("citycode", info.teacherCityCode)
                put("button_name", "教师风采")
            }
        )

    }
}
