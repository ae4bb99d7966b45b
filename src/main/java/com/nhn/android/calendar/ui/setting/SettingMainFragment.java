/*
 * Runs the main settings screen. It binds views with ButterKnife, fills each row from
 * SettingPresenter and writes user changes back through it. Most handlers also log through
 * SettingNds, and many post SettingEvents on the Otto bus so other screens can refresh.
 * Sub-screens open through showFragment. Single-choice pickers report back through onItemClicked,
 * keyed by request code, and the confirm dialog reports through onPositiveClicked. The fragment is
 * subscribed to the bus between onViewCreated and onDestroyView, which is when sync completion,
 * changes made on sub-screens and location permission results reach its rows.
 */
package com.nhn.android.calendar.ui.setting;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.CalendarEvents;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.common.permission.AppPermission;
import com.nhn.android.calendar.common.permission.task.LocationPermissionAllowTask;
import com.nhn.android.calendar.common.permission.task.PermissionAllowTask;
import com.nhn.android.calendar.http.NaverAgreementManager;
import com.nhn.android.calendar.support.CalendarLocationManager;
import com.nhn.android.calendar.support.event.CalendarEvent;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.util.NotificationUtils;
import com.nhn.android.calendar.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.support.util.ViewUtils;
import com.nhn.android.calendar.sync.FullSyncRange;
import com.nhn.android.calendar.sync.SyncManager;
import com.nhn.android.calendar.ui.UiUpdater;
import com.nhn.android.calendar.ui.common.ActivityStartSupport;
import com.nhn.android.calendar.ui.dialog.DialogFactory;
import com.nhn.android.calendar.ui.dialog.ItemPickerAdapter;
import com.nhn.android.calendar.ui.dialog.ItemPickerDialogFragment;
import com.nhn.android.calendar.ui.dialog.v4.AlertDialogFragment;
import com.nhn.android.calendar.ui.setting.account.SettingCalendarAccountFragment;
import com.nhn.android.calendar.ui.setting.color.SettingColorManagementFragment;
import com.nhn.android.calendar.ui.setting.developeroptions.SettingDeveloperOptionsFragment;
import com.nhn.android.calendar.ui.setting.displaytime.SettingDisplayTimeViewFragment;
import com.nhn.android.calendar.ui.setting.passwordlock.SettingPasswordLockFragment;
import com.nhn.android.calendar.ui.setting.sticker.SettingStickerFragment;
import com.nhn.android.calendar.ui.setting.theme.ThemeItemPickerAdapter;
import com.nhn.android.calendar.ui.setting.timezone.SettingTimeZoneFixFragment;
import com.nhn.android.calendar.ui.views.TintSwitchCompat;
import com.squareup.otto.Subscribe;

/**
 * Implements both dialog listener interfaces because dialogs built with
 * DialogFactory.ofFragment(this, code) call back into this fragment, passing the request code they
 * were created with.
 */
public class SettingMainFragment extends SettingBaseFragment implements ItemPickerDialogFragment.OnItemClickListener,
        AlertDialogFragment.OnButtonClickListener {

    /**
     * Request codes handed to DialogFactory; onItemClicked and onPositiveClicked compare against
     * them to tell which dialog answered, so within this class they only need to differ from each
     * other.
     */
    private static final int REQUEST_MONTH_FONT_SIZE = 500;
    private static final int REQUEST_START_WEEK = 510;
    private static final int REQUEST_SYNC_PERIOD = 520;
    /**
     * Belongs to the confirmation dialog shown when the sync period becomes FullSyncRange.ALL, not
     * to a picker.
     */
    private static final int REQUEST_MAX_SYNC_PERIOD = 530;

    @BindView(R.id.setting_schedule_completed)
    TintSwitchCompat scheduleCompleted;

    @BindView(R.id.setting_dual_view_mode_on_off)
    TintSwitchCompat dualViewModeOnOff;

    @BindView(R.id.setting_month_view_horizontal_scroll)
    TintSwitchCompat monthViewHorizontalScroll;

    @BindView(R.id.setting_month_font_size)
    TextView monthFontSize;

    @BindView(R.id.setting_start_week)
    TextView startWeek;

    @BindView(R.id.setting_display_time)
    TextView displayTime;

    @BindView(R.id.label_timezone_fix)
    TextView labelTimezoneFix;

    @BindView(R.id.timezone_fix_on_off)
    TextView timezoneFixOnOff;

    @BindView(R.id.label_lock)
    TextView lobelLock;

    @BindView(R.id.passcode_on_off)
    TextView passcodeOnOff;

    @BindView(R.id.label_alarm)
    TextView labelAlarm;

    @BindView(R.id.alarm_on_off)
    TextView alarmOnOff;

    @BindView(R.id.setting_sync)
    TextView lastSyncTime;

    @BindView(R.id.setting_sync_period)
    TextView syncPeriod;

    @BindView(R.id.setting_setting_info)
    TextView versionInfo;

    @BindView(R.id.setting_sync_progress_image)
    ImageView syncProgressImage;

    @BindView(R.id.setting_sync_progress)
    ProgressBar syncProgressBar;

    @BindView(R.id.setting_theme)
    TextView themeType;

    @BindView(R.id.setting_quick_sticker)
    TintSwitchCompat quickSticker;

    @BindView(R.id.setting_today_briefing)
    TintSwitchCompat todayBriefing;

    @BindView(R.id.setting_developer_options)
    TextView developerOptions;

    @BindView(R.id.setting_recommend_event)
    TintSwitchCompat recommendEvent;

    @BindView(R.id.setting_day_view_photo_visible)
    TintSwitchCompat dayViewPhotoVisible;

    @BindView(R.id.setting_location_inform_agree)
    TintSwitchCompat weather;

    /**
     * Kept so that both the adapter's selection callback and the dialog's item listener can close
     * the dialog; it is replaced each time the theme row is tapped.
     */
    private AlertDialog themeDialog;

    /**
     * Passed to requestPermission when turning on the weather switch needs location access on
     * Android 6.0 or later.
     */
    private PermissionAllowTask locationPermissionTask = new LocationPermissionAllowTask();

    /**
     * Reads and stores the setting values this screen shows; rows are filled from it and toggles
     * write back through it.
     */
    private SettingPresenter presenter = new SettingPresenter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_setting_main, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before initViews touches them, and registering on the bus last means
        // no subscriber can run against unbound fields.
        bindButterKnife(this, view);
        initViews();
        EventBusProvider.register(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume rather than only at creation, because onAlarmClicked leaves
        // the app for the system notification settings and the state may differ on return.
        updateAlarmText();
    }

    @Override
    protected NdsEvents.Screen getNdsScreen() {
        return SettingNds.getScreen();
    }

    @Override
    protected int getTitleResId() {
        return R.string.setting;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onViewCreated, so bus events stop reaching handlers that
        // write to views of the destroyed layout.
        EventBusProvider.unregister(this);
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        // Replaces the default navigation icon with a cancel icon; back presses on this screen are
        // logged as a header cancel in onBackPressed.
        toolbarController.setNavigationIcon(R.drawable.ic_top_cancel);
        toolbarController.setTitleTextSize(R.dimen.setting_main_title_text_size);
        toolbarController.setTitleTypeface(Typeface.DEFAULT_BOLD);
        toolbarController.setBackgroundColor(getActivity(), ThemeResourceUtils.getColorFromFragment(this, R.color.theme_background));
    }

    private void initScheduleCompletedSwitch() {
        scheduleCompleted.setChecked(presenter.isDayViewFromWeekView());
        // The listener is attached only after setChecked, so restoring the saved state does not
        // fire the handler, write a value back or send a log event; the other switch initialisers
        // follow the same order.
        scheduleCompleted.setOnCheckedChangeListener(this::onScheduleCompletedChanged);
    }

    private void onScheduleCompletedChanged(CompoundButton compoundButton, boolean isChecked) {
        presenter.setDayViewPhotoVisible(isChecked);
        UiUpdater.update();
        SettingNds.sendTaskCompleted();
    }

    private void initDualViewModeSwitch() {
        dualViewModeOnOff.setChecked(presenter.isDualViewModeOn());
        dualViewModeOnOff.setOnCheckedChangeListener(this::onDualViewModeChanged);
    }

    private void onDualViewModeChanged(CompoundButton compoundButton, boolean isChecked) {
        presenter.setTodayBriefing(isChecked);
        // Example: turning the switch off while presenter.isDualViewModeDefault() is false gives
        // true, so the event asks for the month view; turning it on, or off when dual view is the
        // default, gives false.
        boolean needToShowMonthView = !isChecked && !presenter.isDualViewModeDefault();
        EventBusProvider.post(new SettingEvents.DualViewModeChanged(needToShowMonthView));
        SettingNds.sendSeeDualView();
    }

    @OnClick(R.id.label_timezone_fix)
    void onTimezoneFixClicked() {
        showFragment(new SettingTimeZoneFixFragment());
        SettingNds.sendTimeZone();
    }

    private void initMonthScrollSwitch() {
        monthViewHorizontalScroll.setChecked(presenter.isDayViewPhotoVisible());
        monthViewHorizontalScroll.setOnCheckedChangeListener((compoundButton, isChecked) -> onMonthScrollChanged(compoundButton, isChecked));
    }

    private void onMonthScrollChanged(CompoundButton compoundButton, boolean isChecked) {
        presenter.setDualViewModeOn(isChecked);
        // The event carries no value, so subscribers must read the current setting themselves.
        EventBusProvider.post(new SettingEvents.OrientationChangedEvent());
        SettingNds.sendSwipeMonth();
    }

    private void initQuickStickerSwitch() {
        quickSticker.setChecked(presenter.isTodayBriefing());
        quickSticker.setOnCheckedChangeListener((compoundButton, isChecked) -> onQuickStickerChanged(compoundButton, isChecked));
    }

    private void onQuickStickerChanged(CompoundButton compoundButton, boolean isChecked) {
        presenter.setRecommendEvent(isChecked);
        // Unlike several other events here, this one carries the new checked state, so subscribers
        // need not query the presenter.
        EventBusProvider.post(new SettingEvents.QuickStickerSettingChanged(isChecked));
        SettingNds.sendQuickSticker();
    }

    private void initRecommendEventSwitch() {
        recommendEvent.setChecked(presenter.isQuickSticker());
        recommendEvent.setOnCheckedChangeListener((compoundButton, isChecked) -> onRecommendEventChanged(compoundButton, isChecked));
    }

    private void onRecommendEventChanged(CompoundButton compoundButton, boolean isChecked) {
        presenter.setQuickSticker(isChecked);
        SettingNds.sendRecommendEvent();
    }

    private void initDayViewPhotoSwitch() {
        dayViewPhotoVisible.setChecked(presenter.isMonthSectionedSwipe());
        dayViewPhotoVisible.setOnCheckedChangeListener((compoundButton, isChecked) -> onDayViewPhotoChanged(compoundButton, isChecked));
    }

    private void onDayViewPhotoChanged(CompoundButton compoundButton, boolean isChecked) {
        presenter.setTodoCompleteVisible(isChecked);
        EventBusProvider.post(new SettingEvents.DayViewPhotoVisibleChanged());
        SettingNds.sendSeePhoto();
    }

    private void initTodayBriefingSwitch() {
        todayBriefing.setChecked(presenter.isDualViewModeOn());
        todayBriefing.setOnCheckedChangeListener((compoundButton, isChecked) -> onTodayBriefingChanged(compoundButton, isChecked));
    }

    private void onTodayBriefingChanged(CompoundButton compoundButton, boolean isChecked) {
        presenter.setTodayBriefingEnabled(isChecked);
        SettingNds.sendBrief();
    }

    @OnClick(R.id.setting_month_font_size)
    public void onMonthFontSizeClicked() {
        // Only opens the picker, preselected at the stored index; nothing is saved here, and the
        // choice arrives later in onItemClicked with REQUEST_MONTH_FONT_SIZE.
        DialogFactory.ofFragment(this, REQUEST_MONTH_FONT_SIZE)
                .createSingleChoicePicker()
                .setTitle(R.string.month_font_size_title)
                .setItems(presenter.getMonthFontSizeTitles())
                .setSelectedIndex(presenter.getMonthFontSizeIndex())
                .show();
    }

    @OnClick(R.id.setting_start_week)
    public void onStartWeekClicked() {
        DialogFactory.ofFragment(this, REQUEST_START_WEEK)
                .createSingleChoicePicker()
                .setTitle(R.string.manage_start_week)
                .setItems(presenter.getWeekStartTitles())
                .setSelectedIndex(presenter.getWeekStartIndex())
                .show();
        // Logged when the picker opens, not when a day is chosen, so cancelled pickers are counted
        // too.
        SettingNds.sendStartDay();
    }

    @OnClick({2131362381, 2131362971})
    public void onSyncPeriodClicked() {
        DialogFactory.ofFragment(this, REQUEST_SYNC_PERIOD)
                .createSingleChoicePicker()
                .setTitle(R.string.sync_period)
                .setItems(presenter.getFullSyncRangeTitles())
                .setSelectedIndex(presenter.getFullSyncRangeIndex())
                .show();
        SettingNds.sendSyncPeriod();
    }

    @OnClick({2131362367, 2131362939})
    public void onDisplayTimeClicked() {
        showFragment(new SettingDisplayTimeViewFragment());
        SettingNds.sendDisplayTime();
    }

    private void updateDeveloperOptionsVisibility() {
        // Hides the row with GONE, so it takes no space, unless the presenter reports developer
        // options as available; this runs only once, from initViews.
        ViewUtils.setVisibleOrGone(developerOptions, presenter.isDeveloperOptionsAvailable());
    }

    private void initViews() {
        // Fills each row once after binding; rows that change on other screens are refreshed later
        // by the bus subscribers and onResume rather than by calling this again.
        initScheduleCompletedSwitch();
        initDualViewModeSwitch();
        initMonthScrollSwitch();
        updateMonthFontSize();
        updateStartWeek();
        updateDisplayTime();
        updateTheme();
        updatePasscodeText();
        updateTimezoneFixText();
        updateLastSyncTime();
        updateSyncPeriod();
        initWeatherSwitch();
        updateVersionInfo();
        initTodayBriefingSwitch();
        initQuickStickerSwitch();

        updateDeveloperOptionsVisibility();
        initRecommendEventSwitch();
        initDayViewPhotoSwitch();
    }

    @OnClick({2131362383, 2131362976})
    public void onThemeClicked() {
        // A detached fragment has no context to build the dialog with, so the tap is ignored.
        if (getContext() == null) {
            return;
        }
        // The shown dialog is stored in themeDialog so that onThemeSelected and dismissThemeDialog
        // can close it later.
        themeDialog = new AlertDialog.Builder(getContext(), R.style.SingleChoiceDialog)
                .setTitle(R.string.appearance)
                .setAdapter(createThemeAdapter(), (dialog, which) -> dismissThemeDialog(dialog, which))
                .show();
        SettingNds.sendTheme();
    }

    @Nullable
    private ItemPickerAdapter createThemeAdapter() {
        if (getContext() == null) {
            return null;
        }
        // Gets the titles and the current index for highlighting, and reports a chosen index to
        // onThemeSelected.
        return new ThemeItemPickerAdapter(getContext(), presenter.getThemeTitles(), presenter.getThemeIndex(), selectedIndex -> onThemeSelected(selectedIndex));
    }

    private void dismissThemeDialog(DialogInterface dialog, int which) {
        // Ignores which and only closes the dialog; the theme itself is applied through the
        // adapter's callback.
        themeDialog.dismiss();
    }

    private void initWeatherSwitch() {
        // Sets only the initial state and attaches no listener; later changes come from
        // onWeatherClicked and the location bus events.
        weather.setChecked(presenter.isFixedTimezone());
    }

    private void enableWeather() {
        // The switch is checked before the permission result is known; a denial arrives as
        // PermissionsDenied, which unchecks it again.
        weather.setChecked(true);
        // On Android 6.0 and later, missing location permission leads to a request instead of
        // starting location. Older versions grant permissions at install time, so location starts
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !AppPermission.LOCATION.checkSelfPermissions()) {
            requestPermission(locationPermissionTask, AppPermission.LOCATION);
        } else {
            CalendarLocationManager.getInstance().startLocation();
        }
    }

    private void disableWeather() {
        weather.setChecked(false);
        CalendarLocationManager.getInstance().stopLocation();
    }

    @OnClick(2131362947)
    public void onWeatherClicked() {
        // CompoundButton toggles itself before click listeners run, so true here means the user
        // just turned it on. It is forced back off while the location agreement is requested, and
        // only an EnableLocationWeather event turns it on, through enableWeather.
        if (weather.isChecked()) {
            weather.setChecked(false);
            NaverAgreementManager.getInstance().requestLocationAgreementState(getContext(), true, true, true);
        } else {
            disableWeather();
        }
        SettingNds.sendLocation();
    }

    private void updateVersionInfo() {
        versionInfo.setText(presenter.getRecentlyVersionText());
    }

    @OnClick({2131362377, 2131362966})
    public void onProgramInfoClicked() {
        showFragment(new SettingProgramInfoFragment());
        SettingNds.sendVersion();
    }

    @OnClick({2131362380, 2131362970, 2131362974})
    public void onSyncClicked() {
        // Sync is requested only for a logged-in account; otherwise the tap does nothing and no
        // log event is sent.
        if (AuthHelper.getAccount().isLoggedIn()) {
            startSync();
            SettingNds.sendSync();
        }
    }

    private void startSync() {
        SyncManager.requestSync();
        // INVISIBLE rather than GONE keeps each view's space, so the row does not shift while
        // image and progress bar swap; onSyncEnd swaps them back.
        syncProgressImage.setVisibility(View.INVISIBLE);
        syncProgressBar.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onSyncEnd(CalendarEvents.SyncEnd syncEnd) {
        updateLastSyncTime();
        syncProgressBar.setVisibility(View.INVISIBLE);
        syncProgressImage.setVisibility(View.VISIBLE);
    }

    @OnClick(2131362373)
    public void onPasscodeLockClicked() {
        showFragment(new SettingPasswordLockFragment());
        SettingNds.sendPassword();
    }

    @OnClick(2131362364)
    public void onAlarmClicked() {
        if (getContext() == null) {
            return;
        }
        NotificationUtils.openNotificationSettings(getContext());
        SettingNds.sendAlert();
    }

    @OnClick(2131362935)
    public void onCategoryColorClicked() {
        showFragment(new SettingColorManagementFragment());
        SettingNds.sendCategory();
    }

    @OnClick(2131362969)
    public void onStickerClicked() {
        showFragment(new SettingStickerFragment());
        SettingNds.sendSticker();
    }

    @OnClick(2131362932)
    public void onCalendarAccountAdded() {
        showFragment(new SettingCalendarAccountFragment());
        SettingNds.sendAddAccount();
    }

    @OnClick(2131362951)
    public void onNoticeClicked() {
        ActivityStartSupport.openNoticeArchive(getActivity());
        SettingNds.sendAnnounce();
    }

    @OnClick(2131362936)
    public void onCustomerServiceClicked() {
        showFragment(new SettingCustomerServiceFragment());
        SettingNds.sendCsCenter();
    }

    @OnClick(2131362946)
    public void onLegalAgreementClicked() {
        showFragment(new SettingLegalAgreementFragment());
        SettingNds.sendTerms();
    }

    @OnClick(2131362948)
    public void onLoginInfoClicked() {
        // After this check the code assumes the host activity is a SettingActivity; in any other
        // host the cast throws ClassCastException.
        if (getActivity() == null) {
            return;
        }
        ((SettingActivity) getActivity()).requestLoginInfo();
        SettingNds.sendLoginInfo();
    }

    @OnClick({R.id.setting_developer_options})
    public void onDeveloperOptionsClicked() {
        showFragment(new SettingDeveloperOptionsFragment());
    }

    private void updateMonthFontSize() {
        monthFontSize.setText(presenter.getMonthFontSizeTitle());
    }

    private void updatePasscodeText() {
        boolean isPasscodeEnabled = presenter.isPasscodeEnabled();
        // The visible ON/OFF text is a fixed literal, while the label's content description comes
        // from string resources so screen readers announce the state.
        passcodeOnOff.setText(isPasscodeEnabled ? "ON" : "OFF");

        String label = getString(isPasscodeEnabled ? R.string.accessibility_passcode_on
                : R.string.accessibility_passcode_off);
        lobelLock.setContentDescription(label);
    }

    private void updateAlarmText() {
        boolean isNotificationEnabled = presenter.isNotificationEnabled();
        alarmOnOff.setText(isNotificationEnabled ? "ON" : "OFF");

        String label = getString(isNotificationEnabled ? R.string.accessibility_alarm_on
                : R.string.accessibility_alarm_off);
        labelAlarm.setContentDescription(label);
    }

    private void updateStartWeek() {
        startWeek.setText(presenter.getWeekStartDay().getTitle());
    }

    private void updateDisplayTime() {
        displayTime.setText(presenter.getDisplayTimeText());
    }

    private void updateLastSyncTime() {
        lastSyncTime.setText(presenter.getLastSyncTimeText());
    }

    private void updateSyncPeriod() {
        syncPeriod.setText(presenter.getFullSyncRange().getTitle());
    }

    private void updateTheme() {
        themeType.setText(presenter.getThemeTitle());
    }

    private void updateTimezoneFixText() {
        boolean isTimezoneFixOn = presenter.isTimezoneFixOn();
        timezoneFixOnOff.setText(isTimezoneFixOn ? "ON" : "OFF");

        String label = getString(isTimezoneFixOn ? R.string.accessibility_timezone_fix_on
                : R.string.accessibility_timezone_fix_off);
        labelTimezoneFix.setContentDescription(label);
    }

    @Override
    public void onItemClicked(int selectedIndex, int requestCode) {
        // Dispatches picker results by request code; any other code, REQUEST_MAX_SYNC_PERIOD
        // included, is ignored here.
        if (REQUEST_MONTH_FONT_SIZE == requestCode) {
            onMonthFontSizeSelected(selectedIndex);
        } else if (REQUEST_START_WEEK == requestCode) {
            onWeekStartDaySelected(selectedIndex);
        } else if (REQUEST_SYNC_PERIOD == requestCode) {
            onSyncPeriodSelected(selectedIndex);
        }
    }

    private void onMonthFontSizeSelected(int selectedIndex) {
        // The index is stored before the row refresh and the event, so subscribers that read the
        // presenter already see the new size.
        presenter.setMonthFontSizeIndex(selectedIndex);
        updateMonthFontSize();
        EventBusProvider.post(new SettingEvents.MonthFontSizeChanged());
        SettingNds.sendFontSize();
    }

    private void onThemeSelected(int selectedIndex) {
        // Closes the dialog first, then stores the chosen theme and shows its title in the row.
        themeDialog.dismiss();
        presenter.applyThemeIndex(selectedIndex);
        updateTheme();
    }

    private void onSyncPeriodSelected(int selectedIndex) {
        FullSyncRange newRange = presenter.getFullSyncRangeAt(selectedIndex);
        // Choosing the range that is already stored returns early, so neither the confirmation nor
        // a sync starts.
        if (newRange == presenter.getFullSyncRange()) {
            return;
        }
        // The range is saved before any confirmation, so for ALL the negative button only skips
        // the sync; the stored range stays ALL.
        presenter.setFullSyncRange(newRange);
        applySyncRange(newRange);
        updateSyncPeriod();
    }

    // Syncing everything asks for confirmation first; other ranges sync right away.
    private void applySyncRange(FullSyncRange fullSyncRange) {
        if (fullSyncRange == FullSyncRange.ALL) {
            showMaxSyncPeriodDialog();
        } else {
            startSync();
        }
    }

    private void showMaxSyncPeriodDialog() {
        // The answer comes back to onPositiveClicked or onNegativeClicked with
        // REQUEST_MAX_SYNC_PERIOD, and only the positive answer starts a sync.
        DialogFactory.ofFragment(this, REQUEST_MAX_SYNC_PERIOD)
                .createBuilder()
                .setTitle(R.string.set_max_sync_period)
                .setPositiveButton(R.string.confirm)
                .setNegativeButton(R.string.cancel)
                .show();
    }

    private void onWeekStartDaySelected(int selectedIndex) {
        // Otto delivers posts synchronously, so subscribers to the first event run before the new
        // index is stored and those to the second run after it.
        EventBusProvider.post(new SettingEvents.WeekStartDayClicked());
        presenter.setWeekStartIndex(selectedIndex);
        updateStartWeek();
        EventBusProvider.post(new SettingEvents.WeekStartDayChanged());
    }

    @Subscribe
    public void onEnableLocationWeather(CalendarEvent.EnableLocationWeather event) {
        // This subscriber is the only caller of enableWeather in this class, so the weather switch
        // turns on only when some component posts this event.
        enableWeather();
    }

    @Subscribe
    public void onPermissionsDenied(CalendarEvents.PermissionsDenied event) {
        // Denials of other permissions leave the weather switch untouched.
        if (event.getPermission() == AppPermission.LOCATION) {
            weather.setChecked(false);
        }
    }

    @Subscribe
    public void onTimeZoneFixChanged(SettingEvents.TimeZoneFixChanged event) {
        // Re-reads the time zone fix state, which is changed on SettingTimeZoneFixFragment, so the
        // row is current when the user comes back.
        updateTimezoneFixText();
    }

    @Subscribe
    public void onPasscodeLockChanged(SettingEvents.PasscordLockChanged event) {
        // Refreshes both the ON/OFF text and the accessibility label after the passcode screen
        // changes the lock.
        updatePasscodeText();
    }

    @Subscribe
    public void onTimeViewDisplayTimeChanged(SettingEvents.TimeViewDisplayTimeChanged event) {
        // Re-reads the display time text after SettingDisplayTimeViewFragment changes it.
        updateDisplayTime();
    }

    @Override
    public void onPositiveClicked(int requestCode, String inputText) {
        // Only the max sync period confirmation has a positive action; inputText is not used.
        if (requestCode == REQUEST_MAX_SYNC_PERIOD) {
            startSync();
        }
    }

    @Override
    public void onNeutralClicked(int requestCode) {

    }

    @Override
    public void onNegativeClicked(int requestCode) {

    }

    @Override
    public boolean onBackPressed() {
        // Logs the cancel before delegating, so the event is sent whether or not the base class
        // consumes the back press.
        Nds.sendEvent(NdsEvents.Screen.SETTINGS, NdsEvents.Category.HEADER, NdsEvents.Action.CANCEL);
        return super.onBackPressed();
    }
}
