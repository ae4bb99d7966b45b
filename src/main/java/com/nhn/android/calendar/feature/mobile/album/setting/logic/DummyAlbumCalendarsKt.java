/*
 * Builds sample calendar UI states: four fixed calendars followed by extraCount generated shared
 * calendars. Generated entries take ids that continue after the fixed ones and share one
 * placeholder name and the same field values. createDummyAlbumCalendars$default supplies
 * extraCount 0 when the caller omits it, which yields just the four fixed entries.
 */
package com.nhn.android.calendar.feature.mobile.album.setting.logic;

import com.nhn.android.calendar.core.mobile.model.calendar.CalendarScope;
import com.nhn.android.calendar.core.mobile.ui.component.sidemenu.CalendarUiState;
import com.nhn.android.calendar.core.model.calendar.CalendarType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;

public final class DummyAlbumCalendarsKt {
    @NotNull
    public static final List<CalendarUiState> createDummyAlbumCalendars(int extraCount) {
        CalendarScope calendarScope = CalendarScope.MY;
        CalendarScope calendarScope2 = CalendarScope.SHARED;
        // The fixed entries use ids 1 to 4, and only the fourth sets the boolean just before the
        // trailing arguments.
        List<CalendarUiState> calendars = CollectionsKt.listOf(new CalendarUiState(1L, "내 캘린더", 28, null, false, null, calendarScope, false, false, false, false, 0, false, 8120, null), new CalendarUiState(2L, "내 다이어리", 0, null, false, CalendarType.DIARY, calendarScope2, false, false, false, false, 0, false, 8092, null), new CalendarUiState(3L, "우리 가족 캘린더", 18, null, false, null, calendarScope2, false, false, false, false, 2, false, 6072, null), new CalendarUiState(4L, "탄천 러닝크루", 22, null, false, null, calendarScope2, false, false, false, false, 0, true, 4024, null));
        // IntRange is not a Collection, so the capacity falls back to 10 and only sizes the
        // buffer. If extraCount is below 1, the range is empty and nothing is added.
        List<CalendarUiState> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(new IntRange(1, extraCount), 10));
        Iterator<Integer> it = new IntRange(1, extraCount).iterator();
        while (it.hasNext()) {
            int nextInt = ((IntIterator) it).nextInt();
            // Ids continue after the fixed list: with four fixed entries, extraCount 3 gives ids
            // 5, 6 and 7.
            arrayList.add(new CalendarUiState((long) calendars.size() + nextInt, "캘린더명", 22, null, false, null, CalendarScope.SHARED, false, false, false, false, 0, false, 8120, null));
        }
        // Returns a new list with the fixed entries first and the generated ones after them.
        return CollectionsKt.plus(calendars, arrayList);
    }

    public static List createDummyAlbumCalendars$default(int extraCount, int mask, Object marker) {
        // Bit 0 of mask means the caller omitted extraCount, so it falls back to 0.
        if ((mask & 1) != 0) {
            extraCount = 0;
        }
        return createDummyAlbumCalendars(extraCount);
    }
}
