/*
 * Binds the repeat-day picker layout to typed final fields, nineteen views in all: option buttons,
 * seven separate day TextViews, two horizontal scroll views, a Lottie animation view and their
 * containers. inflate adds the layout to a caller's parent and hands that parent to bind, and bind
 * can also be called directly on a view that already holds the layout. bind looks up every view in
 * a fixed order and returns a binding only when all nineteen exist; otherwise it throws and names
 * the first id it could not find. The binding holds only references and never changes after
 * construction.
 */
package com.nhn.android.calendar.core.mobile.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.nhn.android.calendar.core.mobile.ui.R;
import com.nhn.android.calendar.core.mobile.ui.layout.ExpandableLayout;
import com.nhn.android.calendar.core.mobile.ui.view.IconTitleView;

public final class ViewRepeatDayPickerBinding implements ViewBinding {
  /**
   * This is the view given to bind and returned by getRoot. After inflate it is the caller's
   * parent ViewGroup, not a view made for this binding.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ExpandableLayout container;

  @NonNull
  public final TextView customRepeatOptionButton;

  @NonNull
  public final TextView everyDayRepeatOptionButton;

  @NonNull
  public final IconTitleView iconTitleView;

  @NonNull
  public final ExpandableLayout repeatDayPickerContainer;

  @NonNull
  public final HorizontalScrollView repeatDayPickerDaysScrollView;

  @NonNull
  public final HorizontalScrollView repeatDayPickerOptionScrollView;

  @NonNull
  public final LinearLayout repeatDaysLayer;

  /**
   * The seven day views are separate fields rather than a collection, so code that treats the week
   * as a group must gather them itself. Like all fields here, they are declared alphabetically by
   * name, not in weekday order.
   */
  @NonNull
  public final TextView repeatFriday;

  @NonNull
  public final TextView repeatMonday;

  @NonNull
  public final LinearLayout repeatOptionLayer;

  @NonNull
  public final TextView repeatSaturday;

  @NonNull
  public final TextView repeatSunday;

  @NonNull
  public final TextView repeatThursday;

  @NonNull
  public final TextView repeatTuesday;

  @NonNull
  public final TextView repeatWednesday;

  @NonNull
  public final LottieAnimationView routineArrowLottie;

  @NonNull
  public final TextView weekDayRepeatOptionButton;

  @NonNull
  public final TextView weekendRepeatOptionButton;

  /**
   * The constructor is private, so instances come only from bind, and it just stores references.
   * Eleven arguments are TextViews and two are HorizontalScrollViews, so passing repeatMonday
   * where repeatSunday belongs would compile and silently bind the wrong day.
   */
  private ViewRepeatDayPickerBinding(@NonNull View rootView, @NonNull ExpandableLayout container,
      @NonNull TextView customRepeatOptionButton, @NonNull TextView everyDayRepeatOptionButton,
      @NonNull IconTitleView iconTitleView, @NonNull ExpandableLayout repeatDayPickerContainer,
      @NonNull HorizontalScrollView repeatDayPickerDaysScrollView,
      @NonNull HorizontalScrollView repeatDayPickerOptionScrollView,
      @NonNull LinearLayout repeatDaysLayer, @NonNull TextView repeatFriday,
      @NonNull TextView repeatMonday, @NonNull LinearLayout repeatOptionLayer,
      @NonNull TextView repeatSaturday, @NonNull TextView repeatSunday,
      @NonNull TextView repeatThursday, @NonNull TextView repeatTuesday,
      @NonNull TextView repeatWednesday, @NonNull LottieAnimationView routineArrowLottie,
      @NonNull TextView weekDayRepeatOptionButton, @NonNull TextView weekendRepeatOptionButton) {
    this.rootView = rootView;
    this.container = container;
    this.customRepeatOptionButton = customRepeatOptionButton;
    this.everyDayRepeatOptionButton = everyDayRepeatOptionButton;
    this.iconTitleView = iconTitleView;
    this.repeatDayPickerContainer = repeatDayPickerContainer;
    this.repeatDayPickerDaysScrollView = repeatDayPickerDaysScrollView;
    this.repeatDayPickerOptionScrollView = repeatDayPickerOptionScrollView;
    this.repeatDaysLayer = repeatDaysLayer;
    this.repeatFriday = repeatFriday;
    this.repeatMonday = repeatMonday;
    this.repeatOptionLayer = repeatOptionLayer;
    this.repeatSaturday = repeatSaturday;
    this.repeatSunday = repeatSunday;
    this.repeatThursday = repeatThursday;
    this.repeatTuesday = repeatTuesday;
    this.repeatWednesday = repeatWednesday;
    this.routineArrowLottie = routineArrowLottie;
    this.weekDayRepeatOptionButton = weekDayRepeatOptionButton;
    this.weekendRepeatOptionButton = weekendRepeatOptionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRepeatDayPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with the message "parent" before anything is
    // inflated, since @NonNull alone does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, so its return value is unused. A
    // second call on the same parent adds a second copy of the layout.
    inflater.inflate(R.layout.view_repeat_day_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRepeatDayPickerBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id left in "id".
    int id;
    // Every failed lookup breaks out of this labeled block to the single error path below. Success
    // leaves through the return at the block's end, so the code after the block runs only when a
    // view is absent.
    missingId: {
      id = R.id.container;
      // findChildViewById searches beneath rootView, so an id carried by rootView itself is not
      // found. A rootView that is not a ViewGroup makes the first lookup, container, fail.
      ExpandableLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.customRepeatOptionButton;
      TextView customRepeatOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (customRepeatOptionButton == null) {
        break missingId;
      }

      id = R.id.everyDayRepeatOptionButton;
      TextView everyDayRepeatOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (everyDayRepeatOptionButton == null) {
        break missingId;
      }

      id = R.id.iconTitleView;
      IconTitleView iconTitleView = ViewBindings.findChildViewById(rootView, id);
      if (iconTitleView == null) {
        break missingId;
      }

      id = R.id.repeatDayPickerContainer;
      ExpandableLayout repeatDayPickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (repeatDayPickerContainer == null) {
        break missingId;
      }

      id = R.id.repeatDayPickerDaysScrollView;
      HorizontalScrollView repeatDayPickerDaysScrollView = ViewBindings.findChildViewById(rootView, id);
      if (repeatDayPickerDaysScrollView == null) {
        break missingId;
      }

      id = R.id.repeatDayPickerOptionScrollView;
      HorizontalScrollView repeatDayPickerOptionScrollView = ViewBindings.findChildViewById(rootView, id);
      if (repeatDayPickerOptionScrollView == null) {
        break missingId;
      }

      id = R.id.repeatDaysLayer;
      LinearLayout repeatDaysLayer = ViewBindings.findChildViewById(rootView, id);
      if (repeatDaysLayer == null) {
        break missingId;
      }

      // Day views are looked up alphabetically, not in weekday order, so when several are absent
      // the message names the alphabetically first one. For example, with both repeatMonday and
      // repeatSunday absent, the Monday id is reported because it is checked before Sunday.
      id = R.id.repeatFriday;
      TextView repeatFriday = ViewBindings.findChildViewById(rootView, id);
      if (repeatFriday == null) {
        break missingId;
      }

      id = R.id.repeatMonday;
      TextView repeatMonday = ViewBindings.findChildViewById(rootView, id);
      if (repeatMonday == null) {
        break missingId;
      }

      id = R.id.repeatOptionLayer;
      LinearLayout repeatOptionLayer = ViewBindings.findChildViewById(rootView, id);
      if (repeatOptionLayer == null) {
        break missingId;
      }

      id = R.id.repeatSaturday;
      TextView repeatSaturday = ViewBindings.findChildViewById(rootView, id);
      if (repeatSaturday == null) {
        break missingId;
      }

      id = R.id.repeatSunday;
      TextView repeatSunday = ViewBindings.findChildViewById(rootView, id);
      if (repeatSunday == null) {
        break missingId;
      }

      id = R.id.repeatThursday;
      TextView repeatThursday = ViewBindings.findChildViewById(rootView, id);
      if (repeatThursday == null) {
        break missingId;
      }

      id = R.id.repeatTuesday;
      TextView repeatTuesday = ViewBindings.findChildViewById(rootView, id);
      if (repeatTuesday == null) {
        break missingId;
      }

      id = R.id.repeatWednesday;
      TextView repeatWednesday = ViewBindings.findChildViewById(rootView, id);
      if (repeatWednesday == null) {
        break missingId;
      }

      // This view comes from the Lottie library. bind only checks that it exists and neither loads
      // nor starts any animation.
      id = R.id.routineArrowLottie;
      LottieAnimationView routineArrowLottie = ViewBindings.findChildViewById(rootView, id);
      if (routineArrowLottie == null) {
        break missingId;
      }

      id = R.id.weekDayRepeatOptionButton;
      TextView weekDayRepeatOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (weekDayRepeatOptionButton == null) {
        break missingId;
      }

      id = R.id.weekendRepeatOptionButton;
      TextView weekendRepeatOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (weekendRepeatOptionButton == null) {
        break missingId;
      }

      return new ViewRepeatDayPickerBinding(rootView, container, customRepeatOptionButton,
          everyDayRepeatOptionButton, iconTitleView, repeatDayPickerContainer,
          repeatDayPickerDaysScrollView, repeatDayPickerOptionScrollView, repeatDaysLayer,
          repeatFriday, repeatMonday, repeatOptionLayer, repeatSaturday, repeatSunday,
          repeatThursday, repeatTuesday, repeatWednesday, routineArrowLottie,
          weekDayRepeatOptionButton, weekendRepeatOptionButton);
    }
    // This turns the numeric id into its resource name. If only weekendRepeatOptionButton is
    // absent, the message ends with the package name and ":id/weekendRepeatOptionButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
