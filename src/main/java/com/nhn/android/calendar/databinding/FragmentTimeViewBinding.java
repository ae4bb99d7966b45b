/*
 * Binds the fragment_time_view layout, exposing a ComposeView header and a ViewPager2 under a
 * ConstraintLayout root. Inflation routes through bind, which checks the header first and the
 * pager second. It constructs the binding only when both exist and otherwise throws a
 * NullPointerException naming the first missing resource.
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
import androidx.viewpager2.widget.ViewPager2;

import com.nhn.android.calendar.R;

public final class FragmentTimeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ComposeView headerView;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentTimeViewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ComposeView headerView, @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.headerView = headerView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. The root is added explicitly when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_time_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.headerView;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches.
      ComposeView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // The viewPager field is found under ID view_pager. With headerView present and this view
      // absent, id is R.id.view_pager at the break.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise, after
      // both lookups have passed.
      return new FragmentTimeViewBinding((ConstraintLayout) rootView, headerView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
