package com.garrora.online_new_phone.newclassroom.interact.redbag.view

import com.garrora.xol.newclass.interact.base.BaseInteractFragment

/** The phone's red packet (coinBank 0.0): an empty stage, as nothing of this question screen is in this code. */
class RedBagFragmentPhoneImpl : BaseInteractFragment()
