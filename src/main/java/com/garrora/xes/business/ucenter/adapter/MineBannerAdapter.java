/*
 * Supplies one MineBannerFragment per pager page, each given a SubModuleBean from the shared list
 * under the "bannerBean" argument key, while getCount reports an inflated page count so page
 * indices wrap onto the list.
 */
package com.garrora.xes.business.ucenter.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garrora.xes.business.ucenter.model.UserCardFlowBean;
import com.garrora.xes.business.ucenter.view.fragment.MineBannerFragment;

import java.util.List;

public class MineBannerAdapter extends FragmentStatePagerAdapter {



    List<UserCardFlowBean.SubModuleBean> bannerBeanList;


    public MineBannerAdapter(FragmentManager fm, List<UserCardFlowBean.SubModuleBean> list) {
        super(fm);

        bannerBeanList = list;

    }

    /**
     * Builds a new fragment on every call; with 3 banners, position 7 maps to 7 % 3 = 1, the
     * second banner.
     */
    @Override
    public Fragment getItem(int position) {

        MineBannerFragment fragment = new MineBannerFragment();

        Bundle bundle = new Bundle();

        // positions wrap around the list so the banner can loop
        bundle.putSerializable("bannerBean",bannerBeanList.get(position%bannerBeanList.size()));

        fragment.setArguments(bundle);

        return fragment;
    }
    /**
     * A null or empty list yields 0 pages, so getItem's modulo is never reached with a zero size.
     */
    @Override
    public int getCount() {

        if(bannerBeanList!=null&&bannerBeanList.size()>=1){

            // a single banner does not loop; otherwise report a large count for endless paging
            return bannerBeanList.size()!=1?Short.MAX_VALUE:1;

        }

        return 0;
    }




}
