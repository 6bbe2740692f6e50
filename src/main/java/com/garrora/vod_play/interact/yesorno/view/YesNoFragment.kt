package com.garrora.vod_play.interact.yesorno.view

import com.garrora.xol.newclass.interact.base.BaseInteractFragment

/** The AI lesson's yes-or-no question (yesNo): an empty stage, as nothing of this question screen is in this code. */
class YesNoFragment : BaseInteractFragment()
