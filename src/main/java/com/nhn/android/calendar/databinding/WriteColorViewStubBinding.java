/*
 * Binds the write_color_view_stub layout, a FrameLayout with a grid title, grid view, color name,
 * title icon and a right-arrow include. bind resolves each child in field order and fails on the
 * first missing id. For the arrow, bind wraps the found view in its own binding, so callers reach
 * the arrow's children through rightArrow.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class WriteColorViewStubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView gridTitle;

  @NonNull
  public final View gridView;

  @NonNull
  public final TextView colorName;

  /**
   * Typed as plain View here, while WriteColorGridViewStubBinding types the same
   * write_color_title_icon id as ImageView.
   */
  @NonNull
  public final View titleIcon;

  @NonNull
  public final FrameLayout containerLayout;

  /**
   * Holds the included arrow layout's binding rather than its root view.
   */
  @NonNull
  public final IncludeWriteStubArrowRightBinding rightArrow;

  private WriteColorViewStubBinding(@NonNull FrameLayout rootView, @NonNull TextView gridTitle,
      @NonNull View gridView, @NonNull TextView colorName, @NonNull View titleIcon,
      @NonNull FrameLayout containerLayout,
      @NonNull IncludeWriteStubArrowRightBinding rightArrow) {
    this.rootView = rootView;
    this.gridTitle = gridTitle;
    this.gridView = gridView;
    this.colorName = colorName;
    this.titleIcon = titleIcon;
    this.containerLayout = containerLayout;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteColorViewStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteColorViewStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the inflated root is what bind receives. A true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.write_color_view_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteColorViewStubBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each lookup, the exception names the first absent view. If
    // write_color_name is missing, the message names it even though gridTitle and gridView were
    // found.
    missingId: {
      id = R.id.write_color_grid_title;
      TextView gridTitle = ViewBindings.findChildViewById(rootView, id);
      if (gridTitle == null) {
        break missingId;
      }

      id = R.id.write_color_grid_view;
      View gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.write_color_name;
      TextView colorName = ViewBindings.findChildViewById(rootView, id);
      if (colorName == null) {
        break missingId;
      }

      id = R.id.write_color_title_icon;
      View titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      FrameLayout containerLayout = (FrameLayout) rootView;

      id = R.id.write_right_arrow;
      View rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }
      // The view found under write_right_arrow is handed to the include's own bind, so its
      // children are searched relative to that view. Any exception from that call propagates out
      // of this method unchanged.
      IncludeWriteStubArrowRightBinding bindingRightArrow = IncludeWriteStubArrowRightBinding.bind(rightArrow);

      return new WriteColorViewStubBinding((FrameLayout) rootView, gridTitle, gridView, colorName,
          titleIcon, containerLayout, bindingRightArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
