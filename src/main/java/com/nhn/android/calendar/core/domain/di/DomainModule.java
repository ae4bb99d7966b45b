/*
 * Hilt module in the singleton component: any request for RecurrenceRoundCalculator is answered
 * with RecurrenceRoundCalculatorImpl.
 */
package com.nhn.android.calendar.core.domain.di;

import com.nhn.android.calendar.core.domain.repeat.RecurrenceRoundCalculator;
import com.nhn.android.calendar.core.domain.repeat.RecurrenceRoundCalculatorImpl;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface DomainModule {

    @Binds
    @NotNull
    RecurrenceRoundCalculator bindRecurrenceRoundCalculator(
            @NotNull RecurrenceRoundCalculatorImpl recurrenceRoundCalculatorImpl
    );
}
