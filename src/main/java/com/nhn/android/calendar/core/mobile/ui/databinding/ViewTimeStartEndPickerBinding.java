/*
 * Binds the start and end time picker layout to typed final fields, twenty views in all. They are
 * a Compose host for an all-time check box, a none button, a Lottie view, and matching start and
 * end groups. Each group holds a TimePicker, its expandable container, a text view and three
 * wrapping layouts. inflate adds the layout to a caller's parent and passes that parent to bind,
 * which can also be called on a view that already holds the layout. bind returns a binding only
 * when every id is found; otherwise it throws and names the first id it could not find. Three
 * fields have names that differ from the ids they are read from.
 */
package com.nhn.android.calendar.core.mobile.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.nhn.android.calendar.core.mobile.ui.R;
import com.nhn.android.calendar.core.mobile.ui.layout.ExpandableLayout;
import com.nhn.android.calendar.core.mobile.ui.view.IconTitleView;

public final class ViewTimeStartEndPickerBinding implements ViewBinding {
  /**
   * This is the view given to bind and returned by getRoot. After inflate it is the caller's
   * parent ViewGroup, not a view made for this binding.
   */
  @NonNull
  private final View rootView;

  /**
   * This field is held as a ComposeView, a host for Compose content. bind only checks that the
   * host exists under the id allTimeCheckBox2, not what it displays.
   */
  @NonNull
  public final ComposeView allTimeCheckBox;

  @NonNull
  public final ConstraintLayout allTimeSelectLayout;

  @NonNull
  public final FrameLayout allTimeSelectLayoutWrapper;

  @NonNull
  public final ExpandableLayout container;

  @NonNull
  public final TimePicker endTimePicker;

  @NonNull
  public final ExpandableLayout endTimePickerContainer;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final ConstraintLayout endTimeTextLayout;

  @NonNull
  public final FrameLayout endTimeTextLayoutWrapper;

  @NonNull
  public final FrameLayout endTimeTextWrapper;

  @NonNull
  public final IconTitleView iconTitleView;

  @NonNull
  public final TextView noneOptionButton;

  @NonNull
  public final LinearLayout pickerContent;

  @NonNull
  public final LottieAnimationView routineArrowLottie;

  @NonNull
  public final TimePicker startTimePicker;

  @NonNull
  public final ExpandableLayout startTimePickerContainer;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final ConstraintLayout startTimeTextLayout;

  @NonNull
  public final FrameLayout startTimeTextLayoutWrapper;

  @NonNull
  public final FrameLayout startTimeTextWrapper;

  /**
   * The constructor is private, so instances come only from bind. The start and end groups have
   * the same types in the same order, so swapping a start argument with its end counterpart
   * compiles and yields start fields that point at end views.
   */
  private ViewTimeStartEndPickerBinding(@NonNull View rootView, @NonNull ComposeView allTimeCheckBox,
      @NonNull ConstraintLayout allTimeSelectLayout,
      @NonNull FrameLayout allTimeSelectLayoutWrapper, @NonNull ExpandableLayout container,
      @NonNull TimePicker endTimePicker, @NonNull ExpandableLayout endTimePickerContainer,
      @NonNull TextView endTimeText, @NonNull ConstraintLayout endTimeTextLayout,
      @NonNull FrameLayout endTimeTextLayoutWrapper, @NonNull FrameLayout endTimeTextWrapper,
      @NonNull IconTitleView iconTitleView, @NonNull TextView noneOptionButton,
      @NonNull LinearLayout pickerContent, @NonNull LottieAnimationView routineArrowLottie,
      @NonNull TimePicker startTimePicker, @NonNull ExpandableLayout startTimePickerContainer,
      @NonNull TextView startTimeText, @NonNull ConstraintLayout startTimeTextLayout,
      @NonNull FrameLayout startTimeTextLayoutWrapper,
      @NonNull FrameLayout startTimeTextWrapper) {
    this.rootView = rootView;
    this.allTimeCheckBox = allTimeCheckBox;
    this.allTimeSelectLayout = allTimeSelectLayout;
    this.allTimeSelectLayoutWrapper = allTimeSelectLayoutWrapper;
    this.container = container;
    this.endTimePicker = endTimePicker;
    this.endTimePickerContainer = endTimePickerContainer;
    this.endTimeText = endTimeText;
    this.endTimeTextLayout = endTimeTextLayout;
    this.endTimeTextLayoutWrapper = endTimeTextLayoutWrapper;
    this.endTimeTextWrapper = endTimeTextWrapper;
    this.iconTitleView = iconTitleView;
    this.noneOptionButton = noneOptionButton;
    this.pickerContent = pickerContent;
    this.routineArrowLottie = routineArrowLottie;
    this.startTimePicker = startTimePicker;
    this.startTimePickerContainer = startTimePickerContainer;
    this.startTimeText = startTimeText;
    this.startTimeTextLayout = startTimeTextLayout;
    this.startTimeTextLayoutWrapper = startTimeTextLayoutWrapper;
    this.startTimeTextWrapper = startTimeTextWrapper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimeStartEndPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with the message "parent" before anything is
    // inflated, since @NonNull alone does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, so its return value is unused.
    // Calling this twice on one parent adds the layout twice.
    inflater.inflate(R.layout.view_time_start_end_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTimeStartEndPickerBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id left in "id".
    int id;
    // Every failed lookup breaks out of this labeled block to the single error path below. Success
    // leaves through the return at the block's end, so the code after the block runs only when a
    // view is absent.
    missingId: {
      // The id read here is allTimeCheckBox2 while the field is allTimeCheckBox. Renaming the
      // field does not affect the lookup, but renaming the id in the layout must be matched on
      // this line.
      id = R.id.allTimeCheckBox2;
      // findChildViewById searches beneath rootView, so an id on rootView itself is not found. A
      // rootView that is not a ViewGroup fails on this first lookup.
      ComposeView allTimeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (allTimeCheckBox == null) {
        break missingId;
      }

      id = R.id.allTimeSelectLayout;
      ConstraintLayout allTimeSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (allTimeSelectLayout == null) {
        break missingId;
      }

      id = R.id.allTimeSelectLayoutWrapper;
      FrameLayout allTimeSelectLayoutWrapper = ViewBindings.findChildViewById(rootView, id);
      if (allTimeSelectLayoutWrapper == null) {
        break missingId;
      }

      id = R.id.container;
      ExpandableLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.endTimePicker;
      TimePicker endTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (endTimePicker == null) {
        break missingId;
      }

      id = R.id.endTimePickerContainer;
      ExpandableLayout endTimePickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (endTimePickerContainer == null) {
        break missingId;
      }

      id = R.id.endTimeText;
      TextView endTimeText = ViewBindings.findChildViewById(rootView, id);
      if (endTimeText == null) {
        break missingId;
      }

      id = R.id.endTimeTextLayout;
      ConstraintLayout endTimeTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTextLayout == null) {
        break missingId;
      }

      id = R.id.endTimeTextLayoutWrapper;
      FrameLayout endTimeTextLayoutWrapper = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTextLayoutWrapper == null) {
        break missingId;
      }

      id = R.id.endTimeTextWrapper;
      FrameLayout endTimeTextWrapper = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTextWrapper == null) {
        break missingId;
      }

      id = R.id.iconTitleView;
      IconTitleView iconTitleView = ViewBindings.findChildViewById(rootView, id);
      if (iconTitleView == null) {
        break missingId;
      }

      // The id is none rather than noneOptionButton, so a failure here reports a name ending in
      // ":id/none" that does not match the field name.
      id = R.id.none;
      TextView noneOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (noneOptionButton == null) {
        break missingId;
      }

      // picker_content is the only snake_case id in this chain, while its field is pickerContent.
      // Search for the id form when tracing this view in the layout.
      id = R.id.picker_content;
      LinearLayout pickerContent = ViewBindings.findChildViewById(rootView, id);
      if (pickerContent == null) {
        break missingId;
      }

      id = R.id.routineArrowLottie;
      LottieAnimationView routineArrowLottie = ViewBindings.findChildViewById(rootView, id);
      if (routineArrowLottie == null) {
        break missingId;
      }

      id = R.id.startTimePicker;
      TimePicker startTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (startTimePicker == null) {
        break missingId;
      }

      id = R.id.startTimePickerContainer;
      ExpandableLayout startTimePickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (startTimePickerContainer == null) {
        break missingId;
      }

      id = R.id.startTimeText;
      TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.startTimeTextLayout;
      ConstraintLayout startTimeTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTextLayout == null) {
        break missingId;
      }

      id = R.id.startTimeTextLayoutWrapper;
      FrameLayout startTimeTextLayoutWrapper = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTextLayoutWrapper == null) {
        break missingId;
      }

      id = R.id.startTimeTextWrapper;
      FrameLayout startTimeTextWrapper = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTextWrapper == null) {
        break missingId;
      }

      // This is reached only after all twenty lookups succeed, so every argument is non-null,
      // which is what the @NonNull fields rely on.
      return new ViewTimeStartEndPickerBinding(rootView, allTimeCheckBox, allTimeSelectLayout,
          allTimeSelectLayoutWrapper, container, endTimePicker, endTimePickerContainer, endTimeText,
          endTimeTextLayout, endTimeTextLayoutWrapper, endTimeTextWrapper, iconTitleView,
          noneOptionButton, pickerContent, routineArrowLottie, startTimePicker,
          startTimePickerContainer, startTimeText, startTimeTextLayout,
          startTimeTextLayoutWrapper, startTimeTextWrapper);
    }
    // This turns the numeric id into its resource name. If allTimeCheckBox2 is found but
    // allTimeSelectLayout is not, the message ends with the package name and
    // ":id/allTimeSelectLayout", and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
