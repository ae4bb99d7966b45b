/*
 * Callbacks for sync start, end and failure, account changes and data changes.
 */
package com.nhn.android.calendar.core.mobile.appstate.event;

public interface AppEventNotification {
    void onSyncStarted();

    void onSyncEnded();

    void onSyncFailed();

    void onAccountChanged();

    void onDataChanged();
}
