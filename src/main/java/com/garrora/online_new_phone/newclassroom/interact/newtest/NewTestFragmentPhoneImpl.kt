package com.garrora.online_new_phone.newclassroom.interact.newtest

import com.garrora.xol.newclass.interact.base.BaseInteractFragment

/**
 * The phone's new online test (practiceOnlineTest 1.0): an empty stage, as
 * nothing of this question screen is in this code.
 */
class NewTestFragmentPhoneImpl : BaseInteractFragment()
