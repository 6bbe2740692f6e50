package com.garrora.xol.online.playback.common.view

import android.content.Context

/** The marker of an interaction on the recorded lesson's points strip. */
abstract class PointView(context: Context) : com.garrora.vod_play.fragment.view.subview.PointView(context)
