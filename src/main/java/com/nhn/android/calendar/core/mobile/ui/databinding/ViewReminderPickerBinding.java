/*
 * Binds the reminder picker layout to typed final fields, so callers reach its thirteen child
 * views without doing their own id lookups. A caller can call inflate, which adds the layout to an
 * existing parent and passes that parent to bind. A caller can also call bind directly on a view
 * that already holds the layout. bind looks up the views in a fixed order and builds the binding
 * only when all of them are found; otherwise it throws and names the first id it could not find.
 * The private constructor sets the fields once, and they never change.
 */
package com.nhn.android.calendar.core.mobile.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.core.mobile.ui.R;
import com.nhn.android.calendar.core.mobile.ui.layout.ExpandableLayout;
import com.nhn.android.calendar.core.mobile.ui.view.DurationPicker;
import com.nhn.android.calendar.core.mobile.ui.view.IconTitleView;
import com.nhn.android.calendar.core.mobile.ui.view.TintSwitchCompat;

public final class ViewReminderPickerBinding implements ViewBinding {
  /**
   * This is the view given to bind. After inflate it is the caller's parent ViewGroup with the
   * layout's views added beneath it, not a view created for this binding.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ExpandableLayout container;

  @NonNull
  public final TextView customOptionButton;

  @NonNull
  public final DurationPicker durationPicker;

  @NonNull
  public final TextView firstOptionButton;

  @NonNull
  public final IconTitleView iconTitleView;

  @NonNull
  public final FrameLayout pickerContainer;

  @NonNull
  public final LinearLayout reminderOptionLayer;

  @NonNull
  public final ExpandableLayout reminderPickerContainer;

  @NonNull
  public final HorizontalScrollView reminderPickerOptionScrollView;

  @NonNull
  public final TintSwitchCompat reminderSwitch;

  @NonNull
  public final TextView secondOptionButton;

  @NonNull
  public final TextView thirdOptionButton;

  @NonNull
  public final TimePicker timePicker;

  /**
   * The constructor is private, so instances come only from bind after every view was found, and
   * it only stores references. Several arguments share a type, such as the four TextView buttons,
   * so swapping two of them would compile yet bind the wrong view.
   */
  private ViewReminderPickerBinding(@NonNull View rootView, @NonNull ExpandableLayout container,
      @NonNull TextView customOptionButton, @NonNull DurationPicker durationPicker,
      @NonNull TextView firstOptionButton, @NonNull IconTitleView iconTitleView,
      @NonNull FrameLayout pickerContainer, @NonNull LinearLayout reminderOptionLayer,
      @NonNull ExpandableLayout reminderPickerContainer,
      @NonNull HorizontalScrollView reminderPickerOptionScrollView,
      @NonNull TintSwitchCompat reminderSwitch, @NonNull TextView secondOptionButton,
      @NonNull TextView thirdOptionButton, @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.container = container;
    this.customOptionButton = customOptionButton;
    this.durationPicker = durationPicker;
    this.firstOptionButton = firstOptionButton;
    this.iconTitleView = iconTitleView;
    this.pickerContainer = pickerContainer;
    this.reminderOptionLayer = reminderOptionLayer;
    this.reminderPickerContainer = reminderPickerContainer;
    this.reminderPickerOptionScrollView = reminderPickerOptionScrollView;
    this.reminderSwitch = reminderSwitch;
    this.secondOptionButton = secondOptionButton;
    this.thirdOptionButton = thirdOptionButton;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReminderPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with the message "parent" before anything is
    // inflated, since @NonNull alone does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so its return value is not
    // needed. Calling inflate twice on one parent adds a second copy of the layout.
    inflater.inflate(R.layout.view_reminder_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewReminderPickerBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id left in "id".
    int id;
    // Every failed lookup breaks out of this labeled block to the single error path below. Success
    // leaves through the return at the block's end, so the code after the block runs only when a
    // view is absent.
    missingId: {
      id = R.id.container;
      // findChildViewById searches beneath rootView, so an id on rootView itself does not count as
      // found. If rootView is not a ViewGroup, nothing is found and bind throws for container, the
      // first id checked.
      ExpandableLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.customOptionButton;
      TextView customOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (customOptionButton == null) {
        break missingId;
      }

      id = R.id.durationPicker;
      DurationPicker durationPicker = ViewBindings.findChildViewById(rootView, id);
      if (durationPicker == null) {
        break missingId;
      }

      id = R.id.firstOptionButton;
      TextView firstOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionButton == null) {
        break missingId;
      }

      id = R.id.iconTitleView;
      IconTitleView iconTitleView = ViewBindings.findChildViewById(rootView, id);
      if (iconTitleView == null) {
        break missingId;
      }

      id = R.id.pickerContainer;
      FrameLayout pickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickerContainer == null) {
        break missingId;
      }

      id = R.id.reminderOptionLayer;
      LinearLayout reminderOptionLayer = ViewBindings.findChildViewById(rootView, id);
      if (reminderOptionLayer == null) {
        break missingId;
      }

      id = R.id.reminderPickerContainer;
      ExpandableLayout reminderPickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (reminderPickerContainer == null) {
        break missingId;
      }

      id = R.id.reminderPickerOptionScrollView;
      HorizontalScrollView reminderPickerOptionScrollView = ViewBindings.findChildViewById(rootView, id);
      if (reminderPickerOptionScrollView == null) {
        break missingId;
      }

      id = R.id.reminderSwitch;
      TintSwitchCompat reminderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (reminderSwitch == null) {
        break missingId;
      }

      id = R.id.secondOptionButton;
      TextView secondOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionButton == null) {
        break missingId;
      }

      id = R.id.thirdOptionButton;
      TextView thirdOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdOptionButton == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      return new ViewReminderPickerBinding(rootView, container, customOptionButton, durationPicker,
          firstOptionButton, iconTitleView, pickerContainer, reminderOptionLayer,
          reminderPickerContainer, reminderPickerOptionScrollView, reminderSwitch,
          secondOptionButton, thirdOptionButton, timePicker);
    }
    // This turns the numeric id into its resource name. If only timePicker is absent, the message
    // is "Missing required view with ID: " followed by the package name and ":id/timePicker".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
