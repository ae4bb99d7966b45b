/*
 * Static access point that returns the component CalendarApplication holds, for classes that call
 * inject on it.
 */
package com.nhn.android.calendar.support.dagger;

import com.nhn.android.calendar.CalendarApplication;

public class AppInjector {

    public static AppComponent getComponent() {
        return CalendarApplication.getAppComponent();
    }

}
