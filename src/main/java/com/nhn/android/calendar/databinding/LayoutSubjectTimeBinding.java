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

/**
 * Binding for layout_subject_time. All four views must exist under the root, or bind throws naming
 * the first one absent.
 */
public final class LayoutSubjectTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final LinearLayout endTimeLayer;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final LinearLayout startTimeLayer;

  private LayoutSubjectTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView endTime,
      @NonNull LinearLayout endTimeLayer, @NonNull TextView startTime,
      @NonNull LinearLayout startTimeLayer) {
    this.rootView = rootView;
    this.endTime = endTime;
    this.endTimeLayer = endTimeLayer;
    this.startTime = startTime;
    this.startTimeLayer = startTimeLayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubjectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubjectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false. Attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_subject_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubjectTimeBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before the lookup so a break leaves id pointing at the missing
    // view.
    missingId: {
      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.endTimeLayer;
      LinearLayout endTimeLayer = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLayer == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.startTimeLayer;
      LinearLayout startTimeLayer = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLayer == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutSubjectTimeBinding((LinearLayout) rootView, endTime, endTimeLayer, startTime,
          startTimeLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
