package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.nhn.android.calendar.R;

/**
 * Binding for lottie_layout_schedule_button. container is the root LinearLayout, so it is always
 * the same object as getRoot().
 */
public final class LottieLayoutScheduleButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottieMenuSchedule;

  @NonNull
  public final LinearLayout container;

  private LottieLayoutScheduleButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lottieMenuSchedule, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.lottieMenuSchedule = lottieMenuSchedule;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieLayoutScheduleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieLayoutScheduleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so attachment happens only through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.lottie_layout_schedule_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieLayoutScheduleButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lottie_menu_schedule;
      LottieAnimationView lottieMenuSchedule = ViewBindings.findChildViewById(rootView, id);
      if (lottieMenuSchedule == null) {
        break missingId;
      }

      // Taken from rootView rather than looked up, since findChildViewById does not match the root
      // view itself.
      LinearLayout container = (LinearLayout) rootView;

      return new LottieLayoutScheduleButtonBinding((LinearLayout) rootView, lottieMenuSchedule,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
