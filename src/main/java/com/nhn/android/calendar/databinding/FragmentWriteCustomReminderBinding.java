/*
 * Binds the fragment_write_custom_reminder layout under a LinearLayout root. It holds a header
 * with back, confirm and title views, a ScrollDateTimePickerView, a custom time text, a remove
 * button, and mail and popup switch texts in their container. Both inflate overloads feed their
 * root into bind, which resolves ten child views by ID in a fixed order and only then calls the
 * private constructor, so a built binding never holds a null field. If any lookup fails, bind
 * throws a NullPointerException naming the first missing ID, and the views after it are not looked
 * up.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.legacy.ui.picker.picker2.ScrollDateTimePickerView;

public final class FragmentWriteCustomReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView reminderCustomTimeText;

  @NonNull
  public final LinearLayout reminderSwitchContainer;

  @NonNull
  public final TextView reminderSwitchMail;

  @NonNull
  public final TextView reminderSwitchPopup;

  @NonNull
  public final ImageButton removeButton;

  /**
   * Declared with the custom picker type. findChildViewById infers that type, so a view of another
   * class under wheel_date_picker fails with ClassCastException when assigned in bind.
   */
  @NonNull
  public final ScrollDateTimePickerView wheelDatePicker;

  /**
   * Looked up under ID write_back, just as writeConfirmButton comes from write_confirm.
   */
  @NonNull
  public final ImageButton writeBackButton;

  @NonNull
  public final ImageButton writeConfirmButton;

  @NonNull
  public final LinearLayout writeHeader;

  @NonNull
  public final TextView writeHeaderTitle;

  private FragmentWriteCustomReminderBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView reminderCustomTimeText, @NonNull LinearLayout reminderSwitchContainer,
      @NonNull TextView reminderSwitchMail, @NonNull TextView reminderSwitchPopup,
      @NonNull ImageButton removeButton, @NonNull ScrollDateTimePickerView wheelDatePicker,
      @NonNull ImageButton writeBackButton, @NonNull ImageButton writeConfirmButton,
      @NonNull LinearLayout writeHeader, @NonNull TextView writeHeaderTitle) {
    this.rootLayout = rootLayout;
    this.reminderCustomTimeText = reminderCustomTimeText;
    this.reminderSwitchContainer = reminderSwitchContainer;
    this.reminderSwitchMail = reminderSwitchMail;
    this.reminderSwitchPopup = reminderSwitchPopup;
    this.removeButton = removeButton;
    this.wheelDatePicker = wheelDatePicker;
    this.writeBackButton = writeBackButton;
    this.writeConfirmButton = writeConfirmButton;
    this.writeHeader = writeHeader;
    this.writeHeaderTitle = writeHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentWriteCustomReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteCustomReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. Attaching is a separate step below
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_write_custom_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWriteCustomReminderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // IDs here use snake_case while fields use camelCase, so a failure reports the resource
      // entry, such as reminder_custom_time_text, not the field name.
      id = R.id.reminder_custom_time_text;
      TextView reminderCustomTimeText = ViewBindings.findChildViewById(rootView, id);
      if (reminderCustomTimeText == null) {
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

      id = R.id.remove_button;
      ImageButton removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // If the first five views exist and this one is missing, id is R.id.wheel_date_picker at the
      // break. The remaining four IDs are then never looked up.
      id = R.id.wheel_date_picker;
      ScrollDateTimePickerView wheelDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelDatePicker == null) {
        break missingId;
      }

      id = R.id.write_back;
      ImageButton writeBackButton = ViewBindings.findChildViewById(rootView, id);
      if (writeBackButton == null) {
        break missingId;
      }

      id = R.id.write_confirm;
      ImageButton writeConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (writeConfirmButton == null) {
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

      // The cast to LinearLayout matches getRoot's return type; a root of another class fails here
      // with ClassCastException.
      return new FragmentWriteCustomReminderBinding((LinearLayout) rootView, reminderCustomTimeText,
          reminderSwitchContainer, reminderSwitchMail, reminderSwitchPopup, removeButton,
          wheelDatePicker, writeBackButton, writeConfirmButton, writeHeader, writeHeaderTitle);
    }
    // Reached only by a break from the labeled block, since a successful pass returns above. The
    // resource name comes back in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
