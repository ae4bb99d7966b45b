/*
 * Callbacks for month-screen actions: adding an event, jumping to today, and tapping or
 * long-pressing a date.
 */
package com.nhn.android.calendar.feature.mobile.month.logic;

import androidx.compose.runtime.Immutable;

import java.time.LocalDate;

import org.jetbrains.annotations.NotNull;

@Immutable
public interface MonthEventSender {
    void onAddEvent();

    void onToday();

    void onDayClick(@NotNull LocalDate date);

    void onDayLongClick(@NotNull LocalDate date);
}
