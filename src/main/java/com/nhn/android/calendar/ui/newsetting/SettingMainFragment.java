/*
 * Drives the main settings screen: it inflates the layout, fills each row from one
 * SettingPreferences instance, and turns taps and switch changes into preference writes, event-bus
 * posts, analytics events or pushes of sub-setting screens. Value rows are filled by small bind
 * methods, which all run once after view binding and then run one at a time when a matching bus
 * event arrives or a list dialog returns a choice. The two single-choice dialogs report back
 * through onFragmentResult and are told apart by request code. The fragment stays on the bus only
 * while its view exists, because every subscriber here writes to bound views.
 */
package com.nhn.android.calendar.ui.newsetting;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.analytics.AnalyticsLogger;
import com.nhn.android.calendar.common.analytics.LogCodes;
import com.nhn.android.calendar.common.auth.AuthManager;
import com.nhn.android.calendar.common.event.LocationPermissionEvent;
import com.nhn.android.calendar.common.event.SyncFinishedEvent;
import com.nhn.android.calendar.common.permission.PermissionType;
import com.nhn.android.calendar.common.permission.helper.PermissionChecker;
import com.nhn.android.calendar.common.permission.helper.PermissionHelperImpl;
import com.nhn.android.calendar.data.model.AppSettings.SyncPeriod;
import com.nhn.android.calendar.db.CalendarDbManager;
import com.nhn.android.calendar.location.LocationManager;
import com.nhn.android.calendar.support.WeatherManager;
import com.nhn.android.calendar.support.date.CalendarDate;
import com.nhn.android.calendar.support.event.EventBus;
import com.nhn.android.calendar.support.event.location.LocationGrantedEvent;
import com.nhn.android.calendar.ui.EventRefresher;
import com.nhn.android.calendar.ui.common.Navigator;
import com.nhn.android.calendar.ui.common.ToastHelper;
import com.nhn.android.calendar.ui.dialog.ListDialogBuilder;
import com.nhn.android.calendar.ui.dialog.result.FragmentResultListener;
import com.nhn.android.calendar.ui.newsetting.account.SettingCalendarAccountFragment;
import com.nhn.android.calendar.ui.newsetting.alarm.SettingAlarmFragment;
import com.nhn.android.calendar.ui.newsetting.color.SettingColorManagementFragment;
import com.nhn.android.calendar.ui.newsetting.displaytime.SettingDisplayTimeViewFragment;
import com.nhn.android.calendar.ui.newsetting.passwordlock.SettingPasswordLockFragment;
import com.nhn.android.calendar.ui.newsetting.sticker.SettingStickerFragment;
import com.nhn.android.calendar.ui.newsetting.timezone.SettingTimeZoneFixFragment;
import com.nhn.android.calendar.ui.views.TintSwitchCompat;
import com.squareup.otto.Subscribe;

/**
 * Acts as its own dialog result listener, so the list dialogs created with "this" call back into
 * onFragmentResult.
 */
public class SettingMainFragment extends SettingBaseFragment implements FragmentResultListener {

    /**
     * Request code for the start-week dialog. Its value only has to differ from the sync-period
     * code, because onFragmentResult compares the incoming code with each constant to decide what
     * the chosen index means.
     */
    private static final int REQUEST_CODE_START_WEEK = 0x1FE;

    /**
     * Request code for the sync-period dialog, matched in onFragmentResult against the start-week
     * code.
     */
    private static final int REQUEST_CODE_SYNC_PERIOD = 0x208;

    /**
     * Passed to requestPermission when weather is switched on without a location grant.
     */
    private PermissionChecker permissionHelper = new PermissionHelperImpl();

    /**
     * The store that every bind method reads and every handler writes, so a row always shows the
     * value last saved here.
     */
    private SettingPreferences settings = new SettingPreferences();

    @BindView(R.id.setting_schedule_completed)
    TintSwitchCompat scheduleCompleted;

    @BindView(R.id.setting_start_week)
    TextView startWeek;

    @BindView(R.id.setting_month_view_horizontal_scroll)
    TintSwitchCompat monthViewHorizontalScroll;

    @BindView(R.id.setting_display_time)
    TextView displayTime;

    @BindView(R.id.passcode_lock)
    TextView passcodeLock;

    @BindView(R.id.timezone_fix)
    TextView timezoneFix;

    @BindView(R.id.setting_sync)
    TextView lastSyncTime;

    @BindView(R.id.setting_sync_period)
    TextView syncPeriod;

    @BindView(R.id.setting_location_inform_agree)
    TintSwitchCompat weather;

    @BindView(R.id.setting_setting_info)
    TextView versionInfo;

    @BindView(R.id.setting_today_briefing)
    TintSwitchCompat todayBriefing;

    /**
     * The base setup runs first, so the icon, title size, bold typeface and white colour set here
     * apply after it and take precedence.
     */
    @Override
    public void setupToolbar() {
        super.setupToolbar();

        toolbarController.setNavigationIcon(R.drawable.ic_cancel);
        toolbarController.setTitleTextSize(R.dimen.setting_main_title_text_size);
        toolbarController.setTitleTypeface(Typeface.DEFAULT_BOLD);
        toolbarController.setTitleColor(getActivity(), Color.WHITE);
    }

    @Override
    protected int getTitleResId() {
        return R.string.setting;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Pairs with the register call in onViewCreated. Leaving the fragment registered would let bus
     * events reach subscribers that write to views which no longer exist.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.unregister(this);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_main, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(this, view);
        bindSettings();
        EventBus.register(this);
    }

    /**
     * Fills every row from the stored settings. It runs once per view creation, and each bind
     * method is also safe to call again on its own.
     */
    private void bindSettings() {
        bindScheduleCompleted();
        bindMonthViewScroll();
        bindStartWeek();
        bindDisplayTime();
        bindPasscodeLock();
        bindTimezoneFix();
        bindLastSyncTime();
        bindSyncPeriod();
        bindWeather();
        bindVersionInfo();
        bindTodayBriefing();
    }

    /**
     * The stored state is applied before the listener is attached, so filling the switch does not
     * write the value back, trigger a refresh or log an event. Only a real user toggle does those
     * three things.
     */
    private void bindScheduleCompleted() {
        scheduleCompleted.setChecked(settings.isScheduleCompleted());
        scheduleCompleted.setOnCheckedChangeListener((compoundButton, checked) -> {
            settings.setScheduleCompleted(checked);
            EventRefresher.refresh();
            AnalyticsLogger.logEvent(LogCodes.ScreenCode.SETTINGS, LogCodes.AreaCode.MENU, LogCodes.ActionCode.TASK_COMPLETED);
        });
    }

    /**
     * Opens a single-choice dialog with the current option pre-checked. The choice arrives later
     * in onFragmentResult under REQUEST_CODE_START_WEEK. The analytics event is logged when the
     * dialog opens, whether or not the user picks anything.
     */
    @OnClick(R.id.setting_start_week)
    public void onStartWeekClicked() {
        ListDialogBuilder
                .create(this, REQUEST_CODE_START_WEEK)
                .setSingleChoice()
                .setTitle(R.string.manage_start_week)
                .setItems(settings.getStartWeekItems())
                .setCheckedItem(settings.getStartWeekSelected())
                .show();
        AnalyticsLogger.logEvent(LogCodes.ScreenCode.SETTINGS, LogCodes.AreaCode.MENU, LogCodes.ActionCode.START_DAY);
    }

    /**
     * Listeners of StartWeekChangingEvent run while the old value is still stored, and listeners
     * of StartWeekChangedEvent run after the value is saved, the label is rebound and CalendarDate
     * has been notified, so they see the new start day.
     */
    private void applyStartWeek(int selected) {
        EventBus.post(new SettingEvents.StartWeekChangingEvent());
        settings.setStartWeek(selected);
        bindStartWeek();
        CalendarDate.notifyStartWeekChanged();
        EventBus.post(new SettingEvents.StartWeekChangedEvent());
    }

    private void bindStartWeek() {
        startWeek.setText(settings.getStartWeekOption().getLabel());
    }

    /**
     * Uses the same order as bindScheduleCompleted: set the state first, then attach the listener,
     * so only user changes are saved and announced with MonthViewScrollChangedEvent.
     */
    private void bindMonthViewScroll() {
        monthViewHorizontalScroll.setChecked(settings.isMonthViewScroll());
        monthViewHorizontalScroll.setOnCheckedChangeListener((compoundButton, checked) -> {
            settings.setMonthViewScroll(checked);
            EventBus.post(new SettingEvents.MonthViewScrollChangedEvent());
            AnalyticsLogger.logEvent(LogCodes.ScreenCode.SETTINGS, LogCodes.AreaCode.MENU, LogCodes.ActionCode.SWIPE_MONTH);
        });
    }

    /**
     * The value text and its label open the same screen, so the whole row responds to a tap.
     */
    @OnClick({R.id.setting_display_time, R.id.label_display_time})
    public void onDisplayTimeClicked() {
        showFragment(new SettingDisplayTimeViewFragment());
        AnalyticsLogger.logEvent(LogCodes.ScreenCode.SETTINGS, LogCodes.AreaCode.MENU, LogCodes.ActionCode.DISPLAY_TIME);
    }

    @OnClick(R.id.setting_color_group)
    public void onColorGroupClicked() {
        showFragment(new SettingColorManagementFragment());
        AnalyticsLogger.logEvent(LogCodes.ScreenCode.SETTINGS, LogCodes.AreaCode.MENU, LogCodes.ActionCode.CATEGORY);
    }

    /**
     * Shows only the stored flag and attaches no listener. Taps go through onWeatherClicked, and
     * later state changes arrive through the location events below.
     */
    private void bindWeather() {
        weather.setChecked(settings.isWeatherEnabled());
    }

    /**
     * A switch toggles before its click handler runs, so isChecked already shows the new state.
     * Example: the user taps an "off" switch, it becomes checked, it is forced back to unchecked,
     * and location is requested. The switch turns on only when onLocationGranted calls
     * enableWeather. Tapping an "on" switch unchecks it and disables weather at once.
     */
    @OnClick(R.id.setting_location_inform_agree)
    public void onWeatherClicked() {
        if (weather.isChecked()) {
            weather.setChecked(false);
            LocationManager.getInstance().requestLocation(getContext(), true, true, true);
        } else {
            disableWeather();
        }

        AnalyticsLogger.logEvent(LogCodes.ScreenCode.SETTINGS, LogCodes.AreaCode.MENU, LogCodes.ActionCode.LOCATION);
    }

    private void disableWeather() {
        weather.setChecked(false);
        WeatherManager.getInstance().disable();
    }

    /**
     * The switch is turned on first. On API 23 and later without a location grant, only a
     * permission request is made, and WeatherManager stays disabled until something enables it.
     * Before API 23, or with the grant already held, weather is enabled immediately.
     */
    private void enableWeather() {
        weather.setChecked(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                !PermissionType.LOCATION.isGranted()) {
            requestPermission(permissionHelper, PermissionType.LOCATION);
        } else {
            WeatherManager.getInstance().enable();
        }
    }

    /**
     * When the user is logged out, the tap returns at once, so no sync is requested and no
     * analytics event is logged.
     */
    @OnClick({R.id.setting_sync, R.id.label_sync})
    public void onSyncClicked() {
        if (!AuthManager.getInstance().isLoggedIn()) {
            return;
        }
        CalendarDbManager.getInstance().requestSync();
        AnalyticsLogger.logEvent(LogCodes.ScreenCode.SETTINGS, LogCodes.AreaCode.MENU, LogCodes.ActionCode.SYNC);
    }

    /**
     * The value and its label both open the sync-period dialog, and its result is handled in
     * onFragmentResult under REQUEST_CODE_SYNC_PERIOD.
     */
    @OnClick({R.id.setting_sync_period, R.id.label_sync_period})
    public void onSyncPeriodClicked() {
        ListDialogBuilder
                .create(this, REQUEST_CODE_SYNC_PERIOD)
                .setSingleChoice()
                .setTitle(R.string.sync_period)
                .setItems(settings.getSyncPeriodItems())
                .setCheckedItem(settings.getSyncPeriodSelected())
                .show();
        AnalyticsLogger.logEvent(LogCodes.ScreenCode.SETTINGS, LogCodes.AreaCode.MENU, LogCodes.ActionCode.SYNC_PERIOD);
    }

    /**
     * "checked" is the index picked in the dialog. Any other request code is ignored.
     */
    @Override
    public void onFragmentResult(int checked, int requestCode) {
        if (REQUEST_CODE_START_WEEK == requestCode) {
            applyStartWeek(checked);
        } else if (REQUEST_CODE_SYNC_PERIOD == requestCode) {
            // Maps the index back to a SyncPeriod option. Choosing ALL shows a toast, but the
            // value is still saved and the row is rebound afterwards.
            SyncPeriod syncPeriod = settings.getSyncPeriodAt(checked);

            if (syncPeriod == SyncPeriod.ALL) {
                ToastHelper.show(R.string.set_max_sync_period);
            }
            settings.setSyncPeriod(syncPeriod);

            bindSyncPeriod();
        }
    }

    @OnClick({R.id.setting_setting_info, R.id.label_setting_info})
    public void onProgramInfoClicked() {
        showFragment(new SettingProgramInfoFragment());
        AnalyticsLogger.logEvent(LogCodes.ScreenCode.SETTINGS, LogCodes.AreaCode.MENU, LogCodes.ActionCode.VERSION);
    }

    @OnClick(R.id.setting_legal_agreement)
    public void onLegalAgreementClicked() {
        showFragment(new SettingLegalAgreementFragment());
        AnalyticsLogger.logEvent(LogCodes.ScreenCode.SETTINGS, LogCodes.AreaCode.MENU, LogCodes.ActionCode.TERMS);
    }

    @OnClick(R.id.setting_notice)
    public void onNoticeClicked() {
        Navigator.openNotice(getActivity());
        AnalyticsLogger.logEvent(LogCodes.ScreenCode.SETTINGS, LogCodes.AreaCode.MENU, LogCodes.ActionCode.ANNOUNCE);
    }

    @OnClick(R.id.setting_account_add)
    public void onCalendarAccountAdded() {
        showFragment(new SettingCalendarAccountFragment());
        AnalyticsLogger.logEvent(LogCodes.ScreenCode.SETTINGS, LogCodes.AreaCode.MENU, LogCodes.ActionCode.ADD_ACCOUNT);
    }

    @OnClick(R.id.setting_customer_service)
    public void onCustomerServiceClicked() {
        showFragment(new SettingCustomerServiceFragment());
        AnalyticsLogger.logEvent(LogCodes.ScreenCode.SETTINGS, LogCodes.AreaCode.MENU, LogCodes.ActionCode.CS_CENTER);
    }

    @OnClick(R.id.setting_sticker)
    public void onStickerClicked() {
        showFragment(new SettingStickerFragment());
        AnalyticsLogger.logEvent(LogCodes.ScreenCode.SETTINGS, LogCodes.AreaCode.MENU, LogCodes.ActionCode.STICKER);
    }

    private void bindVersionInfo() {
        versionInfo.setText(settings.getVersionName());
    }

    private void bindTodayBriefing() {
        todayBriefing.setChecked(settings.isTodayBriefing());
        todayBriefing.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            settings.setTodayBriefing(isChecked);
            AnalyticsLogger.logEvent(LogCodes.ScreenCode.SETTINGS, LogCodes.AreaCode.MENU, LogCodes.ActionCode.BRIEF);
        });
    }

    /**
     * The activity may already be detached when a tap arrives, so the method returns early then.
     * The cast requires the host to be a SettingActivity and throws otherwise.
     */
    @OnClick(R.id.setting_login_info)
    public void onLoginInfoClicked() {
        if (getActivity() == null) {
            return;
        }
        ((SettingActivity) getActivity()).loadLoginInfo();
        AnalyticsLogger.logEvent(LogCodes.ScreenCode.SETTINGS, LogCodes.AreaCode.MENU, LogCodes.ActionCode.LOGIN_INFO);
    }

    private void bindDisplayTime() {
        displayTime.setText(settings.getDisplayTimeText());
    }

    @OnClick(R.id.label_lock)
    public void onPasscodeLockClicked() {
        showFragment(new SettingPasswordLockFragment());
        AnalyticsLogger.logEvent(LogCodes.ScreenCode.SETTINGS, LogCodes.AreaCode.MENU, LogCodes.ActionCode.PASSWORD);
    }

    /**
     * The row shows fixed "ON"/"OFF" text rather than a string resource, and the text is refreshed
     * through onPasscodeChanged after the lock screen changes it.
     */
    private void bindPasscodeLock() {
        boolean isOn = settings.isPasscodeLockOn();
        passcodeLock.setText(isOn ? "ON" : "OFF");
    }

    @OnClick(R.id.label_timezone_fix)
    void onTimezoneFixClicked() {
        showFragment(new SettingTimeZoneFixFragment());
        AnalyticsLogger.logEvent(LogCodes.ScreenCode.SETTINGS, LogCodes.AreaCode.MENU, LogCodes.ActionCode.TIME_ZONE);
    }

    /**
     * Shows fixed "ON"/"OFF" text like the passcode row, and the text is refreshed through
     * onTimezoneChanged.
     */
    private void bindTimezoneFix() {
        boolean isOn = settings.isTimeZoneFixOn();
        timezoneFix.setText(isOn ? "ON" : "OFF");
    }

    /**
     * Refreshed by onSyncFinished, so the row updates after a sync started from onSyncClicked or
     * from elsewhere.
     */
    private void bindLastSyncTime() {
        lastSyncTime.setText(settings.getLastSyncTime());
    }

    private void bindSyncPeriod() {
        syncPeriod.setText(settings.getSyncPeriodOption().getLabel());
    }

    @OnClick(R.id.label_alarm)
    public void onAlarmClicked() {
        showFragment(new SettingAlarmFragment());
        AnalyticsLogger.logEvent(LogCodes.ScreenCode.SETTINGS, LogCodes.AreaCode.MENU, LogCodes.ActionCode.ALERT);
    }

    @Override
    protected LogCodes.ScreenCode getGaCategory() {
        return LogCodes.ScreenCode.MENU;
    }

    /**
     * Each of the next four subscribers only rebinds the one row whose setting a sub-screen or a
     * sync has changed.
     */
    @Subscribe
    public void onPasscodeChanged(SettingEvents.PasscodeChangedEvent event) {
        bindPasscodeLock();
    }

    @Subscribe
    public void onDisplayTimeChanged(SettingEvents.DisplayTimeChangedEvent event) {
        bindDisplayTime();
    }

    @Subscribe
    public void onTimezoneChanged(SettingEvents.TimeZoneFixChangedEvent event) {
        bindTimezoneFix();
    }

    @Subscribe
    public void onSyncFinished(SyncFinishedEvent event) {
        bindLastSyncTime();
    }

    /**
     * Completes the weather-on path started in onWeatherClicked once a location has been granted.
     */
    @Subscribe
    public void onLocationGranted(LocationGrantedEvent event) {
        enableWeather();
    }

    /**
     * Only LOCATION permission events uncheck the switch. WeatherManager is not touched here, so
     * only the switch state changes.
     */
    @Subscribe
    public void onLocationPermissionEvent(LocationPermissionEvent event) {
        if (event.getPermissionType() == PermissionType.LOCATION) {
            weather.setChecked(false);
        }
    }

}
