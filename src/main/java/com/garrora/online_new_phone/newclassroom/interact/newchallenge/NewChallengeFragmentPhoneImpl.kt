package com.garrora.online_new_phone.newclassroom.interact.newchallenge

import com.garrora.xol.newclass.interact.base.BaseInteractFragment

/** The phone's new challenge (challenge 1.0): an empty stage, as nothing of this question screen is in this code. */
class NewChallengeFragmentPhoneImpl : BaseInteractFragment()
