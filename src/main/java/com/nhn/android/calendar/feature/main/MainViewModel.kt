/*
 * MainViewModel backs the main screen: it holds one-shot deep-link inputs (participate info,
 * calendar name, web URL), decides which starting alerts to ask StartingAlertFlowManager for, and
 * exposes that manager's events as a StateFlow the show…IfNeeded checks read. Push arguments go
 * first through getPushEventId, and the returned id is passed to createPushIntent to pick the
 * target activity. A modal-banner flag lives in SavedStateHandle as a String. External-account
 * checks read a BO on ioDispatcher and hand the result back through callbacks launched in
 * viewModelScope.
 */
package com.nhn.android.calendar.feature.main

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.AppComponents
import com.nhn.android.calendar.common.auth.NaverAccount
import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.datetime.support.LocalDateTimeSupport
import com.nhn.android.calendar.core.mobile.appstate.AppDateHandler
import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.core.mobile.domain.app.IsNewInstallationUseCase
import com.nhn.android.calendar.core.mobile.domain.app.SetIsNotAppNewInstallationUseCase
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository
import com.nhn.android.calendar.core.mobile.initialize.AppDate
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarParticipateInfo
import com.nhn.android.calendar.core.mobile.start.alert.flow.StartingAlert
import com.nhn.android.calendar.core.mobile.start.alert.flow.StartingAlertEvent
import com.nhn.android.calendar.core.mobile.start.alert.flow.StartingAlertFlowManager
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.core.model.setting.DualViewType
import com.nhn.android.calendar.core.model.setting.ExternalAccountAuthFailAlert
import com.nhn.android.calendar.core.noti.fcm.model.FcmType
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailActivity
import com.nhn.android.calendar.feature.main.base.ui.NPushArgument
import com.nhn.android.calendar.feature.mobile.habit.report.ui.HabitReportActivity
import com.nhn.android.calendar.feature.write.ui.WriteSubjectActivity
import com.nhn.android.calendar.legacy.database.SettingType
import com.nhn.android.calendar.legacy.database.bo.ExternalAccountBO
import com.nhn.android.calendar.legacy.database.bo.NPushBO
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.database.support.container.CalendarUIContainer
import com.nhn.android.calendar.legacy.location.CalendarLocationManager
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.ui.base.BaseViewModel
import com.nhn.android.calendar.work.mobile.sync.SyncManager
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.commons.lang3.StringUtils
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
class MainViewModel @Inject constructor(
    private val handler: SavedStateHandle,
    private val appDateHandler: AppDateHandler,
    private val settings: Settings,
    private val isNewInstallationUseCase: IsNewInstallationUseCase,
    private val setIsNotNewInstallationUseCase: SetIsNotAppNewInstallationUseCase,
    private val calendarRepository: CalendarRepository,
    private val startingAlertFlowManager: StartingAlertFlowManager,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : BaseViewModel() {

    /**
     * Each BO is built here per ViewModel instance, not injected: pushBO serves getPushEventId,
     * scheduleBO serves findEventData, and externalAccountBO serves the two failure checks.
     */
    private val pushBO = NPushBO()
    private val scheduleBO = ScheduleBO()
    private val externalAccountBO = ExternalAccountBO()

    /**
     * Only markNotificationPromptSkipped sets this, and nothing resets it, so a skip lasts for
     * this instance; it is not kept in the SavedStateHandle, so a newly built ViewModel starts at
     * false again.
     */
    private var skipNotificationPermission = false

    /**
     * WhileSubscribed(5_000) keeps the upstream alive for 5 seconds after the last collector
     * leaves, and the state keeps its last value; null means no event has arrived yet, which the
     * show…IfNeeded checks treat as nothing to wait for.
     */
    val startingAlertEvents: StateFlow<StartingAlertEvent?> =
        startingAlertFlowManager.getEvents().stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = null,
        )

    /**
     * These three are one-shot inputs with private setters; a non-null participateInfo or
     * calendarName is what lets showSharedCalendarAlertIfNeeded and runSyncIfNeeded act, and the
     * clear… methods reset them.
     */
    var participateInfo: CalendarParticipateInfo? = null
        private set
    var calendarName: String? = null
        private set
    var openWebUrl: String? = null
        private set

    init {
        // This runs on every construction, so the banner flag starts true for a new
        // ViewModel instance unless saved state already holds it.
        if (!handler.contains(KEY_NEED_TO_MODAL_BANNER)) {
            saveNeedToModalBanner(true)
        }
    }

    /**
     * With no fcmType the result is 0L; otherwise pushBO gets a flag telling it whether the push
     * is a TASK_REMINDER, plus the schedule id and exception date.
     */
    fun getPushEventId(argument: NPushArgument): Long {
        if (argument.fcmType == null) {
            return 0L
        }
        return pushBO.getEventId(
            argument.fcmType == FcmType.TASK_REMINDER,
            argument.scheduleId,
            argument.exceptionDate
        )
    }

    private fun findEventData(eventId: Long): EventData? {
        return scheduleBO.getEventData(eventId)
    }

    fun getExternalAccountAuthFailAlert(): ExternalAccountAuthFailAlert? {
        return settings.getExternalAccountAuthFailAlert()
    }

    /**
     * The lookup path is homeset setting + server id + "/", so a homeset ending in "/calendars/"
     * and an id "abc" give "…/calendars/abc/"; no matching calendar yields 0L, which callers must
     * read as not found.
     */
    fun getResourceIdByServerId(serverCalendarId: String): Long {
        val url = settings.getSetting(SettingType.CaldavUserHomeset) + serverCalendarId + "/"
        return calendarRepository.findCalendarByPath(url)?.calendarId ?: 0L
    }

    fun setOpenWebUrl(openWebUrl: String?) {
        this.openWebUrl = openWebUrl
    }

    fun markNotificationPromptSkipped() {
        skipNotificationPermission = true
    }

    /**
     * Below Android 13 (TIRAMISU) POST_NOTIFICATIONS is not a runtime permission, so there is
     * nothing to ask; on 13 and later the answer is true only when it is not granted and the
     * prompt was not skipped.
     */
    fun shouldRequestNotificationPermission(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return false
        val isGranted = AppComponents.getContext().checkSelfPermission(
            android.Manifest.permission.POST_NOTIFICATIONS,
        ) == PackageManager.PERMISSION_GRANTED
        return !isGranted && !skipNotificationPermission
    }

    /**
     * Reports the banner as done to the flow manager, passing the user's choice, then stores false
     * so isNeedToModalBanner stays false while this saved state lives.
     */
    fun dismissMobileAppBanner(isAgreed: Boolean = false) {
        startingAlertFlowManager.alertDone(StartingAlert.MOBILE_APP_BANNER, isAgreed)
        saveNeedToModalBanner(false)
    }

    /**
     * The epoch millis become a date-time and then only the date part goes to appDateHandler, so
     * the time of day is dropped.
     */
    fun setDateFromMillis(millis: Long) {
        val localDate = LocalDateTimeSupport.of(millis).toLocalDate()
        appDateHandler.setDate(localDate)
    }

    fun setParticipateInfo(calendarName: String, calendarPath: String, calendarInviter: String) {
        this.participateInfo = CalendarParticipateInfo(calendarName, calendarPath, calendarInviter)
    }

    fun setCalendarName(calendarName: String) {
        this.calendarName = calendarName
    }

    /**
     * This and the other request… methods report their alert as done with agreement false, which
     * lets the flow manager move past it; none of them asks for an alert to be shown.
     */
    fun requestLocationAgreement() {
        startingAlertFlowManager.alertDone(StartingAlert.LOCATION_AGREEMENT, false)
    }

    fun requestLocationPermission() {
        startingAlertFlowManager.alertDone(StartingAlert.LOCATION_PERMISSION, false)
    }

    fun requestOneLinkLanding() {
        startingAlertFlowManager.alertDone(StartingAlert.ONELINK_LANDING, false)
    }

    fun requestPushPermission() {
        startingAlertFlowManager.alertDone(StartingAlert.PUSH_NOTIFICATION_PERMISSION, false)
    }

    fun requestSharedCalendarAlert() {
        startingAlertFlowManager.alertDone(StartingAlert.SHARED_CALENDAR_ALERT, false)
    }

    fun clearParticipateInfo() {
        this.participateInfo = null
    }

    fun clearCalendarName() {
        this.calendarName = null
    }

    fun requestSubscribeCalendarToast() {
        startingAlertFlowManager.alertDone(StartingAlert.SUBSCRIBE_CALENDAR_TOAST, false)
    }

    fun requestUnsNotice() {
        startingAlertFlowManager.alertDone(StartingAlert.UNS_NOTICE, false)
    }

    fun requestOpenWebCal() {
        startingAlertFlowManager.alertDone(StartingAlert.OPEN_WEB_CAL, false)
    }

    fun requestOpenWebPage() {
        startingAlertFlowManager.alertDone(StartingAlert.OPEN_WEB_PAGE, false)
    }

    /**
     * Nothing happens without a URL. The comparison uses StartingAlert's ordering: if the current
     * event's alert sorts before OPEN_WEB_PAGE the request is dropped, not queued; a null or
     * later-or-equal current alert lets it through.
     */
    fun showOpenWebPageAlertIfNeeded() {
        if (openWebUrl == null) {
            return
        }
        // Don't interrupt an alert that comes earlier in the order
        if (startingAlertEvents.value?.getAlert()?.let { alert -> alert < StartingAlert.OPEN_WEB_PAGE } == true) {
            return
        }
        startingAlertFlowManager.requestAlert(StartingAlert.OPEN_WEB_PAGE)
    }

    /** The openwebcal link's alert, which reads its sub path from the activity's intent. */
    fun showOpenWebCalAlertIfNeeded() {
        // Don't interrupt an alert that comes earlier in the order
        if (startingAlertEvents.value?.getAlert()?.let { alert -> alert < StartingAlert.OPEN_WEB_CAL } == true) {
            return
        }
        startingAlertFlowManager.requestAlert(StartingAlert.OPEN_WEB_CAL)
    }

    /**
     * At least one of participateInfo or calendarName must be set.
     */
    fun showSharedCalendarAlertIfNeeded() {
        if (participateInfo == null && calendarName == null) {
            return
        }
        // Same ordering check as the web alerts: when an earlier alert is showing, nothing is
        // enqueued at all.
        if (startingAlertEvents.value?.getAlert()?.let { alert -> alert < StartingAlert.SHARED_CALENDAR_ALERT } == true) {
            return
        }
        // Both alerts come back, so a calendar name that arrives after the start flow still gets its toast.
        startingAlertFlowManager.enqueueAlerts(listOf(StartingAlert.SHARED_CALENDAR_ALERT, StartingAlert.SUBSCRIBE_CALENDAR_TOAST))
    }

    /**
     * toList hands the manager its own copy, so later changes to the caller's list do not reach
     * the queue.
     */
    fun onNewAlertEnqueued(alerts: List<StartingAlert>) {
        startingAlertFlowManager.enqueueAlerts(alerts.toList())
    }

    fun isNeedToModalBanner(): Boolean {
        // The flag is stored as a String, and Kotlin's String?.toBoolean() returns false for null,
        // so a missing key reads as false. The init block writes "true" when the ViewModel is
        // constructed without a saved value.
        return handler.get<String>(KEY_NEED_TO_MODAL_BANNER).toBoolean()
    }

    fun hasPendingAlert(): Boolean {
        return startingAlertFlowManager.hasPendingAlert()
    }

    fun isFirstGpsCheckEnabled(): Boolean {
        return settings.isNeedShowFirstGpsDialog
    }

    /**
     * Unlike shouldRequestNotificationPermission this ignores the skip flag, and below Android 13
     * it reports true because the permission needs no runtime grant there.
     */
    fun hasNotificationPermission(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return true
        return AppComponents.getContext().checkSelfPermission(
            android.Manifest.permission.POST_NOTIFICATIONS,
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun clearStartingAlerts() {
        startingAlertFlowManager.reset()
    }

    /**
     * Setup counts as finished once a last sync time has been recorded.
     */
    fun isSettingFinished(): Boolean {
        return settings.hasLastSyncTime()
    }

    /**
     * Weather being enabled forces false; otherwise the result is true only while the ExposedTerms
     * setting is off, so weather off and terms off gives true.
     */
    fun isSettingEnabled(): Boolean {
        val isTermsNotExposed = !settings.isSettingEnabled(SettingType.ExposedTerms)
        return if (CalendarLocationManager.getInstance().isWeatherEnabled()) false else isTermsNotExposed
    }

    /**
     * The BO read runs on ioDispatcher and onResult runs back on viewModelScope's main dispatcher;
     * if the ViewModel is cleared before the read finishes, the coroutine is cancelled and
     * onResult is never called.
     */
    fun checkExternalAccountAuthFail(onResult: (Boolean) -> Unit) {
        viewModelScope.launch {
            val hasFail = withContext(ioDispatcher) {
                externalAccountBO.hasAuthFailure
            }
            onResult(hasFail)
        }
    }

    fun checkExternalAccountDecryptionFailed(onResult: (Boolean) -> Unit) {
        viewModelScope.launch {
            val hasDecryptionFail = withContext(ioDispatcher) {
                externalAccountBO.hasDecryptFailure
            }
            onResult(hasDecryptionFail)
        }
    }

    /**
     * A failed use case (getOrNull gives null) exits without logging or clearing the flag, so a
     * later call tries again; the flag is cleared only after the log line, so a successful run
     * logs once.
     */
    fun sendLogIfNewInstallation() {
        viewModelScope.launch {
            val isNewInstallation = isNewInstallationUseCase(Unit).getOrNull() ?: return@launch
            if (!isNewInstallation) return@launch

            Timber.i("예시 앱이 설치되었습니다.")
            setIsNotNewInstallationUseCase(Unit)
        }
    }

    /**
     * selectedDay is exceptionDate when it is non-empty (StringUtils.isEmpty treats null and ""
     * alike), otherwise selectedDate. Habit events go to the habit report; other intents target
     * the detail screen, except read-only calendars, which go to WriteSubjectActivity, and an
     * unknown event (null eventData) also lands on the detail screen.
     */
    fun createPushIntent(context: Context, argument: NPushArgument, id: Long): Intent {
        val eventData = findEventData(id)
        val selectedDay = if (StringUtils.isEmpty(argument.exceptionDate)) {
            argument.selectedDate
        } else {
            argument.exceptionDate
        }

        return if (eventData != null && ScheduleType.isHabit(eventData.event.scheduleType)) {
            HabitReportActivity.getHabitReportStartIntent(context, id, selectedDay)
        } else {
            Intent().apply {
                // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target and removes
                // activities above it; NEW_TASK allows the start from a non-activity context.
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

                putExtra("selectedDate", selectedDay)
                putExtra("eventId", id)
                // Anniversaries are checked before the read-only test, so an anniversary in a
                // read-only calendar still opens the detail screen.
                if (eventData != null && eventData.event.scheduleType == ScheduleType.ANNIVERSARY) {
                    setClass(context, ScheduleDetailActivity::class.java)
                } else if (eventData != null && CalendarUIContainer.getInstance().isReadOnly(eventData.event.calendarId)) {
                    setClass(context, WriteSubjectActivity::class.java)
                    putExtra("subjectTimeEventId", id)
                } else {
                    setClass(context, ScheduleDetailActivity::class.java)
                }
            }
        }
    }

    fun runSyncExceptExternal() {
        SyncManager.executeSyncExceptExternal()
    }

    fun runSyncIfNeeded() {
        // A sync that leaves out external accounts runs only after a shared-calendar link supplied
        // participate info or a calendar name.
        if (participateInfo != null || calendarName != null) {
            runSyncExceptExternal()
        }
    }

    /**
     * The only change made is markFirstGpsDialogShown on settings.
     */
    fun resetSettings() {
        settings.markFirstGpsDialogShown()
    }

    fun setExternalAccountAuthFailAlert(auth: ExternalAccountAuthFailAlert?) {
        settings.setExternalAccountAuthFailAlert(auth)
    }

    fun saveNeedToModalBanner(isNeed: Boolean) {
        // Stored as the String "true" or "false" because isNeedToModalBanner reads the key back
        // with get<String>.
        handler[KEY_NEED_TO_MODAL_BANNER] = isNeed.toString()
    }

    fun setLastDualViewTypeMonth() {
        settings.setLastDualViewType(DualViewType.MONTH)
    }

    fun setLastDualViewTypeDual() {
        settings.setLastDualViewType(DualViewType.DUAL)
    }

    /**
     * Moves the app's current date to today through the same handler setDateFromMillis uses.
     */
    fun setToday() {
        appDateHandler.setDate(LocalDateSupport.today())
    }

    fun runRefreshAppDate() {
        AppDate.refreshAll()
    }

    fun refreshNaverAccount() {
        (AuthHelper.getAuth() as? NaverAccount)?.saveAccountPreference()
    }

    companion object {
        /**
         * The SavedStateHandle key shared by init, saveNeedToModalBanner and isNeedToModalBanner.
         */
        private const val KEY_NEED_TO_MODAL_BANNER = "needToModalBanner"
    }
}
