package com.garrora.online_new_phone.playback.vm

import com.garrora.xol.online.playback.common.BasePlayBackVm

/** The phone playback screen's view model. */
class PlayBackVM : BasePlayBackVm()
