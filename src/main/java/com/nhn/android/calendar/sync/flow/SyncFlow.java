/*
 * One step of a sync run: execute returns a status and an optional value of type T.
 */
package com.nhn.android.calendar.sync.flow;

import com.nhn.android.calendar.sync.SyncResult;

public interface SyncFlow<T> {

    SyncResult<T> execute() throws Exception;

}
