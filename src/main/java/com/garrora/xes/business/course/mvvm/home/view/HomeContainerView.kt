/*
 * Builds the course home page header: a status-bar spacer, a toolbar holding grade, city, search
 * and cart views, a pull-to-refresh layout and a ViewPager2 for subject pages. The init block
 * sizes the spacer and toolbar from the status-bar height. It also wires the refresh layout so
 * that pulling fades the toolbar layers, and forwards refresh, load-more and state-change events
 * to whatever listener the host registers later. Hosts then call setSourceData to theme the
 * toolbar for a subject, initViewPager2 to supply pages, and the getters to attach their own
 * handling. The XESLITE and XESKEXUE app types get a white toolbar that setSourceData never
 * recolors.
 */
package com.garrora.xes.business.course.mvvm.home.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.common.utils.AppUtils
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.common.utils.XesCityUtils
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseViewHomeContainerBinding
import com.garrora.xes.business.course.entity.SubjectBean
import com.garrora.xes.business.course.utils.ImageScaleTransformation
import com.elbevio.business.spi.login.LoginSpiManager

class HomeContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(
    context, attrs, defStyleAttr
) {

    /**
     * Internal, so code in the same module can reach child views directly as well as through the
     * getters below.
     */
    internal val mBinding: CourseViewHomeContainerBinding by ViewCustomizeBinding(
        CourseViewHomeContainerBinding::class.java
    )

    private var vpAdapter: FragmentStateAdapter? = null
    /**
     * Status-bar height in pixels, read once during init and used for both the spacer and the
     * toolbar height.
     */
    private var statusBarHeight = 0
    private val dp13: Int
    private val dp20: Int
    /**
     * Fallback color used when a subject has neither color nor image, and when a color string
     * cannot be parsed.
     */
    private var bgDefaultColor: Int
    /**
     * Host listener that receives forwarded refresh events; it stays null until
     * setOnMultiPurposeListener is called, and events arriving before then are dropped.
     */
    private var multiPurposeListener: SimpleMultiPurposeListener? = null

    init {
        // Inflated with attachToRoot true, so the layout's views become children of this
        // ConstraintLayout.
        LayoutInflater.from(context).inflate(R.layout.course_view_home_container, this, true)
        statusBarHeight = ScreenUtil.getStatusBarHeight(context)
        dp13 = ScreenUtil.dip2px(context, 13f)
        dp20 = ScreenUtil.dip2px(context, 20f)

        mBinding?.vStatusBar?.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, statusBarHeight)
        // On a 3x screen with a 72px status bar that is shown, this gives 156 + 72 = 228px; in
        // full-screen mode it is 156px.
        val toolbarHeight: Int =
            ScreenUtil.dip2px(context, 52f) + if (isStatusBarShown) statusBarHeight else 0
        mBinding?.toolbarLayout?.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, toolbarHeight)
        //动态设置刷新头
        if (mBinding?.classics != null) {
            mBinding?.classics?.layoutParams =
                RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT).also {
                    // The top margin mixes 64dp with a fixed 32 raw pixels, so a 3x screen gets
                    // 192 + 32 = 224px.
                    it.setMargins(0, ScreenUtil.dip2px(context, 64f) + 32, 0, 0)
                }
        }

        // The spacer is hidden in full-screen mode, which keeps it consistent with a toolbar
        // height that then excludes the status bar.
        mBinding?.vStatusBar?.visibility =
            if (isStatusBarShown) View.VISIBLE else View.GONE
        // Swiping is disabled, so pages change only when code sets the current item.
        mBinding.viewPager.isUserInputEnabled = false
        bgDefaultColor = ContextCompat.getColor(context, R.color.COURSE_COLOR_FA9E00)
        mBinding.refreshLayout.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onHeaderMoving(
                header: RefreshHeader,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                // Percent is capped at 1, so alpha runs from 1 down to 0: a 0.4 pull gives 0.6,
                // while any overdrag past 1 gives 0.
                val alpha = 1 - percent.coerceAtMost(1f)
                mBinding.toolbarLayout.alpha = alpha
                mBinding.vGradient.alpha = alpha
                mBinding.vRefreshViewCover.alpha = alpha
            }

            // Load-more, refresh and state changes are forwarded to the host, but header movement
            // is handled here and is not forwarded.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                multiPurposeListener?.onLoadMore(refreshLayout)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                multiPurposeListener?.onRefresh(refreshLayout)
            }

            override fun onStateChanged(
                refreshLayout: RefreshLayout,
                oldState: RefreshState,
                newState: RefreshState
            ) {
                multiPurposeListener?.onStateChanged(refreshLayout, oldState, newState)
                // Logs every refresh-state transition at error level.
                LogUtil.e("oldRefreshStatus = ${oldState.name} , newRefreshStatus = ${newState.name}")
            }
        })
        //XESLITE 和 XESKEXUE 两种应用 顶部视觉和首页其它科目的视觉不同
        if (AppUtils.getAppType(context) == AppUtils.APP_TYPE.XESLITE || AppUtils.getAppType(
                context
            ) == AppUtils.APP_TYPE.XESKEXUE
        ) {
            // These app types also hide the refresh image, and setSourceData later keeps the same
            // white backgrounds.
            mBinding.toolbarLayout.setBackgroundResource(R.color.COURSE_COLOR_FFFFFF)
            mBinding.vGradient.setBackgroundResource(R.color.COURSE_COLOR_FFFFFF)
            mBinding.ivRefreshView.gone()
        }
    }

    /**
     * 判断状态栏是否显示，true 显示，false 不显示
     */
    private val isStatusBarShown: Boolean
        get() {
            try {
                if (context is Activity) {
                    val window = (context as Activity).window
                    val attr = window.attributes
                    // The expression is true only when FLAG_FULLSCREEN is not set: clearing that
                    // bit leaves the flags unchanged exactly when the bit was already 0.
                    return attr.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv() == attr.flags
                }
            } catch (e: Exception) {
            }
            // Any context that is not an Activity, or a failed window lookup, counts as not shown,
            // so the toolbar then leaves out the status-bar height.
            return false
        }

    /**
     * 设置布局变化监听/刷新监听
     *
     * @param listener
     */
    fun setOnMultiPurposeListener(listener: SimpleMultiPurposeListener?) {
        multiPurposeListener = listener
    }

    /**
     * 设置所选年级文字
     * @param gradeName String?
     */
    fun setGradeName(gradeName: String?) {
        if (gradeName.isNullOrEmpty()) {
            // INVISIBLE rather than GONE keeps the grade slot's space, so the toolbar layout does
            // not shift.
            mBinding.tvGrade.visibility = View.INVISIBLE
        } else {
            mBinding.tvGrade.visibility = View.VISIBLE
            mBinding.tvGrade.setText(gradeName)
        }
    }

    /**
     * 更新城市相关信息
     */

    fun refresh2ShowCityInfo() {
        // Guests never see the default-city label.
        val isLogin = LoginSpiManager.getInstance().isGuest.not()
        //更新默认城市信息
        if (!isLogin) {
            mBinding.tvDefaultCity.visibility = View.GONE
            return
        }
        val userCity = XesCityUtils.getUserCity()
        // The label appears only when the user's city is the default one, with the city name
        // formatted into the string resource.
        if (XesCityUtils.isDefault()) {
            mBinding.tvDefaultCity.visibility = View.VISIBLE
            mBinding.tvDefaultCity.setText(resources.getString(R.string.course_home_default_city, userCity.cityName))
        } else {
            mBinding.tvDefaultCity.visibility = View.GONE
        }
    }

    fun setSourceData(itemData: SubjectBean) {
        // An early return keeps these apps' white toolbar regardless of the subject data.
        if (AppUtils.getAppType(context) == AppUtils.APP_TYPE.XESLITE
            || AppUtils.getAppType(context) == AppUtils.APP_TYPE.XESKEXUE
        ) {
            mBinding.toolbarLayout.setBackgroundResource(R.color.COURSE_COLOR_FFFFFF)
            mBinding.vGradient.setBackgroundResource(R.color.COURSE_COLOR_FFFFFF)
            return
        }
        val subjectColor = itemData.subjectColor
        val subjectImgUrl = itemData.subjectImgUrl
        //数据为空时  使用默认设置
        if (subjectColor.isNullOrEmpty() && subjectImgUrl.isNullOrEmpty()) {
            mBinding.toolbarLayout.setBackgroundColor(bgDefaultColor)
            mBinding.vGradient.setBackgroundColor(bgDefaultColor)
            mBinding.ivBgCover.visibility = View.VISIBLE
            Glide.with(context).asBitmap()
                .load(R.mipmap.course_bg_home_toolbar_cover)
                .into(ImageScaleTransformation(mBinding.ivBgCover))
            return
        }
        //颜色
        if (subjectColor.isNullOrEmpty()) {
            mBinding.toolbarLayout.setBackgroundResource(R.color.COURSE_COLOR_F7F9FC)
            mBinding.vGradient.setBackgroundResource(R.color.COURSE_COLOR_F7F9FC)
        } else {
            // getColorInt never returns null, so this block always runs, and an unparseable string
            // produces bgDefaultColor.
            getColorInt(subjectColor)?.apply {
                mBinding.toolbarLayout.setBackgroundColor(this)
                mBinding.vGradient.setBackgroundColor(this)
            }
        }
        //图片
        if (subjectImgUrl.isNullOrEmpty()) {
            mBinding.ivBgCover.visibility = View.GONE
        } else {
            mBinding.ivBgCover.visibility = View.VISIBLE
            // The bundled cover serves as both placeholder and error image, so a failed download
            // still shows a cover.
            Glide.with(context).asBitmap()
                .load(subjectImgUrl)
                .placeholder(R.mipmap.course_bg_home_toolbar_cover)
                .error(R.mipmap.course_bg_home_toolbar_cover)
                .into(ImageScaleTransformation(mBinding.ivBgCover))
        }
    }

    /**
     * 将16进制的颜色值转换为ARGB格式的颜色
     *
     * @param color
     * @return
     */
     private fun getColorInt(color: String): Int? {
        var bgColor: Int?
        try {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB", so "#FF6600" gives
            // 0xFFFF6600; anything else throws and falls back to bgDefaultColor.
            bgColor = Color.parseColor(color)
        } catch (e: Exception) {
            e.printStackTrace()
            bgColor = bgDefaultColor
        }
        return bgColor
    }

    fun initViewPager2(adapter: FragmentStateAdapter) {
        // The adapter is kept so getViewPager2Adapter can return it to the host.
        vpAdapter = adapter
        mBinding.viewPager.adapter = vpAdapter
        mBinding.toolbarLayout.post { }
    }

    /** ------------------------- 给外部提供对应的查询针对Activity的接口 -------------------------------*/
    fun getViewPager2Adapter(): FragmentStateAdapter? = vpAdapter

    /**
     * The getters below expose child views so the hosting Activity can attach its own click and
     * content handling.
     */
    fun getGradeTv(): TextView = mBinding.tvGrade

    fun getGradeLayout(): View = mBinding.layoutGrade

    fun getSearchView(): View = mBinding.llSearch

    fun getShopCartView(): ImageView = mBinding.ivCart

    fun getShopCartNumView(): TextView = mBinding.tvCartNum

    fun getViewPager2(): ViewPager2 = mBinding.viewPager

    fun getRefreshLayout(): SmartRefreshLayout = mBinding.refreshLayout
}
