/*
 * Connects the settings fragment to its inflated layout: the constructor looks up each required
 * view, stores typed references in the fragment's fields, and attaches click listeners that call
 * the fragment's handler methods. unbind() reverses this by clearing the fragment fields and
 * detaching every listener. The constructor must run before unbind(), because unbind()
 * dereferences every stored view, and unbind() may run only once. Several handlers are reached
 * from more than one view, so tapping either a value or its label opens the same setting.
 */
package com.nhn.android.calendar.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.ui.views.TintSwitchCompat;

public class SettingMainFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the bound fields and handles the clicks; null once unbind() has run,
     * which is how a second unbind() is detected.
     */
    private SettingMainFragment target;

    /**
     * Each of these view fields holds a view that has a click listener, so unbind() can detach
     * that listener even when the fragment keeps no field for the view.
     */
    private View viewMonthFontSize;

    private View viewStartWeek;

    private View viewDisplayTime;

    private View viewTheme;

    private View viewLabelAlarm;

    private View viewLabelLock;

    private View viewLabelTimezoneFix;

    private View viewSync;

    private View viewSyncPeriod;

    private View viewWeather;

    private View viewVersionInfo;

    private View viewDeveloperOptions;

    private View viewLoginInfo;

    private View viewNotice;

    private View viewCustomerService;

    private View viewLabelDisplayTime;

    private View viewLabelTheme;

    private View viewLabelSyncPeriod;

    private View viewLabelSync;

    private View viewCategoryColor;

    private View viewLabelSettingInfo;

    private View viewLegalAgreement;

    private View viewAccountAdd;

    private View viewSyncProgressLayout;

    private View viewSticker;

    /**
     * Must run on the UI thread. Each lookup fails with an exception naming the field or method if
     * the layout lacks the id or the view has the wrong type, so a layout change breaks the
     * binding when the fragment is created rather than later.
     */
    @UiThread
    public SettingMainFragment_ViewBinding(final SettingMainFragment target, View source) {
        this.target = target;

        // Views bound with findRequiredViewAsType get a field but no listener; the fragment reads
        // or toggles them itself.
        target.scheduleCompleted = Utils.findRequiredViewAsType(source, R.id.setting_schedule_completed, "field 'scheduleCompleted'", TintSwitchCompat.class);
        // One local is reused for every lookup; each result is copied into its own field before
        // the next lookup overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.setting_month_font_size, "field 'monthFontSize' and method 'onMonthFontSizeClicked'");
        // castView checks the already-found view against TextView, so the same view serves both as
        // the field and as the click target.
        target.monthFontSize = Utils.castView(view, R.id.setting_month_font_size, "field 'monthFontSize'", TextView.class);
        // Kept so unbind() can clear this view's listener.
        viewMonthFontSize = view;
        // The debouncing listener drops a click that follows another too closely, so a quick
        // double tap does not open a dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMonthFontSizeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_start_week, "field 'startWeek' and method 'onStartWeekClicked'");
        target.startWeek = Utils.castView(view, R.id.setting_start_week, "field 'startWeek'", TextView.class);
        viewStartWeek = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStartWeekClicked();
            }
        });
        // Displays state only and gets no listener here.
        target.monthViewHorizontalScroll = Utils.findRequiredViewAsType(source, R.id.setting_month_view_horizontal_scroll, "field 'monthViewHorizontalScroll'", TintSwitchCompat.class);
        view = Utils.findRequiredView(source, R.id.setting_display_time, "field 'displayTime' and method 'onDisplayTimeClicked'");
        target.displayTime = Utils.castView(view, R.id.setting_display_time, "field 'displayTime'", TextView.class);
        viewDisplayTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDisplayTimeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_theme, "field 'themeType' and method 'onThemeClicked'");
        target.themeType = Utils.castView(view, R.id.setting_theme, "field 'themeType'", TextView.class);
        viewTheme = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onThemeClicked();
            }
        });
        // The on/off text beside the alarm label is bound without a listener; clicks go to the
        // label view bound next.
        target.alarmOnOff = Utils.findRequiredViewAsType(source, R.id.alarm_on_off, "field 'alarmOnOff'", TextView.class);
        view = Utils.findRequiredView(source, R.id.label_alarm, "field 'labelAlarm' and method 'onAlarmClicked'");
        target.labelAlarm = Utils.castView(view, R.id.label_alarm, "field 'labelAlarm'", TextView.class);
        viewLabelAlarm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAlarmClicked();
            }
        });
        // Same pattern as the alarm row: the on/off text is display only and the label view below
        // takes the click.
        target.passcodeOnOff = Utils.findRequiredViewAsType(source, R.id.passcode_on_off, "field 'passcodeOnOff'", TextView.class);
        view = Utils.findRequiredView(source, R.id.label_lock, "field 'lobelLock' and method 'onPasscodeLockClicked'");
        target.lobelLock = Utils.castView(view, R.id.label_lock, "field 'lobelLock'", TextView.class);
        viewLabelLock = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPasscodeLockClicked();
            }
        });
        target.timezoneFixOnOff = Utils.findRequiredViewAsType(source, R.id.timezone_fix_on_off, "field 'timezoneFixOnOff'", TextView.class);
        view = Utils.findRequiredView(source, R.id.label_timezone_fix, "field 'labelTimezoneFix' and method 'onTimezoneFixClicked'");
        target.labelTimezoneFix = Utils.castView(view, R.id.label_timezone_fix, "field 'labelTimezoneFix'", TextView.class);
        viewLabelTimezoneFix = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTimezoneFixClicked();
            }
        });
        // The field that shows the last sync time is also the first of three views that start
        // onSyncClicked.
        view = Utils.findRequiredView(source, R.id.setting_sync, "field 'lastSyncTime' and method 'onSyncClicked'");
        target.lastSyncTime = Utils.castView(view, R.id.setting_sync, "field 'lastSyncTime'", TextView.class);
        viewSync = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSyncClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_sync_period, "field 'syncPeriod' and method 'onSyncPeriodClicked'");
        target.syncPeriod = Utils.castView(view, R.id.setting_sync_period, "field 'syncPeriod'", TextView.class);
        viewSyncPeriod = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSyncPeriodClicked();
            }
        });
        // The weather switch is bound as a TintSwitchCompat field and also gets a click listener,
        // so its toggle is handled through onWeatherClicked.
        view = Utils.findRequiredView(source, R.id.setting_location_inform_agree, "field 'weather' and method 'onWeatherClicked'");
        target.weather = Utils.castView(view, R.id.setting_location_inform_agree, "field 'weather'", TintSwitchCompat.class);
        viewWeather = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWeatherClicked();
            }
        });
        // This view shows version text and is one of two views that lead to onProgramInfoClicked.
        view = Utils.findRequiredView(source, R.id.setting_setting_info, "field 'versionInfo' and method 'onProgramInfoClicked'");
        target.versionInfo = Utils.castView(view, R.id.setting_setting_info, "field 'versionInfo'", TextView.class);
        viewVersionInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onProgramInfoClicked();
            }
        });
        // These three switches, like the ones further down, are read and written by the fragment
        // directly, so no listener is attached here.
        target.todayBriefing = Utils.findRequiredViewAsType(source, R.id.setting_today_briefing, "field 'todayBriefing'", TintSwitchCompat.class);
        target.dualViewModeOnOff = Utils.findRequiredViewAsType(source, R.id.setting_dual_view_mode_on_off, "field 'dualViewModeOnOff'", TintSwitchCompat.class);
        target.quickSticker = Utils.findRequiredViewAsType(source, R.id.setting_quick_sticker, "field 'quickSticker'", TintSwitchCompat.class);
        view = Utils.findRequiredView(source, R.id.setting_developer_options, "field 'developerOptions' and method 'onDeveloperOptionsClicked'");
        target.developerOptions = Utils.castView(view, R.id.setting_developer_options, "field 'developerOptions'", TextView.class);
        viewDeveloperOptions = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeveloperOptionsClicked();
            }
        });
        target.recommendEvent = Utils.findRequiredViewAsType(source, R.id.setting_recommend_event, "field 'recommendEvent'", TintSwitchCompat.class);
        target.dayViewPhotoVisible = Utils.findRequiredViewAsType(source, R.id.setting_day_view_photo_visible, "field 'dayViewPhotoVisible'", TintSwitchCompat.class);
        // The sync progress image and bar get fields only; the surrounding progress layout is made
        // clickable further down.
        target.syncProgressImage = Utils.findRequiredViewAsType(source, R.id.setting_sync_progress_image, "field 'syncProgressImage'", ImageView.class);
        target.syncProgressBar = Utils.findRequiredViewAsType(source, R.id.setting_sync_progress, "field 'syncProgressBar'", ProgressBar.class);
        // From here on the bindings are click-only: the fragment has no field for these views, so
        // only this class keeps a reference.
        view = Utils.findRequiredView(source, R.id.setting_login_info, "method 'onLoginInfoClicked'");
        viewLoginInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLoginInfoClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_notice, "method 'onNoticeClicked'");
        viewNotice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNoticeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_customer_service, "method 'onCustomerServiceClicked'");
        viewCustomerService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCustomerServiceClicked();
            }
        });
        // Second view for onDisplayTimeClicked, so the label and the value both open the display
        // time setting.
        view = Utils.findRequiredView(source, R.id.label_display_time, "method 'onDisplayTimeClicked'");
        viewLabelDisplayTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDisplayTimeClicked();
            }
        });
        // Second view for onThemeClicked, next to the theme value bound above.
        view = Utils.findRequiredView(source, R.id.label_theme, "method 'onThemeClicked'");
        viewLabelTheme = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onThemeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_category_color, "method 'onCategoryColorClicked'");
        viewCategoryColor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCategoryColorClicked();
            }
        });
        // Second view for onSyncPeriodClicked.
        view = Utils.findRequiredView(source, R.id.label_sync_period, "method 'onSyncPeriodClicked'");
        viewLabelSyncPeriod = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSyncPeriodClicked();
            }
        });
        // Second view for onSyncClicked; the progress layout below is the third.
        view = Utils.findRequiredView(source, R.id.label_sync, "method 'onSyncClicked'");
        viewLabelSync = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSyncClicked();
            }
        });
        // Clicking the sync progress area also calls onSyncClicked.
        view = Utils.findRequiredView(source, R.id.setting_sync_progress_layout, "method 'onSyncClicked'");
        viewSyncProgressLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSyncClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_legal_agreement, "method 'onLegalAgreementClicked'");
        viewLegalAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLegalAgreementClicked();
            }
        });
        // Second view for onProgramInfoClicked, next to the version text view.
        view = Utils.findRequiredView(source, R.id.label_setting_info, "method 'onProgramInfoClicked'");
        viewLabelSettingInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onProgramInfoClicked();
            }
        });
        // The handler name differs from the usual on...Clicked pattern but is bound the same way.
        view = Utils.findRequiredView(source, R.id.setting_account_add, "method 'onCalendarAccountAdded'");
        viewAccountAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCalendarAccountAdded();
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_sticker, "method 'onStickerClicked'");
        viewSticker = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStickerClicked();
            }
        });
    }

    /**
     * Subclasses that override this must call super, because the clearing of fields and listeners
     * happens here.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared so the fragment's fields can
        // still be reset below.
        SettingMainFragment target = this.target;
        // A second call finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fragment fields are nulled so the fragment holds no views after its view hierarchy is
        // gone.
        target.scheduleCompleted = null;
        target.monthFontSize = null;
        target.startWeek = null;
        target.monthViewHorizontalScroll = null;
        target.displayTime = null;
        target.themeType = null;
        target.alarmOnOff = null;
        target.labelAlarm = null;
        target.passcodeOnOff = null;
        target.lobelLock = null;
        target.timezoneFixOnOff = null;
        target.labelTimezoneFix = null;
        target.lastSyncTime = null;
        target.syncPeriod = null;
        target.weather = null;
        target.versionInfo = null;
        target.todayBriefing = null;
        target.dualViewModeOnOff = null;
        target.quickSticker = null;
        target.developerOptions = null;
        target.recommendEvent = null;
        target.dayViewPhotoVisible = null;
        target.syncProgressImage = null;
        target.syncProgressBar = null;

        // Each listener is removed before the reference is dropped, because the anonymous listener
        // holds the fragment and would otherwise stay reachable from the view.
        viewMonthFontSize.setOnClickListener(null);
        viewMonthFontSize = null;
        viewStartWeek.setOnClickListener(null);
        viewStartWeek = null;
        viewDisplayTime.setOnClickListener(null);
        viewDisplayTime = null;
        viewTheme.setOnClickListener(null);
        viewTheme = null;
        viewLabelAlarm.setOnClickListener(null);
        viewLabelAlarm = null;
        viewLabelLock.setOnClickListener(null);
        viewLabelLock = null;
        viewLabelTimezoneFix.setOnClickListener(null);
        viewLabelTimezoneFix = null;
        viewSync.setOnClickListener(null);
        viewSync = null;
        viewSyncPeriod.setOnClickListener(null);
        viewSyncPeriod = null;
        viewWeather.setOnClickListener(null);
        viewWeather = null;
        viewVersionInfo.setOnClickListener(null);
        viewVersionInfo = null;
        viewDeveloperOptions.setOnClickListener(null);
        viewDeveloperOptions = null;
        viewLoginInfo.setOnClickListener(null);
        viewLoginInfo = null;
        viewNotice.setOnClickListener(null);
        viewNotice = null;
        viewCustomerService.setOnClickListener(null);
        viewCustomerService = null;
        viewLabelDisplayTime.setOnClickListener(null);
        viewLabelDisplayTime = null;
        viewLabelTheme.setOnClickListener(null);
        viewLabelTheme = null;
        viewCategoryColor.setOnClickListener(null);
        viewCategoryColor = null;
        viewLabelSyncPeriod.setOnClickListener(null);
        viewLabelSyncPeriod = null;
        viewLabelSync.setOnClickListener(null);
        viewLabelSync = null;
        viewSyncProgressLayout.setOnClickListener(null);
        viewSyncProgressLayout = null;
        viewLegalAgreement.setOnClickListener(null);
        viewLegalAgreement = null;
        viewLabelSettingInfo.setOnClickListener(null);
        viewLabelSettingInfo = null;
        viewAccountAdd.setOnClickListener(null);
        viewAccountAdd = null;
        viewSticker.setOnClickListener(null);
        viewSticker = null;
    }
}
