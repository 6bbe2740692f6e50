/*
 * Creates the binding and the view model by reflection from the type arguments, so subclasses only
 * declare the types. onCreate then sets the binding's root as the content and calls the two open
 * hooks, which do nothing unless overridden.
 */
package com.garrora.xes.app.common.ktx.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import java.lang.reflect.ParameterizedType

/**
 * A screen made of a view binding [VB] and a view model [VM], both named by the subclass's type arguments:
 * the binding is inflated as the content, then [initView] and [setListener] run.
 */
abstract class BaseMvvmActivity<VB : ViewBinding, VM : ViewModel> : AppCompatActivity() {
    lateinit var mBinding: VB
    lateinit var mViewModel: VM
    private var loading: ProgressBar? = null

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // genericSuperclass is the direct superclass, so this works only when the activity's own
        // class extends BaseMvvmActivity with concrete type arguments; otherwise the cast fails.
        val types = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        // This calls the generated binding class's static inflate(LayoutInflater), with null as
        // the receiver because the method is static.
        mBinding = (types[0] as Class<*>).getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
        // ViewModelProvider hands back the same instance across configuration changes of this
        // activity.
        mViewModel = ViewModelProvider(this).get(types[1] as Class<VM>)
        setContentView(mBinding.root)
        initView()
        setListener()
    }

    open fun initView() {}

    open fun setListener() {}

    /** Shows or hides the window's title bar (the theme's action bar, where it has one). */
    fun setHasToolBar(hasToolBar: Boolean) {
        supportActionBar?.let { if (hasToolBar) it.show() else it.hide() }
    }

    /** A spinner over the content until [dismissLoading]. */
    fun showLoading() {
        // The spinner is created and added to the window's content frame only on the first call;
        // later calls show it again.
        val spinner = loading ?: ProgressBar(this).also {
            loading = it
            findViewById<FrameLayout>(android.R.id.content)
                .addView(it, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
        }
        spinner.visible()
    }

    fun dismissLoading() {
        loading?.gone()
    }
}
