package com.garrora.xol.newclass.interact.questiononcechoice.view;

import com.garrora.xol.newclass.interact.base.BaseInteractFragment;

/** The choice question (multipleChoice). */
public class QuestionOnceChoiceFragment extends BaseInteractFragment {
}
