/*
 * Common contract for every per-model change logger, so that callers can record create, modify and
 * remove edits and clear logged rows without knowing the model type.
 */
package com.nhn.android.calendar.sync.logger;

import com.nhn.android.calendar.support.date.Datetime;

public interface ChangeLogger {
    boolean add(Object object);
    boolean change(Object before, Object after);
    boolean remove(Object object);
    boolean removeChangeLog(long id, boolean withRelation);
    boolean removeChangeLogIfUnchanged(long id, boolean withRelation, Datetime compareDatetime);
}
