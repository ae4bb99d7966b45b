/*
 * Holds the two TextViews of the write_timezone_item layout under its LinearLayout root. bind
 * finds both children or throws naming the first absent one, and inflate creates the layout and
 * hands it to bind.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class WriteTimezoneItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private WriteTimezoneItemBinding(@NonNull LinearLayout root, @NonNull TextView time,
      @NonNull TextView title) {
    this.root = root;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WriteTimezoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteTimezoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the row layout parameters from parent without
    // adding it; addView below attaches only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.write_timezone_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteTimezoneItemBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so that the exception after the block names the missing view: time
    // is checked before title.
    int id;
    missingId: {
      id = R.id.write_timezone_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.write_timezone_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only at construction, so a root that is not a LinearLayout is detected as
      // a ClassCastException after both children are found.
      return new WriteTimezoneItemBinding((LinearLayout) rootView, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
