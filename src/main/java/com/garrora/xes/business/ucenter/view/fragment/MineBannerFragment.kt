/*
 * Builds its page entirely in code as a single ImageView. The banner comes from the arguments
 * rather than a constructor, so it is still there when the system recreates the fragment.
 */
package com.garrora.xes.business.ucenter.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.business.ucenter.model.UserCardFlowBean

/** One page of the mine banner: the picture of the banner its argument "bannerBean" holds. */
class MineBannerFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ImageView(inflater.context).apply {
            // CENTER_CROP fills the page and cuts off whatever part of the picture overflows.
            scaleType = ImageView.ScaleType.CENTER_CROP
            // A missing bundle or argument gives a null banner, which is passed to the loader as a
            // null URL.
            val banner = arguments?.getSerializable("bannerBean") as UserCardFlowBean.SubModuleBean?
            ImageLoaderManager.getInstance().loadImage(banner?.imgUrl, this)
        }
}
