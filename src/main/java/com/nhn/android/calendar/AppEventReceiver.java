/*
 * Subscribes to calendar sync events on the app event bus. A finished sync is only logged, while a
 * failed sync or changed sync data clears the DayResourceLoader cache. register must be called
 * before any event is delivered, and unregister detaches the receiver again.
 */
package com.nhn.android.calendar;

import com.nhn.android.calendar.common.CalendarEvents;
import com.nhn.android.calendar.support.DayResourceLoader;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.squareup.otto.Subscribe;

import timber.log.Timber;

public class AppEventReceiver {

    @Subscribe
    public void onSyncEnd(CalendarEvents.SyncEnd event) {
        Timber.d("onSyncEnd");
    }

    @Subscribe
    public void onSyncFailed(CalendarEvents.SyncFailed event) {
        Timber.d("SyncFailed");
        DayResourceLoader.getInstance().clearCache();
    }

    @Subscribe
    public void onSyncDataChanged(CalendarEvents.SyncDataChanged event) {
        Timber.d("SyncDataChanged");
        DayResourceLoader.getInstance().clearCache();
    }

    public void register() {
        EventBusProvider.register(this);
    }

    public void unregister() {
        EventBusProvider.unregister(this);
    }
}
