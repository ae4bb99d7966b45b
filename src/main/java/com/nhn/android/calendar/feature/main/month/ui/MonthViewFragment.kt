/*
 * Shows a month calendar in a RecyclerView that reports the picked date to MonthCalendarViewModel
 * and draws the schedules it publishes, loading each month as it scrolls into place. It also
 * reacts to app-wide bus events and local broadcasts by scrolling to a date, reloading schedules,
 * redrawing, or moving the surrounding dual-view layout. Listeners live from onCreate to
 * onDestroy, outlasting the view, so handlers check for a finished activity and a null view before
 * touching binding. The adapter field is swapped whenever the decoration changes, and the
 * observers always write into whichever adapter is current.
 */
package com.nhn.android.calendar.feature.main.month.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.doOnLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.extension.collectLatestInLifecycle
import com.nhn.android.calendar.core.common.support.util.ActivityUtils
import com.nhn.android.calendar.core.mobile.appstate.SelectedCalendarHandler
import com.nhn.android.calendar.core.model.setting.DualViewType
import com.nhn.android.calendar.databinding.MonthLayoutBinding
import com.nhn.android.calendar.feature.main.base.ui.MainDecoration
import com.nhn.android.calendar.feature.main.base.ui.MainDecorationState
import com.nhn.android.calendar.feature.main.day.ui.DayViewEvent
import com.nhn.android.calendar.feature.main.dual.ui.behavior.DualViewBehavior
import com.nhn.android.calendar.feature.main.dual.ui.behavior.MonthViewBehavior
import com.nhn.android.calendar.feature.main.dual.ui.event.DualViewEvent
import com.nhn.android.calendar.feature.main.month.logic.MonthCalendarViewModel
import com.nhn.android.calendar.feature.main.month.ui.nds.MonthCalendarNds
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.datetime.SupportDateTime
import com.nhn.android.calendar.legacy.event.EventBusProvider
import com.nhn.android.calendar.legacy.event.LegacyCalendarEvents
import com.nhn.android.calendar.legacy.event.SettingEvents
import com.nhn.android.calendar.legacy.ui.picker.DatePickerDialogSupport
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class MonthViewFragment : Hilt_MonthViewFragment() {
    /**
     * Scoped to this fragment, so the selected date and schedules survive view recreation while
     * the fragment lives.
     */
    private val viewModel: MonthCalendarViewModel by viewModels()

    /**
     * Assigned in onCreateView; handlers that can run without a view check view first rather than
     * reading a stale or unset binding.
     */
    private lateinit var binding: MonthLayoutBinding

    @Inject
    lateinit var selectedCalendarHandler: SelectedCalendarHandler

    @Inject
    lateinit var mainDecorationState: MainDecorationState

    /**
     * Built at construction; its lambda reads viewModel only when a date is tapped, so the lazy
     * view model is not resolved this early.
     */
    private var adapter: MonthRecyclerViewAdapter = createAdapter()
    /**
     * True after any pause or after a restore that carried the saved key; nothing resets it, so
     * onResume scrolls to the selected date only on a fresh fragment's first resume.
     */
    private var paused = false
    /**
     * Last decoration applied; starting at null means the first non-null emission always rebuilds
     * the adapter once.
     */
    private var decoration: MainDecoration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity is attached by onCreate, so registration goes through; bus events and
        // broadcasts then arrive until onDestroy, even while no view exists.
        registerListeners()
        // Schedules start loading before the view exists; the LiveData observer set in
        // onViewCreated still receives the latest value.
        refreshData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        return MonthLayoutBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterListeners()
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        // Example: a newly created fragment resumes with paused false and jumps to the selected
        // date; after returning from the background the list keeps where the user left it.
        if (!paused) {
            showDate(DatetimeSupport.fromLocalDate(viewModel.selectedDateFlow.value))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Always true, so a restored fragment marks itself paused and keeps the restored scroll
        // position.
        outState.putBoolean(KEEP_SCROLL_POSITION_KEY, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeAdapterData()
        observeSelectedCalendar()
        // The month pages take their row height from the laid-out dual container, so the adapter
        // that builds them is set once the first layout has sized it.
        view.doOnLayout { observeThemeState() }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The bundle is null on a first creation, which leaves paused false.
        savedInstanceState?.let { bundle ->
            paused = bundle.getBoolean(KEEP_SCROLL_POSITION_KEY, false)
        }
    }

    private fun setupRecyclerView() {
        binding.monthRecyclerView.apply {
            setAdapter(adapter)
            setOnChangeSelectDateListener { date -> viewModel.setSelectedDate(date) }
            setMonthChangedListener { position, depth, direction ->
                val datetime = SupportDateTime.minDateTime.plusMonths(position)
                viewModel.loadSchedules(datetime)
                viewModel.notifyMonthChanged(datetime)
                // Loading and notifying use the same month value; the scroll position, depth and
                // direction go to MonthCalendarNds unchanged.
                MonthCalendarNds.sendScrollNds(position, depth, direction)
            }
        }
    }

    private fun observeAdapterData() {
        viewModel.schedules.observe(
            viewLifecycleOwner
        ) { schedules ->
            adapter.schedules = schedules!!
            // reportFullyDrawn is tried on every non-empty emission; any exception it throws is
            // logged at debug level and dropped.
            if (!schedules.isEmpty()) {
                try {
                    requireActivity().reportFullyDrawn()
                } catch (e: Exception) {
                    Timber.d(e)
                }
            }
        }
    }

    private fun observeSelectedCalendar() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view is stopped and restarts on start, reapplying the
            // latest calendar to the current adapter.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                selectedCalendarHandler.selectedCalendar.collect { calendar ->
                    adapter.updateSelectedCalendar(calendar)
                }
            }
        }
    }

    // A new decoration recreates the adapter, keeping its schedules and the scroll position.
    private fun observeThemeState() {
        mainDecorationState.state.collectLatestInLifecycle(viewLifecycleOwner) { currentDecoration ->
            if (decoration != currentDecoration) {
                val layoutManager = binding.monthRecyclerView.layoutManager
                // The layout manager state is read before detaching the adapter, because detaching
                // can reset the visible position.
                val state = layoutManager?.onSaveInstanceState()
                binding.monthRecyclerView.setAdapter(null)
                // Old view holders were built for the previous decoration; clearing the pool keeps
                // the new adapter from reusing them.
                binding.monthRecyclerView.recycledViewPool.clear()
                val schedules = adapter.schedules
                adapter = createAdapter()
                adapter.schedules = schedules
                binding.monthRecyclerView.setAdapter(adapter)
                // Restoring after the new adapter is attached returns the list to the month that
                // was showing.
                binding.monthRecyclerView.layoutManager?.onRestoreInstanceState(state)
                // Month page size may depend on the decoration, so the container behavior's
                // padding is recomputed.
                resetMonthBehavior()
            }
            decoration = currentDecoration
        }
    }

    @Subscribe
    fun onOrientationChanged(event: SettingEvents.OrientationChangedEvent) {
        if (ActivityUtils.isActivityFinished(activity)) {
            return
        }
        // Orientation is read from settings rather than from the event.
        applyOrientation(MonthViewOrientationTypeUtils.getOrientation().getDirection())
    }

    @Subscribe
    fun onMonthFontSizeChanged(event: SettingEvents.MonthFontSizeChanged) {
        if (ActivityUtils.isActivityFinished(activity)) {
            return
        }
        // context is null once detached; the font is then left unchanged.
        val context = context ?: return
        adapter.updateFontType(context)
    }

    @Subscribe
    fun onUiRefresh(event: LegacyCalendarEvents.UiRefreshEvent) {
        if (ActivityUtils.isActivityFinished(activity)) {
            return
        }
        viewModel.reloadSchedules()
    }

    @Subscribe
    fun onShowMonthView(event: DualViewEvent.ShowMonthView) {
        if (ActivityUtils.isActivityFinished(activity)) {
            return
        }
        showDate(event.datetime)
        // The list scrolls to the date first, then the dual layout snaps to the month view.
        collapseDualView()
    }

    @Subscribe
    fun onShowMonthViewBeforeDualView(event: DayViewEvent.ShowMonthViewBeforeDualView) {
        if (ActivityUtils.isActivityFinished(activity)) {
            return
        }
        showDate(event.datetime)
        // Unlike onShowMonthView, the dual view is opened by posting a bus event instead of moving
        // the layout directly.
        showDualView()
    }

    @Subscribe
    fun onAnnualEventUpdate(event: LegacyCalendarEvents.AnnualEventUpdateEvent) {
        if (ActivityUtils.isActivityFinished(activity)) {
            return
        }
        viewModel.resetToToday()
    }

    @Subscribe
    fun onSyncDataChanged(event: LegacyCalendarEvents.SyncDataChanged) {
        if (ActivityUtils.isActivityFinished(activity)) {
            return
        }
        viewModel.resetToToday()
    }

    @Subscribe
    fun onTodayClick(event: TodayClickEvent) {
        if (ActivityUtils.isActivityFinished(activity)) {
            return
        }
        showDate(Datetime.today())
    }

    @Subscribe
    fun onBlueSaturdayChanged(event: SettingEvents.BlueSaturdayChanged) {
        if (ActivityUtils.isActivityFinished(activity)) {
            return
        }
        // binding outlives the view, so the view check keeps a destroyed layout from being
        // refreshed.
        if (view != null) binding.dayOfWeekView.refresh()
    }

    @Subscribe
    fun onWeekStartDayChanged(event: SettingEvents.WeekStartDayChanged) {
        if (ActivityUtils.isActivityFinished(activity)) {
            return
        }
        if (view != null) binding.dayOfWeekView.refresh()
        // The week header is refreshed before the model resets to today, since a new start day
        // moves every row.
        viewModel.resetToToday()
    }

    @Subscribe
    fun onDateChanged(event: DayViewEvent.DateChangedEvent) {
        if (ActivityUtils.isActivityFinished(activity)) {
            return
        }
        showDate(event.datetime)
    }

    @Subscribe
    fun onDateSelected(event: DatePickerDialogSupport.DateSelectedEvent) {
        if (ActivityUtils.isActivityFinished(activity)) {
            return
        }
        showDate(event.datetime)
    }

    @Subscribe
    fun onDualViewTypeChanged(event: DualViewEvent.DualViewTypeChanged) {
        try {
            // When the dual view switches to the day view, the month container and all its
            // descendants are hidden from accessibility services; any other type restores
            // automatic handling.
            val appeared = event.currentViewType === DualViewType.DAY
            requireActivity().findViewById<View>(R.id.monthCalendarContainer)!!
                .importantForAccessibility = if (appeared) View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS else View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
        } catch (e: IllegalStateException) {
            Timber.i(e, e.message)
        }
    }

    @Subscribe
    fun onScrollStateChanged(event: DualViewEvent.ScrollStateChanged) {
        if (ActivityUtils.isActivityFinished(activity)) {
            return
        }
        // Only a change to scrolling re-centers the list on the selected date.
        if (event.scrolling) {
            showDate(DatetimeSupport.fromLocalDate(viewModel.selectedDateFlow.value))
        }
    }

    /**
     * Registered through LocalBroadcastManager, so it hears only broadcasts sent inside this
     * process.
     */
    private val refreshReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (!ActivityUtils.isActivityFinished(activity) && intent.action != null) {
                when (intent.action) {
                    "com.nhn.android.calendar.intent.action.REFRESH" -> {
                        viewModel.reloadSchedules()
                    }

                    "com.nhn.android.calendar.intent.action.LOGOUT" -> {
                        if (view != null) {
                            // Logout redraws the months in place without reloading schedules.
                            binding.monthRecyclerView.refreshMonths()
                            binding.monthRecyclerView.invalidate()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private fun applyOrientation(orientation: Int) {
        if (view == null) return
        binding.monthRecyclerView.setOrientation(orientation)
        // Changing orientation rebuilds the layout, so the list scrolls back to the selected date.
        showDate(DatetimeSupport.fromLocalDate(viewModel.selectedDateFlow.value))
    }

    private fun resetMonthBehavior() {
        // Each lookup returns quietly when missing; a behavior of another type leaves the padding
        // unchanged.
        val activity = activity ?: return
        val frameLayout = activity.findViewById<View>(R.id.monthCalendarContainer) ?: return
        val lp = frameLayout.layoutParams as? CoordinatorLayout.LayoutParams ?: return
        val monthViewBehavior = lp.behavior as? MonthViewBehavior
        monthViewBehavior?.refreshPadding()
    }

    private fun registerListeners() {
        val activity = activity ?: return
        EventBusProvider.register(this)
        LocalBroadcastManager.getInstance(activity)
            .registerReceiver(refreshReceiver, buildIntentFilter())
    }

    /**
     * Its actions must match the cases handled in refreshReceiver's onReceive.
     */
    private fun buildIntentFilter(): IntentFilter = IntentFilter().apply {
        addAction("com.nhn.android.calendar.intent.action.REFRESH")
        addAction("com.nhn.android.calendar.intent.action.LOGOUT")
    }

    private fun showDualView() {
        EventBusProvider.post(DualViewEvent.ShowDualViewFromMonthView())
    }

    private fun collapseDualView() {
        val activity = activity ?: return
        val view = activity.findViewById<CoordinatorLayout>(R.id.dualCalendarLayout) ?: return
        // The casts assume the dual layout sits in a CoordinatorLayout and carries a
        // DualViewBehavior.
        val layoutParams = view.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = layoutParams.behavior as DualViewBehavior
        behavior.snapToMonthView()
    }

    private fun showDate(datetime: Datetime) {
        // Dates arriving while the view is gone are dropped, not queued.
        if (view == null) return
        binding.monthRecyclerView.scrollToDate(datetime)
    }

    private fun unregisterListeners() {
        // The activity is still attached in onDestroy, so this unregisters exactly what
        // registerListeners added.
        val activity = activity ?: return
        EventBusProvider.unregister(this)
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(refreshReceiver)
    }

    private fun createAdapter(): MonthRecyclerViewAdapter {
        return MonthRecyclerViewAdapter { date ->
            viewModel.setSelectedDate(date)
        }
    }

    private fun refreshData() {
        viewModel.reloadSchedules()
    }

    companion object {
        /**
         * Written by onSaveInstanceState and read in onViewStateRestored to set paused.
         */
        private const val KEEP_SCROLL_POSITION_KEY = "need_keep_scroll_position"
    }
}
