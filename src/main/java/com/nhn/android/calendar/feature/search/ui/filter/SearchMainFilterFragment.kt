/*
 * Shows the search filter panel, which has two checkboxes, calendar and color filter rows, and
 * cancel and reset buttons, all backed by a SearchFilterViewModel scoped to the host activity.
 * onViewCreated dims the status bar and wires listeners that forward each tap to the view model
 * and send an Nds event. It then observes view model LiveData to keep the calendar and color row
 * labels current. Opening a filter or closing the panel is only emitted to the view model, and
 * this fragment performs no navigation itself. onDestroy puts the status bar color back.
 */
package com.nhn.android.calendar.feature.search.ui.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.fragment.app.activityViewModels
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.extension.applyStatusBarColor
import com.nhn.android.calendar.core.mobile.ui.extension.gone
import com.nhn.android.calendar.core.mobile.ui.extension.visible
import com.nhn.android.calendar.feature.mobile.search.R
import com.nhn.android.calendar.feature.mobile.search.databinding.FragmentSearchMainBinding
import com.nhn.android.calendar.feature.search.logic.SearchFilterViewModel
import com.nhn.android.calendar.legacy.ui.base.BaseFragment
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils

class SearchMainFilterFragment : BaseFragment() {
    /**
     * Activity scope means every fragment of the host activity shares this instance, so filter
     * state outlives this fragment.
     */
    private val viewModel by activityViewModels<SearchFilterViewModel>()
    /**
     * Set in onCreateView; any access before then throws.
     */
    private lateinit var binding: FragmentSearchMainBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSearchMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs in onDestroy rather than onDestroyView, so the dimmed bar stays until the fragment
        // itself is destroyed.
        restoreStatusBarColor()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Setup order matters: each checkbox gets its initial value before its listener is
        // attached, and observers are registered before initFilterState asks the view model to
        // recompute.
        applyDimmedStatusBar()
        setupButtonListeners()
        setupCalendarButton()
        setupColorButton()
        setupAllCheckListener()
        setupFileCheckListener()
        observeViewModel()
        initFilterState()
    }

    /**
     * Tints the status bar with the theme's dimmed background for as long as the panel is shown.
     */
    private fun applyDimmedStatusBar() {
        activity?.let { activity ->
            applyStatusBarColor(
                activity.window,
                ThemeResourceUtils.getColor(activity, R.color.theme_dimmed_background),
            )
        }
    }

    private fun restoreStatusBarColor() {
        activity?.let { activity ->
            applyStatusBarColor(
                activity.window,
                ThemeResourceUtils.getColor(activity, R.color.greenNeutralBackgroundDefault),
            )
        }
    }

    private fun setupButtonListeners() {
        // Cancel only emits a close event, and no filter values are reverted here.
        binding.searchFilterCancel.setOnClickListener {
            cancelFilter()
            Nds.sendEvent(
                NdsEvents.Screen.MENU_SEARCH,
                NdsEvents.Category.SEARCH_FILTER,
                NdsEvents.Action.CANCEL,
            )
        }

        binding.searchFilterInit.setOnClickListener {
            resetFilterAndUi()
            Nds.sendEvent(
                NdsEvents.Screen.MENU_SEARCH,
                NdsEvents.Category.SEARCH_FILTER,
                NdsEvents.Action.RESET,
            )
        }
    }

    private fun setupCalendarButton() {
        binding.calendarFilter.setOnClickListener {
            openCalendarFilter()
            Nds.sendEvent(
                NdsEvents.Screen.MENU_SEARCH,
                NdsEvents.Category.SEARCH_FILTER,
                NdsEvents.Action.FILTER_CALENDAR,
            )
        }
    }

    private fun setupColorButton() {
        binding.colorFilter.setOnClickListener {
            openColorFilter()
            Nds.sendEvent(
                NdsEvents.Screen.MENU_SEARCH,
                NdsEvents.Category.SEARCH_FILTER,
                NdsEvents.Action.FILTER_COLOR,
            )
        }
    }

    private fun setupAllCheckListener() {
        val allCheck = binding.scheduleCompletionFilterCheck
        // Assigning before the listener exists keeps setup from writing back to the view model or
        // sending a FILTER_COMPLETE event.
        allCheck.isChecked = viewModel.isCalendarFilterActive()
        allCheck.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setCalendarFilterActive(isChecked)
            Nds.sendEvent(
                NdsEvents.Screen.MENU_SEARCH,
                NdsEvents.Category.SEARCH_FILTER,
                NdsEvents.Action.FILTER_COMPLETE,
            )
        }
    }

    private fun setupFileCheckListener() {
        val fileCheck = binding.attachmentFileFilterCheck
        // Same ordering as the other checkbox, so no FILTER_FILE event is sent at setup.
        fileCheck.isChecked = viewModel.isSearchFilterActive()
        fileCheck.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setSearchFilterActive(isChecked)
            Nds.sendEvent(
                NdsEvents.Screen.MENU_SEARCH,
                NdsEvents.Category.SEARCH_FILTER,
                NdsEvents.Action.FILTER_FILE,
            )
        }
    }

    private fun observeViewModel() {
        // When the calendar list changes, the view model is asked to recompute its filter
        // calendar, and the next observer then refreshes the label.
        viewModel.calendars.observe(viewLifecycleOwner) {
            viewModel.updateFilterCalendar()
        }
        viewModel.filterCalendar.observe(viewLifecycleOwner) {
            updateCalendarLabel(it)
        }
        viewModel.selectedColorIds.observe(viewLifecycleOwner) {
            updateSelectedCountLabel(it)
        }
    }

    private fun updateCalendarLabel(calendar: SearchFilterCalendar) {
        // The label is blanked while the calendar filter is open. The size-equality check comes
        // before the empty check, so with no calendars at all the label reads "all", not
        // "unselected".
        if (viewModel.isCalendarFilterOpen()) {
            setExtraLabel("")
        } else if (calendar.searchCalenders.size == calendar.selectionCalenders.size) {
            val all = getString(R.string.search_filter_selected_all)
            setExtraLabel(all)
        } else if (calendar.selectionCalenders.isEmpty()) {
            val unselected = getString(R.string.color_unselected)
            setExtraLabel(unselected)
        } else {
            // Example: with 5 search calendars and 3 selected, the first selection's name is shown
            // without an icon, and calenderExtra receives the multiple string with count 2.
            val label = calendar.selectionCalenders.first().calendarUiState.name
            if (calendar.selectionCalenders.size == 1) {
                setExtraLabel(label)
            } else {
                val count = calendar.selectionCalenders.size - 1
                // Passing 0 strips the trailing icon and makes calenderExtra visible, and the next
                // line fills in its text.
                setExtraLabel(label, 0)
                binding.calenderExtra.text = getString(R.string.search_filter_selected_multiple, count)
            }
        }
    }

    /**
     * Any non-zero icon is drawn at the end of the text and hides calenderExtra. Only 0 shows it.
     */
    private fun setExtraLabel(
        text: String,
        @DrawableRes iconRes: Int = R.drawable.ic_c_move,
    ) {
        binding.calendarSelection.text = text
        // Without an icon the extra count label is shown instead
        if (iconRes == 0) {
            binding
                .calendarSelection
                .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            binding.calenderExtra.visible()
        } else {
            binding
                .calendarSelection
                .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, iconRes, 0)
            binding.calenderExtra.gone()
        }
    }

    private fun setColorLabel(text: String) {
        binding.colorSelection.text = text
    }

    private fun updateSelectedCountLabel(set: Set<Int>) {
        // Mirrors the calendar label rules. Example: with categoryColorCount 10 and 4 selected
        // ids, the label is multiple_count formatted with 4. An empty set with a count of 0
        // matches the "all" branch first.
        if (viewModel.isColorFilterOpen()) {
            setColorLabel("")
        } else if (set.size == viewModel.categoryColorCount) {
            val all = getString(R.string.search_filter_selected_all)
            setColorLabel(all)
        } else if (set.isEmpty()) {
            val unselected = getString(R.string.color_unselected)
            setColorLabel(unselected)
        } else {
            setColorLabel(ResourceUtils.getString(R.string.multiple_count, set.size))
        }
    }

    private fun openCalendarFilter() {
        viewModel.emitCalendarFilterClicked()
    }

    private fun openColorFilter() {
        viewModel.emitColorFilterClicked()
    }

    private fun updateFileCheckbox() {
        binding.attachmentFileFilterCheck.isChecked = viewModel.isSearchFilterActive()
    }

    private fun updateAllCheckbox() {
        binding.scheduleCompletionFilterCheck.isChecked = viewModel.isCalendarFilterActive()
    }

    private fun cancelFilter() {
        viewModel.emitCloseSearchFilter()
    }

    /**
     * The view model is reset first, and the checkboxes then re-read it. Because the listeners are
     * already attached, any box whose state changes fires its listener, which writes the value
     * back and sends its filter event as well as RESET.
     */
    private fun resetFilterAndUi() {
        viewModel.resetAllFilters()
        updateAllCheckbox()
        updateFileCheckbox()
    }

    /**
     * Only asks the view model to recompute the filter calendar from the current calendars, and
     * the label follows through the filterCalendar observer.
     */
    private fun resetViewModelFilters() {
        viewModel.updateFilterCalendar()
    }

    private fun initFilterState() {
        resetViewModelFilters()
    }
}
