/*
 * Binds the views of the write_reminder_todo_edit_stub layout, a LinearLayout root with seventeen
 * required children, to typed fields. inflate() builds the tree and passes it to bind(); bind()
 * can also be called on a tree inflated elsewhere. bind() looks up each child by id in a fixed
 * order and stops at the first one it cannot find. It then reports that view's resource name in a
 * NullPointerException. Once a binding is built, every field refers to a live view, so callers
 * never null-check them.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class WriteReminderTodoEditStubBinding implements ViewBinding {
  /**
   * Refers to the same view as rootLayout; getRoot() returns this one, while rootLayout is the
   * public copy of the same cast reference.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageButton writeBack;

  @NonNull
  public final ImageButton writeConfirm;

  @NonNull
  public final LinearLayout writeHeader;

  @NonNull
  public final TextView writeHeaderTitle;

  @NonNull
  public final LinearLayout writeReminderEdit;

  @NonNull
  public final ImageView writeReminderEditIcon;

  @NonNull
  public final LinearLayout writeReminderTab;

  @NonNull
  public final TextView writeReminderTabBeforeDay;

  @NonNull
  public final TextView writeReminderTabBeforeWeek;

  @NonNull
  public final TextView writeReminderTabDay;

  @NonNull
  public final TextView writeReminderTabNone;

  @NonNull
  public final ImageButton writeReminderTodoClear;

  @NonNull
  public final TextView writeReminderTodoEdit;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button writeReminderTodoMailBtn;

  @NonNull
  public final Button writeReminderTodoPopupBtn;

  @NonNull
  public final FrameLayout writeReminderTodoRepeatTabLayout;

  /**
   * Holds the ViewStub itself, not the layout it will inflate later; callers reach that layout
   * through the stub's own inflation.
   */
  @NonNull
  public final ViewStub writeReminderTodoWheelDateTimePickerEditStub;

  /**
   * The argument order matches the field order and must stay in step with the single call in
   * bind(), because several neighbouring parameters share a type and a swap would still compile.
   */
  private WriteReminderTodoEditStubBinding(@NonNull LinearLayout root,
      @NonNull ImageButton writeBack, @NonNull ImageButton writeConfirm,
      @NonNull LinearLayout writeHeader, @NonNull TextView writeHeaderTitle,
      @NonNull LinearLayout writeReminderEdit, @NonNull ImageView writeReminderEditIcon,
      @NonNull LinearLayout writeReminderTab, @NonNull TextView writeReminderTabBeforeDay,
      @NonNull TextView writeReminderTabBeforeWeek, @NonNull TextView writeReminderTabDay,
      @NonNull TextView writeReminderTabNone, @NonNull ImageButton writeReminderTodoClear,
      @NonNull TextView writeReminderTodoEdit, @NonNull LinearLayout rootLayout,
      @NonNull Button writeReminderTodoMailBtn, @NonNull Button writeReminderTodoPopupBtn,
      @NonNull FrameLayout writeReminderTodoRepeatTabLayout,
      @NonNull ViewStub writeReminderTodoWheelDateTimePickerEditStub) {
    this.root = root;
    this.writeBack = writeBack;
    this.writeConfirm = writeConfirm;
    this.writeHeader = writeHeader;
    this.writeHeaderTitle = writeHeaderTitle;
    this.writeReminderEdit = writeReminderEdit;
    this.writeReminderEditIcon = writeReminderEditIcon;
    this.writeReminderTab = writeReminderTab;
    this.writeReminderTabBeforeDay = writeReminderTabBeforeDay;
    this.writeReminderTabBeforeWeek = writeReminderTabBeforeWeek;
    this.writeReminderTabDay = writeReminderTabDay;
    this.writeReminderTabNone = writeReminderTabNone;
    this.writeReminderTodoClear = writeReminderTodoClear;
    this.writeReminderTodoEdit = writeReminderTodoEdit;
    this.rootLayout = rootLayout;
    this.writeReminderTodoMailBtn = writeReminderTodoMailBtn;
    this.writeReminderTodoPopupBtn = writeReminderTodoPopupBtn;
    this.writeReminderTodoRepeatTabLayout = writeReminderTodoRepeatTabLayout;
    this.writeReminderTodoWheelDateTimePickerEditStub = writeReminderTodoWheelDateTimePickerEditStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WriteReminderTodoEditStubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout params from a container until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteReminderTodoEditStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params from it; attaching
    // happens below, and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.write_reminder_todo_edit_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteReminderTodoEditStubBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return, so control reaches the exception with id naming
    // the last lookup that failed; falling through is impossible once all seventeen lookups
    // succeed.
    missingId: {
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

      id = R.id.write_reminder_edit;
      LinearLayout writeReminderEdit = ViewBindings.findChildViewById(rootView, id);
      if (writeReminderEdit == null) {
        break missingId;
      }

      id = R.id.write_reminder_edit_icon;
      ImageView writeReminderEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (writeReminderEditIcon == null) {
        break missingId;
      }

      id = R.id.write_reminder_tab;
      LinearLayout writeReminderTab = ViewBindings.findChildViewById(rootView, id);
      if (writeReminderTab == null) {
        break missingId;
      }

      // The four tab text views are each required, so a layout lacking any one of them fails
      // binding at that lookup, even if the other tabs are present.
      id = R.id.write_reminder_tab_before_day;
      TextView writeReminderTabBeforeDay = ViewBindings.findChildViewById(rootView, id);
      if (writeReminderTabBeforeDay == null) {
        break missingId;
      }

      id = R.id.write_reminder_tab_before_week;
      TextView writeReminderTabBeforeWeek = ViewBindings.findChildViewById(rootView, id);
      if (writeReminderTabBeforeWeek == null) {
        break missingId;
      }

      id = R.id.write_reminder_tab_day;
      TextView writeReminderTabDay = ViewBindings.findChildViewById(rootView, id);
      if (writeReminderTabDay == null) {
        break missingId;
      }

      id = R.id.write_reminder_tab_none;
      TextView writeReminderTabNone = ViewBindings.findChildViewById(rootView, id);
      if (writeReminderTabNone == null) {
        break missingId;
      }

      id = R.id.write_reminder_todo_clear;
      ImageButton writeReminderTodoClear = ViewBindings.findChildViewById(rootView, id);
      if (writeReminderTodoClear == null) {
        break missingId;
      }

      id = R.id.write_reminder_todo_edit;
      TextView writeReminderTodoEdit = ViewBindings.findChildViewById(rootView, id);
      if (writeReminderTodoEdit == null) {
        break missingId;
      }

      // The cast runs between lookups, so a root that is not a LinearLayout throws
      // ClassCastException here before the mail, popup, repeat-tab and stub lookups are tried.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.write_reminder_todo_mail_btn;
      Button writeReminderTodoMailBtn = ViewBindings.findChildViewById(rootView, id);
      if (writeReminderTodoMailBtn == null) {
        break missingId;
      }

      id = R.id.write_reminder_todo_popup_btn;
      Button writeReminderTodoPopupBtn = ViewBindings.findChildViewById(rootView, id);
      if (writeReminderTodoPopupBtn == null) {
        break missingId;
      }

      id = R.id.write_reminder_todo_repeat_tab_layout;
      FrameLayout writeReminderTodoRepeatTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (writeReminderTodoRepeatTabLayout == null) {
        break missingId;
      }

      // The stub is found like any other child, by id. The lookup's result is assigned to a
      // ViewStub variable, so the view found under this id must be a ViewStub.
      id = R.id.write_reminder_todo_wheel_date_time_picker_edit_stub;
      ViewStub writeReminderTodoWheelDateTimePickerEditStub = ViewBindings.findChildViewById(rootView, id);
      if (writeReminderTodoWheelDateTimePickerEditStub == null) {
        break missingId;
      }

      // Passes the root cast twice: once as the getRoot() value and once as rootLayout.
      return new WriteReminderTodoEditStubBinding((LinearLayout) rootView, writeBack, writeConfirm,
          writeHeader, writeHeaderTitle, writeReminderEdit, writeReminderEditIcon, writeReminderTab,
          writeReminderTabBeforeDay, writeReminderTabBeforeWeek, writeReminderTabDay,
          writeReminderTabNone, writeReminderTodoClear, writeReminderTodoEdit, rootLayout,
          writeReminderTodoMailBtn, writeReminderTodoPopupBtn, writeReminderTodoRepeatTabLayout,
          writeReminderTodoWheelDateTimePickerEditStub);
    }
    // Example: if write_reminder_todo_popup_btn is missing, id was set to it just before the null
    // check, so the message ends with id/write_reminder_todo_popup_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
