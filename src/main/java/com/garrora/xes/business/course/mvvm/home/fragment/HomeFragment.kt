/*
 * Shows the home page as one list whose adapter is rebuilt from each HomeBean that the shared view
 * model publishes. A floor's more request goes back to that view model, and its answer is handed
 * to the current adapter. Link taps open through openHomeLink, and resume and pause are forwarded
 * to the adapter.
 */
package com.garrora.xes.business.course.mvvm.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.home.HomeViewModel
import com.garrora.xes.business.course.mvvm.home.adapter.HomeAdapter
import com.garrora.xes.business.course.mvvm.home.adapter.openHomeLink
import com.garrora.xes.business.course.mvvm.home.entity.HomeBean

/**
 * The home's first page: the floors of the server's HomeBean in a list (HomeAdapter), shown anew on every load of the
 * screen's HomeViewModel; a floor's more button loads its next page into it.
 */
class HomeFragment : Fragment() {
    /**
     * Scoped to the activity, so this fragment shares the view model and its data with anything
     * else in that activity that asks for it.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(HomeViewModel::class.java) }
    lateinit var recyclerView: RecyclerView
    var adapter: HomeAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        recyclerView = RecyclerView(inflater.context)
        recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        recyclerView.setBackgroundResource(R.color.COURSE_COLOR_F7F9FC)
        return recyclerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A state without data leaves the current list as it is.
        viewLifecycleOwner.observe(viewModel.homeBean) { state -> state.data?.let { show(it) } }
        viewLifecycleOwner.observe(viewModel.floorMore) { (floorId, page) -> adapter?.notifyFloorDataChange(floorId, page) }
    }

    private fun show(homeBean: HomeBean) {
        // The old adapter's floor views are cleared before the adapter is replaced.
        adapter?.clearFloorView()
        adapter = HomeAdapter(this, homeBean, recyclerView).also {
            // Asks for the page after the one the floor shows; a null row asks for nothing.
            it.courseItemMoreClick = { row, page -> row?.let { floor -> viewModel.loadFloorMore(floor, page + 1) } }
            it.itemClick = { link -> openHomeLink(requireContext(), link) }
        }
        recyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        adapter?.onResume()
    }

    override fun onPause() {
        super.onPause()
        adapter?.onPause()
    }
}
