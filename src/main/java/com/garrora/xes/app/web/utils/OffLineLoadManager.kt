/*
 * Keeps a process-wide registry of match rules grouped by a normalized type key, plus the root
 * directories of local static-resource repositories. Adding a rule rejects items without a name,
 * type or hosts, replaces an equal earlier rule, and on one device type gates interception on the
 * stored md5 matching the rule's md5. It then records every existing root/resourceType folder as
 * the rule's local folders. Folders are resolved when the rule is added, so root paths must be
 * registered first. getFilePathList later maps a sub-URL onto those folders and keeps only
 * candidates that stay inside them.
 */
package com.garrora.xes.app.web.utils

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import com.garrora.xes.app.common.utils.DeviceUtil
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.web.OfflineLoadCollector
import com.garrora.xes.app.web.model.MatchRuleModelItem
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object OffLineLoadManager {
    private const val TAG = "OfflineLoad"
    private const val DEFAULT_MATCH_RULE_TYPE = "default_match_rule_type"
    // 文件夹名统一为XolPreDownload，子目录下统一为xesCommon
    val XPAD_COMMON_ROOT_PATH = Environment.getExternalStorageDirectory().toString() + "/.XolPreDownload/xesCommon"

    /**
     * 本地内置静态资源的整个仓库的根目录，或多个根目录
     */
    var rootPathList: ArrayList<String> = ArrayList()

    /**
     * Keys come from matchRuleType, so blank types share the default key; copy-on-write lists let
     * readers iterate while rules are added.
     */
    private var matchRuleTypeMap = ConcurrentHashMap<String, CopyOnWriteArrayList<MatchRuleModelItem>>()

    /**
     * Runs once on first access, and adds the default root only if that directory exists at that
     * moment.
     */
    init {
        // 默认添加.XolPreDownload/xesCommon根目录
        // /storage/emulated/0/.XolPreDownload/xesCommon

        try {
            val rootDir = File(XPAD_COMMON_ROOT_PATH)
            if (rootDir.exists()) {
                LogUtil.i(TAG, "add rootPath: .XolPreDownload/xesCommon")
                rootPathList.add(XPAD_COMMON_ROOT_PATH)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 添加本地内置静态资源的根目录
     *
     * @param rootPath
     */
    @JvmStatic
    fun addRootPath(rootPath: String) {
        // Normalizes before the duplicate check, e.g. " /a/b/ " becomes "/a/b"; only one trailing
        // slash is removed, so "/a//" becomes "/a/".
        var rootPath = rootPath

        rootPath = rootPath.trim()
        if (rootPath.endsWith("/")) {
            rootPath = rootPath.substring(0, rootPath.length - 1)
        }
        if (!rootPathList.contains(rootPath)) {
            rootPathList.add(rootPath)

            LogUtil.i(TAG, "add rootPath: $rootPath")
        }
    }


    /**
     * @param type：空为默认
     */
    @JvmStatic
    @JvmOverloads
    fun getMatchRuleListByType(type: String? = DEFAULT_MATCH_RULE_TYPE): List<MatchRuleModelItem?>? {
        // Returns null if no rule was ever added for that type.
        return matchRuleTypeMap.get(matchRuleType(type))
    }

    /** A null or blank type falls back to the default key. Other types are trimmed, so " x " becomes "x". */
    private fun matchRuleType(type: String?): String = if (type.isNullOrBlank()) {
        DEFAULT_MATCH_RULE_TYPE
    } else {
        type.trim()
    }

    /**
     * 添加Match RULE
     */
    @JvmStatic
    @JvmOverloads
    fun addMatchRuleByType(context: Context, matchRuleModelItem: MatchRuleModelItem, type: String = DEFAULT_MATCH_RULE_TYPE) {
        // Invalid rules are reported and dropped without being stored.
        if (matchRuleModelItem.resourceName.isNullOrBlank()
            || matchRuleModelItem.resourceType.isNullOrBlank()
            || matchRuleModelItem.hostNames.isNullOrEmpty()
        ) {
            OfflineLoadCollector.reportErrorMatchRule(context, matchRuleModelItem)
            return
        }

        // 每个类型的拦截器
        var matchRuleList: CopyOnWriteArrayList<MatchRuleModelItem>? = matchRuleTypeMap.get(matchRuleType(type))

        if (matchRuleList == null) {
            matchRuleList = CopyOnWriteArrayList()
            matchRuleTypeMap.put(matchRuleType(type), matchRuleList)
        }

        // indexOf relies on equals, so an earlier rule with the same id, md5, name, type and hosts
        // is removed and the new one is appended at the end.
        val index = matchRuleList.indexOf(matchRuleModelItem)
        if (index >= 0) {
            // 删除以前重复的item，再加入新的item
            try {
                LogUtil.e(TAG, "删除以前重复的MatchItem： ${matchRuleList.removeAt(index)}")
            } catch (e: Exception) {
                LogUtil.e(TAG, "删除以前重复的MatchItem： error=${Log.getStackTraceString(e)}")
            }
        }

        // On this device localMd5 is read from the value stored under resourceId, defaulting to
        // empty. A rule marked for interception keeps that flag only if md5 equals localMd5, and a
        // false or null flag is left as it is.
        if (DeviceUtil.isPeiyouXPad(context)) {
            try {
                matchRuleModelItem.localMd5 = LauncherGlobal.getGlobalString(context, matchRuleModelItem.resourceId, "")
                // 需要拦截时，只有md5与本地md5一致才拦截
                if (matchRuleModelItem.isNeedIntercept == true) {
                    matchRuleModelItem.isNeedIntercept = TextUtils.equals(matchRuleModelItem.md5, matchRuleModelItem.localMd5)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtil.e(TAG, "获取LocalMd5： error=${Log.getStackTraceString(e)}")
            }
        }

        // 获取本地资源目录
        val validLocalFolder: List<String>? = getValidLocalFolder(context, matchRuleModelItem)
        if (validLocalFolder != null) {
            matchRuleModelItem.localFolders = validLocalFolder
        }
        matchRuleList.add(matchRuleModelItem)
    }

    @JvmStatic
    @JvmOverloads
    fun addMatchRuleByType(context: Context, matchRuleModelItems: List<MatchRuleModelItem>, type: String = DEFAULT_MATCH_RULE_TYPE) {
        // Each item is validated and deduplicated on its own, so one bad item does not stop the
        // rest.
        for (matchRuleItem in matchRuleModelItems) {
            addMatchRuleByType(context, matchRuleItem, type)
        }
    }

    /**
     * @param context
     * @param item
     * @param subUrl 如:"cleanFiles/a.pdf"
     * @return
     */
    @JvmStatic
    fun getFilePathList(context: Context, item: MatchRuleModelItem, subUrl: String): List<String> {
        // With a folder "/r/pdf" and subUrl "cleanFiles/a.pdf" the candidate is
        // "/r/pdf/cleanFiles/a.pdf"; "../x" would resolve to "/r/x" and be dropped. File existence
        // is not checked, and null localFolders gives an empty list.
        var subUrl = subUrl.trim()
        var list: MutableList<String> = ArrayList()
        if (!subUrl.startsWith("/")) {
            subUrl = "/" + subUrl
        }

        val localFolders = item.localFolders
        if (localFolders != null) {
            for (localFolder in localFolders) {
                val filePath = localFolder + subUrl
                if (isInsideFolder(localFolder, filePath)) {
                    list.add(filePath)
                }
            }
        }

        return list
    }

    /**
     * Canonical paths resolve ".." and links; appending the separator keeps "/r/pdf2" from
     * counting as inside "/r/pdf". Any resolution error counts as outside.
     */
    private fun isInsideFolder(folder: String, path: String): Boolean {
        return try {
            val base = File(folder).canonicalPath
            val target = File(path).canonicalPath
            target == base || target.startsWith(base + File.separator)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 获取本地符合文件夹
     *
     * 存在异常时打印堆栈
     */
    private fun getValidLocalFolder(context: Context, matchRuleModelItem: MatchRuleModelItem): List<String>? {
        val validLocalFolder = ArrayList<String>()
        try {
            for (rootPath in rootPathList) {
                // Candidates follow rootPathList order, and only folders that exist are kept.
                var localFolder = rootPath + File.separator + matchRuleModelItem.resourceType
                if (File(localFolder).exists()) {
                    validLocalFolder.add(localFolder)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return validLocalFolder
    }

    @JvmStatic
    fun getSchoolFilePath(item: MatchRuleModelItem, subUrl: String): String {
        return item.schoolUrl + subUrl
    }

    /**
     * 清理指定类型的拦截器
     */
    @JvmStatic
    @JvmOverloads
    fun clearByType(type: String = DEFAULT_MATCH_RULE_TYPE) {
        // Uses the same key normalization as adding, so " x " clears "x"; an unknown type is a
        // no-op.
        if (matchRuleTypeMap.containsKey(matchRuleType(type))) {
            matchRuleTypeMap.remove(matchRuleType(type))
        }
    }

    @JvmStatic
    fun clearAll() {
        // Removes rules of every type; registered root paths are kept.
        matchRuleTypeMap.clear();
    }

}
