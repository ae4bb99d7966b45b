/*
 * Gives typed access to the write_timetable_lunchtime_view_stub layout: a RelativeLayout root, two
 * TextViews and an included arrow view wrapped in its own binding. inflate creates the tree and
 * bind fills the fields, throwing a NullPointerException that names the first required view it
 * cannot find.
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

public final class WriteTimetableLunchtimeViewStubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Built from the child found under write_color_right_arrow, the same id the lessontime and
   * timezone bindings use for their arrow.
   */
  @NonNull
  public final IncludeWriteStubArrowRightBinding arrowRight;

  @NonNull
  public final TextView lunchtime;

  @NonNull
  public final TextView lunchtimeTitle;

  @NonNull
  public final RelativeLayout rootLayout;

  private WriteTimetableLunchtimeViewStubBinding(@NonNull RelativeLayout root,
      @NonNull IncludeWriteStubArrowRightBinding arrowRight, @NonNull TextView lunchtime,
      @NonNull TextView lunchtimeTitle, @NonNull RelativeLayout rootLayout) {
    this.root = root;
    this.arrowRight = arrowRight;
    this.lunchtime = lunchtime;
    this.lunchtimeTitle = lunchtimeTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static WriteTimetableLunchtimeViewStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteTimetableLunchtimeViewStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the return value is the inflated root itself and not the
    // parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.write_timetable_lunchtime_view_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteTimetableLunchtimeViewStubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.write_color_right_arrow;
      // If the arrow view is absent, the else branch breaks before either TextView is searched, so
      // the error names write_color_right_arrow even when the TextViews are missing too.
      View arrowRight = ViewBindings.findChildViewById(rootView, id);
      IncludeWriteStubArrowRightBinding binding_arrowRight;
      if (arrowRight != null) {
        binding_arrowRight = IncludeWriteStubArrowRightBinding.bind(arrowRight);
      }
      else {
        break missingId;
      }

      id = R.id.write_timetable_lunchtime;
      TextView lunchtime = ViewBindings.findChildViewById(rootView, id);
      if (lunchtime == null) {
        break missingId;
      }

      id = R.id.write_timetable_lunchtime_title;
      TextView lunchtimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (lunchtimeTitle == null) {
        break missingId;
      }

      // Same object as the root argument; throws ClassCastException if the top view is not a
      // RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new WriteTimetableLunchtimeViewStubBinding((RelativeLayout) rootView, binding_arrowRight,
          lunchtime, lunchtimeTitle, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
