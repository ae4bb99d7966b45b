/*
 * Drives a paged weekly calendar view. It builds a presenter, hands it and a Glide request manager
 * to the week layout, and forwards page shows, page hides and range changes to a fragment-scoped
 * view model as time ranges. That view model's event flow feeds items back into the layout. The
 * today button's visibility is worked out from the shown range, the presenter and an
 * activity-scoped flag that can force it hidden. Bus handlers for saves, edits, deletions,
 * refreshes and picked dates reload the view model or move the layout; they are registered only
 * while the view exists, since each of them touches the binding.
 */
package com.nhn.android.calendar.feature.main.week.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.nhn.android.calendar.core.common.support.extension.collectWithLifecycle
import com.nhn.android.calendar.core.mobile.nds.EventCode
import com.nhn.android.calendar.core.mobile.nds.EventLogger
import com.nhn.android.calendar.feature.main.MainViewModel
import com.nhn.android.calendar.feature.main.week.logic.WeekPageIndex
import com.nhn.android.calendar.feature.main.week.logic.WeekPresenter
import com.nhn.android.calendar.feature.main.week.logic.WeekViewModel
import com.nhn.android.calendar.feature.main.week.logic.isEmptyWeek
import com.nhn.android.calendar.feature.support.ui.ViewUtils
import com.nhn.android.calendar.legacy.datetime.DateConverter
import com.nhn.android.calendar.legacy.datetime.DatePeriod
import com.nhn.android.calendar.legacy.event.EventBus
import com.nhn.android.calendar.legacy.event.ListChangeEvents.EventChangedEvent
import com.nhn.android.calendar.legacy.event.ListChangeEvents.EventListChangedEvent
import com.nhn.android.calendar.legacy.event.ScheduleEvents.EventDeletedEvent
import com.nhn.android.calendar.legacy.event.ScheduleEvents.EventRefreshEvent
import com.nhn.android.calendar.legacy.event.ScheduleEvents.EventSavedEvent
import com.nhn.android.calendar.legacy.ui.picker.DatePickerEvents.DatePickedEvent
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentWeekViewBinding
import dateutil.DateUtils

@AndroidEntryPoint
class WeekViewFragment : Hilt_WeekViewFragment() {

    /**
     * Created lazily on first access, which happens in onCreate through attachPresenter, so the
     * layout later receives that same instance.
     */
    private val presenter: WeekPresenter by lazy { createPresenter() }

    private val weekViewModel: WeekViewModel by viewModels()

    private val mainViewModel: MainViewModel by activityViewModels()

    private lateinit var binding: FragmentWeekViewBinding
    /**
     * Last range applied to the layout, read by the swipe check and the today-button observer;
     * setupWeekView assigns it before observeEvents starts collecting, so neither reads it unset.
     */
    private lateinit var currentRange: DatePeriod

    /**
     * Called each time the layout reports a new range: it updates the view model's time range and
     * selected date, logs the swipe, rechecks the today button and only then stores the range.
     */
    private fun applyDateRange(range: DatePeriod) {
        weekViewModel.setTimeRange(
            timeRange = DateConverter.toTimeRange(range),
        )

        // Compares against the range shown before this change, so it runs before currentRange is updated
        logSwipeDirection(range)

        // The selected date becomes the presenter's start of the new range, so paging to another
        // week selects that week's start day.
        val date = presenter.getStartDateTime(range).toLocalDate()
        weekViewModel.setDate(date)

        updateTodayVisibility(range)
        currentRange = range
    }

    private fun createDateRangeListener(): WeekViewLayout.DateRangeChangedListener =
        WeekViewLayout.DateRangeChangedListener { applyDateRange(it) }

    private fun createPresenter() = WeekPresenter()

    private fun setupWeekView() {
        currentRange = presenter.getInitialRange()
        updateTodayVisibility(currentRange)

        binding.weekView.apply {
            setRequestManager(Glide.with(this))
            setPresenter(presenter)
            setItemAndRefresh(currentRange)
            setDateRangeChangedListener(createDateRangeListener())
            setPageLifecycleListener(
                object : WeekViewLayout.PageLifecycleListener {
                    override fun onPageShown(position: Int) {
                        // Pages are identified by position; WeekPageIndex maps a position back to
                        // its date range so the view model knows which ranges are on screen.
                        val range = WeekPageIndex.getRange(position)
                        weekViewModel.showPage(
                            timeRange = DateConverter.toTimeRange(range),
                        )
                    }

                    override fun onPageUnselected(position: Int) {
                        val range = WeekPageIndex.getRange(position)
                        // Tells the view model that the range at this position is no longer the
                        // selected page.
                        weekViewModel.hidePage(
                            timeRange = DateConverter.toTimeRange(range),
                        )
                    }
                },
            )
        }
        binding.todayContainer.todayButton.setOnClickListener(
            ::handleTodayClick,
        )
    }

    private fun handleTodayClick(view: View) {
        onTodayClicked()
    }

    private fun isBeforeCurrentRange(range: DatePeriod): Boolean {
        // The result decides the logged swipe: a range starting before the current one counts as
        // left, while any equal or later start counts as right.
        return range.start.isBefore(currentRange.start, true)
    }

    private fun observeEvents() {
        weekViewModel.eventsFlow
            .collectWithLifecycle(viewLifecycleOwner) { events ->
                if (!events.isEmptyWeek()) {
                    binding.weekView.setItems(events)
                }
            }
        mainViewModel.isTodayButtonHidden
            .collectWithLifecycle(viewLifecycleOwner) { isHidden ->
                if (isHidden) {
                    binding.todayContainer.todayButton.isVisible = false
                } else {
                    // When the activity flag turns off, the button is not simply shown but
                    // recomputed from the current range.
                    updateTodayVisibility(currentRange)
                }
            }
    }

    private fun onTodayClicked() {
        weekViewModel.setDate(DateUtils.today())
        // Moves the layout to today's range and hides the button directly instead of going through
        // updateTodayVisibility.
        binding.weekView.setItemAndRefresh(presenter.getTodayRange())
        binding.todayContainer.todayButton.isVisible = false

        // Other bus subscribers are told that today was requested, and the tap is logged under
        // this screen's category.
        EventBus.post(WeekViewEvents.TodayRequested())
        EventLogger.log(
            getScreenName(),
            EventCode.Page.VIEW,
            EventCode.Action.TODAY,
        )
    }

    private fun logSwipeDirection(range: DatePeriod) {
        // For example, paging back one week gives an earlier start and logs SWIPE_LEFT, while
        // paging forward logs SWIPE_RIGHT.
        if (isBeforeCurrentRange(range)) {
            EventLogger.log(
                EventCode.Category.EVENT_WEEKLY_VIEW,
                EventCode.Page.VIEW,
                EventCode.Action.SWIPE_LEFT,
            )
        } else {
            EventLogger.log(
                EventCode.Category.EVENT_WEEKLY_VIEW,
                EventCode.Page.VIEW,
                EventCode.Action.SWIPE_RIGHT,
            )
        }
    }

    private fun updateTodayVisibility(range: DatePeriod) {
        // The activity-wide flag takes priority: while it is set, the button stays hidden whatever
        // range is shown.
        if (mainViewModel.isTodayButtonHidden.value) {
            binding.todayContainer.todayButton.isVisible = false
        } else {
            // The button's visibility is first set from whether the range includes today, then
            // passed through ViewUtils.setVisible based on whether the range is the current week.
            binding.todayContainer.todayButton.isVisible = !presenter.includesToday(range)
            val isCurrentWeek = presenter.isCurrentWeek(range)
            ViewUtils.setVisible(binding.todayContainer.todayButton, !isCurrentWeek)
        }
    }

    override fun getScreenName(): EventCode.Category {
        return EventCode.Category.EVENT_WEEKLY_VIEW
    }

    @Subscribe
    fun onEventRefresh(event: EventRefreshEvent?) {
        binding.weekView.refresh()
    }

    @Subscribe
    fun onDatePicked(event: DatePickedEvent) {
        // The picked date is turned into its range by the presenter; the layout jumps there and
        // the button is checked against that new range.
        val range = presenter.createRange(event.date)
        binding.weekView.setItemAndRefresh(range)
        updateTodayVisibility(range)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attachPresenter(presenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentWeekViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Layout resources are released and the bus subscription is dropped while the view is torn
        // down, so no handler reaches a destroyed binding.
        binding.weekView.release()
        EventBus.unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWeekView()
        observeEvents()
        // Registered last, after setupWeekView, so no bus event arrives before the layout and
        // currentRange are ready.
        EventBus.register(this)
    }

    @Subscribe
    fun onEventListChanged(event: EventListChangedEvent?) {
        // Passing canUseCache false makes the view model reload instead of reusing cached data.
        weekViewModel.load(canUseCache = false)
    }

    @Subscribe
    fun onEventSaved(event: EventSavedEvent?) {
        // Saves, like deletions, also pass forceClean, unlike list or single-event changes.
        weekViewModel.load(
            canUseCache = false,
            forceClean = true,
        )
    }

    @Subscribe
    fun onEventChanged(event: EventChangedEvent?) {
        weekViewModel.load(canUseCache = false)
    }

    @Subscribe
    fun onEventDeleted(event: EventDeletedEvent?) {
        // On a deletion the layout is refreshed at once, before the reload finishes.
        binding.weekView.refresh()
        weekViewModel.load(
            canUseCache = false,
            forceClean = true,
        )
    }
}
