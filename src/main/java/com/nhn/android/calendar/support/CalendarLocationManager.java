/*
 * Turns the weather setting on or off for a logged-in account, then either refreshes or clears
 * weather data and redraws events and widgets. Whether location counts as enabled is read back
 * from that same stored setting. The two provider queries ask the given LocationManager directly
 * and are not tied to the setting.
 */
package com.nhn.android.calendar.support;

import android.location.LocationManager;

import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.support.weather.WeatherApp;
import com.nhn.android.calendar.ui.UiUpdater;

public class CalendarLocationManager {

    private static CalendarLocationManager instance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized CalendarLocationManager getInstance() {
        if (instance == null) {
            instance = new CalendarLocationManager();
        }

        return instance;
    }

    private CalendarLocationManager() {
    }

    /**
     * Persists the flag before refreshing location and redrawing events and widgets.
     */
    private void enableLocation() {
        new Settings().putSetting(Settings.showWeather, "1");
        WeatherApp.refreshLocation();
        UiUpdater.refreshEventsAndWidgets();
    }

    /**
     * Clears cached weather data after storing the flag off, and then redraws.
     */
    private void disableLocation() {
        new Settings().putSetting(Settings.showWeather, "0");
        WeatherApp.clearCache();
        UiUpdater.refreshEventsAndWidgets();
    }

    /**
     * Returns early when the account is not logged in, leaving the stored setting and caches
     * unchanged; startLocation follows the same rule.
     */
    public void stopLocation() {
        if (!AuthHelper.getAccount().isLoggedIn()) {
            return;
        }

        disableLocation();
    }

    public void startLocation() {
        if (!AuthHelper.getAccount().isLoggedIn()) {
            return;
        }

        enableLocation();
    }

    public boolean isGpsEnabled(LocationManager locationManager) {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public boolean isNetworkEnabled(LocationManager locationManager) {
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Reflects only the stored weather setting, not whether any provider is actually enabled.
     */
    public boolean isLocationEnabled() {
        return new Settings().isSettingOn(Settings.showWeather);
    }
}
