/*
 * Implements the permission-grant action that, when executed, starts location updates through the
 * location manager's singleton instance.
 */
package com.nhn.android.calendar.common.permission.task;

import android.content.Context;

import com.nhn.android.calendar.support.CalendarLocationManager;

public class LocationPermissionAllowTask implements PermissionAllowTask {
    @Override
    public void execute(Context context) {
        CalendarLocationManager.getInstance().startLocation();
    }
}
