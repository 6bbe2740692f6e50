/*
 * Shows a course goods detail page: it builds a request from the launching intent's extras,
 * observes the view model's detail, reservation and cart-count results, and asks for the detail
 * once. A successful detail fills the banner, goods view, description images and action button,
 * and also builds trackMap, which every later click event sends. The scroll listener compares
 * scroll offset with heights measured after layout to toggle the title label. The cart count is
 * requested again on every resume. Because requestBean is lateinit, click handlers that read it
 * rely on parseData having run.
 */
package com.garrora.xes.business.course.mvvm.detail

import android.net.Uri
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.base.BaseMvvmActivity
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.XesCityUtils
import com.garrora.xes.app.common.utils.XesHomeGradeInfo
import com.garrora.xes.app.resource.utils.CenterToastUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseActivityGoodsDetailBinding
import com.garrora.xes.business.course.mvvm.detail.entity.GoodsDetailBean
import com.garrora.xes.business.course.mvvm.detail.entity.GoodsDetailRequestBean
import com.elbevio.jazhanghui.activity.utils.checklogin.CheckLogin
import com.elbevio.jazhanghui.activity.utils.completeinfo.ToCompleteInfo

class GoodsDetailActivity :
    BaseMvvmActivity<CourseActivityGoodsDetailBinding, GoodsViewModel>(), ICidTracker {
    /**
     * Set only after the banner is laid out; until then it is zero, so any scroll offset counts as
     * past the banner.
     */
    private var bannerViewHeight: Int = 0
    var courseViewLabelViewHeight: Int = 0

    private var detail: GoodsDetailBean? = null // 详情页
    /**
     * Stays empty until the first successful detail, so clicks tracked earlier send no properties.
     */
    var trackMap: Map<String, String?> = emptyMap()
    lateinit var requestBean: GoodsDetailRequestBean

    override fun initView() {
        setHasToolBar(false)
        // Posting defers the read until after layout; reading height directly here would usually
        // give zero.
        mBinding.bannerView.post { bannerViewHeight = mBinding.bannerView.height }
        mBinding.goodsView.courseLabelView.let {
            it.post { courseViewLabelViewHeight = it.height }
        }
        parseData()
    }


    fun parseData() {
        // 解析数据
        requestBean = GoodsDetailRequestBean().apply {

            goodsId = intent.getStringExtra("goodsId")
            goodsName = intent.getStringExtra("goodsName")
            gradeId = intent.getStringExtra("gradeId")
            subjectId = intent.getStringExtra("subjectId")
            termId = intent.getStringExtra("termId")
        }
        // Observers are attached before the first getGoodsDetail call below.
        observe(mViewModel.goodsDetail, ::detailResult)
        observe(mViewModel.sendReservationResult, ::sendReservationResult)

        // 获取购物车数量
        mViewModel.cartCountResult.observe(this, Observer { cartCountResult(it) })
        mViewModel.getGoodsDetail(requestBean)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the badge whenever the page returns to the foreground, for example after
        // coming back from the cart screen.
        mViewModel.requestCartNum()

    }

    override fun setListener() {
        // 返回
        mBinding.btnBack.onNoDoubleClick {
            finish()
        }

        // 购物车
        mBinding.layoutCart.onNoDoubleClick {
            toCartActivity()
        }
        // 客服
        mBinding.layoutCustomerService.onNoDoubleClick {
            toSobotActivity()
        }
        // 预约
        mBinding.btnOpe.onNoDoubleClick {
            sendReservation()
        }

        // Uses the banner height as the threshold when the banner is visible, otherwise the course
        // label height. Example: with a 600px banner, scrollY 650 shows the title label and
        // scrollY 300 hides it. INVISIBLE keeps its layout space.
        mBinding.scrollMain.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val pastThreshold = if (mBinding.bannerView.visibility == View.VISIBLE) {
                scrollY >= bannerViewHeight
            } else
                scrollY >= courseViewLabelViewHeight

            if (pastThreshold) {
                mBinding.titleCourseLabel.visibility = View.VISIBLE
            } else {
                mBinding.titleCourseLabel.visibility = View.INVISIBLE
            }
        })
    }

    /**
     * 详情页
     */
    private fun detailResult(uiState: BaseMvvmUiState<GoodsDetailBean?>) {
        // A success that carries null data takes the error branch.
        if (uiState.isSuccess && uiState.data != null) {
            // 成功

            mBinding.errorView.gone()
            mBinding.vFullFrame.gone()

            // Kept so that sendReservation uses the goods id and name from the server response.
            detail = uiState.data

            //埋点数据
            trackMap = mapOf(
                "citycode" to XesCityUtils.getUserCity().cityCode,
                "city_name" to XesCityUtils.getUserCity().cityName,
                "gradeid" to XesHomeGradeInfo.getGradeId(),
                "grade_name" to XesHomeGradeInfo.getGradeName(),
                "subject_id" to detail!!.subjectId,
                "subject" to detail!!.subjectName,
                "class_stage" to detail!!.productCategoryTypeName
            )

            TrackAgent.getInstance().track(
                "view",
                "view_0sDbXEES",
                trackMap
            )

            // Copied onto the bean before it is passed to the banner, goods and description views.
            detail!!.requestId = uiState.requestId

            // 顶部 标题
            mBinding.titleCourseLabel.setLableInfo(detail!!.tagName, detail!!.goodsName)

            // 展示 banner
            mBinding.bannerView.showBanner(this, detail)

            // 展示课程
            mBinding.goodsView.setData(detail!!)

            // 介绍
            mBinding.detailView.setData(detail!!.descImages, detail!!.requestId)
            // 按钮
            mBinding.btnOpe.text = detail!!.signUpButton?.showName
        } else {
            // 失败
            mBinding.errorView.setSystemErrorView(uiState.errorMsg)
            // 重试点击事件
            mBinding.errorView.setClickListener(object : EmptyView.ErrorClickListener {
                override fun onErrorClick(option: Int) {
                    // Retry sends the same request built in parseData.
                    mViewModel.getGoodsDetail(requestBean)
                }
            })
        }
    }

    /**
     * 购物车数量
     */
    private fun cartCountResult(num: Int) {
        // Zero or negative counts hide the badge.
        if (num > 0) {
            mBinding.bvCartNum.visibility = View.VISIBLE
            // The ?. chain stops applying styling as soon as any setter returns null.
            mBinding.bvCartNum.setBadgeNumber(num)?.setBadgeGravity(Gravity.END or Gravity.CENTER_VERTICAL)
                ?.setBadgeTextSize(10F, true)
                ?.setBadgeBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.COURSE_COLOR_F03426
                    )
                )?.setBadgePadding(2F, true)?.setShowShadow(false)
        } else {
            mBinding.bvCartNum.visibility = View.GONE
        }
    }

    /**
     * 预约之后显示的结果
     */
    private fun sendReservationResult(uiState: BaseMvvmUiState<String>) {
        if (uiState.isSuccess) {
            // The success toast also takes its text from errorMsg.
            CenterToastUtil.showSuccess(this, uiState.errorMsg)
        } else {
            CenterToastUtil.showFail(this, uiState.errorMsg)
        }
    }


    @CheckLogin
    private fun toSobotActivity() {
        TrackAgent.getInstance().track("click", "click_8ji9EfMX", trackMap)
        // The uid is appended unencoded, while the user name and goods id below are URL-encoded
        // with Uri.encode.
        var url =
            XesApplicationUtil.sobotH5Host + "selfService/?uid=" + PreferenceUtil.getStr("uid")
        url = url + "&user_name=" + Uri.encode(PreferenceUtil.getStr("user_name"))
        url = url + "&courseId=" + Uri.encode(requestBean.goodsId) + "&ingress=1"
        ARouter.getInstance().build("/xes/app/AppWebViewActivity").withString("url", url)
            .navigation()
    }

    @CheckLogin
    private fun toCartActivity() {
        TrackAgent.getInstance().track(
            "click",
            "click_8crmTj72",
            trackMap
        )
        // Navigation is wrapped in a Runnable so it runs only when check2CompleteInfo runs it.
        check2CompleteInfo(Runnable {
            ARouter.getInstance()
                .build("/xes/course/CartActivity")
                .navigation()
        })
    }


    @ToCompleteInfo
    private fun check2CompleteInfo(nextTask: Runnable?) {
        // The body performs no check and simply runs nextTask when it is not null.
        nextTask?.run()
    }

    @CheckLogin
    private fun sendReservation() {
        TrackAgent.getInstance().track(
            "click",
            "click_qYTVzwnW",
            trackMap
        )
        // Before a detail has loaded, detail is null, so both arguments are null.
        mViewModel.sendReservation(detail?.goodsId, detail?.goodsName)
    }

    /**
     * Fixed page id returned for ICidTracker.
     */
    override fun getCid(): String? = "61_116"

}
