/*
 * Extending IProvider lets the router find the implementation by its path; screens register the
 * rank list fragment through it.
 */
package com.garrora.xol.newclass.newclassroom.incentive;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The classroom's incentives, an in-app service at /online_incentive/incentive/incentivemanager. */
public interface IIncentiveManagerService extends IProvider {
    void registerRankListFragment(Fragment fragment);
}
