package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

/**
 * Binding for layout_menu_search_action. Both child views are required, so bind either returns a
 * complete binding or throws.
 */
public final class LayoutMenuSearchActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final FrameLayout searchScheduleButton;

  private LayoutMenuSearchActionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView menuIcon, @NonNull FrameLayout searchScheduleButton) {
    this.rootView = rootView;
    this.menuIcon = menuIcon;
    this.searchScheduleButton = searchScheduleButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuSearchActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuSearchActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so the parent only supplies layout params. Attaching
    // happens in the addView call below, and passing true with a null parent throws there.
    View root = inflater.inflate(R.layout.layout_menu_search_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuSearchActionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID last searched for, so after a break it names the view that was
    // missing.
    missingId: {
      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.search_schedule_button;
      FrameLayout searchScheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (searchScheduleButton == null) {
        break missingId;
      }

      return new LayoutMenuSearchActionBinding((LinearLayout) rootView, menuIcon,
          searchScheduleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
