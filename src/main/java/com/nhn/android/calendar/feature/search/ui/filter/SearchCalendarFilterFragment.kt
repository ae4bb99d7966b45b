/*
 * Hosts the calendar filter list and links it to the activity-scoped SearchFilterViewModel, so the
 * state it sets is shared with other screens of the same activity. The view model's calendar list
 * and open flag are pushed into the adapter. A row tap sends the adapter's mode back and asks the
 * view model to update the filter. When the view is created it requests the calendars, and on back
 * it tells the view model the filter is closing before popping.
 */
package com.nhn.android.calendar.feature.search.ui.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.nhn.android.calendar.feature.mobile.search.databinding.FragmentSearchCalendarFilterBinding
import com.nhn.android.calendar.feature.search.logic.SearchFilterViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchCalendarFilterFragment : Hilt_SearchCalendarFilterFragment() {

    private lateinit var binding: FragmentSearchCalendarFilterBinding

    private val viewModel by activityViewModels<SearchFilterViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSearchCalendarFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
        // The adapter must exist before the observers are registered, since both cast it and
        // LiveData can deliver a stored value at once.
        setupRecyclerView()
        observeViewModel()
        runInitialAction()
    }

    override fun consumeBackPressed(): Boolean {
        notifyViewModelBack()
        popBackStack()
        return true
    }

    private fun setupListeners() {
        binding.searchFilterBack.setOnClickListener {
            consumeBackPressed()
        }
    }

    private fun setupRecyclerView() {
        binding.searchFilterRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = SearchCalendarFilterAdapter {
                applyFilter()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.calendars.observe(viewLifecycleOwner) {
            it?.let {
                (binding.searchFilterRecyclerView.adapter as SearchCalendarFilterAdapter).calendars = it
            }
        }

        // The view model's open flag becomes the adapter's single-select mode, so a true value
        // hides all check marks until the next tap.
        viewModel.calendarFilterOpen.observe(viewLifecycleOwner) { open ->
            (binding.searchFilterRecyclerView.adapter as SearchCalendarFilterAdapter).singleSelectMode = open
        }
    }

    private fun runInitialAction() {
        onViewModelAction()
    }

    private fun onViewModelAction() {
        viewModel.fetchSearchCalendars()
    }

    private fun notifyViewModelBack() {
        viewModel.emitCloseCalendarFilter()
    }

    private fun applyFilter() {
        val adapter = (binding.searchFilterRecyclerView.adapter as SearchCalendarFilterAdapter)
        // By the time a tap reaches here the adapter has already switched to false, so this stores
        // false as the open flag.
        viewModel.setCalendarFilterOpen(adapter.singleSelectMode)
        viewModel.updateFilterCalendar()
    }
}
