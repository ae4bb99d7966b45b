/*
 * Immutable event carrying the navigator type that was selected, read back through its one getter.
 */
package com.nhn.android.calendar.ui.main;

import com.nhn.android.calendar.model.type.NavigatorType;

public class NavigationChangedEvent {
    private final NavigatorType navigatorType;

    public NavigationChangedEvent(NavigatorType navigatorType) {
        this.navigatorType = navigatorType;
    }

    public NavigatorType getNavigatorType() {
        return navigatorType;
    }
}
