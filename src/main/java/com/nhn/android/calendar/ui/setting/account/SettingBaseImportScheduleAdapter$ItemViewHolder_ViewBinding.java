/*
 * Connects one row of the import calendar list to its color dot, calendar name and check mark
 * views. Each view is looked up by id in the row, and construction throws if one is missing or of
 * another type. unbind sets all three fields to null and throws if called a second time.
 */
package com.nhn.android.calendar.ui.setting.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.ui.views.OvalView;

public class SettingBaseImportScheduleAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SettingBaseImportScheduleAdapter.ItemViewHolder target;

  @UiThread
  public SettingBaseImportScheduleAdapter$ItemViewHolder_ViewBinding(
      SettingBaseImportScheduleAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.calendarColor = Utils.findRequiredViewAsType(source, R.id.calendar_color, "field 'calendarColor'", OvalView.class);
    target.calendarName = Utils.findRequiredViewAsType(source, R.id.calendar_name, "field 'calendarName'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingBaseImportScheduleAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated unbind hits the exception above
    // instead of touching the holder again.
    this.target = null;

    target.calendarColor = null;
    target.calendarName = null;
    target.check = null;
  }
}
