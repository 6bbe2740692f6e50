/*
 * Builds a student's answers to a live-class interaction and posts them, and also sends and
 * fetches information-collection data about exams. The question-list commit turns each
 * BaseQuestionBundle into an answer entry and wraps the list with a timestamp and activity ids
 * into a body. It then embeds that body as a JSON string inside an envelope that carries the live,
 * teacher, student and class ids read from AppGlobal. Every answer overload ends in
 * commit(JsonObject, CallBack), which sends the request and reports through CallBack. The
 * information-collection methods post a dataList to one endpoint and fetch a pending collection
 * from another, publishing it on LiveDataBus.
 */
package com.garrora.xol.newclass.interact.utility;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.exam.CollectInfo;
import com.garrora.xol.base.business.global.exam.ExamTypeInfo;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.IDGeneratorUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.base.model.AnswerHttpModel;
import com.garrora.xol.newclass.interact.base.model.InteractVersion;
import com.garrora.xol.newclass.interact.newquestion.paper.PaperNewQuestionBundle;
import com.garrora.xol.newclass.interact.questionpk.model.logics.QuestionPomeloLogic;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.PaperQuestionBundle;
import com.garrora.xol.newclass.newclassroom.incentive.IncentiveBundle;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class InteractAnswerHttpLogic {

    /**
     * Label passed to InteractUtility.alLog for the request body, the raw response and network
     * errors of commit(JsonObject, CallBack).
     */
    private static String TAG = "InteractAnswerHttpLogic";

    /**
     * Result listener for answer commits; every method is called from the network subscriber in
     * commit(JsonObject, CallBack), and a null listener is allowed.
     */
    public interface CallBack {

        void onSuccess(AnswerHttpModel model);

        /**
         * Called before onSuccess, and only when the response carries a "point" excitation with a
         * non-zero value.
         */
        void onExcitation(IncentiveBundle incentiveBundle);

        /**
         * Receives "null" when the response cannot be parsed, or the throwable's text on a network
         * error.
         */
        void onError(String msg);
    }

    /**
     * No-op implementation, so callers can override only the callbacks they need.
     */
    public static class CallBackAdapter implements CallBack {
        @Override
        public void onSuccess(AnswerHttpModel model) {

        }

        @Override
        public void onExcitation(IncentiveBundle bundle) {

        }

        @Override
        public void onError(String msg) {

        }
    }

    /**
     * Listener for information-collection commits; it receives only fixed strings, never the
     * server's reply.
     */
    public interface InformationCollectCallBack {

        void onSuccess(String msg);

        void onError(String msg);
    }

    /**
     * Shortcut that sends module, command and subMsg all as "ANSWER".
     */
    public static void commit(JsonObject body, String type, CallBack callBack) {
        commit(body, type, "ANSWER", "ANSWER", "ANSWER", callBack);
    }

    /**
     * Builds the envelope around an already-built answer body; body is stored as its toString()
     * text, so the server receives nested JSON as a string field. Unlike the question-list
     * overload, this one also sends subMsg.
     */
    public static void commit(JsonObject body, String type, String module, String command, String subMsg, CallBack callBack) {
        JsonObject bodyObject = new JsonObject();
        bodyObject.addProperty("type", type);

        bodyObject.addProperty("parentType", "interaction");
        // A fresh unique id per request, so each submission can be traced separately.
        bodyObject.addProperty("online_trace_id", IDGeneratorUtil.getUniqueId());

        bodyObject.addProperty("module", module);
        bodyObject.addProperty("command", command);
        bodyObject.addProperty("subMsg", subMsg);
        bodyObject.addProperty("liveId", AppGlobal.getInstance().getmLiveInfo().liveId);
        bodyObject.addProperty("lecturerId", AppGlobal.getInstance().getmTeacherInfo().lecturerId);
        bodyObject.addProperty("tutorId", AppGlobal.getInstance().getmTeacherInfo().tutorId);
        // Integer.valueOf makes stuId go out as a JSON number rather than a string.
        bodyObject.addProperty("stuId", Integer.valueOf(AppGlobal.getInstance().getUserInfo().stuId));
        bodyObject.addProperty("classId", AppGlobal.getInstance().getmClassInfo().stdClassId);
        bodyObject.addProperty("body", body.toString());
        commit(bodyObject, callBack);
    }

    /**
     * Wraps the string type into an InteractVersion with version "0.0"; only version.type is read
     * later.
     */
    public static void commit(List<BaseQuestionBundle> questionBundleList, String actId, String actTempId, String type, JsonObject ext, CallBack callBack) {
        commit(questionBundleList, actId, actTempId,
                new InteractVersion(InteractEventType.getInteractType(type), "0.0"), ext, callBack);
    }

    /**
     * Turns each question bundle into an answer entry with score, realScore, answer and
     * childAnswerList, then wraps and sends them. Paper-style bundles can carry per-child answers,
     * whose scores collapse into one all-or-nothing parent score for compound and clozeTest
     * questions.
     */
    public static void commit(List<BaseQuestionBundle> questionBundleList, String actId, String actTempId, InteractVersion version, JsonObject ext, CallBack callBack)
    {
        // A null or empty list returns at once, without sending and without calling the callback.
        if (questionBundleList == null || questionBundleList.size() == 0) {
            return;
        }
        JsonArray answerList = new JsonArray();
        JsonObject answerObject = null;
        for (BaseQuestionBundle questionBundle : questionBundleList) {
            // 为 true 时答案由 childAnswerList 携带，answer 字段置空
            boolean answerInChildList = false;
            JsonArray childAnswerList = new JsonArray();
            answerObject = new JsonObject();
            // Running total of child scores; it is later reduced to 100 or 0, or set to -1 when
            // only placeholder children are built.
            int newScore = 0;
            // Only PaperNewQuestionBundle can fill childAnswerList; other bundles send an empty
            // child list.
            if (questionBundle instanceof PaperNewQuestionBundle) {
                PaperNewQuestionBundle paperNewQuestionBundle = (PaperNewQuestionBundle) questionBundle;
                JSONObject paperAnswer = paperNewQuestionBundle.getPaperAnswer();
                if (paperAnswer != null) {
                    try {
                        // 解析 childAnswerList
                        if (paperAnswer.opt("userData") instanceof JSONArray) {
                            // Set as soon as userData is an array, even an empty one, so the
                            // parent answer is then sent blank.
                            answerInChildList = true;
                            JSONArray userData = paperAnswer.optJSONArray("userData");
                            if (userData != null && userData.length() > 0) {
                                for (int i = 0; i < userData.length(); i++) {
                                    JsonObject childAnswer = new JsonObject();
                                    JSONObject userDataObject = userData.optJSONObject(i);
                                    // Null entries are skipped, but i still advances, so child
                                    // queType lookups stay aligned with childTasks by index.
                                    if (userDataObject == null) {
                                        continue;
                                    }
                                    String answer = userDataObject.optString("data", "");
                                    String queId = userDataObject.optString("queId", "");
                                    childAnswer.addProperty("parentQueId", questionBundle.queId);
                                    childAnswer.addProperty("parentQueType", questionBundle.queType);
                                    childAnswer.addProperty("queId", queId);
                                    if (!questionBundle.childTasks.isEmpty()) {
                                        // queType is left out when there are fewer child tasks
                                        // than userData entries.
                                        if (questionBundle.childTasks.size() > i) {
                                            childAnswer.addProperty("queType", questionBundle.childTasks.get(i).queType);
                                        }
                                    }
                                    if (questionBundle.userAnswerBundle != null) {
                                        childAnswer.addProperty("answer", answer);
                                        // Starts from the parent bundle's score with realScore -1;
                                        // a matching entry in extra below overrides both.
                                        childAnswer.addProperty("score", questionBundle.userAnswerBundle.score);
                                        childAnswer.addProperty("realScore", -1);
                                        // extra is read as an array of arrays; any inner entry
                                        // whose queId equals this child's queId sets score and
                                        // realScore to that entry's score, or -1 if it has none.
                                        // If several entries match, the last one wins.
                                        if (paperAnswer.opt("extra") instanceof JSONArray) {
                                            JSONArray extra = paperAnswer.optJSONArray("extra");
                                            if (extra != null && extra.length() > 0) {
                                                for (int j = 0; j < extra.length(); j++) {
                                                    if (extra.get(j) instanceof JSONArray) {
                                                        JSONArray extraArray = extra.optJSONArray(j);
                                                        if (extraArray != null && extraArray.length() > 0) {
                                                            for (int k = 0; k < extraArray.length(); k++) {
                                                                JSONObject extraObject = extraArray.optJSONObject(k);
                                                                if (extraObject != null && queId.equals(extraObject.optString("queId", ""))) {
                                                                    childAnswer.addProperty("score", extraObject.optInt("score", -1));
                                                                    childAnswer.addProperty("realScore", extraObject.optInt("score", -1));
                                                                    JsonObject ext2 = new JsonObject();
                                                                    JsonArray jsonArray = getJSONArrayTo(extraArray);
                                                                    // The blankAnswer extension is attached only for
                                                                    // blankFilling children, and holds the whole inner
                                                                    // extra array as a string; it is skipped when
                                                                    // getJSONArrayTo returns null.
                                                                    if (jsonArray != null && questionBundle.childTasks.size() > i
                                                                            && "blankFilling".equals(questionBundle.childTasks.get(i).queType)) {
                                                                        ext2.addProperty("blankAnswer", jsonArray.toString());
                                                                        childAnswer.add("ext", ext2);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Each child adds its own score, so the sum reaches 100 per
                                        // child task only when every child has full marks.
                                        newScore += childAnswer.get("score").getAsInt();
                                    } else {
                                        // Without a user answer bundle the child is sent
                                        // unanswered: -1 scores and an empty answer.
                                        childAnswer.addProperty("score", -1);
                                        childAnswer.addProperty("realScore", -1);
                                        childAnswer.addProperty("answer", "");
                                    }
                                    childAnswerList.add(childAnswer);
                                }
                                // 所有子题均得满分时记 100 分，否则记 0 分
                                if (questionBundle.childTasks != null && questionBundle.childTasks.size() > 0
                                        && newScore == 100 * questionBundle.childTasks.size()) {
                                    newScore = 100;
                                } else {
                                    newScore = 0;
                                }
                            }
                        } else {
                            answerInChildList = false;
                        }
                    } catch (Exception e) {
                        // Any parse error is only printed; children already gathered stay in the
                        // list and answerInChildList keeps its value.
                        e.printStackTrace();
                    }
                }
                // With no paper answer but a non-empty stored answer, compound and clozeTest
                // questions get one placeholder child per child task, all scored -1, and the
                // parent score becomes -1.
                if (paperAnswer == null && !TextUtils.isEmpty(questionBundle.answer)) {
                    if (questionBundle.queType.equals("compound") || questionBundle.queType.equals("clozeTest")) {
                        if (questionBundle.childTasks != null) {
                            for (int i = 0; i < questionBundle.childTasks.size(); i++) {
                                JsonObject jsonObject = new JsonObject();
                                jsonObject.addProperty("parentQueId", questionBundle.queId);
                                jsonObject.addProperty("parentQueType", questionBundle.queType);
                                jsonObject.addProperty("queId", questionBundle.childTasks.get(i).queId);
                                jsonObject.addProperty("queType", questionBundle.childTasks.get(i).queType);
                                jsonObject.addProperty("score", -1);
                                jsonObject.addProperty("realScore", -1);
                                jsonObject.addProperty("answer", "");
                                childAnswerList.add(jsonObject);
                            }
                            answerInChildList = true;
                            newScore = -1;
                        }
                    }
                }
            }
            // Always present, so a question without children sends an empty array.
            answerObject.add("childAnswerList", childAnswerList);
            answerObject.addProperty("queId", questionBundle.queId);
            answerObject.addProperty("queType", questionBundle.queType);
            // An unanswered question is sent with -1 for both scores and an empty answer.
            if (questionBundle.userAnswerBundle == null) {
                answerObject.addProperty("score", -1);
                answerObject.addProperty("realScore", -1);
                answerObject.addProperty("answer", "");
            } else {
                // Compound and clozeTest questions use the score computed from children; every
                // other type uses the bundle's own score, even when children were collected.
                if (questionBundle.queType.equals("compound") || questionBundle.queType.equals("clozeTest")) {
                    answerObject.addProperty("score", newScore);
                } else {
                    answerObject.addProperty("score", questionBundle.userAnswerBundle.score);
                }

                answerObject.addProperty("realScore", questionBundle.userAnswerBundle.realScore);
                // When answers travel in childAnswerList, the parent answer is blank so the same
                // answer is not sent twice.
                answerObject.addProperty("answer", answerInChildList ? "" : questionBundle.getUserAnswer());
                // PaperQuestionBundle entries get extra blank-filling data added by
                // QuestionPomeloLogic.
                if (questionBundle instanceof PaperQuestionBundle) {
                    QuestionPomeloLogic.setPaperBlankExtra((PaperQuestionBundle) questionBundle, answerObject);
                }
            }
            answerList.add(answerObject);
        }

        JsonObject bodyObject = new JsonObject();
        // Uses the synchronized clock from SyncTimerManager rather than the device clock.
        bodyObject.addProperty("timestamp", SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        bodyObject.addProperty("actId", actId);
        bodyObject.addProperty("actTempId", actTempId);
        bodyObject.add("answerList", answerList);
        // ext is passed through as given; a null ext is added as-is.
        bodyObject.add("ext", ext);

        JsonObject requestObject = new JsonObject();

        // The interaction type comes from the version object; module and command are fixed to
        // "ANSWER" and no subMsg is sent.
        requestObject.addProperty("type", version.type.getType());

        requestObject.addProperty("parentType", "interaction");
        requestObject.addProperty("online_trace_id", IDGeneratorUtil.getUniqueId());

        requestObject.addProperty("module", "ANSWER");
        requestObject.addProperty("command", "ANSWER");
        requestObject.addProperty("liveId", AppGlobal.getInstance().getmLiveInfo().liveId);
        requestObject.addProperty("stuId", Integer.valueOf(AppGlobal.getInstance().getUserInfo().stuId));
        requestObject.addProperty("lecturerId", AppGlobal.getInstance().getmTeacherInfo().lecturerId);
        requestObject.addProperty("tutorId", AppGlobal.getInstance().getmTeacherInfo().tutorId);
        requestObject.addProperty("classId", AppGlobal.getInstance().getmClassInfo().stdClassId);
        requestObject.addProperty("body", bodyObject.toString());

        commit(requestObject, callBack);
    }

    /**
     * Sends a fully built envelope and turns the reply into callbacks. A parsed reply first
     * triggers onExcitation for a non-zero "point" reward and then onSuccess. A reply that does
     * not parse calls onError("null"), and a network failure calls onError with the throwable's
     * text.
     */
    public static void commit(JsonObject body, CallBack callBack) {
        InteractUtility.alLog(TAG, "commit", body.toString());

        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().sendAnswerMsg(body),
                new CustomResourceSubscriber<String>() {
                    @Override
                    public void onResponse(String s) {
                        InteractUtility.alLog(TAG, "onResponse", s);
                        AnswerHttpModel answerHttpModel = GsonUtils.parseJsonWithGson(s, AnswerHttpModel.class);
                        if (answerHttpModel != null) {
                            // Only the "point" excitation type is turned into an IncentiveBundle;
                            // other types reach the caller only through the model passed to
                            // onSuccess.
                            if (answerHttpModel.excitation != null && TextUtils.equals(answerHttpModel.excitation.excitationType, "point")) {
                                IncentiveBundle bundle = new IncentiveBundle();
                                bundle.pointNum = answerHttpModel.excitation.excitationValue;
                                // A reward of 0 points is not reported as an excitation.
                                if (callBack != null && bundle.pointNum != 0) {
                                    callBack.onExcitation(bundle);
                                }
                            }

                            if (callBack != null) {
                                callBack.onSuccess(answerHttpModel);
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onError("null");
                            }
                        }
                    }

                    @Override
                    public void onErr(Throwable t) {
                        // Logged under the "onResponse" label, the same label used for successful
                        // replies.
                        InteractUtility.alLog(TAG, "onResponse", t.toString());
                        if (callBack != null) {
                            callBack.onError(t.toString());
                        }
                    }
                });
    }

    /**
     * Copies an org.json array of objects into a Gson array of {index, answer, score}. Missing
     * index or score become 0 and a missing answer becomes "". Any element that is not an object
     * throws inside the loop, and the whole call then returns null.
     */
    public static JsonArray getJSONArrayTo(JSONArray jsonArray) {
        try {
            JsonArray array = new JsonArray();
            for (int j = 0; j < jsonArray.length(); j++) {
                int index = jsonArray.getJSONObject(j).optInt("index");
                String answer = jsonArray.getJSONObject(j).optString("answer", "");
                int score = jsonArray.getJSONObject(j).optInt("score");
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("index", index);
                jsonObject.addProperty("answer", answer);
                jsonObject.addProperty("score", score);
                array.add(jsonObject);
            }
            return array;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Converts exam entries into a dataList and posts it with collectId. A null or empty list
     * returns without sending or calling back.
     */
    public static void commitInformationCollect(List<ExamTypeInfo> examTypeInfoList, String collectId, InformationCollectCallBack callBack) {
        if (examTypeInfoList == null || examTypeInfoList.size() == 0) {
            return;
        }
        JsonArray dataList = new JsonArray();
        for (ExamTypeInfo typeInfo : examTypeInfoList) {
            JsonObject jsonObject = new JsonObject();
            // When haveExam is 0, every result field is sent as an empty string.
            if (typeInfo.haveExam == 0) {
                jsonObject.addProperty("examType", typeInfo.type);
                jsonObject.addProperty("haveExam", typeInfo.haveExam);
                jsonObject.addProperty("score", "");
                jsonObject.addProperty("totalScore", "");
                jsonObject.addProperty("classRank", "");
                jsonObject.addProperty("gradeRank", "");
            } else {
                jsonObject.addProperty("examType", typeInfo.type);
                jsonObject.addProperty("haveExam", typeInfo.haveExam);
                // Numbers are sent as strings; a rank of 0 or below becomes "", so classRank 0
                // goes out as "" while classRank 3 goes out as "3".
                jsonObject.addProperty("score", typeInfo.score + "");
                jsonObject.addProperty("totalScore", typeInfo.totalScore + "");
                jsonObject.addProperty("classRank", typeInfo.classRank > 0 ? typeInfo.classRank + "" : "");
                jsonObject.addProperty("gradeRank", typeInfo.gradeRank > 0 ? typeInfo.gradeRank + "" : "");
            }

            dataList.add(jsonObject);
        }

        JsonObject bodyObject = new JsonObject();
        bodyObject.addProperty("collectId", collectId);
        bodyObject.add("dataList", dataList);
        LogUtil.e_class("chatReceiveMessage.message s=    " + "bodyObject:   " + bodyObject.toString());
        informationCollectCommit(bodyObject, callBack);
    }

    /**
     * The reply body is ignored: any response reports "success" and any failure reports "error".
     */
    public static void informationCollectCommit(JsonObject body, InformationCollectCallBack callBack) {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().informationCollectCommit(body),
                new CustomResourceSubscriber<String>() {

                    @Override
                    public void onResponse(String s) {
                        if (callBack != null) {
                            callBack.onSuccess("success");
                        }
                    }

                    @Override
                    public void onErr(Throwable t) {
                        if (callBack != null) {
                            callBack.onError("error");
                        }
                    }
                });

    }

    /**
     * Fetches a pending information-collection item and, when the reply has an
     * "informationCollect" object that parses into CollectInfo, publishes it on the
     * "show_questionnaire_class_re" channel and logs the event. A reply without that key, any
     * parse failure and any network error are all dropped without notice.
     */
    public static void getInformationCollectRevertInteractMsg() {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().informationCollectRevertInteractMsg(),
                new CustomResourceSubscriber<String>() {

                    @Override
                    public void onResponse(String s) {
                        LogUtil.i_class(" chatReceiveMessage.message s=  onResponse "+s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.has("informationCollect")){
                                JSONObject data = jsonObject.getJSONObject("informationCollect");
                                CollectInfo collectInfo = GsonUtils.parseJsonWithGson(data.toString(), CollectInfo.class);
                                if (collectInfo != null){
                                    LiveDataBus.get().with("show_questionnaire_class_re", CollectInfo.class).setValue(collectInfo);
                                    //日志埋点
                                    AliyunLogManager.logger().addMainModule("InteractAnswerHttpLogic")
                                            .addSubModule("getInformationCollectRevertInteractMsg")
                                            .addObjContent("informationCollect")
                                            .log();
                                }
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onErr(Throwable t) {

                    }
                });
    }

}
