/*
 * Binds a ConstraintLayout root with an ImageView and two TextViews. Either inflate overload
 * inflates the layout and then relies on bind. bind checks the three children in order and throws
 * on the first one it cannot find. Instances come only from bind, so every public field is
 * non-null once one exists.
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

public final class SettingCalendarAccountListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView accountDelete;

  @NonNull
  public final TextView accountId;

  @NonNull
  public final TextView accountStatus;

  private SettingCalendarAccountListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView accountDelete, @NonNull TextView accountId,
      @NonNull TextView accountStatus) {
    this.rootView = rootView;
    this.accountDelete = accountDelete;
    this.accountId = accountId;
    this.accountStatus = accountStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingCalendarAccountListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingCalendarAccountListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the explicit addView below does it only on request and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_calendar_account_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingCalendarAccountListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // account_delete is checked first, then account_id, then account_status. If account_id and
    // account_status are both absent, only account_id appears in the exception.
    missingId: {
      id = R.id.account_delete;
      ImageView accountDelete = ViewBindings.findChildViewById(rootView, id);
      if (accountDelete == null) {
        break missingId;
      }

      id = R.id.account_id;
      TextView accountId = ViewBindings.findChildViewById(rootView, id);
      if (accountId == null) {
        break missingId;
      }

      id = R.id.account_status;
      TextView accountStatus = ViewBindings.findChildViewById(rootView, id);
      if (accountStatus == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new SettingCalendarAccountListItemBinding((ConstraintLayout) rootView, accountDelete,
          accountId, accountStatus);
    }
    // getResourceName gives the readable name for the failing ID held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
