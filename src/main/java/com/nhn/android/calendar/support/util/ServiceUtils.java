/*
 * Checks whether a service with the given class name is among the running services that
 * ActivityManager reports.
 */
package com.nhn.android.calendar.support.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

import timber.log.Timber;

public class ServiceUtils {

    public static boolean isServiceRunning(Context context, ComponentName cn) {
        // A null component or context gives false instead of throwing.
        if(cn == null) return false;
        if(context == null) {
            Timber.d("context is null");
            return false;
        }

        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        if(am == null) {
            Timber.d("ActivityManager is null");
            return false;
        }

        // Integer.MAX_VALUE as the limit asks for every running service.
        List<ActivityManager.RunningServiceInfo> runningServiceInfoList = am.getRunningServices(Integer.MAX_VALUE);
        if(runningServiceInfoList == null) {
            Timber.d("runningServiceInfoList is null");
            return false;
        }

        for (ActivityManager.RunningServiceInfo info : runningServiceInfoList) {
            // Only class names are compared, so the package of the component is not checked.
            if (cn.getClassName().equals(info.service.getClassName())) {
                Timber.d("Service is already running.");
                return true;
            }
        }

        return false;
    }

}
