/*
 * Singleton exposing the date bounds a picker may offer, read once from
 * SupportDateTimeType.SOLAR_READ_WRITE when the class loads. yearRange spans the years of both
 * bounds inclusively, so a minimum in 1900 and a maximum in 2100 would give 1900..2100; maxDigits
 * is a public constant of 8.
 */
package com.nhn.android.calendar.core.mobile.ui.newpicker;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.datetime.SupportDateTimeType;

import java.time.LocalDate;

import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class PickerDateRange {

    @NotNull
    public static final PickerDateRange INSTANCE = new PickerDateRange();

    private PickerDateRange() {}

    @NotNull
    private static final SupportDateTimeType dateTimeType = SupportDateTimeType.SOLAR_READ_WRITE;

    public static final int maxDigits;

    @NotNull
    private static final LocalDate minimumDate;
    @NotNull
    private static final LocalDate maximumDate;

    @NotNull
    private static final IntRange yearRange;

    static {
        // Both dates must be assigned before yearRange, which reads their years.
        minimumDate = dateTimeType.minimumDate();
        maximumDate = dateTimeType.maximumDate();

        yearRange = new IntRange(minimumDate.getYear(), maximumDate.getYear());
        maxDigits = 8;
    }

    /**
     * The getters are instance methods over static fields, so callers reach them through INSTANCE.
     */
    @NotNull
    public final LocalDate getMaximumDate() {
        return maximumDate;
    }

    @NotNull
    public final LocalDate getMinimumDate() {
        return minimumDate;
    }

    @NotNull
    public final IntRange getYearRange() {
        return yearRange;
    }
}
