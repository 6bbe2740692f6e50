/*
 * Inflates the phone pre-test layout into this view when it is built, and gives the base class
 * that layout's iv_pre_test_close view as its close view.
 */
package com.garrora.online_new_phone.newclassroom.interact.newpretest

import android.content.Context
import android.view.View
import com.garrora.online_new_phone.R
import com.garrora.xol.newclass.interact.newpretest.view.AbstractNewPreTestView

class NewPreTestViewPhoneImpl(context: Context) : AbstractNewPreTestView(context) {
    init {
        inflate(context, R.layout.online_xolsc_phone_new_pre_test_view, this)
    }

    override fun getCloseView(): View = findViewById(R.id.iv_pre_test_close)
}
