/*
 * Wraps the write_timetable_lessontime_view_stub layout: two TextViews, the RelativeLayout root,
 * and an included arrow view exposed as its own nested binding. bind looks up the include's view
 * by id and hands it to IncludeWriteStubArrowRightBinding.bind, then checks the two TextViews; any
 * absent view aborts with a NullPointerException that names it.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class WriteTimetableLessontimeViewStubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * A nested binding rather than a plain View, built in bind from the child found under
   * write_color_right_arrow.
   */
  @NonNull
  public final IncludeWriteStubArrowRightBinding arrowRight;

  @NonNull
  public final TextView lessontime;

  @NonNull
  public final TextView lessontimeTitle;

  @NonNull
  public final RelativeLayout rootLayout;

  private WriteTimetableLessontimeViewStubBinding(@NonNull RelativeLayout root,
      @NonNull IncludeWriteStubArrowRightBinding arrowRight, @NonNull TextView lessontime,
      @NonNull TextView lessontimeTitle, @NonNull RelativeLayout rootLayout) {
    this.root = root;
    this.arrowRight = arrowRight;
    this.lessontime = lessontime;
    this.lessontimeTitle = lessontimeTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static WriteTimetableLessontimeViewStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteTimetableLessontimeViewStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.write_timetable_lessontime_view_stub, parent, false);
    // A true value needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteTimetableLessontimeViewStubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.write_color_right_arrow;
      // Looked up as a plain View and wrapped by the nested binding's bind, which runs before the
      // two TextViews below are checked.
      View arrowRight = ViewBindings.findChildViewById(rootView, id);
      IncludeWriteStubArrowRightBinding binding_arrowRight;
      if (arrowRight != null) {
        binding_arrowRight = IncludeWriteStubArrowRightBinding.bind(arrowRight);
      }
      else {
        break missingId;
      }

      id = R.id.write_timetable_lessontime;
      TextView lessontime = ViewBindings.findChildViewById(rootView, id);
      if (lessontime == null) {
        break missingId;
      }

      id = R.id.write_timetable_lessontime_title;
      TextView lessontimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (lessontimeTitle == null) {
        break missingId;
      }

      // rootLayout and root end up as the same object; the cast throws ClassCastException if the
      // layout's top view is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new WriteTimetableLessontimeViewStubBinding((RelativeLayout) rootView, binding_arrowRight,
          lessontime, lessontimeTitle, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
