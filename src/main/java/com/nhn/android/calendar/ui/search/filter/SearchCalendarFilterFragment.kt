/*
 * Shows the list of calendars the user can filter search results by, backed by a
 * SearchFilterViewModel shared with the host activity. On view creation it wires the back button
 * and RecyclerView, starts observing the view model's calendars and asks the view model to fetch
 * them. Each row toggle publishes the filter right away, and going back closes the filter before
 * popping the fragment.
 */
package com.nhn.android.calendar.ui.search.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.calendar.R
import androidx.fragment.app.activityViewModels
import com.nhn.android.calendar.ui.base.BaseFragment
import com.nhn.android.calendar.ui.search.SearchCalendar

class SearchCalendarFilterFragment : BaseFragment() {

  /**
   * Scoped to the activity, so the search screen that opened this fragment reads the same filter
   * state.
   */
  private val viewModel: SearchFilterViewModel by activityViewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.fragment_search_calendar_filter, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupBackButton()
    setupRecyclerView()

    // The observer casts the RecyclerView's adapter to SearchCalendarFilterAdapter, so
    // setupRecyclerView has to run first. Observing before fetching also lets the first result
    // reach the list. The observer is tied to viewLifecycleOwner and stops once the view is
    // destroyed.
    observeCalendars()
    loadCalendars()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  private fun setupBackButton() {
    requireView().findViewById<ImageView>(R.id.searchFilterBack)
      .setOnClickListener { onBackPressed() }
  }

  private fun setupRecyclerView() {
    val searchFilterRecyclerView =
      requireView().findViewById<RecyclerView>(R.id.searchFilterRecyclerView)
    searchFilterRecyclerView.layoutManager = LinearLayoutManager(activity)
    // Each checkbox toggle has already changed the shared SearchCalendar objects, so the filter is
    // published on every tap with no confirm step.
    searchFilterRecyclerView.adapter = SearchCalendarFilterAdapter {
      applyFilter()
    }
  }

  private fun observeCalendars() {
    viewModel.searchCalendarsLiveData.observe(
      viewLifecycleOwner,
      Observer { calendars: List<SearchCalendar> ->
        val searchFilterRecyclerView =
          requireView().findViewById<RecyclerView>(R.id.searchFilterRecyclerView)
        val searchCalendarFilterAdapter =
          searchFilterRecyclerView.adapter as SearchCalendarFilterAdapter
        searchCalendarFilterAdapter.updateCalendars(calendars)
      }
    )
  }

  private fun loadCalendars() {
    reloadCalendars()
  }

  private fun reloadCalendars() {
    viewModel.fetchSearchCalendars()
  }

  private fun applyFilter() {
    viewModel.publishSearchFilterCalendar()
  }

  private fun cancelFilter() {
    viewModel.closeCalendarFilter()
  }

  /**
   * Returning true marks the back press as handled after the filter is closed and the back stack
   * popped.
   */
  override fun onBackPressed(): Boolean {
    cancelFilter()
    popBackStack()
    return true
  }
}
