/*
 * Shows a search filter panel whose state lives in a view model shared with the host activity.
 * Tapping the calendar or color row asks the view model to open that filter, and the two switches
 * write the completion and attachment flags into it. Each user action also sends an Nds analytics
 * event for the search filter category. The calendar and color summaries are redrawn from observed
 * LiveData, while the switches are set from view model fields by explicit update calls. The status
 * bar is dimmed while the panel exists and set back to the theme background in onDestroy.
 */
package com.nhn.android.calendar.ui.search.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.nhn.android.calendar.R
import com.nhn.android.calendar.common.nds.Nds
import com.nhn.android.calendar.common.nds.NdsEvents
import com.nhn.android.calendar.support.extensions.gone
import com.nhn.android.calendar.support.extensions.visible
import com.nhn.android.calendar.support.util.ApiCompatUtils
import com.nhn.android.calendar.support.util.ResourceUtils
import com.nhn.android.calendar.support.util.ThemeResourceUtils
import androidx.fragment.app.activityViewModels
import com.nhn.android.calendar.ui.base.BaseFragment
import com.nhn.android.calendar.ui.views.TintSwitchCompat

class SearchMainFilterFragment : BaseFragment() {

    /**
     * Scoped to the activity, so the filter state outlives this fragment and is shared with
     * anything else in the same activity that asks for this view model type.
     */
    private val viewModel: SearchFilterViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every setup step finds views through requireView, so this sequence only works from
        // onViewCreated onward.
        applyDimmedStatusBar()
        setupActionButtons()
        setupCalendarFilter()
        setupColorFilter()
        setupScheduleCompletionFilter()
        setupAttachmentFileFilter()

        observeViewModel()
        // Observers are registered first, so the calendar state published here reaches a live
        // observer and fills the calendar summary on first display.
        initFilterState()
    }

    private fun setupActionButtons() {
        requireView().findViewById<ImageView>(R.id.searchFilterCancel).setOnClickListener {

            cancelSearchFilter()

            // The analytics event is sent after the view model call, whether or not closing
            // succeeds.
            Nds.sendEvent(NdsEvents.Screen.MENU_SEARCH, NdsEvents.Category.SEARCH_FILTER, NdsEvents.Action.CANCEL)
        }

        requireView().findViewById<TextView>(R.id.searchFilterInit).setOnClickListener {

            resetAllFilters()

            Nds.sendEvent(NdsEvents.Screen.MENU_SEARCH, NdsEvents.Category.SEARCH_FILTER, NdsEvents.Action.RESET)
        }
    }

    private fun applyDimmedStatusBar() {
        // A detached fragment has no activity; the color change is then skipped rather than
        // throwing.
        val context = activity ?: return
        val statusBarColor = ThemeResourceUtils.getThemeColor(context, R.color.theme_dimmed_background)
        ApiCompatUtils.setStatusBarColor(context, statusBarColor)
    }

    private fun setupCalendarFilter() {
        requireView().findViewById<LinearLayout>(R.id.calendarFilter).setOnClickListener {

            onCalendarFilterClicked()

            Nds.sendEvent(NdsEvents.Screen.MENU_SEARCH, NdsEvents.Category.SEARCH_FILTER, NdsEvents.Action.FILTER_CALENDAR)
        }
    }

    private fun setupColorFilter() {
        requireView().findViewById<LinearLayout>(R.id.colorFilter).setOnClickListener {

            onColorFilterClicked()

            Nds.sendEvent(NdsEvents.Screen.MENU_SEARCH, NdsEvents.Category.SEARCH_FILTER, NdsEvents.Action.FILTER_COLOR)
        }
    }

    private fun setupScheduleCompletionFilter() {
        val checkScheduleCompletion = requireView().findViewById<TintSwitchCompat>(R.id.scheduleCompletionFilterCheck)

        // The switch is set from the view model before its listener is attached, so this first
        // sync neither writes back nor sends a FILTER_COMPLETE event.
        updateScheduleCompletionCheck()

        checkScheduleCompletion.setOnCheckedChangeListener { _, checked ->
            viewModel.setScheduleCompletionFilterOn(checked)

            Nds.sendEvent(NdsEvents.Screen.MENU_SEARCH, NdsEvents.Category.SEARCH_FILTER, NdsEvents.Action.FILTER_COMPLETE)
        }
    }

    private fun setupAttachmentFileFilter() {
        val checkAttachmentFile = requireView().findViewById<TintSwitchCompat>(R.id.attachmentFileFilterCheck)

        // Same order as the completion switch: sync first, then listen, so no FILTER_FILE event is
        // sent on setup.
        updateAttachmentFileFilterCheck()

        checkAttachmentFile.setOnCheckedChangeListener { _, checked ->
            viewModel.setAttachmentFileFilterOn(checked)

            Nds.sendEvent(NdsEvents.Screen.MENU_SEARCH, NdsEvents.Category.SEARCH_FILTER, NdsEvents.Action.FILTER_FILE)
        }
    }

    private fun onCalendarFilterClicked() {
        viewModel.onCalendarFilterClicked()
    }

    private fun onColorFilterClicked() {
        viewModel.onColorFilterClicked()
    }

    private fun updateScheduleCompletionCheck() {
        val checkScheduleCompletion = requireView().findViewById<TintSwitchCompat>(R.id.scheduleCompletionFilterCheck)
        checkScheduleCompletion.setChecked(viewModel.isScheduleCompletionFilterOn)
    }

    private fun updateAttachmentFileFilterCheck() {
        val checkAttachmentFile = requireView().findViewById<TintSwitchCompat>(R.id.attachmentFileFilterCheck)
        checkAttachmentFile.setChecked(viewModel.isAttachmentFileFilterOn)
    }

    private fun cancelSearchFilter() {
        viewModel.closeSearchFilter()
    }

    private fun resetAllFilters() {
        // The switches are not bound to LiveData, so after the view model resets they must be
        // refreshed by hand or they keep showing the old flags.
        viewModel.resetFilters()

        updateScheduleCompletionCheck()
        updateAttachmentFileFilterCheck()
    }

    private fun initFilterState() {
        resetSearchFilter()
    }

    private fun resetSearchFilter() {
        viewModel.publishSearchFilterCalendar()
    }

    private fun observeViewModel() {
        viewModel.apply {
            // Any change to the calendar list makes the view model republish the filter calendar,
            // which arrives at showCalendarSummary through the observer below.
            searchCalendarsLiveData.observe(viewLifecycleOwner) {
                viewModel.publishSearchFilterCalendar()
            }
            searchFilterCalendarLiveData.observe(viewLifecycleOwner) {
                showCalendarSummary(it)
            }
            selectedColorIdsLiveData.observe(viewLifecycleOwner) {
                showColorSummary(it)
            }
        }
    }

    private fun showCalendarSummary(calendarInfo: SearchFilterCalendar) {
        // Cases are checked in order. With 5 calendars and 5 selected the row reads all, and if
        // both lists are empty this first test still wins. With 0 selected it reads unselected.
        // With 3 selected it shows the first calendar's name and an extra count of 2.
        if (calendarInfo.searchCalendarList.size == calendarInfo.selectionCalendarList.size) {
            setCalendarSelectionText(getString(R.string.search_filter_selected_all))
        } else if (calendarInfo.selectionCalendarList.isEmpty()) {
            setCalendarSelectionText(getString(R.string.color_unselected))
        } else {
            val name = calendarInfo.selectionCalendarList.first().calenderItem.name
            val extraCalendarCount = calendarInfo.selectionCalendarList.size - 1

            if (calendarInfo.selectionCalendarList.size == 1) {
                setCalendarSelectionText(name)
            } else {
                // Passing 0 removes the end arrow and makes calenderExtra visible, so the name and
                // the count appear side by side.
                setCalendarSelectionText(name, 0)
                requireView().findViewById<TextView>(R.id.calenderExtra).text =
                    getString(R.string.search_filter_selected_multiple, extraCalendarCount)
            }
        }
    }

    // Without a drawable, the count of further selected calendars is shown instead
    private fun setCalendarSelectionText(calenderName: String, @DrawableRes drawable: Int = R.drawable.ic_c_move) {
        requireView().findViewById<TextView>(R.id.calendarSelection).text = calenderName

        if (drawable == 0) {
            // Clears every compound drawable, not only the end one.
            requireView().findViewById<TextView>(R.id.calendarSelection)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            requireView().findViewById<TextView>(R.id.calenderExtra).visible()
        } else {
            requireView().findViewById<TextView>(R.id.calendarSelection)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawable, 0)
            requireView().findViewById<TextView>(R.id.calenderExtra).gone()
        }
    }

    private fun showColorSummary(selectedColorCodeIdSet: Set<Int>) {
        // The selected count is compared with viewModel.newColorId as the number that means all
        // colors. Equality is tested before emptiness, and 3 chosen ids otherwise gives the
        // multiple_count string formatted with 3.
        if (selectedColorCodeIdSet.size == viewModel.newColorId) {
            setColorSelectionText(getString(R.string.search_filter_selected_all))
        } else if (selectedColorCodeIdSet.isEmpty()) {
            setColorSelectionText(getString(R.string.color_unselected))
        } else {
            setColorSelectionText(ResourceUtils.getString(R.string.multiple_count, selectedColorCodeIdSet.size))
        }
    }

    private fun setColorSelectionText(name: String) {
        requireView().findViewById<TextView>(R.id.colorSelection).text = name
    }

    /**
     * The status bar is restored here rather than in onDestroyView, so it stays dimmed until the
     * fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()

        resetStatusBarColor()
    }

    private fun resetStatusBarColor() {
        // As with dimming, nothing is restored if the fragment is already detached from its
        // activity.
        val context = activity ?: return
        val statusBarColor = ThemeResourceUtils.getThemeColor(context, R.color.theme_background)
        ApiCompatUtils.setStatusBarColor(context, statusBarColor)
    }

}
