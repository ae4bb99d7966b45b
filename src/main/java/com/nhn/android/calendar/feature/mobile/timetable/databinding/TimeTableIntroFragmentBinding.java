/*
 * View binding for the time_table_intro_fragment layout: a LinearLayout root with a cancel button,
 * a title and four RoundTextView entries whose fields are named for school levels. inflate creates
 * the tree and passes it to bind, which looks up all six children by id. bind returns a binding
 * that holds them, or throws a NullPointerException naming the first missing id.
 */
package com.nhn.android.calendar.feature.mobile.timetable.databinding;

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

import com.nhn.android.calendar.core.mobile.ui.view.RoundTextView;
import com.nhn.android.calendar.feature.mobile.timetable.R;

public final class TimeTableIntroFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final RoundTextView elementarySchoolType;

  @NonNull
  public final RoundTextView highSchoolType;

  @NonNull
  public final RoundTextView middleSchoolType;

  @NonNull
  public final RoundTextView universityType;

  @NonNull
  public final TextView titleView;

  private TimeTableIntroFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton cancelButton, @NonNull RoundTextView elementarySchoolType,
      @NonNull RoundTextView highSchoolType, @NonNull RoundTextView middleSchoolType,
      @NonNull RoundTextView universityType, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.elementarySchoolType = elementarySchoolType;
    this.highSchoolType = highSchoolType;
    this.middleSchoolType = middleSchoolType;
    this.universityType = universityType;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeTableIntroFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeTableIntroFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.time_table_intro_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeTableIntroFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The lookup uses the layout id cancel while the field is named cancelButton, so renaming
      // the id in the layout means changing this line as well.
      id = R.id.cancel;
      ImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The four school-type views are checked in the order elementary, high, middle, university,
      // so a missing one is reported according to that order.
      id = R.id.time_table_type_elementary_school;
      RoundTextView elementarySchoolType = ViewBindings.findChildViewById(rootView, id);
      if (elementarySchoolType == null) {
        break missingId;
      }

      id = R.id.time_table_type_high_school;
      RoundTextView highSchoolType = ViewBindings.findChildViewById(rootView, id);
      if (highSchoolType == null) {
        break missingId;
      }

      id = R.id.time_table_type_middle_school;
      RoundTextView middleSchoolType = ViewBindings.findChildViewById(rootView, id);
      if (middleSchoolType == null) {
        break missingId;
      }

      id = R.id.time_table_type_university;
      RoundTextView universityType = ViewBindings.findChildViewById(rootView, id);
      if (universityType == null) {
        break missingId;
      }

      // The title is looked up last, so it is reported missing only when all five earlier views
      // were found.
      id = R.id.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed. A root of another
      // type throws ClassCastException rather than the missing-id error.
      return new TimeTableIntroFragmentBinding((LinearLayout) rootView, cancelButton,
          elementarySchoolType, highSchoolType, middleSchoolType, universityType, titleView);
    }
    // getResourceName turns the int id back into its package:type/name form for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
