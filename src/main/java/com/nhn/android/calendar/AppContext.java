/*
 * Offers static access to the app-wide Config, the dp scale factor, network state and build flags,
 * caching the config and the scale after their first lookup.
 */
package com.nhn.android.calendar;

import android.content.res.Resources;

import com.nhn.android.calendar.common.config.Config;
import com.nhn.android.calendar.common.config.ConfigNaverAlpha;
import com.nhn.android.calendar.common.config.ConfigNaverReal;
import com.nhn.android.calendar.common.config.ConfigNaverStage;
import com.nhn.android.calendar.support.util.BuildConfigUtils;
import com.nhn.android.calendar.support.util.NetworkUtils;

@Deprecated
public class AppContext {
    private static float dp;

    private static Config config;

    /**
     * The first call picks the alpha, stage or real config from the build type; later calls return
     * that cached instance.
     */
    public static Config getConfig() {
        if (config != null) {
            return config;
        }

        if (BuildConfigUtils.isAlpha()) {
            config = ConfigNaverAlpha.getInstance();
        } else if (BuildConfigUtils.isStage()) {
            config = ConfigNaverStage.getInstance();
        } else {
            config = ConfigNaverReal.getInstance();
        }

        return config;
    }

    public static float getDpScale() {
        // 0 marks the value as not yet loaded; getDimension returns R.dimen.dp converted to pixels
        // for the current screen.
        if (dp == 0) {
            Resources resources = CalendarApplication.getAppContext().getResources();
            dp = resources.getDimension(R.dimen.dp);
        }

        return dp;
    }

    public static boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable(CalendarApplication.getAppContext());
    }

    public static boolean isDebugBuild() {
        return BuildConfigUtils.isDebugBuild();
    }

    public static boolean isReleaseBuild() {
        return BuildConfigUtils.isReleaseBuild();
    }

    public static String getServiceName() {
        return "sampleCalendarMobile";
    }

}
