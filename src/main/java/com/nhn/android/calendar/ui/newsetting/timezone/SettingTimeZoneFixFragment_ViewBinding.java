/*
 * Binds the fix checkbox, the zone row and the label into the fragment's fields. Checkbox changes
 * are routed to onTimezoneFixChanged and row clicks to onTimeZoneClicked through listener objects.
 * The views are kept so that unbind can detach those listeners after clearing the fragment's
 * fields.
 */
package com.nhn.android.calendar.ui.newsetting.timezone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class SettingTimeZoneFixFragment_ViewBinding implements Unbinder {
    private SettingTimeZoneFixFragment target;
    /**
     * Views held only so unbind can remove the listeners it set.
     */
    private View timezoneFixView;
    private View timezoneView;

    @UiThread
    public SettingTimeZoneFixFragment_ViewBinding(SettingTimeZoneFixFragment target,
            View source) {
        this.target = target;

        View view;
        // The lookup fails with a message naming both the field and the method when the id is
        // missing. The view is then cast to CheckBox.
        view = Utils.findRequiredView(source, R.id.setting_timezone_fix, "field 'timezoneFix' and method " +
                "'onTimezoneFixChanged'");
        target.timezoneFix = Utils.castView(view, R.id.setting_timezone_fix,
                "field 'timezoneFix'", CheckBox.class);
        // Kept before the listener is set so unbind can clear the same view.
        timezoneFixView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(
                new TimeZoneFixCheckListener(this, target));
        view = Utils.findRequiredView(source, R.id.setting_timezone, "field 'timezone' and method " +
                "'onTimeZoneClicked'");
        target.timezone = Utils.castView(view, R.id.setting_timezone, "field " +
                "'timezone'", TextView.class);
        timezoneView = view;
        view.setOnClickListener(new TimeZoneClickListener(this, target));
        // The zone row is bound both as target.timezone and as the second list entry, so enabling
        // the list also enables the clickable row.
        target.timezoneFixViews = Utils.listOf(Utils.findRequiredView(source, R.id.label_timezone,
                "field 'timezoneFixViews'"), Utils.findRequiredView(source, R.id.setting_timezone, "field 'timezoneFixViews'"));
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingTimeZoneFixFragment target = this.target;
        // Unbinding twice throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.timezoneFix = null;
        target.timezone = null;
        target.timezoneFixViews = null;

        ((CompoundButton) timezoneFixView).setOnCheckedChangeListener(null);
        // Listener cleared first, then the reference is dropped.
        timezoneFixView = null;
        // Detaching the click listener stops clicks from reaching a fragment whose fields are now
        // null.
        timezoneView.setOnClickListener(null);
        timezoneView = null;
    }
}
