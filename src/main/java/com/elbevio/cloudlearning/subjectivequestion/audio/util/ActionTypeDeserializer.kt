/*
 * Gson adapter that turns a JSON string value into an ActionType through ActionType.fromString;
 * parseAction registers it so the action field of a bridge message becomes an enum.
 */
package com.elbevio.cloudlearning.subjectivequestion.audio.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.elbevio.cloudlearning.subjectivequestion.audio.bean.ActionType
import java.lang.reflect.Type

class ActionTypeDeserializer : JsonDeserializer<ActionType> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ActionType? {
        return ActionType.fromString(json.asString)
    }
}
