package com.garrora.online_new_phone.newclassroom.interact.newexam

import com.garrora.xol.newclass.interact.base.BaseInteractFragment

/** The phone's new assessment (exam 1.0). */
class NewExamFragmentPhoneImpl : BaseInteractFragment()
