/*
 * Contract with two calls, startSync and stopSync, which implementations use to begin and end
 * syncing.
 */
package com.nhn.android.calendar.legacy.event.sync;

public interface SyncEventManager {

    void startSync();

    void stopSync();
}
