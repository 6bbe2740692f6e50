/*
 * Extends the base question with the new paper page's whole answer as an org.json object. The
 * reference is stored as given and handed back unchanged, and stays null until set.
 */
package com.garrora.xol.newclass.interact.newquestion.paper;

import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;

import org.json.JSONObject;

/**
 * A question of the new paper form, whose page hands back the answer as one object: userData (one
 * entry per child: queId, data) and extra (groups of blanks: queId, index, answer, score).
 */
public class PaperNewQuestionBundle extends BaseQuestionBundle {
    private JSONObject paperAnswer;

    public JSONObject getPaperAnswer() {
        return paperAnswer;
    }

    public void setPaperAnswer(JSONObject paperAnswer) {
        this.paperAnswer = paperAnswer;
    }
}
