/*
 * Shows one subject page: a list of course groups laid over an empty view, both filling a frame.
 * Each load result from its own view model hides the empty view and hands the data to the adapter.
 * It then shows the error view on failure, or the no-data view when nothing loaded, and finally
 * tells the listener whether the load succeeded. The newInstance arguments must be present, since
 * the type builds the adapter and the param is read again on every load.
 */
package com.garrora.xes.business.course.mvvm.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.business.course.mvvm.home.HomeSubjectsViewModel
import com.garrora.xes.business.course.mvvm.home.adapter.HomeSubjectModeAdapter
import com.garrora.xes.business.course.mvvm.home.entity.SubjectDataParamBean

/**
 * A subject page: the course groups the server gives for its SubjectDataParamBean (HomeSubjectModeAdapter); the
 * empty view when there are none, the error view with retry when the load fails. Each load's end goes to the
 * data listener.
 */
class HomeSubjectsFragment : Fragment() {
    interface OnDataListener {
        fun onDataLoaded(success: Boolean)
    }

    /**
     * Scoped to this fragment, so each subject page loads and keeps its own data.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(HomeSubjectsViewModel::class.java) }
    private var listener: OnDataListener? = null
    lateinit var recyclerView: RecyclerView
    lateinit var emptyView: EmptyView
    lateinit var adapter: HomeSubjectModeAdapter

    fun setOnDataListenerListener(listener: OnDataListener?) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        recyclerView = RecyclerView(inflater.context)
        recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        adapter = HomeSubjectModeAdapter(inflater.context, recyclerView, requireArguments().getInt(TYPE))
        recyclerView.adapter = adapter
        emptyView = EmptyView(inflater.context).apply { gone() }
        emptyView.setClickListener(object : EmptyView.ErrorClickListener {
            // Tapping the error view reloads with the same parameters.
            override fun onErrorClick(option: Int) = load()
        })
        return FrameLayout(inflater.context).apply {
            addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addView(emptyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.observe(viewModel.subjectPage) { state ->
            emptyView.gone()
            adapter.setData(state.data)
            // Failure comes first: a failed load shows the error view with its message, whatever
            // the adapter holds.
            when {
                !state.isSuccess -> emptyView.setSystemErrorView(state.errorMsg)
                adapter.itemCount == 0 -> emptyView.noDataView
            }
            listener?.onDataLoaded(state.isSuccess)
        }
        // The first load runs only once the observer is in place.
        load()
    }

    /** Loads the page again, for its SubjectDataParamBean. */
    fun load() {
        // Throws if the fragment was not made by newInstance, because both the arguments and the
        // param are required.
        viewModel.loadSubjectPage(requireArguments().getSerializable(PARAM) as SubjectDataParamBean)
    }

    companion object {
        private const val PARAM = "subject_param"
        private const val TYPE = "type"

        /**
         * The only way to supply the arguments this fragment reads; param is stored by
         * serialization.
         */
        fun newInstance(param: SubjectDataParamBean, type: Int) = HomeSubjectsFragment().apply {
            arguments = Bundle().apply {
                putSerializable(PARAM, param)
                putInt(TYPE, type)
            }
        }
    }
}
