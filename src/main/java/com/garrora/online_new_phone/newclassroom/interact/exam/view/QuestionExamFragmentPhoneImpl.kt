package com.garrora.online_new_phone.newclassroom.interact.exam.view

import com.garrora.xol.newclass.interact.base.BaseInteractFragment

/** The phone's assessment (exam 0.0). */
class QuestionExamFragmentPhoneImpl : BaseInteractFragment()
