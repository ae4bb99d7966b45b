/*
 * Binds the write_color_grid_view_stub layout, a FrameLayout holding a grid view and a title icon,
 * and exposes them as final fields. inflate creates the root and passes it to bind. bind looks up
 * both children and throws NullPointerException naming the first absent id.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class WriteColorGridViewStubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed only as View, so callers cast it themselves for anything beyond View methods.
   */
  @NonNull
  public final View gridView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ImageView titleIcon;

  private WriteColorGridViewStubBinding(@NonNull FrameLayout rootView, @NonNull View gridView,
      @NonNull FrameLayout containerLayout, @NonNull ImageView titleIcon) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.containerLayout = containerLayout;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteColorGridViewStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteColorGridViewStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it stays the returned view, and is added afterwards. That
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.write_color_grid_view_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteColorGridViewStubBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names the view that was not found. For
    // example, if write_color_title_icon is absent, id holds that id at the throw.
    missingId: {
      id = R.id.write_color_grid_view;
      View gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // The container is the root itself taken by cast; a root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout containerLayout = (FrameLayout) rootView;

      id = R.id.write_color_title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      return new WriteColorGridViewStubBinding((FrameLayout) rootView, gridView, containerLayout,
          titleIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
