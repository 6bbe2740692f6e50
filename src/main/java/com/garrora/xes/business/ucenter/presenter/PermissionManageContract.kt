/*
 * Defines the two sides of the permission settings screen: the view methods receive the setting
 * catalogue, the privacy switch state and the result of a switch update, and the presenter methods
 * start those requests.
 */
package com.garrora.xes.business.ucenter.presenter

import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.garrora.xes.app.resource.base.BasePresenter
import com.garrora.xes.app.resource.base.BaseView
import com.garrora.xes.business.ucenter.model.SettingCatalogueBean
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PrivacySwitchBean

interface PermissionManageContract {

    interface View: BaseView {
        fun onGetSettingCatalogue(baseResponse: BaseResponse<List<SettingCatalogueBean>>?)
        /**
         * A null switchBean means the fetch failed and msg holds the reason, while a successful
         * fetch passes the bean with a null msg.
         */
        fun onGetSwitchState(switchBean: PrivacySwitchBean?, msg: String?)
        fun onUpdateSwitchStateFailure(msg: String?)
        fun onUpdateSwitchStateSuccess()
    }

    interface Presenter: BasePresenter<View> {
        fun getSettingCatalogue()

        fun updateSwitchState(param: PrivacySwitchBean)
        fun getSwitchState()

    }



}
