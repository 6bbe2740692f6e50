/*
 * Adds the blanks as an org.json array, which QuestionPomeloLogic turns into ext.blankAnswer.
 */
package com.garrora.xol.newclass.interact.ui.question.view.bundle;

import org.json.JSONArray;

/**
 * A question of a paper, with its blanks as answered: [{index, answer, score}].
 */
public class PaperQuestionBundle extends BaseQuestionBundle {
    public JSONArray blankAnswer;
}
