package com.garrora.xol.online.playback.common.video.interfaces

/** The player layer of a recorded lesson's screen: the video with its controls. */
interface IPlayBackRootControl : com.garrora.vod_play.playback.video.interfaces.IPlayBackRootControl
