/*
 * Attaches SettingTimeZoneFixFragment's views and handlers to an inflated layout, and detaches
 * them in unbind. The constructor looks up each id, failing if a view is missing or has the wrong
 * type. It stores each view in the fragment's fields and attaches listeners that call the
 * fragment's handlers. unbind nulls those fields, removes the listeners and may run only once.
 */
package com.nhn.android.calendar.ui.setting.timezone;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.ui.views.TintSwitchCompat;

public class SettingTimeZoneFixFragment_ViewBinding implements Unbinder {
    private SettingTimeZoneFixFragment target;

    /**
     * Kept here so unbind can still detach the listeners after the fragment's fields are nulled.
     */
    private View viewSettingTimezoneFix;
    private View viewSettingTimezone;

    @UiThread
    public SettingTimeZoneFixFragment_ViewBinding(final SettingTimeZoneFixFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.setting_timezone_fix, "field 'timezoneFix' and method 'onTimezoneFixChanged'");
        target.timezoneFix = Utils.castView(view, R.id.setting_timezone_fix, "field 'timezoneFix'", TintSwitchCompat.class);
        viewSettingTimezoneFix = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Fires on every change of the checked state, including setChecked calls from
                // code, not only on user taps.
                target.onTimezoneFixChanged(isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_timezone, "field 'timezone' and method 'onTimeZoneClicked'");
        target.timezone = Utils.castView(view, R.id.setting_timezone, "field 'timezone'", TextView.class);
        viewSettingTimezone = view;
        // A debouncing listener ignores a click that follows too soon after the previous one, so a
        // quick double tap opens the search screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTimeZoneClicked();
            }
        });
        // setting_timezone is looked up again here, so the same TextView is both the timezone
        // field and a member of timezoneFixViews.
        target.timezoneFixViews = Utils.listFilteringNull(
                Utils.findRequiredView(source, R.id.label_timezone, "field 'timezoneFixViews'"),
                Utils.findRequiredView(source, R.id.setting_timezone, "field 'timezoneFixViews'"));
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingTimeZoneFixFragment target = this.target;
        // A second unbind call fails here because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timezoneFix = null;
        target.timezone = null;
        target.timezoneFixViews = null;

        ((CompoundButton) viewSettingTimezoneFix).setOnCheckedChangeListener(null);
        viewSettingTimezoneFix = null;
        viewSettingTimezone.setOnClickListener(null);
        viewSettingTimezone = null;
    }
}
