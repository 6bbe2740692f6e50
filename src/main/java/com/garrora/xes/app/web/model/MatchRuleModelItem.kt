/*
 * Holds one interception rule for a static resource: its host names, identity fields, expected md5
 * and flags, plus state filled in later such as local folders, priority, local md5 and a failed
 * school-load result. Equality and hashing use resourceId, md5, resourceName, resourceType and
 * hostNames. compareTo orders by descending priority and then by those same fields, so it stays
 * consistent with equals.
 */
package com.garrora.xes.app.web.model

class MatchRuleModelItem(
    val hostNames:List<String>?,
    val isAddNewDir:Boolean?,
    val resourceName: String?,
    val resourceType: String?,
    val resourceId:String?,
    val md5: String?,
    var isNeedIntercept : Boolean? = true,
    val isNeedCheckMd5:Boolean? = true,
    val schoolUrl: String?
) :Comparable<MatchRuleModelItem>{

    /**
     * 静态资源对应的本地目录列表
     */
    var localFolders: List<String>? = null

    /**
     * 优先级
     */
    var priority: Long = 0

    /**
     * 本地记录的md5
     */
    var localMd5: String = ""

    /**
     * Both failure fields are set together by setLoadSchoolFailureResult and stay null until it is
     * called.
     */
    var loadSchoolFailedUrl:String? = null
    var loadSchoolFailedResponse:String? = null

    /**
     * Higher priority sorts first, so priority 5 comes before 2. Equal priority returns 0 for equal
     * items; differing items are ordered by the fields equals() compares, so sorted collections do
     * not treat them as duplicates.
     */
    override fun compareTo(other: MatchRuleModelItem): Int {
        if (other == null) {
            return 0
        } else if (priority > other.priority) {
            return -1
        } else if (priority < other.priority) {
            return 1
        } else {
            // 优先级一致的话，判断对象具体内容是否一致
            if (!equals(other)) {
                // Selectors are compared in order until one differs, with null sorting before
                // non-null; e.g. equal priority with resourceId "a" against "b" gives a negative
                // result.
                return compareValuesBy(this, other, { it.resourceId }, { it.md5 }, { it.resourceName }, { it.resourceType }, { it.hostNames?.toString() })
            }
            return 0
        }
    }

    fun setLoadSchoolFailureResult(url:String,failedMessage:String){
        loadSchoolFailedUrl = url
        this.loadSchoolFailedResponse = failedMessage
    }


    override fun equals(other: Any?): Boolean {
        // An item whose hostNames is null is never equal to any item, itself included, because the
        // last clause then falls back to false.
        return other != null
                && other is MatchRuleModelItem
            && resourceId == other.resourceId
            && md5 == other.md5
            && resourceName == other.resourceName
            && resourceType == other.resourceType
            && (hostNames?.equals(other.hostNames) ?: false)
    }

    /**
     * Hashes the same five fields equals compares, so equal items always share a hash code.
     */
    override fun hashCode(): Int = listOf(resourceId, md5, resourceName, resourceType, hostNames).hashCode()

    override fun toString(): String {
        return "resourceName=$resourceName, " +
                "resourceType=$resourceType, " +
                "resourceId=$resourceId, " +
                "hostNames=$hostNames, " +
                "isAddNewDir=$isAddNewDir, " +
                "md5=$md5, " +
                "isNeedIntercept=$isNeedIntercept, " +
                "isNeedCheckMd5=$isNeedCheckMd5"
    }
}
