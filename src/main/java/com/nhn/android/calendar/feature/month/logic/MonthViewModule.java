/*
 * Tells the Hilt singleton graph which concrete classes satisfy two interfaces: MonthEventSender
 * is served by MonthEventBus, and MonthNds is served by DefaultMonthNds. The @Binds methods have
 * no body, and Dagger generates the wiring.
 */
package com.nhn.android.calendar.feature.month.logic;

import com.nhn.android.calendar.feature.mobile.month.logic.MonthEventSender;
import com.nhn.android.calendar.feature.mobile.month.logic.MonthNds;
import com.nhn.android.calendar.feature.month.ui.DefaultMonthNds;
import com.nhn.android.calendar.feature.month.ui.MonthEventBus;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface MonthViewModule {
    @Binds
    MonthEventSender bindEventSender(@NotNull MonthEventBus eventBus);

    @Binds
    MonthNds bindMonthNds(@NotNull DefaultMonthNds defaultMonthNds);
}
