/*
 * Binds a LinearLayout root with three required children: an OvalView, a TextView and an
 * ImageView. The inflate overloads inflate the layout and pass the root to bind. bind looks up the
 * children in a fixed order and throws a NullPointerException naming the first one that is absent.
 * Because the constructor is private, a binding exists only once all three views are found.
 */
package com.nhn.android.calendar.feature.mobile.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.feature.mobile.setting.R;
import com.nhn.android.calendar.legacy.ui.view.OvalView;

public final class SettingImportCalendarListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OvalView calendarColor;

  @NonNull
  public final TextView calendarName;

  @NonNull
  public final ImageView check;

  private SettingImportCalendarListItemBinding(@NonNull LinearLayout rootView,
      @NonNull OvalView calendarColor, @NonNull TextView calendarName, @NonNull ImageView check) {
    this.rootView = rootView;
    this.calendarColor = calendarColor;
    this.calendarName = calendarName;
    this.check = check;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingImportCalendarListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingImportCalendarListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation. Attaching happens separately below,
    // and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.setting_import_calendar_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingImportCalendarListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Order is calendar_color, calendar_name, check. If calendar_name and check are both absent,
    // id is calendar_name when the block is left, and that name is reported.
    missingId: {
      id = R.id.calendar_color;
      OvalView calendarColor = ViewBindings.findChildViewById(rootView, id);
      if (calendarColor == null) {
        break missingId;
      }

      id = R.id.calendar_name;
      TextView calendarName = ViewBindings.findChildViewById(rootView, id);
      if (calendarName == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new SettingImportCalendarListItemBinding((LinearLayout) rootView, calendarColor,
          calendarName, check);
    }
    // getResourceName converts the integer ID into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
