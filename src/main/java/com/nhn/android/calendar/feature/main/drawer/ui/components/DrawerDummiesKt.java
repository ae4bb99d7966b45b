package com.nhn.android.calendar.feature.main.drawer.ui.components;

import com.nhn.android.calendar.core.mobile.model.calendar.CalendarScope;
import com.nhn.android.calendar.core.mobile.ui.component.sidemenu.CalendarUiState;
import com.nhn.android.calendar.core.model.calendar.CalendarType;
import com.nhn.android.calendar.feature.main.drawer.ui.model.BannerUiState;
import com.nhn.android.calendar.feature.main.drawer.ui.model.DrawerItemsUiState;
import com.nhn.android.calendar.feature.main.drawer.ui.model.FooterUiState;
import com.nhn.android.calendar.feature.main.drawer.ui.model.HeaderUiState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;

/**
 * Fixed sample drawer state, built once when the class loads and exposed through static getters.
 * The static block creates a header, a default calendar and three lists of three calendars each,
 * with ids 1–3, 4–6 and 7–9. It also creates one banner, then combines the lists and the banner
 * into drawerItems, and builds a footer from one empty calendar. Order matters inside the block
 * because drawerItems and footer read fields assigned earlier. Each getter returns the same object
 * on every call.
 */
public final class DrawerDummiesKt {
    private static final BannerUiState banner;
    private static final CalendarUiState defaultCalendar;
    private static final CalendarUiState emptyCalendar;
    private static final FooterUiState footer;
    private static final DrawerItemsUiState drawerItems;
    private static final HeaderUiState header;
    private static final List<CalendarUiState> firstCalendars;
    private static final List<CalendarUiState> secondCalendars;
    private static final List<CalendarUiState> thirdCalendars;

    static {
        header = new HeaderUiState("sample_user01", "", 1, "sample_user01");
        // Id 0 but named like list entry 1; every sample calendar here, including emptyCalendar,
        // shares the same last eleven arguments.
        defaultCalendar = new CalendarUiState(0L, "캘린더 1", -1, "", true, CalendarType.NORMAL, CalendarScope.MY, false, false, false, true, 0, false);
        IntRange intRange = new IntRange(1, 3);
        // The capacity hint is the range's size if the range is a Collection, otherwise 10; either
        // way exactly three items are added.
        ArrayList<CalendarUiState> calendars = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(intRange, 10));
        Iterator<Integer> iterator = intRange.iterator();
        while (iterator.hasNext()) {
            int id = ((IntIterator) iterator).nextInt();
            // The int id is widened to the long first argument, and the name is the prefix plus
            // the id; for example, id 2 gives "캘린더 2".
            String name = "캘린더 " + id;
            calendars.add(new CalendarUiState(id, name, -1, "", true, CalendarType.NORMAL, CalendarScope.MY, false, false, false, true, 0, false));
        }

        firstCalendars = calendars;
        // The same loop is reused for 4..6 with a fresh list, so firstCalendars keeps only ids
        // 1–3; the next pass does the same for 7..9.
        intRange = new IntRange(4, 6);
        calendars = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(intRange, 10));
        iterator = intRange.iterator();
        while (iterator.hasNext()) {
            int id = ((IntIterator) iterator).nextInt();
            String name = "캘린더 " + id;
            calendars.add(new CalendarUiState(id, name, -1, "", true, CalendarType.NORMAL, CalendarScope.MY, false, false, false, true, 0, false));
        }

        secondCalendars = calendars;
        intRange = new IntRange(7, 9);
        calendars = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(intRange, 10));
        iterator = intRange.iterator();
        while (iterator.hasNext()) {
            int id = ((IntIterator) iterator).nextInt();
            String name = "캘린더 " + id;
            calendars.add(new CalendarUiState(id, name, -1, "", true, CalendarType.NORMAL, CalendarScope.MY, false, false, false, true, 0, false));
        }

        thirdCalendars = calendars;
        banner = new BannerUiState("", "", "", "", true, "");
        // banner must already be set here, because this list holds that same instance that
        // getBanner returns.
        List banners = CollectionsKt.listOf(banner);
        // The arguments go in this order: ids 1–3, ids 4–6, the one-banner list, ids 7–9, and then
        // null as the last argument.
        drawerItems = new DrawerItemsUiState(firstCalendars, secondCalendars, banners, thirdCalendars, null);
        emptyCalendar = new CalendarUiState(0L, "", -1, "", true, CalendarType.NORMAL, CalendarScope.MY, false, false, false, true, 0, false);
        // All three footer slots receive the single emptyCalendar instance, so they compare equal
        // by identity.
        footer = new FooterUiState(emptyCalendar, emptyCalendar, emptyCalendar);
    }

    @NotNull
    public static final BannerUiState getBanner() {
        return banner;
    }

    @NotNull
    public static final CalendarUiState getDefaultCalendar() {
        return defaultCalendar;
    }

    @NotNull
    public static final List<CalendarUiState> getCalendars() {
        // Returns the list for ids 1–3, not a copy; it is a mutable ArrayList shared by every
        // caller, so editing it changes it for all of them.
        return firstCalendars;
    }

    @NotNull
    public static final DrawerItemsUiState getDrawerItems() {
        return drawerItems;
    }

    @NotNull
    public static final List<CalendarUiState> getSecondCalendars() {
        // Returns the shared list for ids 4–6, the same object that was passed as the second
        // drawerItems argument.
        return secondCalendars;
    }

    @NotNull
    public static final CalendarUiState getEmptyCalendar() {
        return emptyCalendar;
    }

    @NotNull
    public static final FooterUiState getFooter() {
        return footer;
    }

    @NotNull
    public static final HeaderUiState getHeader() {
        return header;
    }

    @NotNull
    public static final List<CalendarUiState> getThirdCalendars() {
        // Returns the shared list for ids 7–9, the same object that was passed as the fourth
        // drawerItems argument.
        return thirdCalendars;
    }
}
