/*
 * Binds the four required children of the write_reminder_view_stub layout, whose root is a
 * FrameLayout, to typed fields. inflate() creates the tree and delegates to bind(), which finds
 * each child by id and builds the binding only if all of them exist. If one is missing, bind()
 * throws a NullPointerException naming that view's resource.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.mobile.ui.layout.FlowLayout;

public final class WriteReminderViewStubBinding implements ViewBinding {
  /**
   * Same reference as rootLayout; both come from casting the root view passed to bind().
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView writeReminder;

  @NonNull
  public final FlowLayout writeReminderFlowLayout;

  @NonNull
  public final LinearLayout writeReminderViewEditButton;

  @NonNull
  public final ImageView writeReminderViewIcon;

  @NonNull
  public final FrameLayout rootLayout;

  private WriteReminderViewStubBinding(@NonNull FrameLayout root, @NonNull TextView writeReminder,
      @NonNull FlowLayout writeReminderFlowLayout,
      @NonNull LinearLayout writeReminderViewEditButton, @NonNull ImageView writeReminderViewIcon,
      @NonNull FrameLayout rootLayout) {
    this.root = root;
    this.writeReminder = writeReminder;
    this.writeReminderFlowLayout = writeReminderFlowLayout;
    this.writeReminderViewEditButton = writeReminderViewEditButton;
    this.writeReminderViewIcon = writeReminderViewIcon;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static WriteReminderViewStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteReminderViewStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when requested, is done separately
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.write_reminder_view_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteReminderViewStubBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Each failed lookup leaves id pointing at the missing view and jumps past the return to the
    // exception below.
    missingId: {
      id = R.id.write_reminder;
      TextView writeReminder = ViewBindings.findChildViewById(rootView, id);
      if (writeReminder == null) {
        break missingId;
      }

      id = R.id.write_reminder_flow_layout;
      // FlowLayout is a project layout class, yet it is found like any other child and must exist
      // for binding to succeed.
      FlowLayout writeReminderFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (writeReminderFlowLayout == null) {
        break missingId;
      }

      id = R.id.write_reminder_view_edit_button;
      LinearLayout writeReminderViewEditButton = ViewBindings.findChildViewById(rootView, id);
      if (writeReminderViewEditButton == null) {
        break missingId;
      }

      id = R.id.write_reminder_view_icon;
      ImageView writeReminderViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (writeReminderViewIcon == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, not with the
      // missing-view message.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new WriteReminderViewStubBinding((FrameLayout) rootView, writeReminder,
          writeReminderFlowLayout, writeReminderViewEditButton, writeReminderViewIcon, rootLayout);
    }
    // Example: without write_reminder_view_icon, id ends as R.id.write_reminder_view_icon, so the
    // message ends with id/write_reminder_view_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
