/*
 * Declares the contract for an alarm option: a database code string, a position, and a value in
 * milliseconds.
 */
package com.nhn.android.calendar.core.mobile.model.alarm;

import org.jetbrains.annotations.NotNull;

public interface AlarmType {
    @NotNull
    String getDbCode();

    int getPosition();

    long getMillis();
}
