/*
 * Declares the anniversary lookups: by calendar and date, by id, for an event occurrence within a
 * start and end, and the full list. Three methods are marked @WorkerThread and should be called
 * off the main thread, while getAnniversaryOnDate carries no such mark. DefaultImpls lets Java
 * callers get Kotlin default arguments for getAnniversary by passing a bit mask.
 */
package com.nhn.android.calendar.core.mobile.domain.anniversary;

import androidx.annotation.WorkerThread;

import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.model.db.event.Event;
import com.nhn.android.calendar.legacy.model.db.repetition.Repetition;
import com.nhn.android.calendar.legacy.model.ui.Anniversary;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AnniversaryLoader {
    @Nullable
    Anniversary getAnniversaryOnDate(long calendarId, @NotNull Datetime date);

    @Nullable
    @WorkerThread
    Anniversary getAnniversaryById(long id);

    @WorkerThread
    @Nullable
    Anniversary getAnniversary(@NotNull Event event, @Nullable Repetition repetition, @NotNull Datetime start, @NotNull Datetime end);

    @WorkerThread
    @NotNull
    List<Anniversary> getAnniversaries();

    final class DefaultImpls {
        /**
         * Applies the Kotlin default arguments for the parameters flagged in the mask.
         */
        public static Anniversary getAnniversary(AnniversaryLoader loader,
            Event event,
            Repetition repetition,
            Datetime start,
            Datetime end,
            int mask,
            @Nullable Object marker) {
            // A non-null marker means a super call with default arguments, which this bridge
            // rejects.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAnniversary");
            }
            // Bits follow parameter positions: 2 is repetition, 4 is start and 8 is end. For
            // example, mask 6 takes event.repetition and event.getStart() but keeps the caller's
            // end.
            if ((mask & 2) != 0) {
                repetition = event.repetition;
            }
            if ((mask & 4) != 0) {
                start = event.getStart();
            }
            if ((mask & 8) != 0) {
                // A defaulted end is today's date, so the result can change with the day of the
                // call.
                end = Datetime.today();
            }
            return loader.getAnniversary(event, repetition, start, end);
        }
    }
}
