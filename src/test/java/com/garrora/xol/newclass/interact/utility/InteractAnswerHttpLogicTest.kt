/*
 * Checks InteractAnswerHttpLogic.commit against the stub server. The callback records each result
 * as a string in events, so a test asserts both which callbacks came and their order. The server
 * keeps every answer request it got, and the tests read them back by index. classroom() fills
 * AppGlobal before each test, since the sent request carries those ids.
 */
package com.garrora.xol.newclass.interact.utility

import com.garrora.xes.stubserver.StubServerRule
import com.garrora.xes.stubserver.waitUntil
import com.garrora.xol.base.business.global.AppGlobal
import com.garrora.xol.base.business.global.LiveInfo
import com.garrora.xol.newclass.interact.base.model.AnswerHttpModel
import com.garrora.xol.newclass.interact.newquestion.paper.PaperNewQuestionBundle
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle
import com.garrora.xol.newclass.newclassroom.incentive.IncentiveBundle
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InteractAnswerHttpLogicTest {
    @get:Rule
    val stub = StubServerRule()

    private val events = mutableListOf<String>()
    private val callBack = object : InteractAnswerHttpLogic.CallBack {
        override fun onSuccess(model: AnswerHttpModel) { events += "success" }
        override fun onExcitation(incentiveBundle: IncentiveBundle) { events += "points:" + incentiveBundle.pointNum }
        override fun onError(msg: String) { events += "error" }
    }

    @Before
    fun classroom() {
        val global = AppGlobal.getInstance()
        global.setmLiveInfo(LiveInfo().apply { liveId = "L1" })
        global.setmTeacherInfo(AppGlobal.TeacherInfo().apply { lecturerId = "T1"; tutorId = "T2" })
        // The string stuId "1001" reaches the server as the number 1001, as the first test checks.
        global.userInfo = AppGlobal.UserInfo().apply { stuId = "1001" }
        global.setmClassInfo(AppGlobal.ClassInfo().apply { stdClassId = "C1" })
    }

    private fun question(id: String, type: String, answer: String?, score: Int) = BaseQuestionBundle().apply {
        queId = id; queType = type
        userAnswerBundle = BaseQuestionBundle.UserAnswerBundle().also { it.answer = answer; it.score = score }
    }

    /** A compound paper question whose two children both have full marks, the second a blank. */
    private fun compound() = PaperNewQuestionBundle().apply {
        queId = "q1"; queType = "compound"
        childTasks = listOf(question("c1", "choose", null, 0), question("c2", "blankFilling", null, 0))
        userAnswerBundle = BaseQuestionBundle.UserAnswerBundle()
        paperAnswer = JSONObject("""{"userData":[{"queId":"c1","data":"A"},{"queId":"c2","data":"7"}],
            "extra":[[{"queId":"c1","index":0,"answer":"A","score":100}],[{"queId":"c2","index":1,"answer":"7","score":100}]]}""")
    }

    /**
     * Each recorded answer request keeps its body as a JSON string, so it is parsed a second time.
     */
    private fun sentBody(i: Int) = JsonParser.parseString(stub.server.answers()[i].get("body").asString).asJsonObject

    @Test
    fun postsTheAnswersAndReportsTheirPointsOnce() {
        InteractAnswerHttpLogic.commit(listOf(compound(), question("q2", "choose", "B", 100)), "a1", "t1", "challenge", null, callBack)
        waitUntil { events.size == 2 }
        // The points event must come before success.
        assertEquals(listOf("points:2", "success"), events)
        val sent = stub.server.answers()[0]
        assertEquals(1001, sent.get("stuId").asInt)
        assertEquals("challenge", sent.get("type").asString)
        val answers = sentBody(0).getAsJsonArray("answerList")
        assertEquals("full-marks children give the compound 100", 100, answers[0].asJsonObject.get("score").asInt)
        assertEquals("", answers[0].asJsonObject.get("answer").asString)
        // The compound itself is sent with an empty answer, and its blank child carries its extra
        // entry, minus queId, as a JSON string.
        val blank = answers[0].asJsonObject.getAsJsonArray("childAnswerList")[1].asJsonObject
        assertEquals("""[{"index":1,"answer":"7","score":100}]""", blank.getAsJsonObject("ext").get("blankAnswer").asString)
        assertEquals("a later plain question keeps its answer", "B", answers[1].asJsonObject.get("answer").asString)

        events.clear()
        // Same question and same first id "a1" again; the test expects no points event this time,
        // only success.
        InteractAnswerHttpLogic.commit(listOf(question("q2", "choose", "B", 100)), "a1", "t1", "challenge", null, callBack)
        waitUntil { events.isNotEmpty() }
        assertEquals("a second answer earns nothing", listOf("success"), events)

        // userData names c3, which is not among the child tasks; the test expects the children to
        // follow userData, giving three.
        val extraChild = compound().apply {
            paperAnswer = JSONObject("""{"userData":[{"queId":"c1","data":"A"},{"queId":"c2","data":"7"},{"queId":"c3","data":"9"}],
                "extra":[[{"queId":"c3","index":0,"answer":"9","score":100}]]}""")
        }
        InteractAnswerHttpLogic.commit(listOf(extraChild), "a2", "t1", "challenge", null, callBack)
        // events still holds the earlier success, so the wait counts the server's third answer
        // request instead, read back as index 2.
        waitUntil { stub.server.answers().size == 3 }
        val children = sentBody(2).getAsJsonArray("answerList")[0].asJsonObject.getAsJsonArray("childAnswerList")
        assertEquals("an answer beyond the child tasks is still sent", 3, children.size())
    }

    @Test
    fun aFreeFormAnswerCarriesItsSubMessageAndAFailedCallReportsAnError() {
        // This overload sends the given object as the body and marks the request with subMsg
        // ANSWER.
        InteractAnswerHttpLogic.commit(JsonObject().apply { addProperty("choice", "C") }, "yesNo", callBack)
        waitUntil { events.isNotEmpty() }
        assertEquals(listOf("success"), events)
        val sent = stub.server.answers()[0]
        assertEquals("ANSWER", sent.get("subMsg").asString)
        assertEquals("C", sentBody(0).get("choice").asString)

        events.clear()
        // Points the base URL at a closed port, so the next commit's call fails and onError is the
        // only callback.
        stub.unreachable()
        InteractAnswerHttpLogic.commit(JsonObject(), "yesNo", callBack)
        waitUntil { events.isNotEmpty() }
        assertEquals(listOf("error"), events)
    }
}
