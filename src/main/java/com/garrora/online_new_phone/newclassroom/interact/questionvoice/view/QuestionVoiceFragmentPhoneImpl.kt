package com.garrora.online_new_phone.newclassroom.interact.questionvoice.view

import com.garrora.xol.newclass.interact.base.BaseInteractFragment

/**
 * The phone's say-it-loudly question (sayItLoudly 0.0): an empty stage, as
 * nothing of this question screen is in this code.
 */
class QuestionVoiceFragmentPhoneImpl : BaseInteractFragment()
