/*
 * Declares a contract for recording data changes: adding and removing objects, updates from an old
 * value to a new one, and changes logged under a transaction id together with a day-changed flag.
 * Each operation reports a boolean result.
 */
package com.nhn.android.calendar.legacy.database.logger;

import com.nhn.android.calendar.legacy.datetime.Datetime;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ChangeLogger {
    boolean add(@NotNull Object data);

    boolean remove(@NotNull Object data);

    boolean logUpdate(@Nullable Object oldData, @NotNull Object newData);

    boolean logChange(long transactionId, boolean isDayChanged);

    boolean logDatetimeChange(long transactionId, boolean isDayChanged, @Nullable Datetime orignalDatetime);
}
