/*
 * Shows a paged list of goods for one grade, term and subject filter read from the launching
 * intent, and lets the user send a reservation for a listed item. initView turns the intent into a
 * request bean, wires the adapter, subscribes to three view-model streams and asks for the first
 * page. setListener adds the back, item-click and refresh/load-more handlers. First pages arrive
 * in goodsResult and later pages in goodsMoreResult; both use loadMoreEnable to set the list's
 * paging state. paramBean and trackMap are filled once in parseData and reused by every later list
 * request and tracking event.
 */
package com.garrora.xes.business.course.mvvm.detail

import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrora.xes.app.common.ktx.base.BaseMvvmActivity
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.common.utils.XesCityUtils
import com.garrora.xes.app.common.utils.XesHomeGradeInfo
import com.garrora.xes.app.resource.utils.CenterToastUtil
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker
import com.garrora.xes.business.course.databinding.CourseActivityGoodsListBinding
import com.garrora.xes.business.course.mvvm.detail.adapter.GoodsListAdapter
import com.garrora.xes.business.course.mvvm.detail.entity.GoodsBean
import com.garrora.xes.business.course.mvvm.detail.entity.GoodsRequestBean

/**
 * 课程详情页--期次列表
 * */
class GoodsListActivity : BaseMvvmActivity<CourseActivityGoodsListBinding, GoodsViewModel>(),
    ICidTracker {

    /**
     * Built in parseData, so it must exist before the first getGoodsList call; refresh, load more
     * and error retry all resend this same instance.
     */
    lateinit var paramBean: GoodsRequestBean

    lateinit var mAdapter: GoodsListAdapter

    /**
     * Keys are subject_id, subject, termid and term, and values are null when the matching extra
     * is missing; the tracking calls rename termid to term_id.
     */
    lateinit var trackMap: Map<String, String?>

    override fun initView() {
        setHasToolBar(false)
        parseData()
        mAdapter = GoodsListAdapter(this)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = mAdapter
        // Load more stays off until the first page result sets the paging state through
        // loadMoreEnable.
        mBinding.recyclerView.isLoadingMoreEnabled = false
        mBinding.recyclerView.itemAnimator = null
        observe(mViewModel.goodsList, ::goodsResult)
        observe(mViewModel.goodsMore, ::goodsMoreResult)
        observe(mViewModel.sendReservationResult, ::sendReservationResult)
        showLoading()
        mViewModel.getGoodsList(paramBean, false)
    }

    override fun setListener() {
        mBinding.ivToolBarBack.setOnClickListener {
            finish()
        }
        // A tap sends a tracking event and then a reservation request; the outcome is shown by
        // sendReservationResult.
        mAdapter.setItemClick { goodsId, goodsName, productCategoryTypeName ->
            sendReservation(goodsId, goodsName, productCategoryTypeName)
        }
        // Refresh asks again for the first page with false; load more passes true to ask for the
        // next page.
        mBinding.recyclerView.addLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                mViewModel.getGoodsList(paramBean, false)
            }

            override fun onLoadMore() {
                mViewModel.getGoodsList(paramBean, true)
            }
        })
    }

    private fun parseData() {
        paramBean = GoodsRequestBean()
        paramBean.gradeId = intent.getStringExtra("grade_id")
        // An absent or non-numeric grade type falls back to 1.
        paramBean.gradeType =
            intent.getStringExtra("grade_type")?.toIntOrNull() ?: 1
        // Only the first element of the terms and subject_id lists is used; a missing or empty
        // list leaves the field null.
        paramBean.termId = intent.getStringArrayListExtra("terms")?.getOrNull(0)
        paramBean.subjectId = intent.getStringArrayListExtra("subject_id")?.getOrNull(0)
        // The year list extra wins; a single year string is wrapped into a one-element list only
        // when that list is absent.
        paramBean.years = intent.getStringArrayListExtra("year")
        if (paramBean.years == null) {
            intent.getStringExtra("year")?.let {
                paramBean.years = arrayListOf(it)
            }
        }
        val subjectName = intent.getStringExtra("subject_name") ?: ""
        var subjectGradeName = ""
        val gradeName = intent.getStringExtra("grade_name") ?: ""
        val termName = intent.getStringExtra("term_name") ?: ""

        val classStateName = intent.getStringExtra("class_states_name") ?: ""
        val courseTag = intent.getStringExtra("curriculum_name") ?: ""

        // An absent, empty or non-numeric group type counts as none.
        val groupType =
            intent?.getStringExtra("group_type")?.toIntOrNull()
        val paramGroupType = 3

        // Only group type 3 narrows the request by content_classify_lv_first; for example "3" sets
        // it, while "abc" parses to null and leaves it unset.
        if (groupType != null && groupType == paramGroupType) {
            paramBean.contentClassify =
                intent.getStringExtra("content_classify_lv_first")
        }

        // Title is built from the parts that are present; for example subject Math, grade G3,
        // group type 2 and term Spring give "【Math】 G3Spring".
        if (!TextUtils.isEmpty(subjectName)) {
            subjectGradeName = "【$subjectName】 "
        }
        if (!TextUtils.isEmpty(gradeName)) {
            subjectGradeName += gradeName
        }
        // group type 2 shows the term name, others show the curriculum name
        if (2 == groupType) {
            if (!TextUtils.isEmpty(termName)) {
                subjectGradeName += termName
            }
        } else {
            if (!TextUtils.isEmpty(courseTag)) {
                subjectGradeName += courseTag
            }
        }
        mBinding.tvCourseList.setLableInfo(classStateName, subjectGradeName)

        trackMap = mapOf(
            "subject_id" to paramBean.subjectId,
            "subject" to subjectName,
            "termid" to paramBean.termId,
            "term" to termName
        )
    }

    private fun goodsResult(uiState: BaseMvvmUiState<PageResponse<GoodsBean>>) {
        // The refresh indicator, empty view and loading dialog are cleared before the state is
        // checked, so the error branch can show the empty view again.
        mBinding.recyclerView.refreshComplete()
        mBinding.emptyView.gone()
        dismissLoading()
        if (uiState.isSuccess()) {
            uiState.data?.let {
                // A first page replaces the adapter data; an empty one drops the rows of an earlier one.
                mAdapter.setData(it.list)
                if (it.list.isNullOrEmpty()) {
                    // Nothing to show: loading more stops.
                    loadMoreEnable(true)
                    mBinding.emptyView.noDataView
                } else {
                    // A full first page resets the paging state from the server's noMore flag.
                    loadMoreEnable(it.noMore)
                }
            } ?: mBinding.emptyView.noDataView
            // Sent on every successful first page, including empty ones; num is the state's ext
            // value as a string.
            TrackAgent.getInstance().track("view", "view_DW42Tja4", mapOf(
                "citycode" to XesCityUtils.getUserCity().cityCode,
                "city_name" to XesCityUtils.getUserCity().cityName,
                "gradeid" to XesHomeGradeInfo.getGradeId(),
                "grade_name" to XesHomeGradeInfo.getGradeName(),
                "subject_id" to trackMap["subject_id"],
                "subject" to trackMap["subject"],
                "term_id" to trackMap["termid"],
                "term" to trackMap["term"],
                "num" to uiState.ext.toString()
            ))
        } else {
            // The adapter keeps any earlier rows; the retry click shows loading and asks for the
            // first page again.
            mBinding.emptyView.setSystemErrorView(uiState.errorMsg)
            mBinding.emptyView.setClickListener(object : EmptyView.ErrorClickListener {
                override fun onErrorClick(option: Int) {
                    showLoading()
                    mViewModel.getGoodsList(paramBean, false)
                }
            })
        }
    }

    private fun goodsMoreResult(uiState: BaseMvvmUiState<PageResponse<GoodsBean>>) {
        // Always ends the load-more indicator, whatever the outcome.
        mBinding.recyclerView.loadMoreComplete()
        if (uiState.isSuccess()) {
            uiState.data?.let {
                // A successful page with no rows adds nothing and leaves the paging state
                // unchanged.
                if (!it.list.isNullOrEmpty()) {
                    mAdapter.addData(it.list)
                    loadMoreEnable(it.noMore)
                }
            }
        } else {
            // A failed further page only shows a toast; loaded rows and paging state stay as they
            // were.
            CenterToastUtil.showFail(this, uiState.errorMsg)
        }
    }

    private fun sendReservationResult(uiState: BaseMvvmUiState<String>) {
        // Both branches show the state's message text, differing only in toast style.
        if (uiState.isSuccess()) {
            CenterToastUtil.showSuccess(this, uiState.errorMsg)
        } else {
            CenterToastUtil.showFail(this, uiState.errorMsg)
        }
    }

    private fun sendReservation(goodsId: String, goodsName: String, productCategoryTypeName: String) {
        // The click event, with the item's category as class_stage, is tracked before the request
        // goes out.
        TrackAgent.getInstance().track("click", "click_nJ1R6ea4", mapOf(
            "citycode" to XesCityUtils.getUserCity().cityCode,
            "city_name" to XesCityUtils.getUserCity().cityName,
            "gradeid" to XesHomeGradeInfo.getGradeId(),
            "grade_name" to XesHomeGradeInfo.getGradeName(),
            "subject_id" to trackMap["subject_id"],
            "subject" to trackMap["subject"],
            "term_id" to trackMap["termid"],
            "term" to trackMap["term"],
            "class_stage" to productCategoryTypeName
        ))
        // Only the id and name go to the view model; the category is used only for tracking.
        mViewModel.sendReservation(goodsId, goodsName)
    }

    /**
     * With more pages, the no-more footer is cleared and load more is enabled; without more pages,
     * fewer than 4 rows turn load more off, while 4 or more keep it on and show the footer. For
     * example, noMore true with 3 rows disables it, and with 10 rows only shows the footer.
     */
    private fun loadMoreEnable(noMore: Boolean) {
        if (!noMore) {
            mBinding.recyclerView.setNoMore(false)
            mBinding.recyclerView.isLoadingMoreEnabled = true
        } else {
            if (mAdapter.getItemCount() < 4) {
                mBinding.recyclerView.setNoMore(true)
                mBinding.recyclerView.isLoadingMoreEnabled = false
            } else {
                mBinding.recyclerView.setNoMore(true)
                mBinding.recyclerView.isLoadingMoreEnabled = true
            }
        }
    }

    /**
     * Fixed page id supplied through ICidTracker.
     */
    override fun getCid(): String {
        return "61_115"
    }
}
