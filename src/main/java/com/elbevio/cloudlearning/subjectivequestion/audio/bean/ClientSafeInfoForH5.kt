/*
 * Collects client identity values into one serializable object, read when it is built from a
 * Context: client id, client type, app version, device value and user token.
 */
package com.elbevio.cloudlearning.subjectivequestion.audio.bean

import android.content.Context
import com.garrora.xes.app.common.utils.AppUtils
import com.garrora.xes.app.common.utils.XesSafeSystemUtils
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig
import com.elbevio.cloudlearning.bcmpt.net.HttpCommonHeader
import java.io.Serializable

class ClientSafeInfoForH5(context: Context) : Serializable {
    var accessId: String? = ""

    var clientId: String? = ""

    /**
     * 客户端类型
     */
    var clientType: String? = ""

    /**
     * APP 版本
     */
    var clientVersion: String? = ""

    /**
     * 设备号
     */
    var dv: String? = ""

    var token: String? = ""

    /**
     * Values are read once at construction, so a token that changes later is not reflected here.
     * accessId is always left empty.
     */
    init {

        this.accessId = ""
        this.clientId = HttpCommonHeader.getClientId()
        this.clientType = ClConfig.clientType
        this.clientVersion = AppUtils.getAppVersionName(context)
        this.dv = XesSafeSystemUtils.xesAppOnlyDv(context)
        this.token = ClUserInfo.getInstance().token
    }
}
