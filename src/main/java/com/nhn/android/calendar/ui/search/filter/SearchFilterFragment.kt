/*
 * Hosts the search filter as a bottom sheet over a tappable backdrop and swaps child filter
 * screens into filterLayout in response to action signals from the activity-scoped
 * SearchFilterViewModel. The sheet opens at half height with the main filter, is expanded when the
 * calendar or color filter is chosen, and drops back to half height when either of them closes.
 * Hiding the sheet, tapping the backdrop, a back press or the close action all end in
 * SearchActivity.closeFilter.
 */
package com.nhn.android.calendar.ui.search.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.nhn.android.calendar.R
import com.nhn.android.calendar.support.util.DisplayUtils
import com.nhn.android.calendar.support.util.ResourceUtils
import androidx.fragment.app.activityViewModels
import com.nhn.android.calendar.ui.base.BaseFragment
import com.nhn.android.calendar.ui.search.SearchActivity

class SearchFilterFragment : BaseFragment() {
    private val viewModel by activityViewModels<SearchFilterViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_search_filter, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupEmptyLayoutClick()
        setupBottomSheet()
        observeActions()
    }

    private fun setupEmptyLayoutClick() {
        val emptyLayout = requireView().findViewById<FrameLayout>(R.id.emptyLayout)
        // Tapping outside the sheet closes the whole filter.
        emptyLayout.setOnClickListener {
            closeSearchFilter()
        }
    }

    private fun observeActions() {
        viewModel.getActionSignal().observe(
            viewLifecycleOwner,
            object : Observer<SearchFilterViewModel.ACTION> {
                // Calendar and color clicks expand the sheet and add that filter screen, both
                // close actions return the sheet to half height, and any other action is ignored.
                override fun onChanged(value: SearchFilterViewModel.ACTION) {
                    when (value) {
                        SearchFilterViewModel.ACTION.CALENDAR_FILTER_CLICKED -> {
                            showCalendarFilter()
                        }

                        SearchFilterViewModel.ACTION.COLOR_FILTER_CLICKED -> {
                            showColorFilter()
                        }

                        SearchFilterViewModel.ACTION.CLOSE_CALENDER_FILTER -> {
                            showHalfBottomSheet()
                        }

                        SearchFilterViewModel.ACTION.CLOSE_COLOR_FILTER -> {
                            showHalfBottomSheet()
                        }

                        SearchFilterViewModel.ACTION.CLOSE_SEARCH_FILTER -> {
                            // Goes through onBackPressed, which closes the activity's filter.
                            onBackPressed()
                        }

                        else -> {
                        }
                    }
                }
            },
        )
    }

    private fun setupBottomSheet() {
        val bottomSheetLayout = requireView().findViewById<FrameLayout>(R.id.filterBottomLayout)
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout)

        // Hidden is set before the callback is registered, so this first hide does not itself call
        // closeSearchFilter.
        collapseBottomSheet()

        bottomSheetBehavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(
                    bottomSheet: View,
                    newState: Int,
                ) {
                    // Once the callback exists, a swipe that fully hides the sheet closes the
                    // filter.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        closeSearchFilter()
                    }
                }

                override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float,
                ) {
                }
            },
        )

        showMainFilter()
        // Posted so the half height and collapsed state are applied after the sheet's layout pass,
        // moving it from hidden up to its peek height.
        bottomSheetLayout.post(::showHalfBottomSheet)
    }

    /**
     * Requires the host activity to be a SearchActivity; with any other host the cast throws.
     */
    private fun finishSearchActivity() {
        (activity as SearchActivity).closeFilter()
    }

    private fun collapseBottomSheet() {
        val bottomSheetLayout = requireView().findViewById<FrameLayout>(R.id.filterBottomLayout)
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun showCalendarFilter() {
        expandBottomSheet()
        addChildFragment(R.id.filterLayout, SearchCalendarFilterFragment())
    }

    private fun showColorFilter() {
        val bottomSheetLayout = requireView().findViewById<FrameLayout>(R.id.filterBottomLayout)
        // The color screen first gets a screen-tall peek height and a MATCH_PARENT height, and
        // only then the expanded state.
        bottomSheetLayout.expandSheet()
        expandBottomSheet()
        addChildFragment(R.id.filterLayout, SearchColorFilterFragment())
    }

    private fun expandBottomSheet() {
        val bottomSheetLayout = requireView().findViewById<FrameLayout>(R.id.filterBottomLayout)
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun showMainFilter() {
        addChildFragment(R.id.filterLayout, SearchMainFilterFragment())
    }

    private fun showHalfBottomSheet() {
        val bottomSheetLayout = requireView().findViewById<FrameLayout>(R.id.filterBottomLayout)
        // Height and peek height are reset from dimension resources before collapsing, which
        // undoes any expandSheet changes, so the collapsed state shows the half-height peek.
        bottomSheetLayout.setHalfSheetHeight()
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun ViewGroup.expandSheet() {
        // A peek height equal to the screen height, animated because of the true argument, lets
        // even the collapsed state cover the screen.
        BottomSheetBehavior
            .from(this)
            .setPeekHeight(DisplayUtils.getScreenHeight(), true)

        layoutParams =
            layoutParams.apply {
                height = FrameLayout.LayoutParams.MATCH_PARENT
            }
    }

    private fun ViewGroup.setHalfSheetHeight() {
        BottomSheetBehavior
            .from(this)
            .setPeekHeight(
                ResourceUtils.getDimension(R.dimen.filter_bottom_layout_peek_height).toInt(),
                true,
            )

        // Assigning the params back makes the view lay itself out again with the new height.
        layoutParams =
            layoutParams.apply {
                this.height = ResourceUtils.getDimension(R.dimen.filter_bottom_layout_height).toInt()
            }
    }

    /**
     * Always reports the back press as handled.
     */
    override fun onBackPressed(): Boolean {
        closeSearchFilter()
        return true
    }

    fun closeSearchFilter() {
        finishSearchActivity()
    }
}
