/*
 * Backs the main calendar screen. It decides from Settings and preferences which guides and
 * dialogs to show, switches the schedule view mode, moves the shared CalendarTime selection, and
 * starts and stops sync. It also turns a push-notification argument into an Intent for the
 * matching write screen. The home banner follows a flag kept in the SavedStateHandle: the
 * constructor raises it, requestBanner checks it, loadBanner fetches through AppBanner, and
 * postBanner hands a non-empty banner to bannerLiveData and lowers the flag. A failed load raises
 * the flag again.
 */
package com.nhn.android.calendar.ui.main;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.common.auth.Account;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.common.auth.NaverAccount;
import com.nhn.android.calendar.common.banner.AppBanner;
import com.nhn.android.calendar.common.banner.MainBanner;
import com.nhn.android.calendar.db.bo.ExternalAccountBO;
import com.nhn.android.calendar.db.bo.NPushBO;
import com.nhn.android.calendar.db.bo.ScheduleBO;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.migration.MigrationPreferences;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.CalendarLocationManager;
import com.nhn.android.calendar.support.container.CalendarUIContainer;
import com.nhn.android.calendar.support.dagger.AppInjector;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.npush.NPushNotificationType;
import com.nhn.android.calendar.sync.SyncManager;
import com.nhn.android.calendar.ui.base.BaseViewModel;
import com.nhn.android.calendar.ui.coachmark.CoachMarkManager;
import com.nhn.android.calendar.ui.main.dual.DualViewType;
import com.nhn.android.calendar.ui.tutorial.TutorialPreferences;
import com.nhn.android.calendar.ui.write.WriteAnniversaryActivity;
import com.nhn.android.calendar.ui.write.WriteEventActivity;
import com.nhn.android.calendar.ui.write.WriteSubjectActivity;
import com.nhn.android.calendar.ui.write.WriteTodoActivity;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class MainViewModel extends BaseViewModel {

    /**
     * Key for the banner flag in savedStateHandle. The flag is kept as the text of a boolean:
     * setNeedToMainBanner writes it and isNeedToMainBanner parses it back.
     */
    private static final String needToMainBannerKey = "needToMainBanner";

    private final MutableLiveData<MainBanner> bannerLiveData = new MutableLiveData<>();

    private final SavedStateHandle savedStateHandle;

    @Inject
    Settings settings;

    @Inject
    Context context;

    @Inject
    TutorialPreferences tutorialPreferences;

    @Inject
    MigrationPreferences migrationPreferences;

    @Inject
    AppBanner appBanner;

    private NPushBO nPushBo;

    private ScheduleBO scheduleBo;

    private ExternalAccountBO externalAccountBo;

    @Inject
    public MainViewModel(SavedStateHandle savedStateHandle) {
        // Fills the @Inject fields from the app component. The three BO objects below are not
        // injected; each view model creates its own.
        AppInjector.getAppComponent().inject(this);
        this.savedStateHandle = savedStateHandle;
        this.nPushBo = new NPushBO();
        this.scheduleBo = new ScheduleBO();
        this.externalAccountBo = new ExternalAccountBO();
        // Must come after the savedStateHandle assignment because setNeedToMainBanner uses that
        // field; otherwise it throws a NullPointerException. Raising the flag here lets the first
        // requestBanner call of each new view model go on to load.
        setNeedToMainBanner(true);
    }

    private void postBanner(MainBanner banner) throws Exception {
        // An empty banner posts nothing and leaves the flag as it was, so bannerLiveData never
        // receives an empty banner from this method.
        if (MainBanner.isEmpty(banner)) {
            return;
        }
        bannerLiveData.p(banner);
        // Lowered only after a banner has been posted, which is the flag requestBanner checks
        // before loading again.
        setNeedToMainBanner(false);
    }

    private EventData findEvent(long targetId) {
        return scheduleBo.getEventData(targetId);
    }

    @WorkerThread
    @NonNull
    private MainBanner loadBanner() {
        try {
            return appBanner.loadMainBanner();
        } catch (Exception ignore) {
            // 다시 요청을 시도할 수 있도록 상태값을 다시 변경한다.
            setNeedToMainBanner(true);
            // Returns MainBanner.EMPTY instead of null to keep the @NonNull contract, so
            // postBanner can always pass the result to MainBanner.isEmpty.
            return MainBanner.EMPTY;
        }
    }

    boolean isNeedToMainBanner() {
        // Boolean.parseBoolean gives true only for the text true, ignoring case. Null or any other
        // text counts as false.
        return Boolean.parseBoolean(savedStateHandle.d(needToMainBannerKey));
    }

    boolean shouldShowScheduleCoachMark() {
        // True only when both the first-GPS-dialog setting and the SCHEDULE coach mark are due.
        // resetSettings acts on the same setting read here.
        return settings.shouldShowFirstGpsDialog()
                && CoachMarkManager.shouldShow(CoachMarkManager.CoachMark.SCHEDULE);
    }

    boolean isLocationGuideNeeded() {
        boolean isLocationConfirmed = settings.isSettingOn(Settings.LOCATION_CONFIRMED);
        boolean isLocationOff = !CalendarLocationManager.getInstance().isLocationEnabled();

        // Example: location not confirmed and location services off gives true. If the user has
        // confirmed, or location is enabled, the result is false.
        return !isLocationConfirmed && isLocationOff;
    }

    boolean shouldShowTutorial() {
        return tutorialPreferences.isNeedToTutorial();
    }

    public void requestBanner() {
        if (!isNeedToMainBanner()) {
            return;
        }
        // loadBanner, marked @WorkerThread, and postBanner are passed to subscribeOnIo from
        // BaseViewModel. Nothing is requested while the flag is down.
        subscribeOnIo(this::loadBanner, this::postBanner);
    }

    void refreshNaverAccount() {
        Account account = AuthHelper.getAccount();

        // Other account types, and a null account, fail the instanceof test and are left
        // untouched.
        if (account instanceof NaverAccount) {
            ((NaverAccount) account).refresh();
        }
    }

    void applyDualView() {
        // applyDualView and applyMonthView both set the DUAL schedule view type and clear the
        // day-from-week setting. They differ only in the dual view type: DUAL here, MONTH there.
        settings.setScheduleViewType(ScheduleViewType.DUAL);
        settings.setDualViewType(DualViewType.DUAL);
        settings.setDayViewFromWeekView(false);
    }

    void setExternalAccountAuthFailAlert(Settings.ExternalAccountAuthFailAlert externalAccountAuthFailAlert) {
        settings.setExternalAccountAuthFailAlert(externalAccountAuthFailAlert);
    }

    void setNeedToMainBanner(boolean isNeedToMainBanner) {
        savedStateHandle.k(needToMainBannerKey, String.valueOf(isNeedToMainBanner));
    }

    void moveCalendarTo(long futureOrPast) {
        // Wraps the long as a Datetime and makes it the selected date of the shared CalendarTime
        // singleton.
        Datetime target = new Datetime(futureOrPast);
        CalendarTime.getInstance().setSelectedDatetime(target);
    }

    Intent createNPushIntent(NPushArgument notification, long targetId) {
        Intent intent = new Intent();
        // CLEAR_TOP with SINGLE_TOP brings an existing instance of the target activity to the top
        // and removes the activities above it. NEW_TASK allows starting from the injected
        // non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP |
                        Intent.FLAG_ACTIVITY_NEW_TASK);
        // The exception date wins when present. If exceptionDate is null or empty, selectedDate is
        // sent; otherwise a non-empty exceptionDate replaces it entirely.
        intent.putExtra("selectedDate", StringUtils.isEmpty(notification.getExceptionDate()) ?
                notification.getSelectedDate() : notification.getExceptionDate());

        // notificationType may be null; the == test then fails and the event branch is taken.
        if (notification.getNotificationType() == NPushNotificationType.TASK_REMINDER) {
            intent.putExtra("todoId", targetId);
            intent.setClass(context, WriteTodoActivity.class);
        } else {
            intent.putExtra("eventId", targetId);
            // Looked up only for non-task notifications, to choose among the anniversary, event
            // and subject screens.
            EventData eventData = findEvent(targetId);
            if (eventData != null && eventData.getSchedule().scheduleType == ScheduleType.ANNIVERSARY) {
                intent.setClass(context, WriteAnniversaryActivity.class);
            } else {
                // A missing event, or one whose calendarId CalendarUIContainer does not report as
                // synced, opens WriteEventActivity with only eventId. The null test comes first,
                // so getSchedule is never called on null.
                if (eventData == null
                        || !CalendarUIContainer.getInstance().isSynced(eventData.getSchedule().calendarId)) {
                    intent.setClass(context, WriteEventActivity.class);
                } else {
                    intent.setClass(context, WriteSubjectActivity.class);
                    // Only the subject screen gets these extras: the same targetId again under
                    // subjectTimeEventId, and isWriteMode set to false.
                    intent.putExtra("subjectTimeEventId", targetId);
                    intent.putExtra("isWriteMode", false);
                }
            }
        }
        return intent;
    }

    void startSync() {
        SyncManager.startSync();
    }

    void stopSync() {
        SyncManager.stopSync();
    }

    void resetSettings() {
        settings.disableFirstGpsDialog();
    }

    Settings.ExternalAccountAuthFailAlert getExternalAccountAuthFailAlert() {
        return settings.getExternalAccountAuthFailAlert();
    }

    /**
     * Hands out the mutable instance itself, so callers can both observe it and post to it.
     */
    public MutableLiveData<MainBanner> getBannerLiveData() {
        return bannerLiveData;
    }

    long insertNPushSchedule(NPushArgument notification) {
        // Passes the schedule id, type and exception date straight to NPushBO.resolveTargetId and
        // returns its long unchanged.
        return nPushBo.resolveTargetId(notification.getScheduleId(),
                notification.getNotificationType(),
                notification.getExceptionDate());
    }

    void applyMonthView() {
        settings.setScheduleViewType(ScheduleViewType.DUAL);
        settings.setDualViewType(DualViewType.MONTH);
        settings.setDayViewFromWeekView(false);
    }

    void refreshCalendarTime() {
        // Resets the selection to the start of the current date-time as CalendarTime reports it.
        Datetime currentDatetime = CalendarTime.getInstance().getCurrentDatetimeStart();
        CalendarTime.getInstance().setSelectedDatetime(currentDatetime);
    }

    boolean isExternalAccountLinked() {
        return externalAccountBo.hasAuthFailedAccount();
    }

    boolean isSyncing() {
        return SyncManager.isSyncing();
    }
}
