/*
 * Binds a layout whose root is itself one TextView, so no child lookups are needed. Both inflate
 * overloads pass their inflated root to bind, which checks it for null and casts it.
 */
package com.nhn.android.calendar.feature.mobile.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nhn.android.calendar.feature.mobile.setting.R;

public final class SettingTimeZoneSearchListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SettingTimeZoneSearchListItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingTimeZoneSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingTimeZoneSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below, only when asked, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.setting_time_zone_search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingTimeZoneSearchListItemBinding bind(@NonNull View rootView) {
    // Throws at once on a null root instead of storing null in the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView.
    return new SettingTimeZoneSearchListItemBinding((TextView) rootView);
  }
}
