/*
 * Exercises the singleton OffLineLoadManager: storing match rules per type, rejecting invalid ones
 * and replacing duplicates, sorting by priority, resolving a rule's paths under registered root
 * folders or its school URL, and the tablet check of a rule's md5 against global settings.
 */
package com.garrora.xes.app.web.utils

import android.provider.Settings
import com.garrora.xes.app.web.model.MatchRuleModelItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class OffLineLoadManagerTest {
    @get:Rule
    val folders = TemporaryFolder()

    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        // The manager keeps rules and root paths across tests, so each test starts empty.
        OffLineLoadManager.clearAll()
        OffLineLoadManager.rootPathList.clear()
    }

    private fun rule(name: String = "common", type: String? = "h5", id: String = "r1", md5: String = "m1") =
        MatchRuleModelItem(listOf("h5.example.com"), false, name, type, id, md5, true, true, "https://school.example/h5/")

    @Test
    fun rulesOfATypeResolveToLocalFilesAndFallBackToTheSchool() {
        val root = folders.newFolder("pack")
        File(root, "h5/js").mkdirs()
        // The trailing "/ " is trimmed, as the expected localFolders shows; the empty root has no
        // h5 folder and adds none.
        OffLineLoadManager.addRootPath(root.path + "/ ")
        OffLineLoadManager.addRootPath(folders.newFolder("empty").path)
        val low = rule(id = "low").apply { priority = 1 }
        val high = rule(id = "high").apply { priority = 5 }
        OffLineLoadManager.addMatchRuleByType(context, listOf(low, high), "course")

        val rules = OffLineLoadManager.getMatchRuleListByType("course")!!
        assertEquals(listOf(high, low), rules.filterNotNull().sorted())
        assertEquals(listOf(root.path + "/h5"), low.localFolders)
        // The path is built though a.js was never created; a relative path climbing out of the
        // folder yields no paths.
        assertEquals(listOf(root.path + "/h5/js/a.js"), OffLineLoadManager.getFilePathList(context, low, "js/a.js"))
        assertEquals(emptyList<String>(), OffLineLoadManager.getFilePathList(context, low, "../../secret"))
        assertEquals("https://school.example/h5/js/a.js", OffLineLoadManager.getSchoolFilePath(low, "js/a.js"))
        // Rules went under "course" only, so the default type holds none, and clearing a type
        // makes it read null, not empty.
        assertNull(OffLineLoadManager.getMatchRuleListByType())

        OffLineLoadManager.clearByType("course")
        assertNull(OffLineLoadManager.getMatchRuleListByType("course"))
    }

    @Test
    fun invalidRuleIsReportedAndNotStored() {
        OffLineLoadManager.addMatchRuleByType(context, rule(name = " "))
        OffLineLoadManager.addMatchRuleByType(context, rule(type = null))

        assertNull(OffLineLoadManager.getMatchRuleListByType())
        // Both the blank-name and the null-type rule are logged under OfflineLoad and dropped.
        assertEquals(2, ShadowLog.getLogsForTag("OfflineLoad").count { it.msg.startsWith("invalid match rule") })
    }

    @Test
    fun sameRuleReplacesTheOlderOne() {
        val first = rule()
        val again = rule().apply { priority = 3 }
        OffLineLoadManager.addMatchRuleByType(context, first)
        OffLineLoadManager.addMatchRuleByType(context, rule(id = "other"))
        OffLineLoadManager.addMatchRuleByType(context, again)

        val rules = OffLineLoadManager.getMatchRuleListByType(null)!!
        assertEquals(2, rules.size)
        // The same id replaces the first rule: the count stays 2 and the newer object comes last.
        // A null type reads the default list.
        assertTrue(rules.last() === again)
    }

    @Test
    fun higherPriorityRulesSortFirstAndEqualPrioritiesInOneOrder() {
        val a = rule(id = "a")
        val b = rule(id = "b")
        val high = rule(id = "c").apply { priority = 5 }
        val sorted = listOf(a, b, high).sorted()
        assertEquals(high, sorted.first())
        // Two input orders give one result, so a and b, equal in priority and differing only by
        // id, are not left in input order.
        assertEquals(sorted, listOf(b, high, a).sorted())
    }

    @Test
    fun typeIsReadAddedAndClearedUnderOneKey() {
        // Type keys are trimmed, so " course " and "course" name one list, and "" is the default
        // list; clearing " course" and "" empties both.
        OffLineLoadManager.addMatchRuleByType(context, rule(), " course ")
        OffLineLoadManager.addMatchRuleByType(context, rule(id = "d"), "")

        assertEquals(1, OffLineLoadManager.getMatchRuleListByType(" course ")!!.size)
        assertEquals(1, OffLineLoadManager.getMatchRuleListByType("course")!!.size)
        assertEquals(1, OffLineLoadManager.getMatchRuleListByType()!!.size)
        OffLineLoadManager.clearByType(" course")
        OffLineLoadManager.clearByType("")
        assertNull(OffLineLoadManager.getMatchRuleListByType("course"))
        assertNull(OffLineLoadManager.getMatchRuleListByType())
    }

    @Test
    fun onTheTabletOnlyARuleMatchingTheLauncherMd5KeepsIntercepting() {
        ShadowBuild.setModel("PeiyouXPad")
        // The global setting named by the rule id r1 holds m1; both rules read it as localMd5, and
        // only the rule whose own md5 is m1 keeps intercepting.
        Settings.Global.putString(context.contentResolver, "r1", "m1")
        val matching = rule()
        val stale = rule(md5 = "old")
        OffLineLoadManager.addMatchRuleByType(context, listOf(matching, stale))

        assertEquals("m1", stale.localMd5)
        assertEquals(true, matching.isNeedIntercept)
        assertFalse(stale.isNeedIntercept!!)
    }
}
