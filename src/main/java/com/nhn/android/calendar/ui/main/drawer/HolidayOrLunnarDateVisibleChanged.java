/*
 * Immutable event carrying whether holiday or lunar date text should now be shown.
 */
package com.nhn.android.calendar.ui.main.drawer;

public class HolidayOrLunnarDateVisibleChanged {

    private final boolean visible;

    public HolidayOrLunnarDateVisibleChanged(boolean visible) {
        this.visible = visible;
    }

    public boolean getVisible() {
        return visible;
    }

}
