/*
 * Binds the write_invited_stub layout, a LinearLayout root with three LinearLayout children for
 * the accept, reject and tentative choices. bind finds them in that order, takes the container by
 * casting the root, and throws NullPointerException naming the first missing id. A returned
 * binding therefore always has all four layouts.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class WriteInvitedStubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * acceptLayout, rejectLayout and tentativeLayout share one type, so only the id used in bind
   * decides which view each field holds.
   */
  @NonNull
  public final LinearLayout acceptLayout;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final LinearLayout rejectLayout;

  @NonNull
  public final LinearLayout tentativeLayout;

  private WriteInvitedStubBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout acceptLayout, @NonNull LinearLayout containerLayout,
      @NonNull LinearLayout rejectLayout, @NonNull LinearLayout tentativeLayout) {
    this.rootView = rootView;
    this.acceptLayout = acceptLayout;
    this.containerLayout = containerLayout;
    this.rejectLayout = rejectLayout;
    this.tentativeLayout = tentativeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteInvitedStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteInvitedStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so bind gets the inflated view.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.write_invited_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteInvitedStubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.write_invited_accept;
      LinearLayout acceptLayout = ViewBindings.findChildViewById(rootView, id);
      if (acceptLayout == null) {
        break missingId;
      }

      // Taken by cast of the root; a root that is not a LinearLayout throws ClassCastException
      // once write_invited_accept has been found.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.write_invited_reject;
      LinearLayout rejectLayout = ViewBindings.findChildViewById(rootView, id);
      if (rejectLayout == null) {
        break missingId;
      }

      id = R.id.write_invited_tentative;
      LinearLayout tentativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tentativeLayout == null) {
        break missingId;
      }

      // Every argument after the root is a LinearLayout, so their order must match the
      // constructor's. Swapping two still compiles but misassigns the fields.
      return new WriteInvitedStubBinding((LinearLayout) rootView, acceptLayout, containerLayout,
          rejectLayout, tentativeLayout);
    }
    // id still holds the last id tried, so if write_invited_reject is absent, the message names
    // write_invited_reject.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
