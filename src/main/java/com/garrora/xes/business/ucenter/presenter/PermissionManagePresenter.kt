/*
 * Fetches the permission setting catalogue and the privacy switch state, and sends switch updates,
 * through the shared CenterApis instance, then forwards each outcome to the bound view. Each
 * request is composed with RxUtil.rxSchedulerHelper, subscribed with a NetSubscriber built on the
 * view, and registered with addSubscribe from RxPresenter. Every NetSubscriber sorts its result
 * into three callbacks: data success, data failure and network failure. Each presenter method maps
 * those three cases onto the matching View callbacks, so the view needs no knowledge of the
 * network layer.
 */
package com.garrora.xes.business.ucenter.presenter

import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.garrora.xes.app.resource.base.RxPresenter
import com.garrora.xes.business.ucenter.model.SettingCatalogueBean
import com.garrora.xes.business.ucenter.net.CenterApis
import com.garrora.xes.business.ucenter.net.CenterNetManager
import com.elbevio.business.net.NetSubscriber
import com.elbevio.business.net.exception.RxUtil
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PrivacySwitchBean

class PermissionManagePresenter(mView: PermissionManageContract.View): RxPresenter<PermissionManageContract.View>(mView),
    PermissionManageContract.Presenter {

    /**
     * The API is taken from the CenterNetManager singleton once, when the presenter is built, and
     * all three requests share it.
     */
    private val API: CenterApis = CenterNetManager.getInstance().getApi()

    override fun getSettingCatalogue() {
        // The subscription is passed to addSubscribe so the base presenter keeps hold of it rather
        // than leaving it loose.
        addSubscribe(
            API.getSettingCatalogue().compose(RxUtil.rxSchedulerHelper()).subscribeWith(object :
                NetSubscriber<BaseResponse<List<SettingCatalogueBean>>>(mView){
                override fun onDataSuccess(response: BaseResponse<List<SettingCatalogueBean>>?) {
                    mView.onGetSettingCatalogue(response)
                }

                override fun onDataFailed(response: BaseResponse<*>?) {
                    // Data failure and network failure both pass null here, so the view receives
                    // no message and can't tell the two causes apart.
                    mView.onGetSettingCatalogue(null)
                }

                override fun onNetFailed(code: Int, message: String?) {
                    mView.onGetSettingCatalogue(null)
                }

            })
        )
    }

    override fun getSwitchState() {
        addSubscribe(
            API.getPrivacySwitch().compose(RxUtil.rxSchedulerHelper()).subscribeWith(object : NetSubscriber<BaseResponse<PrivacySwitchBean>>(mView){
                override fun onDataFailed(response: BaseResponse<*>?) {
                    // A data failure takes its message from the response body, while a network
                    // failure below uses the message given to onNetFailed.
                    mView.onGetSwitchState(null, response?.getMsg())
                }

                override fun onNetFailed(code: Int, message: String?) {
                    mView.onGetSwitchState(null, message)
                }

                override fun onDataSuccess(response: BaseResponse<PrivacySwitchBean>?) {
                    // Only the data payload is passed on, and the null message marks this call as
                    // the success case.
                    mView.onGetSwitchState(response?.getData(), null)
                }

            })
        )
    }

    override fun updateSwitchState(param: PrivacySwitchBean) {
        addSubscribe(
            API.updatePrivacySwitch(param).compose(RxUtil.rxSchedulerHelper()).subscribeWith(object : NetSubscriber<BaseResponse<*>>(mView){
                override fun onDataFailed(response: BaseResponse<*>?) {
                    mView.onUpdateSwitchStateFailure(response?.getMsg())
                }

                override fun onNetFailed(code: Int, message: String?) {
                    mView.onUpdateSwitchStateFailure(message)
                }

                override fun onDataSuccess(response: BaseResponse<*>?) {
                    // The response body is ignored; reaching this callback is taken as success.
                    mView.onUpdateSwitchStateSuccess()
                }

            })
        )
    }

}
