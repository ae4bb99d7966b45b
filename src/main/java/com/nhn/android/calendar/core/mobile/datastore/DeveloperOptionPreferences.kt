/*
 * Holds developer-only switches in a fixed-name store: ten settings, eight Boolean and two String.
 * Each has a getter that reads through BasePreferences with a fallback and a setter that writes
 * the same key. A getter and its setter stay paired only by sharing the same private key constant.
 * Only the promotion demo setting can also be watched as a Flow, and the MODE_ constants list its
 * expected values.
 */
package com.nhn.android.calendar.core.mobile.datastore

import android.content.Context

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class DeveloperOptionPreferences @Inject constructor(context: Context) :
    BasePreferences(context, PREFS_NAME) {

    /**
     * Every Boolean switch here reads false until its setter has stored true.
     */
    fun getAppsflyerEventMonitor(): Boolean = getBoolean(APPSFLYER_EVENT_MONITOR_KEY, false)

    fun getNeedToSimulateCalendarAddException(): Boolean =
        getBoolean(NEED_TO_SIMULATE_CALENDAR_ADD_EXCEPTION_KEY, false)

    fun getCalendarSantaPromotionDemo(): String =
        getString(CALENDAR_SANTA_PROMOTION_DEMO_KEY, MODE_OFF)

    /**
     * Emits the stored mode, or MODE_OFF when nothing is stored, through observe from
     * BasePreferences; no other setting here has a Flow form.
     */
    fun observeCalendarSantaPromotionDemo(): Flow<String> =
        observe(CALENDAR_SANTA_PROMOTION_DEMO_KEY, MODE_OFF)

    fun getNeedToSimulateNetworkException(): Boolean =
        getBoolean(NEED_TO_SIMULATE_NETWORK_EXCEPTION_KEY, false)

    fun getNeedToSimulateUnavailableSpeechRecognition(): Boolean =
        getBoolean(NEED_TO_SIMULATE_UNAVAILABLE_SPEECH_RECOGNITION_KEY, false)

    fun getNeedToSimulateThemeInstallFail(): Boolean =
        getBoolean(NEED_TO_SIMULATE_THEME_INSTALL_FAIL_KEY, false)

    fun getNeedToSimulateThemeInstallTimeout(): Boolean =
        getBoolean(NEED_TO_SIMULATE_THEME_INSTALL_TIMEOUT_KEY, false)

    fun getWearTodoHabitTimeout(): Boolean =
        getBoolean(WEAR_TODO_HABIT_TIMEOUT_KEY, false)

    fun getWearSyncTimeout(): Boolean =
        getBoolean(WEAR_SYNC_TIMEOUT_KEY, false)

    /**
     * Unlike the other getters, the fallback comes from the caller, so two callers can see
     * different values while nothing has been stored.
     */
    fun getWeatherBriefing(defaultValue: String): String =
        getString(WEATHER_BRIEFING_KEY, defaultValue)

    fun setAppsflyerEventMonitor(enabled: Boolean) {
        putBoolean(APPSFLYER_EVENT_MONITOR_KEY, enabled)
    }

    fun setNeedToSimulateCalendarAddException(enabled: Boolean) {
        putBoolean(NEED_TO_SIMULATE_CALENDAR_ADD_EXCEPTION_KEY, enabled)
    }

    /**
     * The mode is written as given and is not checked against the MODE_ constants, so the getter
     * returns whatever string was last stored.
     */
    fun setCalendarSantaPromotionDemo(mode: String) {
        putString(CALENDAR_SANTA_PROMOTION_DEMO_KEY, mode)
    }

    fun setNeedToSimulateNetworkException(enabled: Boolean) {
        putBoolean(NEED_TO_SIMULATE_NETWORK_EXCEPTION_KEY, enabled)
    }

    fun setNeedToSimulateUnavailableSpeechRecognition(enabled: Boolean) {
        putBoolean(NEED_TO_SIMULATE_UNAVAILABLE_SPEECH_RECOGNITION_KEY, enabled)
    }

    fun setNeedToSimulateThemeInstallFail(enabled: Boolean) {
        putBoolean(NEED_TO_SIMULATE_THEME_INSTALL_FAIL_KEY, enabled)
    }

    fun setNeedToSimulateThemeInstallTimeout(enabled: Boolean) {
        putBoolean(NEED_TO_SIMULATE_THEME_INSTALL_TIMEOUT_KEY, enabled)
    }

    fun setWearTodoHabitTimeout(enabled: Boolean) {
        putBoolean(WEAR_TODO_HABIT_TIMEOUT_KEY, enabled)
    }

    fun setWearSyncTimeout(enabled: Boolean) {
        putBoolean(WEAR_SYNC_TIMEOUT_KEY, enabled)
    }

    fun setWeatherBriefing(value: String) {
        putString(WEATHER_BRIEFING_KEY, value)
    }

    companion object {
        /**
         * Store name passed to BasePreferences; the other preference classes pass
         * createUserPrefsName() or no name instead.
         */
        private const val PREFS_NAME = "developerOptionPrefs"
        /**
         * Each key string is what gets persisted, so renaming one makes its getter fall back to
         * the default for values already written.
         */
        private const val APPSFLYER_EVENT_MONITOR_KEY = "appsflyerEventMonitor"
        private const val NEED_TO_SIMULATE_CALENDAR_ADD_EXCEPTION_KEY = "needToSimulateCalendarAddException"
        private const val CALENDAR_SANTA_PROMOTION_DEMO_KEY = "calendarSantaPromotionDemo"
        private const val NEED_TO_SIMULATE_NETWORK_EXCEPTION_KEY = "needToSimulateNetworkException"
        private const val NEED_TO_SIMULATE_UNAVAILABLE_SPEECH_RECOGNITION_KEY = "needToSimulateUnavailableSpeechRecognition"
        private const val NEED_TO_SIMULATE_THEME_INSTALL_FAIL_KEY = "needToSimulateThemeInstallFail"
        private const val NEED_TO_SIMULATE_THEME_INSTALL_TIMEOUT_KEY = "needToSimulateThemeInstallTimeout"
        private const val WEAR_TODO_HABIT_TIMEOUT_KEY = "wearTodoHabitTimeout"
        private const val WEAR_SYNC_TIMEOUT_KEY = "wearSyncTimeout"
        private const val WEATHER_BRIEFING_KEY = "weatherBriefing"

        /**
         * Values expected for the promotion demo setting; MODE_OFF is also its default.
         */
        const val MODE_OFF = "off"
        const val MODE_WITHOUT_PEP = "without_pep"
        const val MODE_WITH_PEP = "with_pep"
        const val MODE_WITH_PEP_NUDGE = "with_pep_nudge"
    }
}
