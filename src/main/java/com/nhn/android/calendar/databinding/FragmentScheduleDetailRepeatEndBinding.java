/*
 * Gives the repeat-end screen typed access to the required views of the
 * fragment_schedule_detail_repeat_end layout, including a ScrollDateTimePickerView and a nested
 * toolbar binding. Either inflate overload creates the tree and calls bind. bind resolves 14
 * children by id in a fixed order and passes them, with the ConstraintLayout root, to the private
 * constructor. If any lookup returns null, bind stops at once and throws with that view's resource
 * name, so it never returns a partly filled binding.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.legacy.ui.picker.picker2.ScrollDateTimePickerView;

public final class FragmentScheduleDetailRepeatEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final EditText repeatEndCountEdit;

  @NonNull
  public final RelativeLayout repeatEndCountLayer;

  @NonNull
  public final TextView repeatEndCountText;

  @NonNull
  public final TextView repeatEndDateText;

  @NonNull
  public final LinearLayout repeatEndOptionContainer;

  /**
   * The none, count and date options each come as a LinearLayout row field paired with a
   * CheckedTextView field. Row and label are separate lookups, so both ids must exist in the
   * layout.
   */
  @NonNull
  public final LinearLayout repeatEndOptionCount;

  @NonNull
  public final CheckedTextView repeatEndOptionCountText;

  @NonNull
  public final LinearLayout repeatEndOptionDate;

  /**
   * A separate LinearLayout from repeatEndOptionDate, even though both belong to the date option;
   * each has its own id and its own lookup in bind.
   */
  @NonNull
  public final LinearLayout repeatEndOptionDateSelectionContainer;

  @NonNull
  public final CheckedTextView repeatEndOptionDateText;

  @NonNull
  public final LinearLayout repeatEndOptionNone;

  @NonNull
  public final CheckedTextView repeatEndOptionNoneText;

  @NonNull
  public final LayoutDetailToolbarBinding toolbarLayout;

  @NonNull
  public final ScrollDateTimePickerView wheelDatePicker;

  private FragmentScheduleDetailRepeatEndBinding(@NonNull ConstraintLayout root,
      @NonNull EditText repeatEndCountEdit, @NonNull RelativeLayout repeatEndCountLayer,
      @NonNull TextView repeatEndCountText, @NonNull TextView repeatEndDateText,
      @NonNull LinearLayout repeatEndOptionContainer, @NonNull LinearLayout repeatEndOptionCount,
      @NonNull CheckedTextView repeatEndOptionCountText, @NonNull LinearLayout repeatEndOptionDate,
      @NonNull LinearLayout repeatEndOptionDateSelectionContainer,
      @NonNull CheckedTextView repeatEndOptionDateText, @NonNull LinearLayout repeatEndOptionNone,
      @NonNull CheckedTextView repeatEndOptionNoneText,
      @NonNull LayoutDetailToolbarBinding toolbarLayout,
      @NonNull ScrollDateTimePickerView wheelDatePicker) {
    // Stores references only; every lookup and null check was already done in bind.
    this.root = root;
    this.repeatEndCountEdit = repeatEndCountEdit;
    this.repeatEndCountLayer = repeatEndCountLayer;
    this.repeatEndCountText = repeatEndCountText;
    this.repeatEndDateText = repeatEndDateText;
    this.repeatEndOptionContainer = repeatEndOptionContainer;
    this.repeatEndOptionCount = repeatEndOptionCount;
    this.repeatEndOptionCountText = repeatEndOptionCountText;
    this.repeatEndOptionDate = repeatEndOptionDate;
    this.repeatEndOptionDateSelectionContainer = repeatEndOptionDateSelectionContainer;
    this.repeatEndOptionDateText = repeatEndOptionDateText;
    this.repeatEndOptionNone = repeatEndOptionNone;
    this.repeatEndOptionNoneText = repeatEndOptionNoneText;
    this.toolbarLayout = toolbarLayout;
    this.wheelDatePicker = wheelDatePicker;
  }

  /**
   * Returns the root that bind cast to ConstraintLayout, so callers get the concrete type without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentScheduleDetailRepeatEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleDetailRepeatEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False goes to the inflater regardless of attachToParent, and addView below does the
    // attaching. So a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_schedule_detail_repeat_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleDetailRepeatEndBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before every lookup, so a break leaves it at the failing view. With both
      // repeat_end_count_edit and wheel_date_picker absent, repeat_end_count_edit is reported.
      id = R.id.repeat_end_count_edit;
      EditText repeatEndCountEdit = ViewBindings.findChildViewById(rootView, id);
      if (repeatEndCountEdit == null) {
        break missingId;
      }

      id = R.id.repeat_end_count_layer;
      RelativeLayout repeatEndCountLayer = ViewBindings.findChildViewById(rootView, id);
      if (repeatEndCountLayer == null) {
        break missingId;
      }

      id = R.id.repeat_end_count_text;
      TextView repeatEndCountText = ViewBindings.findChildViewById(rootView, id);
      if (repeatEndCountText == null) {
        break missingId;
      }

      id = R.id.repeat_end_date_text;
      TextView repeatEndDateText = ViewBindings.findChildViewById(rootView, id);
      if (repeatEndDateText == null) {
        break missingId;
      }

      id = R.id.repeat_end_option_container;
      LinearLayout repeatEndOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (repeatEndOptionContainer == null) {
        break missingId;
      }

      id = R.id.repeat_end_option_count;
      LinearLayout repeatEndOptionCount = ViewBindings.findChildViewById(rootView, id);
      if (repeatEndOptionCount == null) {
        break missingId;
      }

      id = R.id.repeat_end_option_count_text;
      CheckedTextView repeatEndOptionCountText = ViewBindings.findChildViewById(rootView, id);
      if (repeatEndOptionCountText == null) {
        break missingId;
      }

      id = R.id.repeat_end_option_date;
      LinearLayout repeatEndOptionDate = ViewBindings.findChildViewById(rootView, id);
      if (repeatEndOptionDate == null) {
        break missingId;
      }

      id = R.id.repeat_end_option_date_selection_container;
      LinearLayout repeatEndOptionDateSelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (repeatEndOptionDateSelectionContainer == null) {
        break missingId;
      }

      id = R.id.repeat_end_option_date_text;
      CheckedTextView repeatEndOptionDateText = ViewBindings.findChildViewById(rootView, id);
      if (repeatEndOptionDateText == null) {
        break missingId;
      }

      id = R.id.repeat_end_option_none;
      LinearLayout repeatEndOptionNone = ViewBindings.findChildViewById(rootView, id);
      if (repeatEndOptionNone == null) {
        break missingId;
      }

      id = R.id.repeat_end_option_none_text;
      CheckedTextView repeatEndOptionNoneText = ViewBindings.findChildViewById(rootView, id);
      if (repeatEndOptionNoneText == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar's nested bind runs before wheel_date_picker is looked up, so an exception from
      // it takes precedence over a missing picker.
      LayoutDetailToolbarBinding binding_toolbarLayout = LayoutDetailToolbarBinding.bind(toolbarLayout);

      id = R.id.wheel_date_picker;
      // findChildViewById is generic, so the cast to ScrollDateTimePickerView happens at this
      // assignment. A view of another type under this id throws ClassCastException here rather
      // than failing the null check.
      ScrollDateTimePickerView wheelDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelDatePicker == null) {
        break missingId;
      }

      // All 14 lookups have succeeded; the root cast requires a ConstraintLayout at the top of the
      // layout, otherwise it throws ClassCastException.
      return new FragmentScheduleDetailRepeatEndBinding((ConstraintLayout) rootView,
          repeatEndCountEdit, repeatEndCountLayer, repeatEndCountText, repeatEndDateText,
          repeatEndOptionContainer, repeatEndOptionCount, repeatEndOptionCountText,
          repeatEndOptionDate, repeatEndOptionDateSelectionContainer, repeatEndOptionDateText,
          repeatEndOptionNone, repeatEndOptionNoneText, binding_toolbarLayout, wheelDatePicker);
    }
    // getResourceName converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
