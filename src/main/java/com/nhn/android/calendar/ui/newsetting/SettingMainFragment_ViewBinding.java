/*
 * Connects SettingMainFragment to its inflated layout with ButterKnife. The constructor looks up
 * each required view, assigns the fragment's bound fields and attaches click listeners that
 * forward to the fragment's handler methods. Each view that gets a listener is also kept in a
 * field here, so unbind can detach that listener and drop the reference later. Construction and
 * unbind form a pair: unbind clears everything once, and a second call throws. A missing view or a
 * view of the wrong type makes the lookup throw during construction, and the error message carries
 * the field or method description passed with that lookup.
 */
package com.nhn.android.calendar.ui.newsetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.ui.views.TintSwitchCompat;

/**
 * One instance serves one inflated view hierarchy, and its lifetime ends with unbind.
 */
public class SettingMainFragment_ViewBinding implements Unbinder {

    /**
     * Set to null in unbind, and that null marks the bindings as already cleared.
     */
    private SettingMainFragment target;

    /**
     * The twenty View fields each hold one clicked view. A value view and its label are kept
     * separately because each carries its own listener that unbind must remove.
     */
    private View startWeekView;

    private View displayTimeView;

    private View lastSyncView;

    private View syncPeriodView;

    private View weatherView;

    private View versionInfoView;

    private View loginInfoView;

    private View noticeView;

    private View customerServiceView;

    private View labelDisplayTimeView;

    private View colorGroupView;

    private View labelSyncPeriodView;

    private View labelSyncView;

    private View labelTimezoneView;

    private View legalAgreementView;

    private View labelSettingInfoView;

    private View labelAlarmView;

    private View accountAddView;

    private View stickerView;

    private View labelLockView;

    /**
     * Must run on the UI thread, because it reads views and sets listeners on them.
     */
    @UiThread
    public SettingMainFragment_ViewBinding(final SettingMainFragment target, View source) {
        this.target = target;

        // The same local is reused for each lookup that needs both a field assignment and a
        // listener.
        View view;
        // The switches other than weather are looked up with a type check and get no click
        // listener here. The fragment attaches checked-change listeners to them itself.
        target.scheduleCompleted = Utils.findRequiredViewAsType(source, R.id.setting_schedule_completed, "field 'scheduleCompleted'", TintSwitchCompat.class);
        // Views that are both a field and a click target are found first and then cast, so the
        // same reference can be stored, assigned and given a listener.
        view = Utils.findRequiredView(source, R.id.setting_start_week, "field 'startWeek' and method 'onStartWeekClicked'");
        target.startWeek = Utils.castView(view, R.id.setting_start_week, "field 'startWeek'", TextView.class);
        // Kept so that unbind can remove the listener from this exact view.
        startWeekView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, which keeps a fast double tap from running the handler twice, for example
        // pushing the same screen twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onStartWeekClicked();
                    }
                });
        target.monthViewHorizontalScroll = Utils.findRequiredViewAsType(source, R.id.setting_month_view_horizontal_scroll, "field 'monthViewHorizontalScroll'", TintSwitchCompat.class);
        view = Utils.findRequiredView(source, R.id.setting_display_time, "field 'displayTime' and method 'onDisplayTimeClicked'");
        target.displayTime = Utils.castView(view, R.id.setting_display_time, "field 'displayTime'", TextView.class);
        displayTimeView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onDisplayTimeClicked();
                    }
                });
        target.passcodeLock = Utils.findRequiredViewAsType(source, R.id.passcode_lock, "field 'passcodeLock'", TextView.class);
        target.timezoneFix = Utils.findRequiredViewAsType(source, R.id.timezone_fix, "field 'timezoneFix'", TextView.class);
        view = Utils.findRequiredView(source, R.id.setting_sync, "field 'lastSyncTime' and method 'onSyncClicked'");
        target.lastSyncTime = Utils.castView(view, R.id.setting_sync, "field 'lastSyncTime'", TextView.class);
        lastSyncView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onSyncClicked();
                    }
                });
        view = Utils.findRequiredView(source, R.id.setting_sync_period, "field 'syncPeriod' and method 'onSyncPeriodClicked'");
        target.syncPeriod = Utils.castView(view, R.id.setting_sync_period, "field 'syncPeriod'", TextView.class);
        syncPeriodView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onSyncPeriodClicked();
                    }
                });
        // The weather switch is wired to a click handler rather than a checked-change listener.
        // The click fires after the switch has toggled, so onWeatherClicked reads the new state.
        view = Utils.findRequiredView(source, R.id.setting_location_inform_agree, "field 'weather' and method 'onWeatherClicked'");
        target.weather = Utils.castView(view, R.id.setting_location_inform_agree, "field 'weather'", TintSwitchCompat.class);
        weatherView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onWeatherClicked();
                    }
                });
        view = Utils.findRequiredView(source, R.id.setting_setting_info, "field 'versionInfo' and method 'onProgramInfoClicked'");
        target.versionInfo = Utils.castView(view, R.id.setting_setting_info, "field 'versionInfo'", TextView.class);
        versionInfoView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onProgramInfoClicked();
                    }
                });
        target.todayBriefing = Utils.findRequiredViewAsType(source, R.id.setting_today_briefing, "field 'todayBriefing'", TintSwitchCompat.class);
        // Views bound only for a method are not assigned to the fragment. The description names
        // just the method for the error message.
        view = Utils.findRequiredView(source, R.id.setting_login_info, "method 'onLoginInfoClicked'");
        loginInfoView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onLoginInfoClicked();
                    }
                });
        view = Utils.findRequiredView(source, R.id.setting_notice, "method 'onNoticeClicked'");
        noticeView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onNoticeClicked();
                    }
                });
        view = Utils.findRequiredView(source, R.id.setting_customer_service, "method 'onCustomerServiceClicked'");
        customerServiceView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onCustomerServiceClicked();
                    }
                });
        // The label is a second route to onDisplayTimeClicked alongside setting_display_time, so
        // both parts of the row respond to a tap.
        view = Utils.findRequiredView(source, R.id.label_display_time, "method 'onDisplayTimeClicked'");
        labelDisplayTimeView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onDisplayTimeClicked();
                    }
                });
        view = Utils.findRequiredView(source, R.id.setting_color_group, "method 'onColorGroupClicked'");
        colorGroupView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onColorGroupClicked();
                    }
                });
        // The label is a second route to onSyncPeriodClicked, matching the setting_sync_period
        // binding above.
        view = Utils.findRequiredView(source, R.id.label_sync_period, "method 'onSyncPeriodClicked'");
        labelSyncPeriodView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onSyncPeriodClicked();
                    }
                });
        // The label is a second route to onSyncClicked, so it also does nothing while logged out.
        view = Utils.findRequiredView(source, R.id.label_sync, "method 'onSyncClicked'");
        labelSyncView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onSyncClicked();
                    }
                });
        // onTimezoneFixClicked is package-private, and it can be called here because this class is
        // in the same package.
        view = Utils.findRequiredView(source, R.id.label_timezone_fix, "method 'onTimezoneFixClicked'");
        labelTimezoneView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onTimezoneFixClicked();
                    }
                });
        view = Utils.findRequiredView(source, R.id.setting_legal_agreement, "method 'onLegalAgreementClicked'");
        legalAgreementView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onLegalAgreementClicked();
                    }
                });
        // The label is a second route to onProgramInfoClicked alongside the version text view.
        view = Utils.findRequiredView(source, R.id.label_setting_info, "method 'onProgramInfoClicked'");
        labelSettingInfoView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onProgramInfoClicked();
                    }
                });
        view = Utils.findRequiredView(source, R.id.label_alarm, "method 'onAlarmClicked'");
        labelAlarmView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onAlarmClicked();
                    }
                });
        view = Utils.findRequiredView(source, R.id.setting_account_add, "method 'onCalendarAccountAdded'");
        accountAddView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onCalendarAccountAdded();
                    }
                });
        view = Utils.findRequiredView(source, R.id.setting_sticker, "method 'onStickerClicked'");
        stickerView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onStickerClicked();
                    }
                });
        // Only the label opens the passcode screen. The passcodeLock text itself is bound without
        // a listener.
        view = Utils.findRequiredView(source, R.id.label_lock, "method 'onPasscodeLockClicked'");
        labelLockView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onPasscodeLockClicked();
                    }
                });
    }

    /**
     * Must be called once, after the fragment is done with its views.
     */
    @Override
    @CallSuper
    public void unbind() {
        SettingMainFragment target = this.target;
        // A second call finds target already null and throws, rather than clearing things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the rest, so the object already counts as unbound while the
        // fields and listeners are released.
        this.target = null;

        // Nulling the bound fields stops the fragment from keeping the old view hierarchy
        // reachable once the bindings are gone.
        target.scheduleCompleted = null;
        target.startWeek = null;
        target.monthViewHorizontalScroll = null;
        target.displayTime = null;
        target.passcodeLock = null;
        target.timezoneFix = null;
        target.lastSyncTime = null;
        target.syncPeriod = null;
        target.weather = null;
        target.versionInfo = null;
        target.todayBriefing = null;

        // Each anonymous listener captures target. Removing the listeners breaks the
        // view-to-fragment reference, and nulling these fields breaks the reference from this
        // object.
        startWeekView.setOnClickListener(null);
        startWeekView = null;
        displayTimeView.setOnClickListener(null);
        displayTimeView = null;
        lastSyncView.setOnClickListener(null);
        lastSyncView = null;
        syncPeriodView.setOnClickListener(null);
        syncPeriodView = null;
        weatherView.setOnClickListener(null);
        weatherView = null;
        versionInfoView.setOnClickListener(null);
        versionInfoView = null;
        loginInfoView.setOnClickListener(null);
        loginInfoView = null;
        noticeView.setOnClickListener(null);
        noticeView = null;
        customerServiceView.setOnClickListener(null);
        customerServiceView = null;
        labelDisplayTimeView.setOnClickListener(null);
        labelDisplayTimeView = null;
        colorGroupView.setOnClickListener(null);
        colorGroupView = null;
        labelSyncPeriodView.setOnClickListener(null);
        labelSyncPeriodView = null;
        labelSyncView.setOnClickListener(null);
        labelSyncView = null;
        labelTimezoneView.setOnClickListener(null);
        labelTimezoneView = null;
        legalAgreementView.setOnClickListener(null);
        legalAgreementView = null;
        labelSettingInfoView.setOnClickListener(null);
        labelSettingInfoView = null;
        labelAlarmView.setOnClickListener(null);
        labelAlarmView = null;
        accountAddView.setOnClickListener(null);
        accountAddView = null;
        stickerView.setOnClickListener(null);
        stickerView = null;
        labelLockView.setOnClickListener(null);
        labelLockView = null;
    }
}
