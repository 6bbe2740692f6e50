/*
 * Retrofit declarations of the user centre's endpoints. All of them are POST and all return a
 * Flowable of the app's BaseResponse wrapper. CenterNetManager supplies the implementation.
 */
package com.garrora.xes.business.ucenter.net

import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PrivacySwitchBean
import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.garrora.xes.business.ucenter.model.Area
import com.garrora.xes.business.ucenter.model.SettingCatalogueBean
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.POST

/** The user centre's calls: the area tree and the privacy settings. */
interface CenterApis {

    /**
     * The parameters are sent as the request body, as a map from string keys to integers.
     */
    @POST("/backstage/xes/user/v1/area/list")
    fun getAreaInfo(@Body params: Map<String, Int>): Flowable<BaseResponse<ArrayList<Area>>>

    @POST("/backstage/xes/user/v1/setting/catalogue")
    fun getSettingCatalogue(): Flowable<BaseResponse<List<SettingCatalogueBean>>>

    @POST("/backstage/xes/user/v1/privacy/switch")
    fun getPrivacySwitch(): Flowable<BaseResponse<PrivacySwitchBean>>

    /**
     * Sends the whole switch bean and gets a bean of the same type back.
     */
    @POST("/backstage/xes/user/v1/privacy/switch/update")
    fun updatePrivacySwitch(@Body bean: PrivacySwitchBean): Flowable<BaseResponse<PrivacySwitchBean>>
}
