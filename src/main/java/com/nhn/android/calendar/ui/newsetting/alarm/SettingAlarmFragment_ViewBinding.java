/*
 * Attaches the alarm fragment's two checkboxes, two text views and alarm layout from a layout. It
 * wires two checked-change listeners and four click listeners; two of the click listeners sit on
 * label views that exist only as extra tap targets. unbind clears the fragment fields, detaches
 * every listener, and throws if it is called twice.
 */
package com.nhn.android.calendar.ui.newsetting.alarm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class SettingAlarmFragment_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private SettingAlarmFragment target;

    /**
     * Each view that has a listener is kept in its own field so unbind can detach it after the
     * fragment fields are cleared.
     */
    private View receiveAlarmView;

    private View popupAlarmView;

    private View vibrationView;

    private View soundView;

    /**
     * The label views are not stored in the fragment; these fields exist only so their click
     * listeners can be removed.
     */
    private View labelSoundView;

    private View labelVibrationView;

    @UiThread
    public SettingAlarmFragment_ViewBinding(SettingAlarmFragment target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredView throws with this description if the id is missing from the
        // layout, and castView does the same if the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.setting_alarm_receive, "field 'receiveAlarm' and method 'onAlarmReceiveChanged'");
        target.receiveAlarm = Utils.castView(view, R.id.setting_alarm_receive, "field 'receiveAlarm'", CheckBox.class);
        receiveAlarmView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new AlarmReceiveCheckedListener(this, target));

        view = Utils.findRequiredView(source, R.id.setting_popup, "field 'popupAlarm' and method 'onPopupAlarmChanged'");
        target.popupAlarm = Utils.castView(view, R.id.setting_popup, "field 'popupAlarm'", CheckBox.class);
        popupAlarmView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new PopupAlarmCheckedListener(this, target));

        // The vibration text view and its label each get their own listener object, and both are
        // detached separately in unbind.
        view = Utils.findRequiredView(source, R.id.setting_alarm_vibration, "field 'vibration' and method 'onAlarmVibrationClicked'");
        target.vibration = Utils.castView(view, R.id.setting_alarm_vibration, "field 'vibration'", TextView.class);
        vibrationView = view;
        view.setOnClickListener(new AlarmVibrationClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.setting_alarm_sound, "field 'alarmSound' and method 'onAlarmSoundClicked'");
        target.alarmSound = Utils.castView(view, R.id.setting_alarm_sound, "field 'alarmSound'", TextView.class);
        soundView = view;
        view.setOnClickListener(new AlarmSoundClickListener(this, target));

        // The alarm layout gets no listener, so it needs no view field and unbind only clears it
        // on the fragment.
        target.alarmLayout = Utils.findRequiredView(source, R.id.setting_alarm_layout, "field 'alarmLayout'");

        // Only the method name appears in this description, because the label is bound to no
        // fragment field.
        view = Utils.findRequiredView(source, R.id.label_alarm_sound, "method 'onAlarmSoundClicked'");
        labelSoundView = view;
        view.setOnClickListener(new AlarmSoundLabelClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.label_alarm_vibration, "method 'onAlarmVibrationClicked'");
        labelVibrationView = view;
        view.setOnClickListener(new AlarmVibrationLabelClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingAlarmFragment target = this.target;
        // A second call finds target already null and throws instead of clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared first so that a second call is caught by the check above.
        this.target = null;

        target.receiveAlarm = null;
        target.popupAlarm = null;
        target.vibration = null;
        target.alarmSound = null;
        target.alarmLayout = null;

        ((CompoundButton) receiveAlarmView).setOnCheckedChangeListener(null);
        receiveAlarmView = null;

        ((CompoundButton) popupAlarmView).setOnCheckedChangeListener(null);
        popupAlarmView = null;

        // Click listeners are removed with setOnClickListener(null), and checked-change listeners
        // with their own setter.
        vibrationView.setOnClickListener(null);
        vibrationView = null;

        soundView.setOnClickListener(null);
        soundView = null;

        labelSoundView.setOnClickListener(null);
        labelSoundView = null;

        labelVibrationView.setOnClickListener(null);
        labelVibrationView = null;
    }

}
