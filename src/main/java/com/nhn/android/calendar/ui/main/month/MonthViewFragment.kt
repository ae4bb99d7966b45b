/*
 * Hosts the month RecyclerView and connects it to MonthCalendarViewModel. Scrolling to a month
 * asks the view model to load that month's schedules, and the observed results are pushed into the
 * adapter. In onCreate the fragment subscribes to the event bus and a local broadcast receiver,
 * and it unsubscribes in onDestroy. Incoming events become one of four actions: scroll to a date,
 * reload schedules, reset to today, or rebuild the adapter. isPaused and a flag kept in saved
 * state make onResume jump to the selected date only on the first resume of a freshly created
 * fragment.
 */
package com.nhn.android.calendar.ui.main.month

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.LongSparseArray
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.nhn.android.calendar.R
import com.nhn.android.calendar.common.CalendarEvents
import com.nhn.android.calendar.common.CalendarTime
import com.nhn.android.calendar.support.date.Datetime
import com.nhn.android.calendar.support.date.SupportDateTime
import com.nhn.android.calendar.support.event.EventBusProvider
import com.nhn.android.calendar.support.util.ActivityUtils
import com.nhn.android.calendar.support.viewmodel.viewModels
import com.nhn.android.calendar.ui.base.BaseFragment
import com.nhn.android.calendar.ui.main.day.DayViewEvent
import com.nhn.android.calendar.ui.main.dual.behavior.DualViewBehavior
import com.nhn.android.calendar.ui.main.dual.event.DualViewEvent
import com.nhn.android.calendar.ui.main.event.TodayClickEvent
import com.nhn.android.calendar.ui.main.month.nds.MonthCalendarNds
import com.nhn.android.calendar.ui.main.week.WeekViewEvents
import com.nhn.android.calendar.ui.picker.DatePickerDialogSupport
import com.nhn.android.calendar.ui.schedule.UIEventResource
import com.nhn.android.calendar.ui.setting.SettingEvents
import com.squareup.otto.Subscribe

class MonthViewFragment : BaseFragment() {

    private val viewModel by viewModels<MonthCalendarViewModel>()
    /**
     * A var because onMonthFontSizeChanged replaces it. The observer reads this property on each
     * emission, so new schedules reach the current adapter.
     */
    private var adapter = MonthRecyclerViewAdapter()

    /**
     * Stays false until the first pause, or until state is restored with the keep-scroll flag.
     * While false, onResume scrolls to the selected date.
     */
    private var isPaused = false
    private val broadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts are ignored once the activity is finishing or destroyed, or when they
            // carry no action.
            if (ActivityUtils.isFinishedOrDestroyed(activity) || intent.action == null) {
                return
            }
            when (intent.action) {
                "com.nhn.android.calendar.intent.action.REFRESH" -> viewModel.reloadMonthSchedules()
                "com.nhn.android.calendar.intent.action.LOGOUT" -> {
                    // The receiver lives from onCreate to onDestroy, longer than the view, so a
                    // missing view ends the handling here.
                    val monthRecyclerView = view?.findViewById<MonthRecyclerView>(R.id.monthRecyclerView) ?: return
                    monthRecyclerView.refreshAdapter()
                    monthRecyclerView.invalidate()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here, not in onViewCreated, means events can arrive while there is no view.
        // That is why the handlers look up views with view?.
        registerEvents()
        // Loading starts before any view exists. The LiveData observer attached in onViewCreated
        // then receives the latest value.
        loadInitialData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.month_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, even
        // though the fragment lives on.
        observeSchedules()
    }

    private fun initRecyclerView() {
        val monthRecyclerView = requireView().findViewById<MonthRecyclerView>(R.id.monthRecyclerView)
        monthRecyclerView.adapter = adapter
        monthRecyclerView.setOnMonthChangedListener { monthOffset, lastOffset ->
            val datetime = SupportDateTime.getSolarMinimum().plusMonths(monthOffset)
            viewModel.loadMonthSchedules(datetime)
            viewModel.notifyMonthTitleChanged(datetime)
            MonthCalendarNds.sendMonthScrollNds(monthOffset, lastOffset)
        }
    }

    private fun loadInitialData() {
        viewModel.reloadMonthSchedules()
    }

    private fun observeSchedules() {
        viewModel.getMonthSchedules().observe(viewLifecycleOwner, Observer { schedules: LongSparseArray<List<UIEventResource>> ->
            adapter.setSchedules(schedules)
        })
    }

    override fun onResume() {
        super.onResume()
        // Only the first resume jumps to the selected date. Later resumes, and resumes after a
        // restore, keep the current scroll position.
        if (!isPaused) {
            val today = CalendarTime.getInstance().selectedDatetime
            moveToDate(today)
        }
    }

    override fun onPause() {
        super.onPause()
        // From now on, onResume leaves the scroll position alone.
        isPaused = true
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // 복원된 경우 onResume에서 날짜 이동을 하지 않아 스크롤 위치를 유지함
        savedInstanceState?.let {
            // A restored fragment reads true here, because onSaveInstanceState always writes true,
            // and so it skips the jump in onResume.
            isPaused = it.getBoolean(KEEP_SCROLL_POSITION_KEY, false)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEEP_SCROLL_POSITION_KEY, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEvents()
    }

    private fun updateDualViewBehavior() {
        activity?.let {
            val rootLayout: CoordinatorLayout = it.findViewById(R.id.dualCalendarLayout)
            val layoutParams: CoordinatorLayout.LayoutParams = rootLayout.layoutParams as CoordinatorLayout.LayoutParams
            // The casts throw if the root layout's params are not CoordinatorLayout params or its
            // behavior is not a DualViewBehavior.
            val behavior = layoutParams.behavior as DualViewBehavior
            behavior.resetAndSnap()
        }
    }

    private fun moveToDate(dateTime: Datetime) {
        // Does nothing when there is no view, for example for events that arrive before
        // onViewCreated or after the view is destroyed.
        val monthRecyclerView: MonthRecyclerView = view?.findViewById<MonthRecyclerView>(R.id.monthRecyclerView) ?: return
        monthRecyclerView.scrollToDate(dateTime)
    }

    private fun registerEvents() {
        activity?.let {
            EventBusProvider.register(this)
            // Registration happens only if an activity is attached in onCreate. unregisterEvents
            // has the same check.
            LocalBroadcastManager.getInstance(it).registerReceiver(broadcastReceiver, createIntentFilter())
        }
    }

    private fun unregisterEvents() {
        activity?.let {
            EventBusProvider.unregister(this)
            LocalBroadcastManager.getInstance(it).unregisterReceiver(broadcastReceiver)
        }
    }

    private fun applyOrientation(orientation: Int) {
        view?.findViewById<MonthRecyclerView>(R.id.monthRecyclerView)?.setOrientationFromType(orientation)
        // Scrolls back to the selected date after the orientation change so that month stays in
        // view.
        moveToDate(CalendarTime.getInstance().selectedDatetime)
    }

    private fun showDualView() {
        EventBusProvider.post(DualViewEvent.ShowDualViewFromMonthView())
    }

    @Subscribe
    fun onMonthFontSizeChanged(event: SettingEvents.MonthFontSizeChanged) {
        if (ActivityUtils.isFinishedOrDestroyed(activity)) {
            return
        }
        // A new adapter forces new holders, so the font type is read again. Its schedule map
        // starts empty until the view model emits again.
        adapter = MonthRecyclerViewAdapter()
        val recyclerView = view?.findViewById<MonthRecyclerView>(R.id.monthRecyclerView) ?: return
        recyclerView.adapter = adapter
        // Jumps to today, not to the selected date.
        recyclerView.scrollToToday()
    }

    @Subscribe
    fun onAnnualEventUpdate(event: CalendarEvents.AnnualEventUpdateEvent) {
        if (ActivityUtils.isFinishedOrDestroyed(activity)) {
            return
        }
        viewModel.resetToToday()
    }

    @Subscribe
    fun onDateChanged(event: DayViewEvent.DateChangedEvent) {
        if (ActivityUtils.isFinishedOrDestroyed(activity)) {
            return
        }
        moveToDate(event.datetime)
    }

    @Subscribe
    fun onDateSelected(event: DatePickerDialogSupport.DateSelectedEvent) {
        if (ActivityUtils.isFinishedOrDestroyed(activity)) {
            return
        }
        moveToDate(event.date)
    }

    @Subscribe
    fun onMonthChanged(event: WeekViewEvents.MonthChangedEvent) {
        if (ActivityUtils.isFinishedOrDestroyed(activity)) {
            return
        }
        moveToDate(event.datetime)
    }

    @Subscribe
    fun onOrientationChanged(event: SettingEvents.OrientationChangedEvent) {
        if (ActivityUtils.isFinishedOrDestroyed(activity)) {
            return
        }
        // Uses the orientation stored in Settings, not anything carried by the event.
        applyOrientation(MonthViewOrientationType.orientation.direction)
    }

    @Subscribe
    fun onScrollStateChanged(event: DualViewEvent.ScrollStateChanged) {
        if (ActivityUtils.isFinishedOrDestroyed(activity)) {
            return
        }
        // Re-centres on the selected date only when a scroll starts, not when it stops.
        if (event.isScrolling) {
            moveToDate(CalendarTime.getInstance().selectedDatetime)
        }
    }

    @Subscribe
    fun onSyncDataChanged(event: CalendarEvents.SyncDataChanged) {
        if (ActivityUtils.isFinishedOrDestroyed(activity)) {
            return
        }
        viewModel.resetToToday()
    }

    @Subscribe
    fun onUiRefresh(event: CalendarEvents.UiRefreshEvent) {
        if (ActivityUtils.isFinishedOrDestroyed(activity)) {
            return
        }
        viewModel.reloadMonthSchedules()
    }

    @Subscribe
    fun onTodayClick(event: TodayClickEvent) {
        if (ActivityUtils.isFinishedOrDestroyed(activity)) {
            return
        }
        // Uses the start of the current date rather than the selected date.
        moveToDate(CalendarTime.getInstance().currentDatetimeStart)
    }

    @Subscribe
    fun onWeekStartDayChanged(event: SettingEvents.WeekStartDayChanged) {
        if (ActivityUtils.isFinishedOrDestroyed(activity)) {
            return
        }
        // The day-of-week header is redrawn for the new first day of the week before the view
        // model resets.
        view?.findViewById<DayOfWeekView>(R.id.dayOfWeekView)?.refresh()
        viewModel.resetToToday()
    }

    @Subscribe
    fun onShowMonthView(event: DualViewEvent.ShowMonthView) {
        if (ActivityUtils.isFinishedOrDestroyed(activity)) {
            return
        }
        moveToDate(event.datetime)
        // The view scrolls to the date first, then the dual view behavior is reset and snapped.
        updateDualViewBehavior()
    }

    @Subscribe
    fun onShowMonthViewBeforeDualView(event: DayViewEvent.ShowMonthViewBeforeDualView) {
        if (ActivityUtils.isFinishedOrDestroyed(activity)) {
            return
        }
        moveToDate(event.datetime)
        // The view moves first, so the month is already showing when the dual view event is
        // posted.
        showDualView()
    }

    companion object {

        private const val KEEP_SCROLL_POSITION_KEY = "need_keep_scroll_position"
    }
}
