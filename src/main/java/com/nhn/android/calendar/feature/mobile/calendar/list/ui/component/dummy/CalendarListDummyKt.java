/*
 * Builds three fixed lists of calendar list items once, when the class loads, and returns them
 * from static getters, so every caller gets the same list instances. Each list is filled by
 * walking the range 1..3. Each number becomes both the item's second constructor argument and the
 * suffix of its display name, so entries are numbered 1, 2, 3 in order. The Google list differs
 * from the other two only in its name prefix, its eighth constructor argument (true), and its
 * default mask.
 */
package com.nhn.android.calendar.feature.mobile.calendar.list.ui.component.dummy;

import com.nhn.android.calendar.core.mobile.ui.model.calendar.CalendarListItemUiState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;

public final class CalendarListDummyKt {

    @NotNull
    private static final List<CalendarListItemUiState> dummyCalendars;

    @NotNull
    private static final List<CalendarListItemUiState> dummyGoogleCalendars;

    @NotNull
    private static final List<CalendarListItemUiState> dummySubscribedCalendars;

    // Each list holds three numbered entries built through the Kotlin default-arguments
    // constructor; the mask selects which parameters keep their defaults.
    static {
        Iterable<Integer> iterable = new IntRange(1, 3);
        // IntRange is not a Collection, so collectionSizeOrDefault returns the default 10 here.
        // That value is only the initial capacity, and the list still ends up with three items.
        ArrayList<CalendarListItemUiState> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator<Integer> iterator = iterable.iterator();
        while (iterator.hasNext()) {
            // The range's iterator is an IntIterator, so the cast lets nextInt read each value as
            // a primitive int instead of a boxed Integer.
            int number = ((IntIterator) iterator).nextInt();
            String name = "\uce98\ub9b0\ub354 " + number;
            // For number 2, this adds an item whose second argument is 2 and whose name is the
            // fixed prefix followed by 2.
            list.add(new CalendarListItemUiState(null, number, name, 0, null, null, false, false, false, false, 0, 2041,
                    null));
        }
        dummyCalendars = list;
        // The same three-step fill repeats with a different name prefix, and true is passed in the
        // eighth position.
        Iterable<Integer> googleIterable = new IntRange(1, 3);
        ArrayList<CalendarListItemUiState> googleList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(googleIterable, 10));
        Iterator<Integer> googleIterator = googleIterable.iterator();
        while (googleIterator.hasNext()) {
            int number = ((IntIterator) googleIterator).nextInt();
            String name = "\uad6c\uae00 \uce98\ub9b0\ub354 " + number;
            googleList.add(new CalendarListItemUiState(null, number, name, 0, null, null, false, true, false, false, 0, 1913,
                    null));
        }
        dummyGoogleCalendars = googleList;
        // This third list uses the same arguments and mask as the first list and changes only the
        // name prefix.
        Iterable<Integer> subscribedIterable = new IntRange(1, 3);
        ArrayList<CalendarListItemUiState> subscribedList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subscribedIterable, 10));
        Iterator<Integer> subscribedIterator = subscribedIterable.iterator();
        while (subscribedIterator.hasNext()) {
            int number = ((IntIterator) subscribedIterator).nextInt();
            String name = "\uad6c\ub3c5 \uce98\ub9b0\ub354 " + number;
            subscribedList.add(new CalendarListItemUiState(null, number, name, 0, null, null, false, false, false, false, 0, 2041,
                    null));
        }
        dummySubscribedCalendars = subscribedList;
    }

    /**
     * All three getters return the shared ArrayList built in the static block, so a change made
     * through one caller's reference is seen by every other caller.
     */
    @NotNull
    public static final List<CalendarListItemUiState> getDummyCalendars() {
        return dummyCalendars;
    }

    @NotNull
    public static final List<CalendarListItemUiState> getDummyGoogleCalendars() {
        return dummyGoogleCalendars;
    }

    @NotNull
    public static final List<CalendarListItemUiState> getDummySubscribedCalendars() {
        return dummySubscribedCalendars;
    }
}
