/*
 * Keeps only the last registered rank list fragment: each register replaces the one before, and
 * getRankListFragment gives null until the first.
 */
package com.garrora.xol.newclass.newclassroom.incentive;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/** Keeps the rank list fragment the screen registers. */
@Route(path = "/online_incentive/incentive/incentivemanager")
public class IncentiveManagerService implements IIncentiveManagerService {
    private Fragment rankListFragment;

    /**
     * Required by IProvider; there is nothing to set up.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void registerRankListFragment(Fragment fragment) {
        rankListFragment = fragment;
    }

    public Fragment getRankListFragment() {
        return rankListFragment;
    }
}
