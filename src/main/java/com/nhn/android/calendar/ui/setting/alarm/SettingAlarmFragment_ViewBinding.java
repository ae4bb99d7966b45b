/*
 * Connects SettingAlarmFragment's annotated fields and handler methods to views found in a given
 * hierarchy. The constructor looks up each required view by id, casts it into the fragment field
 * and keeps the view in its own field so unbind can detach the listener later. For both sound and
 * vibration, the value view and its label call the same handler. unbind clears the fragment fields
 * and every listener and may run only once.
 */
package com.nhn.android.calendar.ui.setting.alarm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class SettingAlarmFragment_ViewBinding implements Unbinder {
  private SettingAlarmFragment target;

  private View viewAlarmReceive;

  private View viewPopup;

  private View viewLabelAlarmSound;

  private View viewAlarmVibration;

  private View viewLabelAlarmVibration;

  private View viewAlarmSound;

  @UiThread
  public SettingAlarmFragment_ViewBinding(final SettingAlarmFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is not in
    // source.
    view = Utils.findRequiredView(source, R.id.setting_alarm_receive, "field 'receiveAlarm' and method 'onAlarmReceiveChanged'");
    // castView also checks that the view is a CheckBox before assigning it.
    target.receiveAlarm = Utils.castView(view, R.id.setting_alarm_receive, "field 'receiveAlarm'", CheckBox.class);
    viewAlarmReceive = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onAlarmReceiveChanged(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_popup, "field 'popupAlarm' and method 'onPopupAlarmChanged'");
    target.popupAlarm = Utils.castView(view, R.id.setting_popup, "field 'popupAlarm'", CheckBox.class);
    viewPopup = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onPopupAlarmChanged(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_alarm_vibration, "field 'vibration' and method 'onAlarmVibrationClicked'");
    target.vibration = Utils.castView(view, R.id.setting_alarm_vibration, "field 'vibration'", TextView.class);
    viewAlarmVibration = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open two picker
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAlarmVibrationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_alarm_sound, "field 'alarmSound' and method 'onAlarmSoundClicked'");
    target.alarmSound = Utils.castView(view, R.id.setting_alarm_sound, "field 'alarmSound'", TextView.class);
    viewAlarmSound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAlarmSoundClicked();
      }
    });
    // alarmLayout has no listener, so no view is kept for it.
    target.alarmLayout = Utils.findRequiredView(source, R.id.setting_alarm_layout, "field 'alarmLayout'");
    // The label views only get click listeners and have no field in the fragment.
    view = Utils.findRequiredView(source, R.id.label_alarm_sound, "method 'onAlarmSoundClicked'");
    viewLabelAlarmSound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAlarmSoundClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.label_alarm_vibration, "method 'onAlarmVibrationClicked'");
    viewLabelAlarmVibration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAlarmVibrationClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAlarmFragment target = this.target;
    // A second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a repeated call is detected even if a later step fails.
    this.target = null;

    target.receiveAlarm = null;
    target.popupAlarm = null;
    target.vibration = null;
    target.alarmSound = null;
    target.alarmLayout = null;

    ((CompoundButton) viewAlarmReceive).setOnCheckedChangeListener(null);
    viewAlarmReceive = null;
    ((CompoundButton) viewPopup).setOnCheckedChangeListener(null);
    viewPopup = null;
    viewAlarmVibration.setOnClickListener(null);
    viewAlarmVibration = null;
    viewAlarmSound.setOnClickListener(null);
    viewAlarmSound = null;
    viewLabelAlarmSound.setOnClickListener(null);
    viewLabelAlarmSound = null;
    viewLabelAlarmVibration.setOnClickListener(null);
    viewLabelAlarmVibration = null;
  }
}
