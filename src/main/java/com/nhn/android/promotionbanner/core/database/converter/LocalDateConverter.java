/*
 * Converts between LocalDate and a nullable Long counting days since the epoch, so skip_date fits
 * an INTEGER column. Null maps to null in both directions; for example, day 1 is the day after the
 * epoch.
 */
package com.nhn.android.promotionbanner.core.database.converter;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.TypeConverter;

import java.time.LocalDate;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class LocalDateConverter {
    public static final int $stable = 0;

    @TypeConverter
    @Nullable
    public final LocalDate toLocalDate(@Nullable final Long value) {
        return value == null ? null : LocalDate.ofEpochDay(value.longValue());
    }

    @TypeConverter
    @Nullable
    public final Long fromLocalDate(@Nullable final LocalDate date) {
        return date == null ? null : date.toEpochDay();
    }
}
