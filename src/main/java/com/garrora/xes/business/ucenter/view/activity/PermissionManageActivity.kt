/*
 * Acts as the view for PermissionManagePresenter. On create it asks for the catalogue and the
 * switch state, and each answer arrives through a contract callback. The switch stays disabled
 * until the server's state arrives. A tap sends the new checked state; on failure the switch is
 * flipped back, and on success it stays as tapped.
 */
package com.garrora.xes.business.ucenter.view.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PrivacySwitchBean
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.garrora.xes.business.ucenter.databinding.ActivityPermissionManageBinding
import com.garrora.xes.business.ucenter.model.SettingCatalogueBean
import com.garrora.xes.business.ucenter.presenter.PermissionManageContract
import com.garrora.xes.business.ucenter.presenter.PermissionManagePresenter

/** Privacy settings: the electronic-handouts switch as the server keeps it, and the settings' catalogue. */
class PermissionManageActivity : AppCompatActivity(), PermissionManageContract.View {
    private lateinit var binding: ActivityPermissionManageBinding
    private lateinit var presenter: PermissionManagePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPermissionManageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter = PermissionManagePresenter(this)
        binding.eleHandoutsSwitch.isEnabled = false
        binding.eleHandoutsSwitch.setOnClickListener {
            // CompoundButton toggles before the click listener runs, so isChecked is already the
            // value the user chose.
            presenter.updateSwitchState(PrivacySwitchBean(binding.eleHandoutsSwitch.isChecked))
        }
        // The two requests start together, and their answers may arrive in either order. That
        // causes no clash, because they update different views.
        presenter.getSettingCatalogue()
        presenter.getSwitchState()
    }

    override fun onGetSettingCatalogue(baseResponse: BaseResponse<List<SettingCatalogueBean>>?) {
        // A null response or null data adds nothing. Entries are appended without clearing the
        // container first.
        baseResponse?.data?.forEach {
            binding.tvMessageLayout.addView(TextView(this).apply {
                text = it.title
                // Top padding in raw pixels spaces the lines.
                setPadding(0, 24, 0, 0)
            })
        }
    }

    override fun onGetSwitchState(switchBean: PrivacySwitchBean?, msg: String?) {
        // A null bean means the read failed. The message is toasted and the switch stays disabled.
        if (switchBean == null) {
            ToastUtil.show(this, msg)
            return
        }
        binding.eleHandoutsSwitch.isChecked = switchBean.isEleHandoutsSwitch
        binding.eleHandoutsSwitch.isEnabled = true
    }

    /** The switch goes back to what the server keeps. */
    override fun onUpdateSwitchStateFailure(msg: String?) {
        // One toggle restores the earlier value, because the tap already flipped the switch once.
        binding.eleHandoutsSwitch.toggle()
        ToastUtil.show(this, msg)
    }

    /**
     * Left empty, so success and the contract's loading, error and main-state hooks show nothing
     * on this screen.
     */
    override fun onUpdateSwitchStateSuccess() {}

    override fun showLoading(message: String?) {}

    override fun showError(message: String?, imageRes: Int, button: String?, retry: View.OnClickListener?) {}

    override fun stateMain() {}

    override fun onDestroy() {
        // The presenter is detached before the activity's own teardown runs.
        presenter.detachView()
        super.onDestroy()
    }
}
