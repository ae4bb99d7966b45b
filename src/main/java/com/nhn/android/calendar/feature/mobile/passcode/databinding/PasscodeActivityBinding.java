/*
 * Binds the passcode_activity layout to typed view fields. inflate turns the layout into views and
 * hands the root to bind. bind looks up each required child by id in a fixed order and either
 * returns a binding holding all of them or throws on the first id it cannot find. A binding is
 * only built through bind, so every field is non-null once one exists. The root must be a
 * ScrollView because bind casts to it.
 */
package com.nhn.android.calendar.feature.mobile.passcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.feature.mobile.passcode.R;

public final class PasscodeActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which returns the layout root as its
   * ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView lostPasswordMessage;

  @NonNull
  public final ImageView passcodeBackspace;

  @NonNull
  public final ImageButton passcodeCancel;

  @NonNull
  public final ImageView passcodeInput1;

  @NonNull
  public final ImageView passcodeInput2;

  @NonNull
  public final ImageView passcodeInput3;

  @NonNull
  public final ImageView passcodeInput4;

  @NonNull
  public final LinearLayout passcodeInputLayout;

  @NonNull
  public final TextView passcodeMessage;

  /**
   * passcodeNumber0 to passcodeNumber9 are ten separate TextView fields, one per id from
   * passcode_number0 to passcode_number9. Code that wants them as a group must collect them
   * itself.
   */
  @NonNull
  public final TextView passcodeNumber0;

  @NonNull
  public final TextView passcodeNumber1;

  @NonNull
  public final TextView passcodeNumber2;

  @NonNull
  public final TextView passcodeNumber3;

  @NonNull
  public final TextView passcodeNumber4;

  @NonNull
  public final TextView passcodeNumber5;

  @NonNull
  public final TextView passcodeNumber6;

  @NonNull
  public final TextView passcodeNumber7;

  @NonNull
  public final TextView passcodeNumber8;

  @NonNull
  public final TextView passcodeNumber9;

  @NonNull
  public final LinearLayout passcodeNumberLayout;

  /**
   * Private, so bind is the only way to build a binding; it receives only views that bind has
   * already checked for null.
   */
  private PasscodeActivityBinding(@NonNull ScrollView rootView, @NonNull TextView lostPasswordMessage,
      @NonNull ImageView passcodeBackspace, @NonNull ImageButton passcodeCancel,
      @NonNull ImageView passcodeInput1, @NonNull ImageView passcodeInput2,
      @NonNull ImageView passcodeInput3, @NonNull ImageView passcodeInput4,
      @NonNull LinearLayout passcodeInputLayout, @NonNull TextView passcodeMessage,
      @NonNull TextView passcodeNumber0, @NonNull TextView passcodeNumber1,
      @NonNull TextView passcodeNumber2, @NonNull TextView passcodeNumber3,
      @NonNull TextView passcodeNumber4, @NonNull TextView passcodeNumber5,
      @NonNull TextView passcodeNumber6, @NonNull TextView passcodeNumber7,
      @NonNull TextView passcodeNumber8, @NonNull TextView passcodeNumber9,
      @NonNull LinearLayout passcodeNumberLayout) {
    this.rootView = rootView;
    this.lostPasswordMessage = lostPasswordMessage;
    this.passcodeBackspace = passcodeBackspace;
    this.passcodeCancel = passcodeCancel;
    this.passcodeInput1 = passcodeInput1;
    this.passcodeInput2 = passcodeInput2;
    this.passcodeInput3 = passcodeInput3;
    this.passcodeInput4 = passcodeInput4;
    this.passcodeInputLayout = passcodeInputLayout;
    this.passcodeMessage = passcodeMessage;
    this.passcodeNumber0 = passcodeNumber0;
    this.passcodeNumber1 = passcodeNumber1;
    this.passcodeNumber2 = passcodeNumber2;
    this.passcodeNumber3 = passcodeNumber3;
    this.passcodeNumber4 = passcodeNumber4;
    this.passcodeNumber5 = passcodeNumber5;
    this.passcodeNumber6 = passcodeNumber6;
    this.passcodeNumber7 = passcodeNumber7;
    this.passcodeNumber8 = passcodeNumber8;
    this.passcodeNumber9 = passcodeNumber9;
    this.passcodeNumberLayout = passcodeNumberLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PasscodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller decides where getRoot() is
    // placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasscodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater returns the parent rather
    // than the new view when it attaches, and bind needs the layout's own root. A non-null parent
    // still supplies layout parameters to that root.
    View root = inflater.inflate(R.layout.passcode_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasscodeActivityBinding bind(@NonNull View rootView) {
    // Holds the id being checked. It is set before each lookup so that, after a break, it names
    // the view that was missing.
    int id;
    // Labeled block: every failed lookup breaks out to the error path below, and only full success
    // reaches the return inside it.
    missingId: {
      id = R.id.lost_password_message;
      // Lookups run in this fixed order and stop at the first null, so when several views are
      // missing only the first one in this order is reported.
      TextView lostPasswordMessage = ViewBindings.findChildViewById(rootView, id);
      if (lostPasswordMessage == null) {
        break missingId;
      }

      id = R.id.passcode_backspace;
      ImageView passcodeBackspace = ViewBindings.findChildViewById(rootView, id);
      if (passcodeBackspace == null) {
        break missingId;
      }

      id = R.id.passcode_cancel;
      ImageButton passcodeCancel = ViewBindings.findChildViewById(rootView, id);
      if (passcodeCancel == null) {
        break missingId;
      }

      id = R.id.passcode_input_1;
      ImageView passcodeInput1 = ViewBindings.findChildViewById(rootView, id);
      if (passcodeInput1 == null) {
        break missingId;
      }

      id = R.id.passcode_input_2;
      ImageView passcodeInput2 = ViewBindings.findChildViewById(rootView, id);
      if (passcodeInput2 == null) {
        break missingId;
      }

      id = R.id.passcode_input_3;
      ImageView passcodeInput3 = ViewBindings.findChildViewById(rootView, id);
      if (passcodeInput3 == null) {
        break missingId;
      }

      id = R.id.passcode_input_4;
      ImageView passcodeInput4 = ViewBindings.findChildViewById(rootView, id);
      if (passcodeInput4 == null) {
        break missingId;
      }

      id = R.id.passcode_input_layout;
      LinearLayout passcodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passcodeInputLayout == null) {
        break missingId;
      }

      id = R.id.passcode_message;
      TextView passcodeMessage = ViewBindings.findChildViewById(rootView, id);
      if (passcodeMessage == null) {
        break missingId;
      }

      // The ten passcodeNumber views are checked one by one from 0 to 9. For example, if
      // passcode_number5 is absent, number0 to number4 pass, id is set to passcode_number5, and
      // the block exits.
      id = R.id.passcode_number0;
      TextView passcodeNumber0 = ViewBindings.findChildViewById(rootView, id);
      if (passcodeNumber0 == null) {
        break missingId;
      }

      id = R.id.passcode_number1;
      TextView passcodeNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (passcodeNumber1 == null) {
        break missingId;
      }

      id = R.id.passcode_number2;
      TextView passcodeNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (passcodeNumber2 == null) {
        break missingId;
      }

      id = R.id.passcode_number3;
      TextView passcodeNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (passcodeNumber3 == null) {
        break missingId;
      }

      id = R.id.passcode_number4;
      TextView passcodeNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (passcodeNumber4 == null) {
        break missingId;
      }

      id = R.id.passcode_number5;
      TextView passcodeNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (passcodeNumber5 == null) {
        break missingId;
      }

      id = R.id.passcode_number6;
      TextView passcodeNumber6 = ViewBindings.findChildViewById(rootView, id);
      if (passcodeNumber6 == null) {
        break missingId;
      }

      id = R.id.passcode_number7;
      TextView passcodeNumber7 = ViewBindings.findChildViewById(rootView, id);
      if (passcodeNumber7 == null) {
        break missingId;
      }

      id = R.id.passcode_number8;
      TextView passcodeNumber8 = ViewBindings.findChildViewById(rootView, id);
      if (passcodeNumber8 == null) {
        break missingId;
      }

      id = R.id.passcode_number9;
      TextView passcodeNumber9 = ViewBindings.findChildViewById(rootView, id);
      if (passcodeNumber9 == null) {
        break missingId;
      }

      id = R.id.passcode_number_layout;
      LinearLayout passcodeNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (passcodeNumberLayout == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so a layout whose root is another view type fails here
      // with ClassCastException even when every child was found.
      return new PasscodeActivityBinding((ScrollView) rootView, lostPasswordMessage,
          passcodeBackspace, passcodeCancel, passcodeInput1, passcodeInput2, passcodeInput3,
          passcodeInput4, passcodeInputLayout, passcodeMessage, passcodeNumber0, passcodeNumber1,
          passcodeNumber2, passcodeNumber3, passcodeNumber4, passcodeNumber5, passcodeNumber6,
          passcodeNumber7, passcodeNumber8, passcodeNumber9, passcodeNumberLayout);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name, which ends in
    // id/passcode_number5 in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the message, so the NullPointerException names the missing
    // view rather than a raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
