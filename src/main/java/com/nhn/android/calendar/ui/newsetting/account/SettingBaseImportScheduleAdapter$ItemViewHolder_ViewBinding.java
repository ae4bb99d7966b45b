/*
 * Fills the three view fields of an import-list row holder by id and clears them again in unbind.
 * No click listeners are set here, because the holder installs its own row click listener.
 */
package com.nhn.android.calendar.ui.newsetting.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.ui.views.OvalView;

public class SettingBaseImportScheduleAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public SettingBaseImportScheduleAdapter$ItemViewHolder_ViewBinding(
      SettingBaseImportScheduleAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, so a broken layout
    // shows up as soon as a row holder is constructed.
    target.calendarColor = Utils.findRequiredViewAsType(source, R.id.calendar_color, "field 'calendarColor'", OvalView.class);
    target.calendarName = Utils.findRequiredViewAsType(source, R.id.calendar_name, "field 'calendarName'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingBaseImportScheduleAdapter.ItemViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarColor = null;
    target.calendarName = null;
    target.check = null;
  }

  private SettingBaseImportScheduleAdapter.ItemViewHolder target;
}
