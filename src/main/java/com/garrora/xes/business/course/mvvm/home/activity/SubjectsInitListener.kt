/*
 * Acts once: clearing itself after the first result keeps later loads from calling dismissLoading
 * again, and the success flag is ignored.
 */
package com.garrora.xes.business.course.mvvm.home.activity

import com.garrora.xes.business.course.mvvm.home.fragment.HomeSubjectsFragment

/** The subject page's first load: when it ends the page's spinner goes, and the listener leaves the fragment. */
class SubjectsInitListener(val activity: SubjectsActivity, val fragment: HomeSubjectsFragment) :
    HomeSubjectsFragment.OnDataListener {
    override fun onDataLoaded(success: Boolean) {
        activity.dismissLoading()
        fragment.setOnDataListenerListener(null)
    }
}
