/*
 * Writes a faulty match rule to the error log under the tag OfflineLoad.
 */
package com.garrora.xes.app.web

import android.content.Context
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.web.model.MatchRuleModelItem

/** Reports the offline-load faults to the app's log. */
object OfflineLoadCollector {
    private const val TAG = "OfflineLoad"

    @JvmStatic
    fun reportErrorMatchRule(context: Context, matchRuleModelItem: MatchRuleModelItem) {
        // The rule appears through its toString, next to the package name of the given context.
        LogUtil.e(TAG, "invalid match rule in ${context.packageName}: $matchRuleModelItem")
    }
}
