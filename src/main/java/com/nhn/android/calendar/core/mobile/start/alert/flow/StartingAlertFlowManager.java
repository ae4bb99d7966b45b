/*
 * Defines how start-up alerts are sequenced. Callers request, finish, skip or enqueue
 * StartingAlert values and collect the resulting StartingAlertEvent stream from getEvents. They
 * can check for queued work with hasPendingAlert or clear it with reset. DefaultImpls lets callers
 * leave out shouldEnqueue.
 */
package com.nhn.android.calendar.core.mobile.start.alert.flow;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface StartingAlertFlowManager {
	void requestAlert(@NotNull StartingAlert type);

	@NotNull
	Flow<StartingAlertEvent> getEvents();

	void alertDone(@NotNull StartingAlert type, boolean shouldEnqueue /* = false */);
	void skipAlert(@NotNull StartingAlert type);
	void enqueueAlerts(@NotNull List<? extends StartingAlert> alertList);

	void reset();

	boolean hasPendingAlert();

	final class DefaultImpls {
		// Applies the default value of shouldEnqueue when bit 2 of the mask is set
		public static void alertDone$default(StartingAlertFlowManager manager, StartingAlert type, boolean shouldEnqueue, int mask, Object marker) {
			// A non-null marker means a super call, which this default-argument bridge cannot
			// forward.
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: alertDone");
			}
			manager.alertDone(type, (mask & 2) != 0 ? false : shouldEnqueue);
		}
	}
}
