/*
 * Inflates or wraps the day screen layout and exposes its root ConstraintLayout and the
 * ComposeView with id day_screen as fields. Both inflate overloads end in bind, which looks the
 * ComposeView up and throws with the missing resource name when it is absent. Because the
 * constructor is private and bind calls it only after the null check, a binding object always has
 * every field set.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class FragmentDayViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView dayScreen;

  private FragmentDayViewBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView dayScreen) {
    this.rootView = rootView;
    this.dayScreen = dayScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the inflater use parent for layout parameters without attaching;
    // attaching happens below only when asked, and then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_day_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.day_screen;
      ComposeView dayScreen = ViewBindings.findChildViewById(rootView, id);
      if (dayScreen == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type makes this
      // line throw ClassCastException.
      return new FragmentDayViewBinding((ConstraintLayout) rootView, dayScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
