package com.elbevio.cloudlearning.subjectivequestion.audio.bean

/**
 * audioId and duration have no defaults and must be supplied; change state through copy().
 */
data class ImmersiveAudioBean(
    val audioId:String, // 音频id
    val title: String = "", // 音频标题
    val resourceUrl: String = "", // 音频播放地址
    val originalUrl: String = "", // 原始链接
    val author: String? = "示例机构", // 作者
    val duration: Long, // 时长
    val order: Int = 0,// 序号
    val coverUrl: String? = null, // 封面
    val isPlaying: Boolean = false, // 是否播放中
    val currentPosition: Long = 0 // 当前播放位置
)
