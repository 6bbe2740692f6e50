package com.garrora.vod_play.interact.questiononcechoice.view

import com.garrora.xol.newclass.interact.base.BaseInteractFragment

/**
 * The AI lesson's choice question (multipleChoice): an empty stage, as
 * nothing of this question screen is in this code.
 */
class QuestionOnceChoiceFragment : BaseInteractFragment()
