/*
 * Binds the modal handle layout, exposing the handle RelativeLayout and the outside LinearLayout
 * under a ConstraintLayout root. bind looks up handle first and then outside. If either is absent
 * it throws a NullPointerException naming that id; otherwise it builds the binding.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

public final class NidModalHandleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout handle;

  @NonNull
  public final LinearLayout outside;

  private NidModalHandleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout handle, @NonNull LinearLayout outside) {
    this.rootView = rootView;
    this.handle = handle;
    this.outside = outside;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidModalHandleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout parameters during inflation. If attachment is requested, the
   * root is added with addView afterwards, which fails with a NullPointerException when parent is
   * null.
   */
  @NonNull
  public static NidModalHandleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nid_modal_handle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidModalHandleViewBinding bind(@NonNull View rootView) {
    // The id holds whichever of the two lookups ran last, so a break reports handle or outside
    // correctly.
    int id;
    missingId: {
      id = R.id.handle;
      RelativeLayout handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.outside;
      LinearLayout outside = ViewBindings.findChildViewById(rootView, id);
      if (outside == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type throws a
      // ClassCastException.
      return new NidModalHandleViewBinding((ConstraintLayout) rootView, handle, outside);
    }
    // Builds the error message from the full resource name, for example one ending in id/outside.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
