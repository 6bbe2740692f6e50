/*
 * Attaches a paper question's blank answers to an answer object under ext.blankAnswer, as a text
 * field rather than a nested array.
 */
package com.garrora.xol.newclass.interact.questionpk.model.logics;

import com.garrora.xol.newclass.interact.ui.question.view.bundle.PaperQuestionBundle;
import com.garrora.xol.newclass.interact.utility.InteractAnswerHttpLogic;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class QuestionPomeloLogic {

    /**
     * Adds the question's blanks to its answer as ext.blankAnswer, the JSON text of
     * [{index, answer, score}], the form the children of a paper answer carry.
     */
    public static void setPaperBlankExtra(PaperQuestionBundle bundle, JsonObject answerObject) {
        // A null or empty blank list leaves answerObject untouched, as does a null result from the
        // conversion.
        if (bundle.blankAnswer == null || bundle.blankAnswer.length() == 0) {
            return;
        }
        JsonArray blanks = InteractAnswerHttpLogic.getJSONArrayTo(bundle.blankAnswer);
        if (blanks != null) {
            JsonObject ext = new JsonObject();
            ext.addProperty("blankAnswer", blanks.toString());
            // add replaces any ext already present on answerObject.
            answerObject.add("ext", ext);
        }
    }
}
