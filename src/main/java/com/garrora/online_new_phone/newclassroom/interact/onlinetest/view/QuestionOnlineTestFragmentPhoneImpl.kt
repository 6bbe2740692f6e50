package com.garrora.online_new_phone.newclassroom.interact.onlinetest.view

import com.garrora.xol.newclass.interact.base.BaseInteractFragment

/** The phone's online test (practiceOnlineTest 0.0). */
class QuestionOnlineTestFragmentPhoneImpl : BaseInteractFragment()
