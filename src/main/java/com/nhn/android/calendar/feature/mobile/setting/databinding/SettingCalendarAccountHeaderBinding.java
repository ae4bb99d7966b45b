/*
 * Binds a ConstraintLayout root with four required children: three TextViews and an ImageView. The
 * inflate overloads produce the root and hand it to bind, which finds each child by ID in a fixed
 * order. bind throws a NullPointerException naming the first ID it cannot find, so every field of
 * a returned binding is set.
 */
package com.nhn.android.calendar.feature.mobile.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.feature.mobile.setting.R;

public final class SettingCalendarAccountHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView googleAccount;

  @NonNull
  public final ImageView syncButton;

  @NonNull
  public final TextView title;

  private SettingCalendarAccountHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull TextView googleAccount,
      @NonNull ImageView syncButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.googleAccount = googleAccount;
    this.syncButton = syncButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingCalendarAccountHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingCalendarAccountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching is a separate step after
    // inflation, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.setting_calendar_account_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingCalendarAccountHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run as description, google_account, sync_button, title. For example, if only
    // sync_button and title are absent, id is sync_button when the block is left.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.google_account;
      TextView googleAccount = ViewBindings.findChildViewById(rootView, id);
      if (googleAccount == null) {
        break missingId;
      }

      id = R.id.sync_button;
      ImageView syncButton = ViewBindings.findChildViewById(rootView, id);
      if (syncButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new SettingCalendarAccountHeaderBinding((ConstraintLayout) rootView, description,
          googleAccount, syncButton, title);
    }
    // The exception text uses the resource name of the first missing ID, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
