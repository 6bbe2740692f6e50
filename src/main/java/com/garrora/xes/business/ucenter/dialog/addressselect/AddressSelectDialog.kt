/*
 * Shows a bottom dialog where the user picks a province, then a city, then a district from a tree
 * of Area items whose children hold the next level. The data comes from the constructor list or,
 * when that list is empty, from a getAreaInfo request. dealShowData groups each level by first
 * letter for the list and the letter sidebar. The adapter's click callback moves currentArea
 * forward, stores the clicked item's children as that level's list and shows them, while the three
 * tabs jump back to a stored list. setDefaultAreaModel and setListener must be called before the
 * view is built, since initView reads that state once; on a final pick the listener gets the
 * lists, the chosen models and the joined labels, and the dialog dismisses itself.
 */
package com.garrora.xes.business.ucenter.dialog.addressselect

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.app.common.ktx.ext.view.visibleOrGone
import com.garrora.xes.app.common.ktx.widget.SideBarView
import com.garrora.xes.app.common.ktx.widget.dialogfragment.MVVMBottomAnimDialog
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.NetworkUtil
import com.garrora.xes.app.net.NetHelper
import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.garrora.xes.business.ucenter.R
import com.garrora.xes.business.ucenter.model.Area
import com.garrora.xes.business.ucenter.net.CenterNetManager
import com.elbevio.business.net.NetSubscriber
import kotlinx.android.synthetic.main.dialog_address_select.*

/**
 * 选择地址弹框
 *
 * @param allDataList 全部数据源
 * @param mSource 请求地址列表时传给接口的 source
 */
class AddressSelectDialog(
    private val mContext: Context?,
    private val allDataList: MutableList<Area>,
    private val mSource: Int
) : MVVMBottomAnimDialog<BaseViewModel>() {

    /**
     * 地址展示列表
     */
    private val mAddressList = mutableListOf<Area>()

    // Built in initView and holds the whole level-advance logic in its click callback, so it is
    // null until the view exists.
    private var mAdapter: AddressSelectAdapter? = null
    // First letter of the last row that dealShowData matched to the selected model; it is never
    // cleared, so the sidebar keeps pointing at it until another match replaces it.
    private var letter: String = ""

    private var listener: AddressClickListener? = null

    /**
     * 0 表示选择省 1表示选择市 2 表示选择区
     */
    private var currentArea: Int = 0
    // The three chosen models are what dealShowData compares rows against, by both value and
    // label, to mark the selected row of the current level.
    private var provinceModel: Area? = null

    // Can be set without a click: when a list holds a row with display 0, dealShowData takes that
    // row as the city and keeps its tab hidden.
    private var cityModel: Area? = null
    private var areaCodeModel: Area? = null

    // Level lists kept for the tabs and handed back to the listener; provinceList is refilled from
    // allDataList on every adapter click, cityList and areaList from the clicked item's children.
    private val provinceList = mutableListOf<Area>()

    private val cityList = mutableListOf<Area>()

    private val areaList = mutableListOf<Area>()

    // Set only by the no-argument constructor, which makes initView dismiss at once.
    private var restored = false

    /** For the fragment manager's re-creation (rotation, process restore), which has no list, source or listener to give. */
    constructor() : this(null, mutableListOf(), 0) {
        restored = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_address_select, container)
    }

    override fun initView() {
        super.initView()
        // Re-created without its list and listener, the dialog closes.
        if (restored) return dismiss()
        initSidebarView()
        // Only when setDefaultAreaModel supplied all three models are the tabs prefilled; the city
        // tab and its divider show only when the city's display is 1, and the highlight follows
        // the caller-given currentArea.
        if (provinceModel != null && cityModel != null && areaCodeModel != null) {
            tv_province.text = provinceModel?.label
            tv_province.visibleOrGone(true)
            if (cityModel?.display == 1) {
                tv_city.text = cityModel?.label
                view_line_province.visibleOrGone(true)
                tv_city.visibleOrGone(true)
            } else {
                tv_city.text = ""
                view_line_province.visibleOrGone(false)
                tv_city.visibleOrGone(false)
            }
            tv_area.text = areaCodeModel?.label
            view_line_city.visibleOrGone(true)
            tv_area.visibleOrGone(true)
            view_line_divider.visibleOrGone(true)
            setTextBackgroundColor()
        }
        // Records the pick for the current level first, then, after the when, refills provinceList
        // and, if the item has children, stores them for the new currentArea and shows them.
        // Example: a click at level 0 sets currentArea to 1, so the province's children go into
        // cityList and are listed.
        mAdapter = AddressSelectAdapter { model ->
            when (currentArea) {
                0 -> {
                    // Called while currentArea is still 0, so the province tab keeps the
                    // highlight.
                    setTextBackgroundColor()
                    currentArea = 1
                    provinceModel = model
                    // A new province drops any earlier city and district picks.
                    cityModel = null
                    areaCodeModel = null
                    areaList.clear()
                    tv_province.text = model.label
                    view_line_province.visibleOrGone(false)
                    view_line_city.visibleOrGone(false)
                    tv_province.visibleOrGone(true)
                    tv_city.visibleOrGone(false)
                    tv_area.visibleOrGone(false)
                }
                1 -> {
                    cityModel = model
                    areaCodeModel = null
                    areaList.clear()
                    tv_city.text = model.label
                    setTextBackgroundColor()
                    view_line_province.visibleOrGone(true)
                    view_line_city.visibleOrGone(false)
                    tv_province.visibleOrGone(true)
                    tv_city.visibleOrGone(true)
                    tv_area.visibleOrGone(false)

                    // A city with children moves on to the district level; without them the pick
                    // ends as a two-level result with a null district and currentArea still 1.
                    if (model.children!=null && model.children.isNotEmpty()){
                        currentArea= 2
                    }else{//两级联动
                        val cacheText = tv_province.text.toString() + tv_city.text.toString()

                        listener?.onClick(
                                provinceList,
                                cityList,
                                areaList,
                                provinceModel,
                                cityModel,
                                null,
                                cacheText,
                                currentArea
                        )
                        // The code after the when still runs after this dismiss; with no children
                        // it only refills provinceList.
                        dismiss()
                    }

                }
                2 -> {
                    areaCodeModel = model
                    tv_area.text = model.label
                    setTextBackgroundColor()
                    view_line_province.visibleOrGone(true)
                    view_line_city.visibleOrGone(true)
                    tv_province.visibleOrGone(true)
                    tv_city.visibleOrGone(true)
                    tv_area.visibleOrGone(true)
                    // A city with display 0 is a hidden level, so its label is left out: province
                    // A, hidden city, district C gives the text AC.
                    val cacheText = if (cityModel?.display == 0) {
                        tv_province.text.toString() + tv_area.text.toString()
                    } else {
                        tv_province.text.toString() + tv_city.text.toString() + tv_area.text.toString()
                    }

                    listener?.onClick(
                        provinceList,
                        cityList,
                        areaList,
                        provinceModel,
                        cityModel,
                        model,
                        cacheText,
                        currentArea
                    )
                    dismiss()
                }
            }
            view_line_divider.visibleOrGone(true)
            provinceList.clear()
            // provinceList is copied from allDataList only here and in setDefaultAreaModel, so the
            // province tab's list is empty until a first click or a preset.
            provinceList.addAll(allDataList)
            // Children go to the list of the currentArea just set above: 1 fills cityList, 2 fills
            // areaList.
            if (!model.children.isNullOrEmpty()) {
                when (currentArea) {
                    1 -> {
                        cityList.clear()
                        cityList.addAll(model.children)
                    }
                    2 -> {
                        areaList.clear()
                        areaList.addAll(model.children)
                    }
                }
                dealShowData(model.children)
            }
        }
        rv_phone_area_code.layoutManager = LinearLayoutManager(requireContext())
        rv_phone_area_code.adapter = mAdapter

        //设置联动数据后的显示逻辑
        if (areaList.isEmpty()) {
            // With no preset districts, an empty allDataList triggers the fetch; otherwise
            // cityList is shown at level 1 and the top-level list at any other level. A non-empty
            // areaList is shown whatever currentArea is.
            if (allDataList.isEmpty())
                getAddressList(mSource)
            else dealShowData(if (currentArea == 1) cityList else allDataList)
        } else
            dealShowData(areaList)

        // Tabs only switch the level and show its stored list; no selection changes until a new
        // row is clicked.
        tv_province.setOnClickListener {
            currentArea = 0
            setTextBackgroundColor()
            dealShowData(provinceList)
        }
        tv_city.setOnClickListener {
            currentArea = 1
            setTextBackgroundColor()
            dealShowData(cityList)
        }
        tv_area.setOnClickListener {
            currentArea = 2
            setTextBackgroundColor()
            dealShowData(areaList)
        }
        iv_phone_area_code_close.setOnClickListener {
            dismiss()
        }

    }

    // Gives the tab for currentArea the select drawable and color and resets the other two; any
    // value other than 0 or 1 highlights the district tab.
    private fun setTextBackgroundColor() {
        when(currentArea){
            0->{
                tv_province.background=resources.getDrawable(R.drawable.bg_select_area_2_fa9e00_select)
                tv_city.background=resources.getDrawable(R.drawable.bg_select_area_2_f5f6f7_normal)
                tv_area.background=resources.getDrawable(R.drawable.bg_select_area_2_f5f6f7_normal)
                tv_province.setTextColor(resources.getColor(R.color.COLOR_F09000))
                tv_city.setTextColor(resources.getColor(R.color.COLOR_565D66))
                tv_area.setTextColor(resources.getColor(R.color.COLOR_565D66))
            }
            1->{
                tv_province.background=resources.getDrawable(R.drawable.bg_select_area_2_f5f6f7_normal)
                tv_city.background=resources.getDrawable(R.drawable.bg_select_area_2_fa9e00_select)
                tv_area.background=resources.getDrawable(R.drawable.bg_select_area_2_f5f6f7_normal)
                tv_province.setTextColor(resources.getColor(R.color.COLOR_565D66))
                tv_city.setTextColor(resources.getColor(R.color.COLOR_F09000))
                tv_area.setTextColor(resources.getColor(R.color.COLOR_565D66))

            }
            else->{
                tv_province.background=resources.getDrawable(R.drawable.bg_select_area_2_f5f6f7_normal)
                tv_city.background=resources.getDrawable(R.drawable.bg_select_area_2_f5f6f7_normal)
                tv_area.background=resources.getDrawable(R.drawable.bg_select_area_2_fa9e00_select)
                tv_province.setTextColor(resources.getColor(R.color.COLOR_565D66))
                tv_city.setTextColor(resources.getColor(R.color.COLOR_565D66))
                tv_area.setTextColor(resources.getColor(R.color.COLOR_F09000))

            }
        }
    }



    /**
     * 初始化快捷搜索栏
     */
    private fun initSidebarView() {
        // Selecting or dragging over a letter both scroll to that letter's first row and show the
        // letter in the overlay; release hides the overlay.
        sideBarView.setOnLetterSelectListen(object : SideBarView.LetterSelectListener {
            override fun onLetterSelected(letterStr: String?) {
                scrollToNamePos(letterStr)
                tv_current_letter.text = letterStr
                tv_current_letter.visibleOrGone(true)
            }

            override fun onLetterChanged(letterStr: String?) {
                scrollToNamePos(letterStr)
                tv_current_letter.text = letterStr
                tv_current_letter.visibleOrGone(true)
            }

            override fun onLetterReleased(letterStr: String?) {
                tv_current_letter.visibleOrGone(false)
            }
        })
    }

    /**
     * @param source 请求地址列表时传给接口的 source
     */
    private fun getAddressList(source: Int) {
        // Without a context the dialog is not attached, so no request is made.
        if (context == null) return
        // 无网络时
        if (!NetworkUtil.isNetAvailable(context)) {
            // Type 1 is the no-network page; a click on it retries this method.
            showEmptyView(
                1,
                resources.getString(R.string.ucenter_net_error)
            )
            return
        }
        showLoading()

        // The source given at construction is sent with labelFirstLettersortType 1; dealShowData
        // shows nothing unless the first item carries a labelFirstLetter.
        val map = HashMap<String, Int>().apply {
            put("source",source)
            put("labelFirstLettersortType",1)
        }
        NetHelper.getInstance().request(
                CenterNetManager.getInstance().api.getAreaInfo(map),
                object : NetSubscriber<BaseResponse<ArrayList<Area>>>(null) {
                    override fun onFailed(code: Int, msg: String?) {
                        super.onFailed(code, msg)
                        // The dialog may have closed while the request ran: its views are gone.
                        if (!isAdded) return
                        dismissLoading()
                        // With a null mContext only the loading indicator is removed and no error
                        // page is shown.
                        if (mContext == null)
                            return
                        showEmptyView(2)
                    }

                    override fun onDataWithoutView(response: BaseResponse<ArrayList<Area>>) {
                        super.onDataWithoutView(response)
                        if (!isAdded) return
                        dismissLoading()
                        // allDataList is the caller's own list object, so the fetched data
                        // replaces its contents in place.
                        allDataList.clear()
                        val dataInfo = response.data
                        // A null or empty result shows the no-data page instead of the list.
                        if (dataInfo.isNullOrEmpty()) {
                            showEmptyView(0, resources.getString(R.string.course_common_tips_no_data))
                        } else {
                            emptyView.visibleOrGone(false)
                            group_area_code.visibleOrGone(true)
                            tv_select.visibleOrGone(true)
                            allDataList.addAll(dataInfo)
                            dealShowData(allDataList)
                        }
                    }
                }
        )

    }

    /**
     * 处理地址列表展示
     */
    private fun dealShowData(addressList: List<Area>) {
        // A list whose first item has no letter is not shown at all, and the adapter keeps what it
        // held before; a null mContext also stops here.
        if (addressList.isEmpty() || addressList[0].labelFirstLetter.isNullOrBlank())
            return
        if (mContext == null)
            return
        var cacheItem = Area()
        mAddressList.clear()
        // 首字母数组
        val letters = mutableListOf<String>()
        var display = true
        // groupBy keeps keys in order of first appearance and items in their original order, so
        // rows lettered A, B, A become A1, A2, B and the sidebar gets A, B.
        val dataMaps = addressList.groupBy { it.labelFirstLetter }
        LogUtil.i("labelLetters:$dataMaps")
        for (entry in dataMaps) {
            val title = Area().apply {
                this.dateType = 1
                this.labelFirstLetter = entry.key
            }
            letters.add(entry.key)
            val dataChildList = entry.value
            for ((index:Int, data:Area) in dataChildList.withIndex()) {
                val newData = Area().apply {
                    this.dateType = 0
                    this.labelFirstLetter = data.labelFirstLetter
                    this.value = data.value
                    this.label = data.label
                    this.display = data.display
                    this.children = data.children
                    // True only for the first row of each letter group.
                    showLine = index == 0
                    // The model chosen for the current level decides which row gets select; value
                    // and label must both match.
                    val selected = when (currentArea) {
                        0 -> {
                            provinceModel
                        }
                        1 -> {
                            cityModel
                        }
                        else -> {
                            areaCodeModel
                        }
                    }
                    if (selected?.value == data.value && selected?.label == data.label) {
                        this.select = true
                        letter = data.labelFirstLetter
                    }
                }
                mAddressList.add(newData)
                // Remembers the first row with display 0; its presence marks this level as hidden.
                if (display && data.display == 0) {
                    display = false
                    cacheItem = newData
                }
            }
        }
        // Copies letters into the array the sidebar takes and moves its selection to the
        // remembered letter; if that letter is not in this list, selectPos keeps its old value.
        val letterTemps = arrayOfNulls<String>(letters.size)
        for (i in letterTemps.indices) {
            letterTemps[i] = letters[i]
            if (letter == letters[i]) {
                sideBarView.selectPos = i
            }
        }
        sideBarView.letters = letterTemps
        sideBarView.requestLayout()
        //判断display是否全部为1
        if (display) {
            // Every row has display 1, so the list is shown and scrolled to the selected row of
            // the current level.
            mAdapter?.setData(mAddressList)
            when (currentArea) {
                0 -> {
                    scrollToNamePos(model = provinceModel)
                }
                1 -> {
                    scrollToNamePos(model = cityModel)

                }
                2 -> {
                    scrollToNamePos(model = areaCodeModel)
                }
            }

        } else {
            // A display 0 row exists: this list is never shown; that row becomes the city, its tab
            // is hidden, and the dialog goes on to its children or ends with a two-level result
            // when it has none.
            cityModel = cacheItem
            tv_city.text = ""
            // Level 0 here only drives the tab highlight, which stays on the province.
            currentArea = 0
            setTextBackgroundColor()
            view_line_province.visibleOrGone(false)
            tv_city.visibleOrGone(false)
            view_line_city.visibleOrGone(false)
            tv_area.visibleOrGone(false)
            // The recursive call shows the district list; if that list also holds a display 0 row,
            // this branch runs again with it.
            if (cityModel?.children!=null && cityModel?.children!!.isNotEmpty()){
                // 0 表示选择省 1表示选择市 2 表示选择区
                currentArea=2
                areaList.clear()
                areaList.addAll(cityModel?.children!!)
                dealShowData(cityModel?.children!!)
            }else {
                currentArea=1
                // tv_city was just cleared, so the joined text is only the province label.
                val cacheText = tv_province.text.toString() + tv_city.text.toString()

                listener?.onClick(
                        provinceList,
                        cityList,
                        areaList,
                        provinceModel,
                        cityModel,
                        null,
                        cacheText,
                        currentArea
                )
                dismiss()
            }

        }

    }

    private fun showLoading() {
        lottieLoading.visibility = View.VISIBLE
        lottieLoading.playAnimation()
    }

    override fun dismissLoading() {
        lottieLoading.visibility = View.GONE
        lottieLoading.cancelAnimation()
    }

    // Both dismiss paths stop the loading animation so it does not keep running once the dialog
    // closes.
    override fun dismiss() {
        super.dismiss()
        dismissLoading()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissLoading()
    }

    /**
     * @description  展示空页面
     * @param result 0 展示无数据页面 1 展示无网页面 2 展示系统错误页面
     * @param message 提示文本
     */
    private fun showEmptyView(result: Int, message: String? = null) {
        group_area_code.visibleOrGone(false)
        tv_province.visibleOrGone(false)
        tv_city.visibleOrGone(false)
        view_line_province.visibleOrGone(false)
        view_line_divider.visibleOrGone(false)
        tv_select.visibleOrGone(false)
        emptyView.visibleOrGone(true)
        when (result) {
            0 -> emptyView.setNoDataView(message, null)
            1 -> emptyView.setNetUnAvailableView(message)
            2 -> emptyView.setSystemErrorView(null)
        }
        // Any click on the empty page retries the fetch with the dialog's source, whichever page
        // type is shown.
        emptyView.setClickListener { option -> getAddressList(mSource) }
    }


    /*
     * 滚动到首字母所在位置，或已选择地区所在位置
     * @param letter 地区首字母
     * @param model 已选择的地区
     */
    private fun scrollToNamePos(letter: String? = null, model: Area?=null) {
        // Scans rows in order: the first row whose letter equals letter wins; otherwise the first
        // row matching model by value and label and marked select wins; with neither, the list
        // goes to the top. An empty mAddressList leaves the scroll unchanged.
        for (index in 0 until mAddressList.size) {
            if (letter == mAddressList[index].labelFirstLetter) {
                moveToPosition(index)
                break
            }else{
                moveToPosition(0)
                //匹配已选择值
                val label=model?.label
                val areaCode=model?.value
                if (areaCode == mAddressList[index].value) {
                    if (label == mAddressList[index].label && mAddressList[index].select == true) {
                        moveToPosition(index)
                        return
                    } else {
                        moveToPosition(0)
                    }
                }else{
                    moveToPosition(0)
                }
            }
        }
    }

    /**
     * 实现置顶显示
     * @param position 滑动位置
     */
    private fun moveToPosition(position: Int) {
        // Skips -1; the offset of 0 pins the row to the top edge, which scrollToPosition alone
        // would not ensure.
        if (position != -1) {
            rv_phone_area_code.scrollToPosition(position)
            val layoutManager = rv_phone_area_code.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(position, 0)
        }
    }

    // Presets the state initView reads, so it must run before the view is built; because all three
    // models are non-null, initView fills the tabs. The lists are copied, and a non-empty areaList
    // is what the dialog shows first.
    fun setDefaultAreaModel(provinceList: List<Area>, cityList: List<Area>, areaList: List<Area>, provinceModel: Area, cityModel: Area, areaModel: Area, currentArea: Int) {
        this.provinceList.clear()
        this.provinceList.addAll(provinceList)
        this.cityList.clear()
        this.cityList.addAll(cityList)
        this.areaList.clear()
        this.areaList.addAll(areaList)
        this.provinceModel = provinceModel
        this.cityModel = cityModel
        this.areaCodeModel = areaModel
        this.currentArea = currentArea
    }


    // Without a listener a final pick still dismisses the dialog but reports nothing.
    fun setListener(listener: AddressClickListener) {
        this.listener = listener
    }


}
