/*
 * Contract for a blocking sync step that returns a typed SyncResult or throws.
 */
package com.nhn.android.calendar.work.mobile.sync.flow;

import com.nhn.android.calendar.work.mobile.sync.model.SyncResult;

public interface SyncFlow<T> {

    SyncResult<T> execute() throws Exception;
}
