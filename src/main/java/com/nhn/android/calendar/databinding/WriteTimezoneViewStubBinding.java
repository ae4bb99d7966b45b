/*
 * Exposes the write_timezone_view_stub layout as typed fields: a FrameLayout root, one TextView
 * and an included arrow view wrapped in its own binding. inflate builds the tree and bind fills
 * the fields, throwing a NullPointerException that names the first required view not found.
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

public final class WriteTimezoneViewStubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final IncludeWriteStubArrowRightBinding arrowRight;

  @NonNull
  public final TextView timezoneText;

  /**
   * Refers to the same FrameLayout as root; kept as a public field, while root is reached through
   * getRoot.
   */
  @NonNull
  public final FrameLayout rootLayout;

  private WriteTimezoneViewStubBinding(@NonNull FrameLayout root,
      @NonNull IncludeWriteStubArrowRightBinding arrowRight, @NonNull TextView timezoneText,
      @NonNull FrameLayout rootLayout) {
    this.root = root;
    this.arrowRight = arrowRight;
    this.timezoneText = timezoneText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static WriteTimezoneViewStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteTimezoneViewStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.write_timezone_view_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteTimezoneViewStubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.write_color_right_arrow;
      // The include is found as a plain View and turned into a nested binding before
      // write_timezone_text is searched.
      View arrowRight = ViewBindings.findChildViewById(rootView, id);
      IncludeWriteStubArrowRightBinding binding_arrowRight;
      if (arrowRight != null) {
        binding_arrowRight = IncludeWriteStubArrowRightBinding.bind(arrowRight);
      }
      else {
        break missingId;
      }

      id = R.id.write_timezone_text;
      TextView timezoneText = ViewBindings.findChildViewById(rootView, id);
      if (timezoneText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a FrameLayout; runs only after
      // both children were found.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new WriteTimezoneViewStubBinding((FrameLayout) rootView, binding_arrowRight, timezoneText,
          rootLayout);
    }
    // Runs only when a lookup broke out of the block; id then holds either the arrow's id or the
    // TextView's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
