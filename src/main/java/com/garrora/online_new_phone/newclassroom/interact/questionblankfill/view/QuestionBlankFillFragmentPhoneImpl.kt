package com.garrora.online_new_phone.newclassroom.interact.questionblankfill.view

import com.garrora.xol.newclass.interact.base.BaseInteractFragment

/** The phone's blank filling (blankFilling 0.0): an empty stage, as nothing of this question screen is in this code. */
class QuestionBlankFillFragmentPhoneImpl : BaseInteractFragment()
