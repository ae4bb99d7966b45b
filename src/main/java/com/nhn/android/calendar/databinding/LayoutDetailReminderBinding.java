/*
 * Binds the reminder section layout: a FrameLayout root holding a flow layout, an icon, a text
 * view and an edit button container. Both inflate overloads end in bind, which checks each child
 * ID in turn and builds the binding only when all four are found.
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

public final class LayoutDetailReminderBinding implements ViewBinding {
  /**
   * Same object as reminderRoot, since bind fills both from the root view.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout reminderRoot;

  @NonNull
  public final FlowLayout reminderFlowLayout;

  @NonNull
  public final ImageView reminderIcon;

  @NonNull
  public final TextView reminderText;

  /**
   * Looked up by the ID write_reminder_view_edit_button, so the field name does not match the ID.
   */
  @NonNull
  public final LinearLayout editButton;

  private LayoutDetailReminderBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout reminderRoot, @NonNull FlowLayout reminderFlowLayout,
      @NonNull ImageView reminderIcon, @NonNull TextView reminderText,
      @NonNull LinearLayout editButton) {
    this.root = root;
    this.reminderRoot = reminderRoot;
    this.reminderFlowLayout = reminderFlowLayout;
    this.reminderIcon = reminderIcon;
    this.reminderText = reminderText;
    this.editButton = editButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutDetailReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root that bind casts, not the parent.
    // Attaching, if asked for, happens on the next lines and then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_detail_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailReminderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a FrameLayout fails with ClassCastException
      // rather than a missing-ID error.
      FrameLayout reminderRoot = (FrameLayout) rootView;
      id = R.id.reminderFlowLayout;
      FlowLayout reminderFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (reminderFlowLayout == null) {
        break missingId;
      }

      id = R.id.reminderIcon;
      ImageView reminderIcon = ViewBindings.findChildViewById(rootView, id);
      if (reminderIcon == null) {
        break missingId;
      }

      id = R.id.reminderText;
      TextView reminderText = ViewBindings.findChildViewById(rootView, id);
      if (reminderText == null) {
        break missingId;
      }

      id = R.id.write_reminder_view_edit_button;
      LinearLayout editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      return new LayoutDetailReminderBinding((FrameLayout) rootView, reminderRoot,
          reminderFlowLayout, reminderIcon, reminderText, editButton);
    }
    // id still holds the ID of the lookup that failed; for example, when only the button is
    // absent, the message names write_reminder_view_edit_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
