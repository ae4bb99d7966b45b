/*
 * Application subclass whose only change to AppContext is to return a new NaverAppComponent from
 * createAppComponent.
 */
package com.nhn.android.calendar.naver;

import com.nhn.android.calendar.AppContext;
import com.nhn.android.calendar.component.AppComponent;
import com.nhn.android.calendar.naver.component.NaverAppComponent;

public class NaverCalendarApplication extends AppContext {

    @Override
    protected AppComponent createAppComponent() {
        return new NaverAppComponent();
    }
}
