package com.garrora.online_new_phone.newclassroom.interact.challenge.view

import com.garrora.xol.newclass.interact.base.BaseInteractFragment

/**
 * The phone's multi-question challenge (challenge 0.0): an empty stage, as
 * nothing of this question screen is in this code.
 */
class QuestionChallengeFragmentPhoneImpl : BaseInteractFragment()
