/*
 * Binds the views of the write_reminder_edit_stub layout to typed fields so callers need no
 * repeated id lookups. Callers either inflate the layout through inflate(), which hands the new
 * tree to bind(), or pass an already inflated tree to bind() directly. bind() resolves each
 * required child by id. The private constructor only receives views that were all found, so every
 * public field is non-null once a binding exists. The binding holds plain view references and
 * keeps no other state.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class WriteReminderEditStubBinding implements ViewBinding {
  /**
   * Same object as rootLayout: both are the root view cast to RelativeLayout, one returned by
   * getRoot() and one exposed as a public field.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RecyclerView reminderList;

  @NonNull
  public final LinearLayout reminderSwitchContainer;

  @NonNull
  public final TextView reminderSwitchMail;

  @NonNull
  public final TextView reminderSwitchPopup;

  @NonNull
  public final ImageButton writeBack;

  @NonNull
  public final ImageButton writeConfirm;

  @NonNull
  public final LinearLayout writeHeader;

  @NonNull
  public final TextView writeHeaderTitle;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Only bind() calls this, after every lookup has succeeded, so no argument is checked again
   * here.
   */
  private WriteReminderEditStubBinding(@NonNull RelativeLayout root,
      @NonNull FrameLayout fragmentContainer, @NonNull RecyclerView reminderList,
      @NonNull LinearLayout reminderSwitchContainer, @NonNull TextView reminderSwitchMail,
      @NonNull TextView reminderSwitchPopup, @NonNull ImageButton writeBack,
      @NonNull ImageButton writeConfirm, @NonNull LinearLayout writeHeader,
      @NonNull TextView writeHeaderTitle, @NonNull RelativeLayout rootLayout) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
    this.reminderList = reminderList;
    this.reminderSwitchContainer = reminderSwitchContainer;
    this.reminderSwitchMail = reminderSwitchMail;
    this.reminderSwitchPopup = reminderSwitchPopup;
    this.writeBack = writeBack;
    this.writeConfirm = writeConfirm;
    this.writeHeader = writeHeader;
    this.writeHeaderTitle = writeHeaderTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static WriteReminderEditStubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteReminderEditStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent, while attaching is left to the next step; when attachToParent is true the caller
    // must supply parent, since addView is called on it.
    View root = inflater.inflate(R.layout.write_reminder_edit_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteReminderEditStubBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The labelled block is a single failure exit: any null lookup breaks out with id still set to
    // the view that was missing, and reaching the return means all nine children were found.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.reminder_list;
      RecyclerView reminderList = ViewBindings.findChildViewById(rootView, id);
      if (reminderList == null) {
        break missingId;
      }

      id = R.id.reminder_switch_container;
      LinearLayout reminderSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (reminderSwitchContainer == null) {
        break missingId;
      }

      id = R.id.reminder_switch_mail;
      TextView reminderSwitchMail = ViewBindings.findChildViewById(rootView, id);
      if (reminderSwitchMail == null) {
        break missingId;
      }

      id = R.id.reminder_switch_popup;
      TextView reminderSwitchPopup = ViewBindings.findChildViewById(rootView, id);
      if (reminderSwitchPopup == null) {
        break missingId;
      }

      id = R.id.write_back;
      ImageButton writeBack = ViewBindings.findChildViewById(rootView, id);
      if (writeBack == null) {
        break missingId;
      }

      id = R.id.write_confirm;
      ImageButton writeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (writeConfirm == null) {
        break missingId;
      }

      id = R.id.write_header;
      LinearLayout writeHeader = ViewBindings.findChildViewById(rootView, id);
      if (writeHeader == null) {
        break missingId;
      }

      id = R.id.write_header_title;
      TextView writeHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (writeHeaderTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type fails with
      // ClassCastException instead of the missing-view message.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new WriteReminderEditStubBinding((RelativeLayout) rootView, fragmentContainer,
          reminderList, reminderSwitchContainer, reminderSwitchMail, reminderSwitchPopup, writeBack,
          writeConfirm, writeHeader, writeHeaderTitle, rootLayout);
    }
    // Example: if reminder_list is absent, id still holds R.id.reminder_list at the break, so the
    // message ends with that view's full resource name, ending in id/reminder_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
