/*
 * Declares read access to annual events. It covers a UI resource list for one date, wear events
 * and event resources over a date range filtered by type codes, and event dates for a year or a
 * range delivered as flows. Methods that return Object and take a Continuation are Kotlin suspend
 * functions seen from Java. They either finish through the continuation or return the coroutine
 * suspension marker. DefaultImpls supplies the default type list for getWearAnnualEvents.
 */
package com.nhn.android.calendar.core.mobile.domain.annual;

import com.nhn.android.calendar.core.datetime.range.LocalDateRange;
import com.nhn.android.calendar.core.model.annual.AnnualEventResource;
import com.nhn.android.calendar.core.model.annual.AnnualEventType;
import com.nhn.android.calendar.core.model.wear.WearAnnualEvent;
import com.nhn.android.calendar.legacy.model.ui.AnnualUIResourceList;

import java.time.LocalDate;
import java.time.Year;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AnnualEventRepository {
    @NotNull
    AnnualUIResourceList getAnnualUIResourceList(@NotNull LocalDate date);

    @Nullable
    Object getWearAnnualEvents(@Nullable String email, @NotNull LocalDateRange dateRange, @NotNull ArrayList<Integer> types, @NotNull Continuation<? super List<WearAnnualEvent>> continuation);

    @NotNull
    List<AnnualEventResource> getAnnualEvents(@Nullable String email, @NotNull LocalDate startDate, @NotNull LocalDate endDate, @NotNull ArrayList<Integer> type);

    /**
     * Suspends and then yields a Flow, whereas observeAnnualEventDates returns its Flow directly
     * without suspending.
     */
    @Nullable
    Object getAnnualEventDatesForYear(@NotNull Year year, @NotNull Continuation<? super Flow<? extends List<LocalDate>>> continuation);

    @NotNull
    Flow<List<LocalDate>> observeAnnualEventDates(@Nullable String email, @NotNull LocalDateRange range);

    final class DefaultImpls {
        /**
         * Applies the Kotlin default arguments for the parameters flagged in the mask.
         */
        public static Object getWearAnnualEvents(
            AnnualEventRepository repository,
            String email,
            LocalDateRange dateRange,
            ArrayList types,
            Continuation continuation,
            int mask,
            @Nullable Object marker) {
            // A non-null marker signals a super call with defaults, which is rejected here.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getWearAnnualEvents");
            }
            // Bit 4 marks the third parameter, types, as omitted, and the holiday types from
            // AnnualEventType.Companion take its place. Email, dateRange and the continuation pass
            // through unchanged.
            if ((mask & 4) != 0) {
                types = AnnualEventType.Companion.getHolidayTypes();
            }
            return repository.getWearAnnualEvents(email, dateRange, types, continuation);
        }
    }
}
