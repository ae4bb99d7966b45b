/*
 * Callback through which a chosen LocalDate, never null, is passed on.
 */
package com.nhn.android.calendar.feature.main.month;

import java.time.LocalDate;

import org.jetbrains.annotations.NotNull;

public interface OnChangeSelectDateListener {
    void onDateSelected(@NotNull LocalDate selectedDate);
}
