package com.garrora.online_new_phone.newclassroom.interact.onlinetest.view

import com.garrora.xol.newclass.interact.base.BaseInteractFragment

/**
 * The phone's online test (practiceOnlineTest 0.0): an empty stage, as nothing of this question screen is in this code.
 */
class QuestionOnlineTestFragmentPhoneImpl : BaseInteractFragment()
