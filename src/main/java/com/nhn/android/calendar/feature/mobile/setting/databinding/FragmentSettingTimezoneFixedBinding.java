/*
 * Holds a ConstraintLayout root and five required children: four TextViews and one
 * TintSwitchCompat. Both inflate overloads end in bind, and callers that already hold a root can
 * call bind directly. bind looks up each child by ID and stops at the first absent one with a
 * NullPointerException. The public fields are final, so a binding always points at the views found
 * when it was built.
 */
package com.nhn.android.calendar.feature.mobile.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.core.mobile.ui.view.TintSwitchCompat;
import com.nhn.android.calendar.feature.mobile.setting.R;

public final class FragmentSettingTimezoneFixedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelTimezone;

  @NonNull
  public final TextView labelTimezoneFix;

  @NonNull
  public final TextView settingTimezone;

  @NonNull
  public final TintSwitchCompat settingTimezoneFix;

  @NonNull
  public final TextView timezoneDescription;

  private FragmentSettingTimezoneFixedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelTimezone, @NonNull TextView labelTimezoneFix,
      @NonNull TextView settingTimezone, @NonNull TintSwitchCompat settingTimezoneFix,
      @NonNull TextView timezoneDescription) {
    this.rootView = rootView;
    this.labelTimezone = labelTimezone;
    this.labelTimezoneFix = labelTimezoneFix;
    this.settingTimezone = settingTimezone;
    this.settingTimezoneFix = settingTimezoneFix;
    this.timezoneDescription = timezoneDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingTimezoneFixedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingTimezoneFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when a parent is given; the parent only supplies layout params.
    // Attaching is a separate step so that bind always gets the inflated root itself. Passing
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_setting_timezone_fixed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingTimezoneFixedBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so the lookup order decides which ID is reported. For
    // example, if label_timezone is found but label_timezone_fix and setting_timezone are both
    // absent, the message names only label_timezone_fix.
    missingId: {
      id = R.id.label_timezone;
      TextView labelTimezone = ViewBindings.findChildViewById(rootView, id);
      if (labelTimezone == null) {
        break missingId;
      }

      id = R.id.label_timezone_fix;
      TextView labelTimezoneFix = ViewBindings.findChildViewById(rootView, id);
      if (labelTimezoneFix == null) {
        break missingId;
      }

      id = R.id.setting_timezone;
      TextView settingTimezone = ViewBindings.findChildViewById(rootView, id);
      if (settingTimezone == null) {
        break missingId;
      }

      id = R.id.setting_timezone_fix;
      TintSwitchCompat settingTimezoneFix = ViewBindings.findChildViewById(rootView, id);
      if (settingTimezoneFix == null) {
        break missingId;
      }

      id = R.id.timezone_description;
      TextView timezoneDescription = ViewBindings.findChildViewById(rootView, id);
      if (timezoneDescription == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // five children were found.
      return new FragmentSettingTimezoneFixedBinding((ConstraintLayout) rootView, labelTimezone,
          labelTimezoneFix, settingTimezone, settingTimezoneFix, timezoneDescription);
    }
    // getResourceName turns the integer ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
