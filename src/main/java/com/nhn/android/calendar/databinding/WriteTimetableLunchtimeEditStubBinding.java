/*
 * Maps the write_timetable_lunchtime_edit_stub layout onto typed fields: a header LinearLayout
 * with two ImageButtons and a title TextView, plus two groups that each hold two TextViews and a
 * ListView. inflate creates the tree and passes it to bind; bind resolves the ten children in
 * declaration order and only then casts the root, so a caller either gets a binding with every
 * field set or an exception. The one root object is exposed both through getRoot and through
 * rootLayout.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class WriteTimetableLunchtimeEditStubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final ImageButton confirm;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView lunchtimeClass;

  @NonNull
  public final ListView lunchtimeClassList;

  @NonNull
  public final TextView lunchtimeClassTitle;

  @NonNull
  public final TextView lunchtimeTime;

  @NonNull
  public final ListView lunchtimeTimeList;

  @NonNull
  public final TextView lunchtimeTimeTitle;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Private, so instances come only from bind, which has checked that every argument was found
   * before construction.
   */
  private WriteTimetableLunchtimeEditStubBinding(@NonNull LinearLayout root,
      @NonNull ImageButton back, @NonNull ImageButton confirm, @NonNull LinearLayout header,
      @NonNull TextView headerTitle, @NonNull TextView lunchtimeClass,
      @NonNull ListView lunchtimeClassList, @NonNull TextView lunchtimeClassTitle,
      @NonNull TextView lunchtimeTime, @NonNull ListView lunchtimeTimeList,
      @NonNull TextView lunchtimeTimeTitle, @NonNull LinearLayout rootLayout) {
    this.root = root;
    this.back = back;
    this.confirm = confirm;
    this.header = header;
    this.headerTitle = headerTitle;
    this.lunchtimeClass = lunchtimeClass;
    this.lunchtimeClassList = lunchtimeClassList;
    this.lunchtimeClassTitle = lunchtimeClassTitle;
    this.lunchtimeTime = lunchtimeTime;
    this.lunchtimeTimeList = lunchtimeTimeList;
    this.lunchtimeTimeTitle = lunchtimeTimeTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WriteTimetableLunchtimeEditStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteTimetableLunchtimeEditStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from the
    // parent without adding the view; addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.write_timetable_lunchtime_edit_stub, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteTimetableLunchtimeEditStubBinding bind(@NonNull View rootView) {
    // Holds the id last searched for; the labeled block exits with break on the first null,
    // leaving id pointing at that view for the error message.
    int id;
    missingId: {
      // Order matters only for reporting: if both write_back and write_confirm are absent, the
      // exception names write_back because it is checked first.
      id = R.id.write_back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.write_confirm;
      ImageButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.write_header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.write_header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.write_lunchtime_class;
      TextView lunchtimeClass = ViewBindings.findChildViewById(rootView, id);
      if (lunchtimeClass == null) {
        break missingId;
      }

      id = R.id.write_lunchtime_class_list;
      ListView lunchtimeClassList = ViewBindings.findChildViewById(rootView, id);
      if (lunchtimeClassList == null) {
        break missingId;
      }

      id = R.id.write_lunchtime_class_title;
      TextView lunchtimeClassTitle = ViewBindings.findChildViewById(rootView, id);
      if (lunchtimeClassTitle == null) {
        break missingId;
      }

      id = R.id.write_lunchtime_time;
      TextView lunchtimeTime = ViewBindings.findChildViewById(rootView, id);
      if (lunchtimeTime == null) {
        break missingId;
      }

      id = R.id.write_lunchtime_time_list;
      ListView lunchtimeTimeList = ViewBindings.findChildViewById(rootView, id);
      if (lunchtimeTimeList == null) {
        break missingId;
      }

      id = R.id.write_lunchtime_time_title;
      TextView lunchtimeTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (lunchtimeTimeTitle == null) {
        break missingId;
      }

      // The cast runs after all ten lookups, so a root of another type still reports a missing
      // child first if one is absent, and otherwise fails here with ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new WriteTimetableLunchtimeEditStubBinding((LinearLayout) rootView, back, confirm,
          header, headerTitle, lunchtimeClass, lunchtimeClassList, lunchtimeClassTitle,
          lunchtimeTime, lunchtimeTimeList, lunchtimeTimeTitle, rootLayout);
    }
    // getResourceName turns the numeric id into its resource name for the message; because the
    // block ends in a return, this line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
