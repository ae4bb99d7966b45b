/*
 * Hosts the month and day fragments of the main screen and reacts to event-bus messages. The
 * fragment is on the bus from onCreate to onDestroy, but its binding exists only once onCreateView
 * has run. So every handler that touches views first checks the binding or goes through
 * getDualViewBehavior, which returns null while there is no binding. Children are added only on a
 * fresh start; after recreation the fragment manager restores them. The today button is hidden on
 * tap and shown again only by day-view events.
 */
package com.nhn.android.calendar.feature.main.dual.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.databinding.DualMainFragmentBinding
import com.nhn.android.calendar.feature.main.base.ui.MainNdsScreen
import com.nhn.android.calendar.feature.main.base.ui.ScheduleMainFragment
import com.nhn.android.calendar.feature.main.day.ui.DayViewEvent
import com.nhn.android.calendar.feature.main.day.ui.DayViewMainFragment
import com.nhn.android.calendar.feature.main.dual.ui.behavior.DualViewBehavior
import com.nhn.android.calendar.feature.main.dual.ui.event.DualViewEvent
import com.nhn.android.calendar.feature.main.month.ui.TodayClickEvent
import com.nhn.android.calendar.feature.month.ui.MonthFeatureFlag
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.event.EventBusProvider
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the month and day child fragments of the main screen and drives the dual-view behavior
 * from event-bus messages.
 */
@AndroidEntryPoint
class DualViewMainFragment : Hilt_DualViewMainFragment() {

    private lateinit var binding: DualMainFragmentBinding

    private fun getDualViewBehavior(): DualViewBehavior? {
        // Handlers can arrive before onCreateView, so the lateinit binding is checked rather than
        // read.
        if (!::binding.isInitialized) return null
        // A layout param of another type, or a behavior that is not a DualViewBehavior, also
        // yields null, and callers then do nothing.
        val params = binding.dualCalendarLayout.layoutParams as? CoordinatorLayout.LayoutParams ?: return null
        return params.behavior as? DualViewBehavior
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts from onCreate to onDestroy, so handlers can run while the view is
        // being recreated.
        EventBusProvider.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProvider.unregister(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DualMainFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.todayButton.todayButton.setOnClickListener { onTodayClicked() }
        // Month is added before day. With the day-view-from-week-view setting on, the month
        // container is left empty.
        if (savedInstanceState == null) {
            if (!Settings.getInstance().isDayViewFromWeekView()) {
                // commitNow runs synchronously, so the month fragment is in place before the day
                // transaction starts.
                childFragmentManager.beginTransaction()
                    .replace(binding.monthCalendarLayout.id, MonthFeatureFlag.createMonthFragment())
                    .commitNow()
            }
            childFragmentManager.beginTransaction()
                .replace(binding.dayCalendarLayout.id, DayViewMainFragment())
                .commitNow()
        }
    }

    private fun onTodayClicked() {
        // The button is hidden at once on tap; it comes back only through ShowTodayButtonEvent.
        binding.todayButton.todayButton.visibility = View.INVISIBLE
        EventBusProvider.post(TodayClickEvent())
        // Logs the tap to Nds against the dual or day screen, whichever applies now.
        Nds.sendEvent(MainNdsScreen.resolveDualOrDayScreen(), NdsEvents.Category.VIEW, NdsEvents.Action.TODAY)
    }

    /**
     * When the parent is not a ScheduleMainFragment, the safe call yields null, which is not true,
     * so the month or dual screen is reported.
     */
    override fun getNdsScreen(): NdsEvents.Screen {
        // While the drawer is open, screen logging reports the menu rather than the calendar view.
        if ((parentFragment as? ScheduleMainFragment)?.isDrawerOpen() == true) {
            return NdsEvents.Screen.MENU
        }
        return MainNdsScreen.resolveMonthOrDualScreen()
    }

    @Subscribe
    fun onShowDualViewFromMonthView(event: DualViewEvent.ShowDualViewFromMonthView) {
        // Both dual-view messages end the same way, snapping the behavior to the day view; before
        // the view exists the call is skipped.
        getDualViewBehavior()?.snapToDayView()
    }

    @Subscribe
    fun onShowDualView(event: DualViewEvent.ShowDualView) {
        getDualViewBehavior()?.snapToDayView()
    }

    @Subscribe
    fun onHideTodayButton(event: DayViewEvent.HideTodayButtonEvent) {
        if (::binding.isInitialized) binding.todayButton.todayButton.visibility = View.INVISIBLE
    }

    @Subscribe
    fun onShowTodayButton(event: DayViewEvent.ShowTodayButtonEvent) {
        if (::binding.isInitialized) {
            // A false isVisible uses GONE, while the hides elsewhere use INVISIBLE, which keeps
            // the button's space in the layout.
            binding.todayButton.todayButton.visibility = if (event.isVisible) View.VISIBLE else View.GONE
        }
    }
}
