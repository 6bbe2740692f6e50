/*
 * Drives the course home page list: each enabled floor row in homeBean.homeFloorEnableKeys becomes
 * one RecyclerView item whose view type is the row's type, and its content is looked up in
 * homeBean.homeFloorValues by the row's floorId. onCreateViewHolder inflates a layout for each
 * floor type and wraps it in a matching holder. onBindViewHolder checks the content's class, then
 * sizes or hides the item and picks padding and rounded corners from the neighbouring floors'
 * types. It also hands lists to nested adapters or floor views. Banner and carousel pagers report
 * page exposure through page-change callbacks, and the host must call onResume and onPause to
 * start and stop their turning. Floors that page in more cards register their view in
 * floorViewMap, so notifyFloorDataChange can append data to them later.
 */
package com.garrora.xes.business.course.mvvm.home.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.viewpager2.widget.MarginPageTransformer
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseClassicalClassBinding
import com.garrora.xes.business.course.databinding.CourseHomeFloorCarouselBinding
import com.garrora.xes.business.course.databinding.CourseHomeFloorCourseBinding
import com.garrora.xes.business.course.databinding.CourseHomeFloorEntranceBinding
import com.garrora.xes.business.course.databinding.CourseHomeFloorVideoHorizontalBinding
import com.garrora.xes.business.course.databinding.CourseHomeFloorVideoVerticalBinding
import com.garrora.xes.business.course.databinding.CourseHomeItemFloorCardBinding
import com.garrora.xes.business.course.databinding.CourseHomeItemLayoutCourseBinding
import com.garrora.xes.business.course.databinding.CourseItemHomeBannerNewBinding
import com.garrora.xes.business.course.mvvm.home.entity.BannerNewBean
import com.garrora.xes.business.course.mvvm.home.entity.CarouselListBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeBannerBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeCourseBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeCourseFloorCardWrapper
import com.garrora.xes.business.course.mvvm.home.entity.HomeEntranceBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeExperienceListBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeMoreCardWrapper
import com.garrora.xes.business.course.mvvm.home.entity.HomePhysicalGoodsFloorCardWrapper
import com.garrora.xes.business.course.mvvm.home.entity.HomeVideoFloorCardWrapper
import com.garrora.xes.business.course.mvvm.home.entity.Row
import com.garrora.xes.business.course.mvvm.home.utils.HomeBannerPageCallback
import com.garrora.xes.business.course.mvvm.home.utils.HomeCarouselPageCallback
import com.garrora.xes.business.course.mvvm.home.utils.HomeTrackUtils
import com.garrora.xes.business.course.mvvm.home.view.HomeBannerView
import com.garrora.xes.business.course.mvvm.home.view.HomeLoadMoreView
import com.garrora.xes.business.course.utils.ColorUtils
import com.elbevio.basedatasupport.asm.MethodAgent

/**
 *  汇课-首页-首页-适配器
 */
class HomeAdapter(
    val fragment: Fragment,
    private val homeBean: HomeBean,
    val recyclerView: RecyclerView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    //上面一个itemView 是否可见 以及 itemView 的信息
    class TrackBean(var visible: Boolean = false, var row: Row? = null)

    /**
     * Layout manager of the experience floor's inner list. It is replaced with a new instance on
     * each bind of that floor, so it refers to the one bound most recently.
     */
    var rvManager: LinearLayoutManager? = null
    /**
     * Lowest adapter position that has received the live card. It starts at Int.MAX_VALUE, so the
     * first banner floor bound while a live is on always qualifies. For example, binding banner
     * floors at 1 and then at 4 puts the live card only in floor 1, since 4 <= 1 fails.
     */
    var bannerLiveFirst = Int.MAX_VALUE

    /**
     * Adapter of the banner pager. It is rebuilt on every banner bind whose card list is non-empty
     * and holds the last one built.
     */
    var homeBannerAdapter: HomeBannerAdapter? = null
    /**
     * Banner pager of the most recently created banner holder. onResume, onPause and
     * trackBannerPager act only on this one.
     */
    var bannerNew: HomeBannerView? = null
    /**
     * Carousel pager of the most recently created carousel holder, started and stopped by onResume
     * and onPause.
     */
    var homeCarouselView: HomeBannerView? = null
    /**
     * Single carousel page callback. Each carousel holder creation replaces it, and each carousel
     * bind writes its list and row into it, so exposure tracking follows the latest bound data.
     */
    private var homeCarouselPageCallback: HomeCarouselPageCallback? = null
    /**
     * See-more label of the experience floor bound most recently, kept for use outside this file.
     */
    var classicalCourseMore: TextView? = null
    /**
     * See-more handler passed to the physical, course-package and vertical video floor views. It
     * is read at bind time, so a value set after a bind reaches those views only on their next
     * bind.
     */
    var courseItemMoreClick: ((row: Row?, page: Int) -> Unit)? = null
    /**
     * Card click handler given to the physical and vertical video floor views; by default it does
     * nothing.
     */
    var itemClick: ((String) -> Unit) = { }
    /**
     * Floor views that accept paged-in cards, keyed by floorId. Entries are added while physical,
     * course-package and vertical video floors bind, and a later bind with the same floorId
     * replaces the entry.
     */
    private val floorViewMap = HashMap<Int, HomeLoadMoreView>()
    /**
     * Each video holder, horizontal or vertical, is appended here when it is created; nothing in
     * this file removes one.
     */
    var videoHolderList: MutableList<ViewHolder> = mutableListOf()
    val mapTrackMap: MutableMap<View, TrackBean> = mutableMapOf()

    /**
     * Appends a further page of cards to the view registered for floorId. When floorId is null or
     * no view is registered, the call does nothing.
     */
    fun notifyFloorDataChange(floorId: Int?, itemWrapper: HomeMoreCardWrapper) {
        floorViewMap[floorId]?.addData(itemWrapper)
    }

    /**
     * Drops every registration, so notifyFloorDataChange has no effect until the floors bind
     * again.
     */
    fun clearFloorView() {
        floorViewMap.clear()
    }

    /**
     * Floor type codes as they arrive in Row.type. No constant uses 6, so a row of type 6, like
     * any other unlisted value, reaches the throwing branch of onCreateViewHolder.
     */
    enum class HomeFloorType(val floorType: Int) {
        FLOOR_ENTRANCE(0), FLOOR_BANNER(1), FLOOR_EXPERIENCE(2),
        FLOOR_LONG(3), FLOOR_SHORT(4), FLOOR_CAROUSEL(5),
        FLOOR_PHYSICAL(7), FLOOR_COURSE(8), FLOOR_VIDEO_HORIZONTAL(9),
        FLOOR_VIDEO_VERTICAL(10)
    }
    /**
     * Screen width in pixels, read once when the adapter is built.
     */
    val width = ScreenUtil.getScreenWidth(fragment.context)
    /**
     * A third of the screen width left after 20dp on each side. For example, a width of 1080 with
     * 20dp = 60px gives (1080 - 120) / 3 = 320.
     */
    val height = (width - ScreenUtil.dip2px(
        fragment.context,
        20f
    ) * 2) / 3

    /**
     * Pixel sizes reused when choosing floor padding and corner radii.
     */
    private val dp20 = ScreenUtil.dip2px(fragment.context, 20f)
    private val dp16 = ScreenUtil.dip2px(fragment.context, 16f)
    private val dp12 = ScreenUtil.dip2px(fragment.context, 12f)
    private val dp8 = ScreenUtil.dip2px(fragment.context, 8f)
    val itemDecoration = HomeVerticalItemDecoration(
        2,
        ScreenUtil.dip2px(fragment.context, 8f),
        ScreenUtil.dip2px(fragment.context, 4f)
    )

    /**
     * One item per enabled floor row, so disabled floors take no position.
     */
    override fun getItemCount(): Int {
        return homeBean.homeFloorEnableKeys.size
    }

    /**
     * The row's own type is the view type. A position with no row falls back to 0, the entrance
     * type.
     */
    override fun getItemViewType(position: Int): Int {
        return homeBean.homeFloorEnableKeys.getOrNull(position)?.type ?: 0
    }

    /**
     * Builds the holder in two steps. The first when inflates the layout for the view type and
     * keeps pager references; the second wraps that view in the holder for the same type. The
     * first when throws for an unknown type before the second one runs.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = when (viewType) {
            //入口
            HomeFloorType.FLOOR_ENTRANCE.floorType -> {
                // Inflated against parent without attaching, so the list's layout params apply.
                LayoutInflater.from(fragment.context)
                    .inflate(R.layout.course_home_floor_entrance, parent, false)
            }
            //banner
            HomeFloorType.FLOOR_BANNER.floorType -> {
                LayoutInflater.from(fragment.context)
                    .inflate(R.layout.course_item_home_banner_new, parent, false).also {
                        // Remembers this pager for lifecycle turning and banner tracking; a later
                        // banner holder replaces it.
                        bannerNew = it.findViewById(R.id.bannerHomeNew)
                    }
            }
            // 体验课
            HomeFloorType.FLOOR_EXPERIENCE.floorType -> {
                // Inflated with no parent, so the params are set by hand to fill the width and
                // wrap the height.
                View.inflate(fragment.context, R.layout.course_classical_class, null)
                    .also {
                        it.layoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                    }
            }
            //长期
            HomeFloorType.FLOOR_LONG.floorType, HomeFloorType.FLOOR_SHORT.floorType -> {
                // Long and short floors share this layout, and both get a FloorCourseViewHolder
                // below.
                View.inflate(fragment.context, R.layout.course_home_item_layout_course, null)
                    .also {
                        it.layoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                    }
            }
            //实物
            HomeFloorType.FLOOR_PHYSICAL.floorType -> {
                // No layout params are set here; the bind step assigns ConstraintLayout params
                // each time the floor has cards.
                View.inflate(fragment.context, R.layout.course_home_item_floor_card, null)
            }
            //课程包
            HomeFloorType.FLOOR_COURSE.floorType -> {
                View.inflate(fragment.context, R.layout.course_home_floor_course, null)
            }
            // Inflating the carousel also creates the shared page callback and registers it on the
            // pager.
            HomeFloorType.FLOOR_CAROUSEL.floorType -> {
                LayoutInflater.from(fragment.context).inflate(R.layout.course_home_floor_carousel, parent, false).also {
                    // The callback reads the carouselList and row that onBindViewHolder writes
                    // into it, so it reports nothing until a carousel floor is bound.
                    homeCarouselPageCallback = object : HomeCarouselPageCallback() {
                        override fun onPageSelected(position: Int) {
                            MethodAgent.onViewPagerPageSelected(position)
                            // Pages count from 1 into the list: position 0 is ignored and position
                            // p reports entry p - 1. With 3 items, positions 1 to 3 report items 0
                            // to 2, and anything above 3 returns early.
                            homeCarouselPageCallback?.carouselList?.let { list ->
                                if (position > list.size || position == 0) {
                                    return
                                }
                                val dataBean = list[position - 1]
                                // Reports a resource exposure with the page position and -1 as the
                                // resource location.
                                HomeTrackUtils.trackFloorSourceView(dataBean.id,
                                    row?.floorId,
                                    row?.name,
                                    position, -1, dataBean.materialUrl)
                            }

                        }
                    }
                    homeCarouselView = it.findViewById(R.id.bannerHomeCarousel)
                    // Registered once per created holder; later binds only update the data inside
                    // the callback.
                    it.findViewById<HomeBannerView>(R.id.bannerHomeCarousel).viewPager2?.registerOnPageChangeCallback(homeCarouselPageCallback!!)
                }
            }
            //多物料1*n
            HomeFloorType.FLOOR_VIDEO_HORIZONTAL.floorType -> {
                // Inflated with no parent and no params set here or in this floor's bind.
                View.inflate(fragment.context, R.layout.course_home_floor_video_horizontal, null)
            }
            //多物料n*1
            HomeFloorType.FLOOR_VIDEO_VERTICAL.floorType -> {
                View.inflate(fragment.context, R.layout.course_home_floor_video_vertical, null)
            }
            else -> {
                // Any type outside the enum fails here rather than producing an empty item.
                throw RuntimeException("viewType is wrong !!!")
            }
        }
        // FLOOR_LONG and FLOOR_SHORT share a holder. The else branch is reached only by the
        // vertical video type, because every other value already threw above.
        return when (viewType) {
            HomeFloorType.FLOOR_ENTRANCE.floorType -> {
                FloorEntranceViewHolder(view)
            }
            HomeFloorType.FLOOR_BANNER.floorType -> {
                FloorBannerViewHolder(view)
            }
            HomeFloorType.FLOOR_EXPERIENCE.floorType -> {
                FloorExperienceViewHolder(view)
            }
            HomeFloorType.FLOOR_LONG.floorType -> {
                FloorCourseViewHolder(view)
            }
            HomeFloorType.FLOOR_SHORT.floorType -> {
                FloorCourseViewHolder(view)
            }
            HomeFloorType.FLOOR_PHYSICAL.floorType -> {
                FloorPhysicalViewHolder(view)
            }
            HomeFloorType.FLOOR_COURSE.floorType -> {
                FloorCourseFloorViewHolder(view)
            }
            HomeFloorType.FLOOR_CAROUSEL.floorType -> {
                FloorCarouselViewHolder(view)
            }
            HomeFloorType.FLOOR_VIDEO_HORIZONTAL.floorType -> {
                FloorVideoHorizontalViewHolder(view).also {
                    videoHolderList.add(it)
                }
            }
            else -> {
                FloorVideoVerticalViewHolder(view).also {
                    videoHolderList.add(it)
                }

            }
        }
    }

    /**
     * One shared callback for the banner pager. set() gives it the bound banner list and row. On
     * each page change it reports the selected banner's exposure and then the page-level banner
     * event.
     */
    private val bannerPagerCallback = object : HomeBannerPageCallback() {
        override fun onPageSelected(position: Int) {
            MethodAgent.onViewPagerPageSelected(position)
            // Same 1-based mapping as the carousel: position 0 is skipped and position p reports
            // bannerList[p - 1]. With 2 banners, position 2 reports the second one and position 3
            // reports nothing.
            if (!bannerList.isNullOrEmpty() && position <= bannerList!!.size && position != 0) {
                val bannerBean = bannerList!![position - 1]
                // Resource location 0 marks an exposure from the banner pager; the side tiles use
                // 1 and 2.
                val resLoc = 0
                HomeTrackUtils.trackFloorSourceView(
                    bannerBean.bannerId,
                    row?.floorId,
                    row?.name,
                    position,
                    resLoc,
                    bannerBean.materialUrl
                )
            }

            // Runs for every page, including positions that the check above skips.
            trackBannerPager()
        }
    }

    /**
     * Sends the page-level banner exposure for the page now shown in bannerNew. A view type of 1
     * at the current item is reported as a live card with no id, and any other type is reported
     * with that item's banner id. runCatching swallows any exception, so a missing pager or
     * adapter only drops the event.
     */
    private fun trackBannerPager() {

        runCatching {
            // A missing pager reads as page 0.
            var currentItem = bannerNew?.viewPager2?.currentItem?:0
            if (bannerNew?.adapter?.getItemViewType(currentItem) != 1) {
                TrackAgent.getInstance().track(
                    "view","129-3243",mapOf("content_type" to "banner","banner_id" to "${(bannerNew?.adapter as? HomeBannerAdapter)?.getItemData(currentItem)?.banner?.bannerId}")
                )
            } else {
                TrackAgent.getInstance().track(
                    "view","129-3243",mapOf("content_type" to "直播")
                )
            }
        }
    }


    /**
     * Looks up the floor's content, its row and the types of the floors before and after it, then
     * logs and reports a floor exposure. It then fills the holder according to its class. Each
     * branch first checks that the content has the class it expects and returns otherwise.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        LogUtil.i("HomeAdapter", "onBindViewHolder$holder")
        val itemData = getItemData(position)
        val preItemType = getPreItemType(position)
        val nextItemType = getNextItemType(position)
        val row = getFloorData(position)
        // Null content hides the item. The code below still runs, and the type checks in each
        // branch then return.
        if (itemData == null) {
            holder.itemView.gone()
        }

        // Exposure is sent on every bind of a floor with a row, so rebinding a floor reports it
        // again, even when the branch below hides or skips it.
        if (row != null) {
            HomeTrackUtils.trackFloorView(row.floorId, row.name, position)
        }
        // The entrance floor draws as a white card. Its top and bottom corners are rounded only
        // where it does not join another entrance or banner card.
        if (holder is FloorEntranceViewHolder) {
            if (itemData !is HomeEntranceBean) return
            holder.mBinding.ivHomeEntranceFrame.setImageResource(R.mipmap.ns_course_home_entrance_frame_new)
            val iconList = itemData.iconList
            // A hidden floor also gets a zero maxHeight so it takes no space. The visible case
            // puts back a large maxHeight, because holders are recycled.
            if (iconList.isNullOrEmpty()) {
                holder.mBinding.rootView.maxHeight = 0
                holder.itemView.gone()
            } else {
                holder.mBinding.rootView.maxHeight = 10000
                holder.itemView.visible()
                var paddingTop = 0
                var topRadius = false
                // Top padding and rounding follow the floor above. With no floor above (first
                // item) it gets 16dp and a rounded top. An entrance above with more than one icon
                // gives 8dp and a square top, otherwise 16dp. A banner above gives 16dp and a
                // square top, so the two cards join. The listed content floors give 16dp and a
                // rounded top. Any other type gives 0 and a rounded top.
                when (preItemType) {
                    null -> {
                        paddingTop = dp16
                        topRadius = true
                    }
                    HomeFloorType.FLOOR_ENTRANCE.floorType -> {
                        // getPreItemData returns the previous floor's content. The size check
                        // needs at least two icons, so an entrance above with one icon still gives
                        // 16dp.
                        paddingTop =
                            if (getPreItemData(position) is HomeEntranceBean && (getPreItemData(position) as HomeEntranceBean).iconList.isNullOrEmpty().not()
                                && (getPreItemData(position) as HomeEntranceBean).iconList.size > 1) {
                                dp8
                            } else {
                                dp16
                            }
                        topRadius = false
                    }
                    HomeFloorType.FLOOR_BANNER.floorType -> {
                        paddingTop = dp16
                        topRadius = false
                    }
                    HomeFloorType.FLOOR_CAROUSEL.floorType,HomeFloorType.FLOOR_EXPERIENCE.floorType, HomeFloorType.FLOOR_PHYSICAL.floorType,
                    HomeFloorType.FLOOR_COURSE.floorType,HomeFloorType.FLOOR_LONG.floorType, HomeFloorType.FLOOR_SHORT.floorType, -> {
                        paddingTop = dp16
                        topRadius = true
                    }
                    else -> {
                        paddingTop = 0
                        topRadius = true
                    }
                }
                var paddingBottom = 0
                var botRadius = false
                // Bottom padding and rounding follow the floor below. As the last item it gets
                // 20dp and a rounded bottom. An entrance or banner below gives 0 and a square
                // bottom, so the cards join. The content floors give 20dp and a rounded bottom,
                // and other types give 0 with a rounded bottom.
                when (nextItemType) {
                    null -> {
                        paddingBottom = dp20
                        botRadius = true
                    }
                    HomeFloorType.FLOOR_ENTRANCE.floorType, HomeFloorType.FLOOR_BANNER.floorType -> {
                        paddingBottom = 0
                        botRadius = false
                    }
                    HomeFloorType.FLOOR_CAROUSEL.floorType,HomeFloorType.FLOOR_EXPERIENCE.floorType, HomeFloorType.FLOOR_PHYSICAL.floorType,
                    HomeFloorType.FLOOR_COURSE.floorType,HomeFloorType.FLOOR_LONG.floorType, HomeFloorType.FLOOR_SHORT.floorType, -> {
                        paddingBottom = dp20
                        botRadius = true
                    }
                    else -> {
                        paddingBottom = 0
                        botRadius = true
                    }
                }

                // Position 0 uses a different container colour from the rest of the page.
                holder.mBinding.vContainer.setBackgroundResource(if (position==0) R.color.COURSE_COLOR_00000000 else R.color.COURSE_COLOR_F7F9FC)
                // Both sides rounded gives the fully rounded white shape, neither gives plain
                // white, and one side gives the top- or bottom-rounded shape. For example, an
                // entrance with a banner above at the last position has topRadius false and
                // botRadius true, so it gets the bottom-rounded shape.
                holder.mBinding.rootView.setBackgroundResource(
                    if (topRadius && botRadius) R.drawable.course_home_shape_radius_8_ffffff
                    else if (topRadius.not() && botRadius.not()) R.color.COLOR_FFFFFF
                    else if (topRadius) R.drawable.course_home_shape_top_radius_8_ffffff
                    else R.drawable.course_home_shape_bottom_radius_8_ffffff
                )
                holder.mBinding.rootView.setPadding(0, paddingTop, 0, paddingBottom)
                holder.mBinding.ivHomeEntranceFrame.gone()
                if (iconList.isEmpty()) {
                    holder.mBinding.vHomeEntrance.gone()
                } else {
                    holder.mBinding.vHomeEntrance.visibility = View.VISIBLE
                    // The floor name, when present, is given to the entrance view as its module
                    // name before the icons are set.
                    val floorData = getFloorData(position)
                    floorData?.let {
                        if (!floorData.name.isNullOrEmpty()) {
                            holder.mBinding.vHomeEntrance.setModelName(floorData.name!!)
                        }
                    }
                    holder.mBinding.vHomeEntrance.setData(itemData.iconList, row, position)
                }

            }
        } else if (holder is FloorBannerViewHolder) {

            // The banner floor shows an optional pager (a live card plus banners) next to at most
            // two resource tiles.
            if (itemData !is BannerNewBean) return
            // Points the shared callback at this floor's banners and row before registering it
            // again.
            bannerPagerCallback?.set(itemData.bannerList, row, position)
            // Unregistering first keeps a single registration when the same holder is bound again;
            // ViewPager2 would otherwise call the callback once per registration.
            holder.mBinding.bannerHomeNew.viewPager2?.unregisterOnPageChangeCallback(
                bannerPagerCallback
            )
            holder.mBinding.bannerHomeNew.viewPager2?.registerOnPageChangeCallback(
                bannerPagerCallback
            )
            var paddingTop = 0
            var topRadius = false
            // Same neighbour rules as the entrance floor, with banner spacing. An entrance above
            // with more than one icon gives 12dp, otherwise 20dp. A banner or content floor above
            // gives 20dp.
            when (preItemType) {
                null -> {
                    paddingTop = dp16
                    topRadius = true
                }
                HomeFloorType.FLOOR_ENTRANCE.floorType -> {
                    paddingTop =
                        if (getPreItemData(position) is HomeEntranceBean && (getPreItemData(position) as HomeEntranceBean).iconList.isNullOrEmpty().not()
                            && (getPreItemData(position) as HomeEntranceBean).iconList.size > 1) {
                            dp12
                        } else {
                            dp20
                        }
                    topRadius = false
                }
                HomeFloorType.FLOOR_BANNER.floorType -> {
                    paddingTop = dp20
                    topRadius = false
                }
                HomeFloorType.FLOOR_CAROUSEL.floorType, HomeFloorType.FLOOR_EXPERIENCE.floorType, HomeFloorType.FLOOR_PHYSICAL.floorType,
                HomeFloorType.FLOOR_COURSE.floorType,HomeFloorType.FLOOR_LONG.floorType, HomeFloorType.FLOOR_SHORT.floorType, -> {
                    paddingTop = dp20
                    topRadius = true
                }
                else -> {
                    paddingTop = 0
                    topRadius = true
                }
            }
            var paddingBottom = 0
            var botRadius = false
            // A carousel below gives 16dp where the other content floors give 20dp. An entrance or
            // banner below gives 0 and a square bottom.
            when (nextItemType) {
                null -> {
                    paddingBottom = dp20
                    botRadius = true
                }
                HomeFloorType.FLOOR_ENTRANCE.floorType, HomeFloorType.FLOOR_BANNER.floorType -> {
                    paddingBottom = 0
                    botRadius = false
                }
                HomeFloorType.FLOOR_CAROUSEL.floorType-> {
                    paddingBottom = dp16
                    botRadius = true
                }
                HomeFloorType.FLOOR_EXPERIENCE.floorType, HomeFloorType.FLOOR_PHYSICAL.floorType,
                HomeFloorType.FLOOR_COURSE.floorType,HomeFloorType.FLOOR_LONG.floorType, HomeFloorType.FLOOR_SHORT.floorType, -> {
                    paddingBottom = dp20
                    botRadius = true
                }

                else -> {
                    paddingBottom = 0
                    botRadius = true
                }
            }

            // The band behind the card uses the gradient image at position 0 and the page colour
            // elsewhere.
            holder.mBinding.vBgTopHomeLongCard.setBackgroundResource(if (position == 0) R.mipmap.course_bg_home_8_gradient else R.color.COURSE_COLOR_F7F9FC)
            holder.mBinding.newBannerRoot.setBackgroundResource(
                if (topRadius && botRadius) R.drawable.course_home_shape_radius_8_ffffff
                else if (topRadius.not() && botRadius.not()) R.color.COLOR_FFFFFF
                else if (topRadius) R.drawable.course_home_shape_top_radius_8_ffffff
                else R.drawable.course_home_shape_bottom_radius_8_ffffff
            )
            holder.mBinding.newBannerRoot.setPadding(0, paddingTop, 0, paddingBottom)

            // The floor hides only when it has neither banners nor resource tiles; tiles alone
            // keep it visible.
            if (itemData.bannerList.isNullOrEmpty()) {
                if (itemData.resourceLocList.isNullOrEmpty()) {
                    holder.mBinding.rootView.maxHeight = 0
                    holder.itemView.gone()
                    return
                }
            }
            holder.mBinding.rootView.maxHeight = 10000
            // Restores the height and visibility that an earlier hidden bind may have left on this
            // recycled holder.
            holder.itemView.visible()
            holder.mBinding.ivHomeBannerFrame.gone()
            LogUtil.i("zhibo---","刷新banner")
            val list = mutableListOf<HomeBannerBean>()
            // A live card is added only when the live status is 1 and this position is at or above
            // the first one that got it. It always goes first in the pager list, before every
            // banner.
            if (homeBean.liveBean != null && homeBean.liveBean?.liveStatus == 1) {
                if (position <= bannerLiveFirst) {
                    bannerLiveFirst = position
                    list.add(HomeBannerBean(1, null, homeBean.liveBean))
                }
            }
            // Banner entries carry type 0, matching the non-live branch of trackBannerPager.
            itemData.bannerList?.forEach { bannerBean ->
                list.add(HomeBannerBean(0, bannerBean, null))
            }
            // 4dp between the tiles and the banner, 12dp to the card edges.
            val innerMargin = ScreenUtil.dip2px(fragment.requireContext(), 4f)
            val outerMargin = ScreenUtil.dip2px(fragment.requireContext(), 12f)
            LogUtil.i("zhibo---",itemData.bannerList?.toString()+"")
            // With no pager content the pager is hidden and the two tiles sit side by side across
            // the card. Tile 1 runs from the parent start to lineBanner's start, and tile 2 from
            // lineBanner's end to the parent end; both share the same top and bottom.
            if (list.isEmpty()) {
                holder.mBinding.bannerHomeNew.visibility = View.GONE
                val set = ConstraintSet()
                set.clone(holder.mBinding.newBannerRoot)
                set.connect(holder.mBinding.lineResource1.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, outerMargin)
                set.connect(holder.mBinding.lineResource1.id, ConstraintSet.END, holder.mBinding.lineBanner.id, ConstraintSet.START, innerMargin)
                set.connect(holder.mBinding.lineResource1.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                set.connect(holder.mBinding.lineResource2.id, ConstraintSet.TOP, holder.mBinding.lineResource1.id, ConstraintSet.TOP)
                set.connect(holder.mBinding.lineResource2.id, ConstraintSet.BOTTOM, holder.mBinding.lineResource1.id, ConstraintSet.BOTTOM)
                set.connect(holder.mBinding.lineResource2.id, ConstraintSet.START, holder.mBinding.lineBanner.id, ConstraintSet.END, innerMargin)
                set.connect(holder.mBinding.lineResource2.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, outerMargin)
                set.applyTo(holder.mBinding.newBannerRoot)
            } else {
                // With pager content the tiles stack at the end side. Tile 1 sits at the top, and
                // tile 2 sits below it, its bottom tied to the pager's bottom with vertical bias 1
                // so it sits low.
                LogUtil.i("zhibo---","显示banner")
                holder.mBinding.bannerHomeNew.visibility = View.VISIBLE
                val set = ConstraintSet()
                set.clone(holder.mBinding.newBannerRoot)
                set.connect(holder.mBinding.lineResource1.id, ConstraintSet.START, holder.mBinding.lineBanner.id, ConstraintSet.START, innerMargin)
                set.connect(holder.mBinding.lineResource1.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, outerMargin)
                set.connect(holder.mBinding.lineResource1.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                set.connect(holder.mBinding.lineResource2.id, ConstraintSet.TOP, holder.mBinding.lineResource1.id, ConstraintSet.BOTTOM)
                set.connect(holder.mBinding.lineResource2.id, ConstraintSet.BOTTOM, holder.mBinding.bannerHomeNew.id, ConstraintSet.BOTTOM)
                set.setVerticalBias(holder.mBinding.lineResource2.id,1f)
                set.connect(holder.mBinding.lineResource2.id,ConstraintSet.START, holder.mBinding.lineBanner.id, ConstraintSet.END, innerMargin)
                set.connect(holder.mBinding.lineResource2.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, outerMargin)
                set.applyTo(holder.mBinding.newBannerRoot)
                // A new adapter is built on each bind, and the shared field is replaced.
                homeBannerAdapter = HomeBannerAdapter(fragment.requireContext(), list, row)
                holder.mBinding.bannerHomeNew.adapter=homeBannerAdapter
            }
            // Fills at most two tiles: index 0 drives the left texts and tile 1, index 1 the right
            // texts and tile 2. getOrNull means that a list with one entry sets the second tile's
            // texts to null.
            for (bannerIndex in 0..1) {
                if (itemData.resourceLocList.isNullOrEmpty()) {
                    break
                }
                val bean = itemData.resourceLocList?.getOrNull(bannerIndex)
                if (bannerIndex == 0) {
                    holder.mBinding.leftTextTop.text = bean?.title
                    holder.mBinding.leftTextBottom.text = bean?.subTitle
                    // The loaded image becomes the tile's background; onLoadCleared does nothing,
                    // so the background stays in place after a clear.
                    Glide.with(holder.itemView.context).load(bean?.imageUrl).centerCrop()
                            .into(object : CustomTarget<Drawable?>() {

                                override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable?>?
                                ) {
                                    holder.mBinding.lineResource1.background = resource
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {

                                }
                            })
                    // Tile exposures use position 0 with location 1 and position 1 with location
                    // 2; the click handlers below report the same pairs.
                    HomeTrackUtils.trackFloorSourceView(bean?.id,
                        row?.floorId,row?.name,
                        0,1,bean?.materialUrl)
                } else {
                    HomeTrackUtils.trackFloorSourceView(bean?.id,
                        row?.floorId,row?.name,
                        1,2,bean?.materialUrl)
                    holder.mBinding.rightTextTop.text = bean?.title
                    holder.mBinding.rightTextBottom.text = bean?.subTitle
                    Glide.with(holder.itemView.context).load(bean?.imageUrl).centerCrop()
                            .into(object : CustomTarget<Drawable?>() {
                                override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable?>?
                                ) {
                                    holder.mBinding.lineResource2.background = resource
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {

                                }
                            })
                }
            }

            // Clicks do nothing further while MethodAgent.trackSwitch is on. Otherwise, when a
            // first tile entry exists, the click opens its materialUrl through the scheme route
            // and sends the generic click event plus the floor click event.
            holder.mBinding.lineResource1.setOnClickListener { clickView ->
                MethodAgent.onViewClicked(clickView)
                MethodAgent.visualizedOnViewClicked(clickView)
                if (MethodAgent.trackSwitch) return@setOnClickListener
                val bean = (itemData as? BannerNewBean)?.resourceLocList?.getOrNull(0)
                bean?.let {
                    // 广告位点击事件
                    ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
                            .withString("xes_url", bean.materialUrl)
                            .navigation(fragment.requireContext())
                    TrackAgent.getInstance().track("click_Fl2uVTQO", mapOf(
                            "function_ID" to "${bean.id}", "function_name" to "${bean.title}"))
                    HomeTrackUtils.trackFloorSourceClick(
                        bean.id,
                        row?.floorId, row?.name,
                        0, 1, bean.materialUrl
                    )
                }
            }
            // Same as tile 1, for the second entry of resourceLocList with position 1 and location
            // 2.
            holder.mBinding.lineResource2.setOnClickListener { clickView ->
                MethodAgent.onViewClicked(clickView)
                MethodAgent.visualizedOnViewClicked(clickView)
                if (MethodAgent.trackSwitch) return@setOnClickListener
                val bean = (itemData as? BannerNewBean)?.resourceLocList?.getOrNull(1)
                bean?.let {
                    // 广告位点击事件
                    ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
                            .withString("xes_url", bean.materialUrl)
                            .navigation(fragment.requireContext())
                    TrackAgent.getInstance().track("click_Fl2uVTQO", mapOf(
                            "function_ID" to "${bean.id}", "function_name" to "${bean.title}"))
                    HomeTrackUtils.trackFloorSourceClick(
                        bean.id,
                        row?.floorId, row?.name,
                        1, 2, bean.materialUrl
                    )
                }
            }

        } else if (holder is FloorExperienceViewHolder) {
            // The experience floor lists courses in an inner RecyclerView, with a see-more label
            // and a title tinted from the row's colour.
            if (itemData !is HomeExperienceListBean) return
            // Padding is cleared only when this floor follows a carousel, which already adds its
            // own vertical padding; otherwise the layout's 16dp is put back on a recycled holder.
            if (preItemType == HomeFloorType.FLOOR_CAROUSEL.floorType) {
                holder.mBinding.rootview.setPadding(0, 0, 0, 0)
            } else {
                holder.mBinding.rootview.setPadding(0, dp16, 0, dp16)
            }
            // Only the first position gets a rounded top; later floors use the flat page colour.
            holder.mBinding.rootview.setBackgroundResource(if (position==0) R.drawable.course_home_shape_top_radius_8_f7f9fc else R.color.COURSE_COLOR_F7F9FC)
            val experienceList = itemData.experienceList
            // An empty list collapses the root through a zero maxHeight and GONE. The visible case
            // restores both, because holders are recycled.
            if (experienceList.isNullOrEmpty()) {
                holder.mBinding.rootview.maxHeight = 0
                holder.mBinding.rootview.visibility = View.GONE
            } else {
                holder.mBinding.rootview.maxHeight = 100000
                holder.mBinding.rootview.visibility = View.VISIBLE
                // A new layout manager and a new ClassicalCourseAdapter are made on every bind, so
                // the inner list always starts from a fresh adapter.
                rvManager = LinearLayoutManager(fragment.context)
                holder.mBinding.rvItemHomeLongGroup.layoutManager = rvManager
                // With no context the adapter is null, so the inner list gets no adapter, and the
                // null-safe calls below do nothing.
                val adapter = fragment.context?.let {
                    ClassicalCourseAdapter(it, row,position)
                }
                holder.mBinding.rvItemHomeLongGroup.adapter = adapter
                // The decoration is added only once per inner list; adding it on every bind would
                // stack another one each time.
                if (holder.mBinding.rvItemHomeLongGroup.itemDecorationCount==0) {
                    val itemDecoration = HomeVerticalItemDecoration(1, ScreenUtil.dip2px(fragment.context,11f), 0)
                    holder.mBinding.rvItemHomeLongGroup.addItemDecoration(itemDecoration)
                }
                adapter?.setData(itemData)
                classicalCourseMore = holder.mBinding.tvHomeLongMore
                // Tapping see-more asks the adapter for its further items, reports the tap and
                // hides the label, so it works once per bind.
                holder.mBinding.tvHomeLongMore.setOnClickListener {
                    adapter?.setMore()
                    HomeTrackUtils.trackFloorCourseSeeMore(
                        row?.floorId,
                        row?.name,
                        position
                    )
                    holder.mBinding.tvHomeLongMore.gone()
                }

                // The label shows only with more than three courses: 3 hides it, while 4 shows it
                // and reports a load-more exposure on this bind. A null list counts as 0.
                if (itemData.experienceList?.size?:0 <= 3) {
                    holder.mBinding.tvHomeLongMore.visibility = View.GONE
                } else {
                    holder.mBinding.tvHomeLongMore.visibility = View.VISIBLE
                    HomeTrackUtils.trackFloorLoadMoreView(row?.floorId, row?.name, position)
                }
                holder.mBinding.tvHomeLongTitle.text = itemData.floorName
                row?.let {
                    Glide.with(holder.itemView.context).load(it.bgImg)
                            .into(holder.mBinding.ivPic)
                    try {
                        // An empty titleColor falls back to the fixed default. If Color.parseColor
                        // rejects the string it throws, and the catch leaves the background, title
                        // and icon colours from before.
                        val titleColor=Color.parseColor(if (row.titleColor.isNullOrEmpty()) "#FF7B21"
                        else row.titleColor)
                        // The gradient runs top to bottom, from the title colour at 14% alpha to
                        // the same colour at 7%, with 8dp corners.
                        val colors = intArrayOf(
                            ColorUtils.getColorWithAlpha(0.14f, titleColor),
                            ColorUtils.getColorWithAlpha(0.07f, titleColor)
                        )
                        val gradientDrawable = GradientDrawable()
                        gradientDrawable.shape = GradientDrawable.RECTANGLE
                        gradientDrawable.colors = colors
                        gradientDrawable.cornerRadius = ScreenUtil.dip2px(fragment.requireContext(),8f).toFloat()
                        gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
                        gradientDrawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
                        holder.mBinding.vBg.background = gradientDrawable
                        holder.mBinding.tvHomeLongTitle.setStrokeTextViewColor(titleColor)
                        // 设置 imageView 颜色
                        holder.mBinding.ivTitle.setColorFilter(titleColor)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        } else if (holder is FloorCourseViewHolder) {
            // Long and short course floors list their course groups in a nested list.
            if (itemData !is HomeCourseBean) return
            // Only the first position gets 8dp corners; others are square.
            if (position == 0) {
                holder.mBinding.rootView.setCornerRadius(ScreenUtil.dip2px(fragment.context,
                    8f).toFloat())
            } else {
                holder.mBinding.rootView.setCornerRadius(0f)
            }
            val courseGroups = itemData.courseGroups
            // An empty list sets the root height to 0 and hides the item. The visible case puts
            // back WRAP_CONTENT, because holders are recycled.
            if (courseGroups.isNullOrEmpty()) {
                holder.mBinding.rootView.layoutParams =
                    ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0)
                holder.itemView.gone()
            } else {
                holder.mBinding.rootView.layoutParams =
                    ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                holder.itemView.visible()
                holder.mBinding.ivHomeCourseFrame.gone()
                holder.mBinding.emptyHomeCourseGroup.setErrorImagePosition(Gravity.TOP)
                if (itemData.courseGroups.isNotEmpty()) {
                    holder.mBinding.emptyHomeCourseGroup.visibility = View.GONE
                    holder.mBinding.rvHomeCourseGroup.visibility = View.VISIBLE
                    val layoutManager =
                        LinearLayoutManager(fragment.context)
                    holder.mBinding.rvHomeCourseGroup.layoutManager = layoutManager
                    // The inner adapter is created once per holder and then reused. Later binds
                    // swap in the list, row and position and refresh the whole list.
                    if (holder.mBinding.rvHomeCourseGroup.adapter == null) {
                        holder.mBinding.rvHomeCourseGroup.adapter =
                            HomeCourseGroupAdapter(fragment.requireContext(),
                                itemData.courseGroups, recyclerView, row,position)

                    } else {
                        val adapter =
                            holder.mBinding.rvHomeCourseGroup.adapter as HomeCourseGroupAdapter
                        adapter.list = itemData.courseGroups
                        adapter.row = row
                        adapter.serialNumber = position
                        adapter.notifyDataSetChanged()

                    }

                }
            }
        } else if( holder is FloorPhysicalViewHolder) {
            // An unexpected content type or an empty card list returns before any change to the
            // view.
            if (itemData !is HomePhysicalGoodsFloorCardWrapper) {
                return
            }
            if (itemData.cardList.isNullOrEmpty()) {
                return
            }
            // Rounded top only at position 0, as in the other card floors.
            holder.mBinding.root.setBackgroundResource(if (position==0) R.drawable.course_home_shape_top_radius_8_f7f9fc else R.color.COURSE_COLOR_F7F9FC)
            holder.mBinding.root.layoutParams =
                ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            // Registers this floor's view under its floorId so notifyFloorDataChange can add cards
            // to it. floorId must be non-null here, since !! throws otherwise.
            if (row != null) {
                floorViewMap[row.floorId!!] = holder.mBinding.physicalFloorView
                row.name?.let {
                    holder.mBinding.tvTitle.text=it
                }
            }
            holder.mBinding.physicalFloorView.setItemMoreClick(courseItemMoreClick)
            holder.mBinding.physicalFloorView.itemClick=itemClick
            holder.mBinding.physicalFloorView.serialNumber = position
            holder.mBinding.physicalFloorView.bindData(itemData, row)
        } else if( holder is FloorCourseFloorViewHolder) {
            // Same checks as the physical floor: wrong type or no cards returns before any change.
            if (itemData !is HomeCourseFloorCardWrapper) {
                return
            }
            if (itemData.cardList.isNullOrEmpty()) {
                return
            }

            holder.mBinding.root.setBackgroundResource(if (position==0) R.drawable.course_home_shape_top_radius_8_f7f9fc else R.color.COURSE_COLOR_F7F9FC)
            holder.mBinding.root.layoutParams =
                ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            // Registration, title, background and data binding all happen only when the row is
            // present.
            row?.let { floor ->
                floorViewMap[floor.floorId!!]=holder.mBinding.courseFloorView
                floor.name?.let {
                    holder.mBinding.tvTitle.text=it
                }
                // A gradient from startColor to endColor is drawn only when both are set. If
                // Color.parseColor rejects either colour, the background is hidden instead.
                if (floor.startColor!=null && floor.endColor!=null) {
                    holder.mBinding.vBg.visibility=View.VISIBLE
                    try {
                        val colors = intArrayOf(
                            Color.parseColor(floor.startColor),
                            Color.parseColor(floor.endColor)
                        )
                        val gradientDrawable = GradientDrawable()
                        gradientDrawable.shape = GradientDrawable.RECTANGLE
                        gradientDrawable.colors = colors
                        // Only the top-left and top-right corners get dp8 radii. At position 0 the
                        // single cornerRadius call replaces that array, so all four corners are
                        // rounded.
                        gradientDrawable.cornerRadii=floatArrayOf(dp8.toFloat(),dp8.toFloat(),dp8.toFloat(),dp8.toFloat(),0f,0f,0f,0f)
                        if (position == 0) {
                            gradientDrawable.cornerRadius = ScreenUtil.dip2px(fragment.requireContext(),8f).toFloat()
                        }
                        gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
                        gradientDrawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
                        holder.mBinding.vBg.background = gradientDrawable
                    } catch (e: Exception) {
                        holder.mBinding.vBg.visibility=View.GONE
                    }
                } else {
                    holder.mBinding.vBg.visibility=View.GONE
                }
                // The course floor view gets its see-more handler as a property and gets no
                // itemClick.
                holder.mBinding.courseFloorView.itemMoreClick = courseItemMoreClick
                holder.mBinding.courseFloorView.serialNumber = position
                holder.mBinding.courseFloorView.bindData(itemData, row)
            }
        }  else if( holder is FloorCarouselViewHolder) {
            // The carousel shows only when the content is a CarouselListBean with a non-empty list
            // and the row has a picSize. Anything else collapses it through a zero maxHeight and
            // GONE.
            if (itemData  is CarouselListBean && itemData.carouselList.isNullOrEmpty().not() && row?.picSize.isNullOrEmpty().not()) {
                holder.itemView.visible()
                holder.mBinding.root.maxHeight = 100000
                holder.mBinding.root.setPadding(0, dp16, 0, dp16)
                itemData.carouselList?.let { bannerList->
                    homeCarouselPageCallback?.carouselList=bannerList
                    homeCarouselPageCallback?.row=row
                    // Height is a fixed fraction of the width left after 20dp on each side. For
                    // example, a 1080px screen with dp20 = 60 gives (1080 - 120) * 0.21492538 ≈
                    // 206px.
                    holder.mBinding.bannerHomeCarousel.layoutParams.height=((ScreenUtil.getScreenWidth(holder.itemView.context)-(dp20*2))*0.21492538f).toInt()
                    // The old transformer is cleared before the new adapter is set, and a fresh
                    // one is installed below.
                    holder.mBinding.bannerHomeCarousel.clearPageTransformer()
                    holder.mBinding.bannerHomeCarousel.adapter = HomeCarouselAdapter(bannerList, row)
                    holder.mBinding.bannerHomeCarousel.setIndicatorLayoutRules(intArrayOf(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.ALIGN_PARENT_BOTTOM))
                    holder.mBinding.bannerHomeCarousel.setIndicatorMargins(0,0,0,dp8)
                    // 20dp of side padding, with clipping turned off, lets the neighbouring pages
                    // show at the edges, and MarginPageTransformer keeps 20dp between pages.
                    holder.mBinding.bannerHomeCarousel.viewPager2?.setPadding(dp20,0,dp20,0)
                    holder.mBinding.bannerHomeCarousel.viewPager2?.clipChildren=false
                    holder.mBinding.bannerHomeCarousel.viewPager2?.clipToPadding=false
                    holder.mBinding.bannerHomeCarousel.viewPager2?.setPageTransformer(
                        MarginPageTransformer(dp20))
                    holder.mBinding.bannerHomeCarousel.setOffscreenPageLimit(-1)
                }
            } else {
                holder.mBinding.root.maxHeight = 0
                holder.itemView.gone()

            }
        } else if (holder is FloorVideoHorizontalViewHolder) {
            // A horizontal video floor needs a HomeVideoFloorCardWrapper with cards; otherwise it
            // returns before any change.
            if (itemData is HomeVideoFloorCardWrapper) {
                if (itemData.cardList.isNullOrEmpty()) {
                    return
                }
            } else {
                return
            }
            // The title is the row name and may be null.
            holder.mBinding.tvTitle.text=row?.name
            val recyclerView=holder.mBinding.horizontalVideoRecyclerView
            // A new horizontal layout manager and a new adapter are attached on each bind.
            val linearLayoutManager = LinearLayoutManager(fragment.context)
            linearLayoutManager.orientation=RecyclerView.HORIZONTAL
            recyclerView.layoutManager=linearLayoutManager
            recyclerView.adapter=HomeShortVideoHorizontalAdapter(fragment.requireContext(),itemData.cardList,row)
            // The recycled inner list keeps the listener of an earlier bind, so it is dropped first.
            recyclerView.clearOnScrollListeners()
            recyclerView.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                    }
                })
        } else  if (holder is FloorVideoVerticalViewHolder) {
            // Follows the physical floor: the same checks, background, layout params and
            // floorViewMap registration, using the vertical video floor view.
            if (itemData !is HomeVideoFloorCardWrapper) {
                return
            }
            if (itemData.cardList.isNullOrEmpty()) {
                return
            }
            holder.mBinding.root.setBackgroundResource(if (position==0) R.drawable.course_home_shape_top_radius_8_f7f9fc else R.color.COURSE_COLOR_F7F9FC)
            holder.mBinding.root.layoutParams =
                ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            if (row != null) {
                floorViewMap[row.floorId!!] = holder.mBinding.videoVerticalFloorView
                row.name?.let {
                    holder.mBinding.tvTitle.text=it
                }
            }
            holder.mBinding.videoVerticalFloorView.setItemMoreClick(courseItemMoreClick)
            holder.mBinding.videoVerticalFloorView.itemClick=itemClick
            holder.mBinding.videoVerticalFloorView.serialNumber = position
            holder.mBinding.videoVerticalFloorView.bindData(itemData, row)

        }
    }

    /**
     * Content of the floor at position, found in homeFloorValues by the floorId of the enabled row
     * there.
     */
    private fun getItemData(position: Int): Any? {
        return homeBean.homeFloorValues[homeBean.homeFloorEnableKeys.getOrNull(position)?.floorId]
    }

    private fun getFloorData(position: Int): Row? {
        return homeBean.homeFloorEnableKeys.getOrNull(position)
    }

    /**
     * Null at position 0 marks the first item, which the padding rules treat as the top of the
     * page.
     */
    private fun getPreItemType(position: Int): Int? {
        if (position == 0) return null
        return homeBean.homeFloorEnableKeys.getOrNull(position - 1)?.type
    }

    /**
     * Content of the floor above, or null at position 0.
     */
    private fun getPreItemData(position: Int): Any? {
        if (position == 0) return null
        return homeBean.homeFloorValues[homeBean.homeFloorEnableKeys.getOrNull(position - 1)?.floorId]
    }

    /**
     * Null at the last position marks the bottom of the page; for example, with 5 floors, position
     * 4 returns null.
     */
    private fun getNextItemType(position: Int): Int? {
        val lastPosition = itemCount - 1
        if (position == lastPosition) return null
        return homeBean.homeFloorEnableKeys.getOrNull(position + 1)?.type
    }

    private fun getItemRow(position: Int) :Row?{
        return homeBean.homeFloorEnableKeys.getOrNull(position)
    }


    /**
     * mBinding comes from the ViewHolderViewBinding delegate for the entrance layout's binding
     * class; each holder below follows the same pattern with its own binding.
     */
    class FloorEntranceViewHolder(itemView: View) : ViewHolder(itemView) {
        val mBinding: CourseHomeFloorEntranceBinding by ViewHolderViewBinding(
            CourseHomeFloorEntranceBinding::class.java
        )
    }

    class FloorBannerViewHolder(itemView: View) : ViewHolder(itemView) {
        val mBinding: CourseItemHomeBannerNewBinding by ViewHolderViewBinding(
            CourseItemHomeBannerNewBinding::class.java
        )
    }

    class FloorExperienceViewHolder(itemView: View) : ViewHolder(itemView) {
        val mBinding: CourseClassicalClassBinding by ViewHolderViewBinding(
            CourseClassicalClassBinding::class.java
        )
    }

    class FloorCourseViewHolder(itemView: View) : ViewHolder(itemView) {
        val mBinding: CourseHomeItemLayoutCourseBinding by ViewHolderViewBinding(
            CourseHomeItemLayoutCourseBinding::class.java
        )
    }

    class FloorPhysicalViewHolder(itemView: View) : ViewHolder(itemView) {
        val mBinding: CourseHomeItemFloorCardBinding by ViewHolderViewBinding(
            CourseHomeItemFloorCardBinding::class.java
        )
    }

    class FloorCourseFloorViewHolder(itemView: View) : ViewHolder(itemView) {
        val mBinding: CourseHomeFloorCourseBinding by ViewHolderViewBinding(
            CourseHomeFloorCourseBinding::class.java
        )
    }

    class FloorCarouselViewHolder(itemView: View) : ViewHolder(itemView) {
        val mBinding: CourseHomeFloorCarouselBinding by ViewHolderViewBinding(
            CourseHomeFloorCarouselBinding::class.java
        )
    }

    class FloorVideoHorizontalViewHolder(itemView: View) : ViewHolder(itemView) {
        val mBinding: CourseHomeFloorVideoHorizontalBinding by ViewHolderViewBinding(
            CourseHomeFloorVideoHorizontalBinding::class.java
        )
    }

    class FloorVideoVerticalViewHolder(itemView: View) : ViewHolder(itemView) {
        val mBinding: CourseHomeFloorVideoVerticalBinding by ViewHolderViewBinding(CourseHomeFloorVideoVerticalBinding::class.java)
    }

    /**
     * Starts both pagers turning and sends the banner exposure for the page on screen. The track
     * call is posted to bannerNew, so it runs later on the UI thread, after this method returns.
     */
    fun onResume() {
        bannerNew?.startTurning()
        homeCarouselView?.startTurning()
        bannerNew?.post(object : Runnable {
            override fun run() {
                LogUtil.i("homebannershow--", "onResume")
                trackBannerPager()
            }

        })
    }

    /**
     * Stops both pagers; call it together with onResume so that turning follows the page
     * lifecycle.
     */
    fun onPause() {
        bannerNew?.stopTurning()
        homeCarouselView?.stopTurning()
    }
}
