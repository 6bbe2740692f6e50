/*
 * Plain data for a question tree: each question lists its children, and getUserAnswer returns the
 * empty string while no answer text is recorded.
 */
package com.garrora.xol.newclass.interact.ui.question.view.bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * A question of an interaction: its id, type, reference answer, child questions and what the
 * student answered (userAnswerBundle, null while unanswered).
 */
public class BaseQuestionBundle {
    public String queId;
    public String queType;
    public String answer;
    /**
     * Starts as an empty list, so callers can iterate without a null check unless it is replaced.
     */
    public List<BaseQuestionBundle> childTasks = new ArrayList<>();
    public UserAnswerBundle userAnswerBundle;

    public static class UserAnswerBundle {
        public String answer;
        public int score;
        public int realScore;
    }

    public String getUserAnswer() {
        return userAnswerBundle == null || userAnswerBundle.answer == null ? "" : userAnswerBundle.answer;
    }
}
