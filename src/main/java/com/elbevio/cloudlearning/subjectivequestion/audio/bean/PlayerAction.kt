/*
 * Holds one player command, named by the Gson field names: an action plus optional arguments whose
 * meaning depends on that action.
 */
package com.elbevio.cloudlearning.subjectivequestion.audio.bean

import com.google.gson.annotations.SerializedName

data class PlayerAction(
    @SerializedName("action")
    val action: ActionType?, // 操作类型，参考 ActionType 枚举
    @SerializedName("playlists")
    val playlists: List<ImmersiveAudioBean>? = null, // 播放列表
    @SerializedName("index")
    val index: Int? = null, // 索引
    @SerializedName("speed")
    val speed: String? = null, // 播放速度
    @SerializedName("time")
    val time: String? = null, // 播放时间
    @SerializedName("mode")
    val mode: String? = null,// 播放模式
)
