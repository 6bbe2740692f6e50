/*
 * Fetches a lesson's playback data with a POST request and publishes the result through two
 * LiveData fields: the data on success, the server's error message otherwise. Callers observe both
 * fields and then call load. request is BaseViewModel's helper, given the call and the handler of
 * its response.
 */
package com.garrora.xol.online.playback.common

import androidx.lifecycle.MutableLiveData
import com.garrora.vod_play.playback.bean.PlayBackInfo
import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.app.net.NetHelper
import com.garrora.xes.app.netbusiness.model.BaseResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** Loads a recorded lesson's playback data from the server. */
open class BasePlayBackVm : BaseViewModel() {
    val playBackInfo = MutableLiveData<PlayBackInfo>()
    val loadError = MutableLiveData<String>()

    fun load(lessonId: String?) {
        request({ NetHelper.getInstance().create(PlayBackApi::class.java).getPlayBackInfo(mapOf("lessonId" to lessonId)) }) {
            val info = it.data
            // A response that reports success but has no data counts as a failure, so load never
            // puts null into playBackInfo.
            if (it.isSuccess && info != null) playBackInfo.value = info else loadError.value = it.errorMsg
        }
    }

    interface PlayBackApi {
        @POST("/backstage/xes/playback/v1/lesson")
        suspend fun getPlayBackInfo(@Body params: Map<String, String?>): BaseResponse<PlayBackInfo>
    }

    companion object {
        /** The Intent extra naming the lesson. */
        const val KEY_LESSON_ID = "lessonId"
    }
}
