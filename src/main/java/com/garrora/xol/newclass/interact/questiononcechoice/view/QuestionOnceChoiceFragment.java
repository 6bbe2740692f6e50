package com.garrora.xol.newclass.interact.questiononcechoice.view;

import com.garrora.xol.newclass.interact.base.BaseInteractFragment;

/** The choice question (multipleChoice): an empty stage, as nothing of this question screen is in this code. */
public class QuestionOnceChoiceFragment extends BaseInteractFragment {
}
