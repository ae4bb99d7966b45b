/*
 * Binds the today_button layout, whose root is a single ImageView. bind casts the root and returns
 * it both as the root and as todayButton, so both refer to the same view. There are no child
 * lookups, so no missing-ID error is possible.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nhn.android.calendar.R;

public final class TodayButtonBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView todayButton;

  private TodayButtonBinding(@NonNull ImageView rootView, @NonNull ImageView todayButton) {
    this.rootView = rootView;
    this.todayButton = todayButton;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.today_button, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayButtonBinding bind(@NonNull View rootView) {
    // An explicit null check, because the annotation alone does not stop a null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an ImageView.
    ImageView imageView = (ImageView) rootView;

    return new TodayButtonBinding(imageView, imageView);
  }
}
