package com.garrora.online_new_phone.newclassroom.interact.exam.view

import com.garrora.xol.newclass.interact.base.BaseInteractFragment

/** The phone's assessment (exam 0.0): an empty stage, as nothing of this question screen is in this code. */
class QuestionExamFragmentPhoneImpl : BaseInteractFragment()
