/*
 * Binds a layout whose root is itself a single TextView, so there are no child lookups. bind only
 * checks for null and casts the root. Both inflate overloads pass their inflated root to bind.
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

public final class SettingDisplayTimeListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SettingDisplayTimeListItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDisplayTimeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDisplayTimeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below only when requested, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.setting_display_time_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDisplayTimeListItemBinding bind(@NonNull View rootView) {
    // Fails with a NullPointerException here, despite the annotation, rather than building a
    // binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException.
    return new SettingDisplayTimeListItemBinding((TextView) rootView);
  }
}
