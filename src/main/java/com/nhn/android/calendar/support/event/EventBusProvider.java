/*
 * Static shortcuts that forward post, register and unregister to the bus returned by
 * AppComponents.getEventBus(), looked up afresh on every call.
 */
package com.nhn.android.calendar.support.event;

import com.nhn.android.calendar.AppComponents;

public class EventBusProvider {
	public static void post(Object e) {
		AppComponents.getEventBus().post(e);
	}

	public static void register(Object e) {
		AppComponents.getEventBus().register(e);
	}

	public static void unregister(Object e) {
		AppComponents.getEventBus().unregister(e);
	}
}
