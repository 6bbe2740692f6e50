/*
 * Inflates five user-centre view bindings under the app theme and checks the class of each
 * layout's root, so a layout that fails to inflate or changes its root type fails here.
 */
package com.garrora.xes.business.ucenter.databinding

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import com.garrora.xes.business.ucenter.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UcenterBindingsTest {
    @Test
    fun everyUserCentreBindingInflatesItsLayout() {
        // Wrapping the application in AppTheme lets the layouts resolve theme attributes while
        // inflating.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // Each binding is reached through one of its views, and rootView leads back to the
        // inflated root because nothing is attached to a window.
        val roots = listOf(
            XesFragmentUsercenterHeaderBinding.inflate(inflater).userCenterBannerMine,
            XesMyAccountLayoutBinding.inflate(inflater).btnDeleteAccount,
            ActivityModifyStudentInfoBinding.inflate(inflater).etChangeNameContent,
            ItemUserCenterCustomerListBinding.inflate(inflater).tvUserCenterBadgeView,
            ActivityPermissionManageBinding.inflate(inflater).eleHandoutsSwitch
        ).map { it.rootView.javaClass.simpleName }
        assertEquals(listOf("RelativeLayout", "RelativeLayout", "FrameLayout", "LinearLayout", "ConstraintLayout"), roots)
    }
}
