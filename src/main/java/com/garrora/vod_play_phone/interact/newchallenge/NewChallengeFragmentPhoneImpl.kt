package com.garrora.vod_play_phone.interact.newchallenge

import com.garrora.xol.newclass.interact.base.BaseInteractFragment

/**
 * The AI lesson's challenge on the phone (challenge): an empty stage, as
 * nothing of this question screen is in this code.
 */
class NewChallengeFragmentPhoneImpl : BaseInteractFragment()
