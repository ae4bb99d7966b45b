/*
 * Bridges events posted on an Otto bus into the app's AppEventHandler stream. Each subscriber
 * method takes one legacy or feature event type and emits a matching AppEvent. Emission runs in a
 * coroutine launched on the application scope, so the posting thread does not wait for emit. The
 * today-click handler is the one exception: it sets the shared date through AppDateHandler at
 * once. No method runs unless an instance is registered on the bus.
 */
package com.nhn.android.calendar.app

import com.nhn.android.calendar.core.common.app.event.AppEvent
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.mobile.appstate.AppDateHandler
import com.nhn.android.calendar.core.mobile.appstate.AppEventHandler
import com.nhn.android.calendar.feature.main.day.ui.DayViewEvent
import com.nhn.android.calendar.feature.main.dual.ui.event.DualViewEvent
import com.nhn.android.calendar.feature.main.month.ui.TodayClickEvent
import com.nhn.android.calendar.legacy.event.LegacyCalendarEvents
import com.nhn.android.calendar.legacy.event.SettingEvents
import com.squareup.otto.Subscribe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AppEventCollector(
    private val appDateHandler: AppDateHandler,
    private val appEventHandler: AppEventHandler<AppEvent>,
    private val applicationScope: CoroutineScope,
) {

    @Subscribe
    fun onAnnualEventUpdate(event: LegacyCalendarEvents.AnnualEventUpdateEvent) {
        // Emit is called inside launch because the handler method itself is not suspending and
        // must return to the bus.
        applicationScope.launch {
            appEventHandler.emit(AppEvent.AnnualEventUpdateEvent)
        }
    }

    @Subscribe
    fun onDrawerClosed(event: AppEvent.DrawerClosed) {
        applicationScope.launch {
            // Drawer events already are AppEvent subtypes, so the received object is forwarded
            // unchanged instead of being mapped.
            appEventHandler.emit(event)
        }
    }

    @Subscribe
    fun onDrawerOpen(event: AppEvent.DrawerOpened) {
        applicationScope.launch {
            appEventHandler.emit(event)
        }
    }

    @Subscribe
    fun onShowMonthView(event: DualViewEvent.ShowMonthView) {
        applicationScope.launch {
            appEventHandler.emit(AppEvent.ShowMonthView)
        }
    }

    @Subscribe
    fun onShowMonthViewBeforeDualView(event: DayViewEvent.ShowMonthViewBeforeDualView) {
        applicationScope.launch {
            appEventHandler.emit(AppEvent.ShowMonthViewBeforeDualView)
        }
    }

    @Subscribe
    fun onSyncDataChanged(event: LegacyCalendarEvents.SyncDataChanged) {
        applicationScope.launch {
            appEventHandler.emit(AppEvent.SyncDataChanged)
        }
    }

    @Subscribe
    fun onSyncEnd(event: LegacyCalendarEvents.SyncEnd) {
        applicationScope.launch {
            appEventHandler.emit(AppEvent.SyncEnd)
        }
    }

    @Subscribe
    fun onTodayClick(event: TodayClickEvent) {
        // No coroutine here: setDate is called directly on the posting thread, so the date changes
        // before the method returns.
        appDateHandler.setDate(LocalDateSupport.today())
    }

    @Subscribe
    fun onUiRefreshEvent(event: LegacyCalendarEvents.UiRefreshEvent) {
        applicationScope.launch {
            appEventHandler.emit(AppEvent.UiRefresh)
        }
    }

    @Subscribe
    fun onWeekStartDayChanged(event: SettingEvents.WeekStartDayChanged) {
        applicationScope.launch {
            // Maps to the same UiRefresh as onUiRefreshEvent, so downstream collectors cannot tell
            // a week-start change from a plain refresh.
            appEventHandler.emit(AppEvent.UiRefresh)
        }
    }
}
