/*
 * Tracks app foreground and background changes reported through AppActiveObserverCallback and
 * passes them on to app-wide services. Each callback sets AppActiveStateController.isForeground.
 * currentActivity works as a marker: onActivityVisibilityChanged stores an activity, and
 * onActivityLifecycleChanged reads it to decide whether the app is returning from background and
 * whether weather refreshes, then clears it. The lifecycle callback also runs the foreground work
 * in a fixed order: event bus post, analytics event, passcode, age signal, sync, weather, remote
 * config and FCM registration.
 */
package com.nhn.android.calendar.app

import android.app.Activity
import android.content.Context

import com.nhn.android.calendar.AppComponents
import com.nhn.android.calendar.core.common.app.active.AppActiveObserverCallback
import com.nhn.android.calendar.core.common.di.ApplicationScope
import com.nhn.android.calendar.core.common.support.extension.getInstallerPackageName
import com.nhn.android.calendar.core.config.remote.CalendarRemoteConfig
import com.nhn.android.calendar.core.config.remote.CommonRemoteConfig
import com.nhn.android.calendar.core.mobile.appsflyer.OneLinkHandler
import com.nhn.android.calendar.core.mobile.appstate.AppActiveStateController
import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.core.mobile.auth.LoginSupport
import com.nhn.android.calendar.core.mobile.datastore.DisposablePreferences
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.signals.action.AgeSignal
import com.nhn.android.calendar.core.signals.action.AgeSignalAction
import com.nhn.android.calendar.core.signals.action.GoogleAgeSignal
import com.nhn.android.calendar.common.nds.UserSettingValue
import com.nhn.android.calendar.feature.mobile.file.upload.ui.FileUploadActivity
import com.nhn.android.calendar.feature.mobile.passcode.PasscodeActivity
import com.nhn.android.calendar.feature.mobile.passcode.PasscodeHelper
import com.nhn.android.calendar.legacy.event.AppEvents
import com.nhn.android.calendar.legacy.event.EventBusProvider
import com.nhn.android.calendar.legacy.location.WeatherApp
import com.nhn.android.calendar.work.mobile.fcm.FcmRegister
import com.nhn.android.calendar.work.mobile.sync.SyncManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import timber.log.Timber

internal class AppActiveObserverModule(
    @ApplicationScope private val applicationScope: CoroutineScope,
    private val applicationContext: Context,
    private val fcmRegister: FcmRegister,
) : AppActiveObserverCallback {

    /**
     * Set only by onActivityVisibilityChanged and cleared by the foreground and lifecycle
     * callbacks; a non-null value means "returning from background" to both readers below.
     */
    private var currentActivity: Activity? = null

    private var ageSignal: AgeSignal? = null

    /**
     * Read once at construction, so every age signal check uses the installer known when this
     * module was built.
     */
    private val installerPackage: String = applicationContext.getInstallerPackageName()

    private fun isAgeSignalEnabled(): Boolean {
        return CommonRemoteConfig.getAgeSignalSetting().enabled
    }

    private fun isSyncRequired(): Boolean {
        // Sync is needed only for an authenticated account with no migration recorded in the
        // migration preferences.
        return AuthHelper.getAuth().isAuthenticated() && AppComponents.getMigrationPreferences().isAnyMigrated().not()
    }

    private fun fetchRemoteConfig() {
        CalendarRemoteConfig.fetchAndActive()
    }

    private fun requestAgeSignal(activity: Activity) {
        if (isAgeSignalEnabled().not()) {
            return
        }
        // Releases the signal from an earlier pass before a new one may be created.
        ageSignal?.clear()
        // Only alpha builds or installs from the Play Store request the age signal
        val publicBuildCertified = if (applicationContext.packageName.contains("alpha")) {
            true
        } else {
            installerPackage == "com.android.vending"
        }
        if (publicBuildCertified) {
            // The new signal is kept so onActivityVisibilityChanged can clear and drop it later.
            ageSignal = GoogleAgeSignal(
                applicationContext,
                activity,
                AgeSignalAction(activity),
            ).also(GoogleAgeSignal::send)
        }
    }

    private fun hasCurrentActivity(): Boolean {
        return currentActivity != null
    }

    private fun notifyForeground(activity: Activity) {
        // True only when onActivityVisibilityChanged stored an activity that no callback has
        // cleared since.
        val isFromBackground = hasCurrentActivity()

        Timber.d("onForeground (%s , foregroundFromBackground=%b)", activity.javaClass.simpleName, isFromBackground)

        EventBusProvider.post(AppEvents.Foreground(activity, isFromBackground))
    }

    private fun notifyBackground(activity: Activity) {
        Timber.d("onBackground (%s)", activity.javaClass.simpleName)

        EventBusProvider.post(AppEvents.Background(activity))
    }

    private fun sendRunAppNds() {
        if (!LoginSupport.isLoggedIn()) {
            return
        }

        // Launched on the application scope rather than tied to the activity, and sent only for
        // logged-in users; the user setting JSON is built inside the coroutine.
        applicationScope.launch {
            Nds.sendEvent(
                NdsEvents.Screen.APPLICATION,
                NdsEvents.Category.EXE,
                NdsEvents.Action.RUN_APP,
                UserSettingValue.create(applicationContext).toJson(),
            )
        }
    }

    /**
     * The flag is inverted here, so passing true sets isForeground to false.
     */
    private fun updateActiveState(isBackground: Boolean) {
        AppActiveStateController.isForeground = !isBackground
    }

    /**
     * Returns true only when the passcode screen was started; PasscodeActivity and
     * FileUploadActivity never trigger it.
     */
    private fun showPasscodeIfNeeded(activity: Activity): Boolean {
        if (!PasscodeHelper.isPasscodeLockEnabled()) {
            return false
        }
        if (activity is PasscodeActivity || activity is FileUploadActivity) {
            return false
        }

        OneLinkHandler.finishInitializing()
        PasscodeHelper.startPasscodeEnterFromActivity(activity)

        return true
    }

    private fun updateWeatherIfDateChanged() {
        if (!WeatherApp.isStartDateChanged()) {
            return
        }
        // Relies on currentActivity still being set, so this must run before
        // onActivityLifecycleChanged clears it.
        if (!hasCurrentActivity()) {
            return
        }
        if (!LoginSupport.isLoggedIn()) {
            return
        }
        WeatherApp.update()
    }

    override fun onActivityForegroundChanged(activity: Activity, foregroundFromBackground: Boolean) {
        // Marks the app background and drops the marker, so a following lifecycle callback reports
        // isFromBackground false and skips the weather update.
        updateActiveState(true)
        currentActivity = null
    }

    override fun onActivityVisibilityChanged(activity: Activity, visible: Boolean) {
        // Stored first so the next lifecycle callback sees a return from background.
        currentActivity = activity
        updateActiveState(true)
        notifyBackground(activity)
        // The next lifecycle pass requests a fresh age signal.
        ageSignal?.clear()
        ageSignal = null
    }

    override fun onActivityStateChanged(activity: Activity, isVisibleActivity: Boolean) {
        updateActiveState(false)

        // Flags the monthly schedule load each time this callback marks the app foreground.
        DisposablePreferences.get().setActivatedVitalMonthlyScheduleLoadAction(true)
    }

    override fun onActivityLifecycleChanged(activity: Activity, isFinishing: Boolean) {
        updateActiveState(false)

        // Reads the marker, so it must come before the reset at the end of this method.
        notifyForeground(activity)
        sendRunAppNds()
        // Passcode and sync run only when isFinishing is true; age signal, weather, remote config
        // and FCM run on every call.
        if (isFinishing) {
            showPasscodeIfNeeded(activity)
        }
        requestAgeSignal(activity)

        if (isFinishing && isSyncRequired()) {
            SyncManager.executeSyncExceptExternal()
        }

        updateWeatherIfDateChanged()
        fetchRemoteConfig()
        fcmRegister.registerIfStale()

        // Resetting last means a later call with no visibility callback in between is not treated
        // as a return from background.
        currentActivity = null
    }
}
