/*
 * Shows the search filter panel as a bottom sheet whose content is a child fragment: the main
 * filter, the calendar filter or the color filter. Actions from the activity-scoped view model
 * drive the sheet. Opening a sub-filter expands it, closing a sub-filter returns it to peek
 * height, and closing the whole filter asks the SearchActivity to hide the panel. Dragging the
 * sheet to hidden, tapping the empty area and pressing back all lead to closeFilter.
 */
package com.nhn.android.calendar.feature.search.ui.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.nhn.android.calendar.feature.mobile.search.R
import com.nhn.android.calendar.feature.mobile.search.databinding.FragmentSearchFilterBinding
import com.nhn.android.calendar.feature.search.logic.SearchFilterViewModel
import com.nhn.android.calendar.feature.search.logic.SearchFilterViewModel.ACTION
import com.nhn.android.calendar.feature.search.ui.SearchActivity
import com.nhn.android.calendar.legacy.ui.util.DisplayUtils
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchFilterFragment() : Hilt_SearchFilterFragment() {

    private lateinit var binding: FragmentSearchFilterBinding

    /**
     * Scoped to the activity, so any fragment of the same activity that obtains it this way shares
     * this instance and its actions.
     */
    private val viewModel: SearchFilterViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        setupBottomSheet()
        observeActions()
    }

    private fun observeActions() {
        // Tied to the view lifecycle, so actions stop arriving once the view and its binding are
        // destroyed.
        viewModel.actions.observe(viewLifecycleOwner) { action ->
            handleAction(action)
        }
    }

    private fun setupBottomSheet() {
        val behavior = BottomSheetBehavior.from(binding.filterBottomLayout)

        // The sheet is hidden before the callback is registered, so this first hide does not reach
        // closeFilter.
        collapseBottomSheet()
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(view: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    closeFilter()
                }
            }

            override fun onSlide(view: View, slideOffset: Float) {
            }
        })
        showMainFilter()
        // Posting defers the collapse until the view has been laid out, after the main filter is
        // added.
        binding.filterBottomLayout.post {
            collapseToPeek()
        }
    }

    private fun collapseBottomSheet() {
        val behavior = BottomSheetBehavior.from(binding.filterBottomLayout)
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun setupClickListeners() {
        binding.emptyLayout.setOnClickListener { onCloseClicked() }
    }

    /**
     * Null or unlisted actions fall through to the empty branch and change nothing.
     */
    private fun handleAction(action: ACTION?) {
        when (action) {
            ACTION.CALENDAR_FILTER_CLICKED -> showCalendarFilter()
            ACTION.COLOR_FILTER_CLICKED -> showColorFilter()
            ACTION.CLOSE_CALENDER_FILTER -> collapseToPeek()
            ACTION.CLOSE_COLOR_FILTER -> collapseToPeek()
            ACTION.CLOSE_SEARCH_FILTER -> consumeBackPressed()
            else -> {}
        }
    }

    private fun showCalendarFilter() {
        expandBottomSheet()
        addChildFragment(R.id.filterLayout, SearchCalendarFilterFragment())
    }

    private fun showColorFilter() {
        // Unlike the calendar filter, the color filter first raises the peek height to the screen
        // height and makes the sheet fill its parent. Only after that is the sheet expanded.
        expandBottomSheetFully(binding.filterBottomLayout)
        expandBottomSheet()
        addChildFragment(R.id.filterLayout, SearchColorFilterFragment())
    }

    private fun expandBottomSheet() {
        val behavior = BottomSheetBehavior.from(binding.filterBottomLayout)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun showMainFilter() {
        addChildFragment(R.id.filterLayout, SearchMainFilterFragment())
    }

    /**
     * Restores the peek height and sheet height from dimension resources before collapsing. This
     * undoes expandBottomSheetFully, since both sub-filters close through here.
     */
    private fun collapseToPeek() {
        setPeekBottomSheet(binding.filterBottomLayout)
        val behavior = BottomSheetBehavior.from(binding.filterBottomLayout)
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun expandBottomSheetFully(view: ViewGroup) {
        val behavior = BottomSheetBehavior.from(view)
        behavior.setPeekHeight(DisplayUtils.getScreenHeight(), true)
        val params = view.layoutParams
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams = params
    }

    private fun setPeekBottomSheet(view: ViewGroup) {
        val behavior = BottomSheetBehavior.from(view)
        val peekHeight = ResourceUtils.getDimension(R.dimen.filter_bottom_layout_peek_height).toInt()
        behavior.setPeekHeight(peekHeight, true)

        val params = view.layoutParams
        params.height = ResourceUtils.getDimension(R.dimen.filter_bottom_layout_height).toInt()
        view.layoutParams = params
    }

    /**
     * Always returns true, so back is reported as handled and only closes the panel.
     */
    override fun consumeBackPressed(): Boolean {
        closeFilter()
        return true
    }

    fun onCloseClicked() {
        closeFilter()
    }

    /**
     * When the host activity is not a SearchActivity, the cast yields null and nothing is hidden.
     */
    private fun closeFilter() {
        (activity as? SearchActivity)?.hideFilterPanel()
    }
}
