/*
 * Helpers for formatting milliseconds and parsing bridge commands into PlayerAction.
 */
package com.elbevio.cloudlearning.subjectivequestion.audio.util

import com.google.gson.GsonBuilder
import com.elbevio.cloudlearning.subjectivequestion.audio.bean.ActionType
import com.elbevio.cloudlearning.subjectivequestion.audio.bean.PlayerAction
import java.util.Locale

/**
 * Description: 毫秒转换为 00:00 格式
 */
fun Int.millisecondsToMinutesAndSeconds(): String {
    // For example, 125000 ms gives minute 2 and second 5, which formats as "02:05"; minutes do not
    // wrap at one hour, so 3725000 ms gives "62:05".
    val second = (this / 1000).toLong() % 60
    val minute = (this / 1000).toLong() / 60

    return String.format(Locale.CHINA, "%02d:%02d", minute, second)
}

/**
 * 解析 JSON 字符串为 PlayerAction 对象
 */
fun String.parseAction(): PlayerAction {
    // A Gson instance with ActionTypeDeserializer is built on each call, so the action strings map
    // to ActionType.
    val gson = GsonBuilder()
        .registerTypeAdapter(ActionType::class.java, ActionTypeDeserializer())
        .create()

    return gson.fromJson(this, PlayerAction::class.java)
}

/**
 * 毫秒转换为秒
 */
fun Int.millisecondsToSeconds(): Float {
    // For example, 1500 ms gives 1.5f, with the fraction kept.
    return this.toLong() / 1000f
}
