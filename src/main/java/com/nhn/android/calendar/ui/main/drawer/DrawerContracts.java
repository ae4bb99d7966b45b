/*
 * Declares the callbacks a drawer menu uses to pass on user choices. Some are plain navigation
 * requests that take no data, and others carry a DrawerItem or a visibility flag. Implementers
 * decide what each choice does, and nothing here holds state.
 */
package com.nhn.android.calendar.ui.main.drawer;

import com.nhn.android.calendar.ui.main.drawer.model.DrawerItem;

public interface DrawerContracts {

    interface UserAction {
        void showSearch();

        void showSubscribeCalendars();

        void showSetting();

        void showInvitation();

        void showCalendarAdd();

        void changeHolidayVisible(boolean visible);

        void showCalendar(DrawerItem.CalendarItem item);

        void changeCalendarVisible(DrawerItem.CalendarItem item, boolean visible);

        void showBanner(DrawerItem.BannerItem item);

        void cancelBanner(DrawerItem.BannerItem item);

        /**
         * 음력/양력 변경 요청
         */
        void changeLunarOrSolarTermVisible(boolean lunarOrSolarTermVisible);
    }
}
