/*
 * Gives typed access to the six child views of the nid_activity_login_info layout. inflate builds
 * the tree from that layout, attaches it if asked, and passes the root to bind, which resolves
 * each child by id. Every child here is required: the first one not found stops the lookups and is
 * reported by resource name in a NullPointerException. As a result, a bound instance never holds a
 * null view.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;
import com.navercorp.nid.login.widget.NidFooterView;

public final class NidActivityLoginInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout viewAdd;

  @NonNull
  public final LinearLayout viewConfidentIdInfo;

  @NonNull
  public final NidFooterView viewFooter;

  private NidActivityLoginInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView buttonBack, @NonNull ImageView logo, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout viewAdd, @NonNull LinearLayout viewConfidentIdInfo,
      @NonNull NidFooterView viewFooter) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.logo = logo;
    this.recyclerView = recyclerView;
    this.viewAdd = viewAdd;
    this.viewConfidentIdInfo = viewConfidentIdInfo;
    this.viewFooter = viewFooter;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false, so the root is neither attached nor given a
   * container's layout params.
   */
  @NonNull
  public static NidActivityLoginInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidActivityLoginInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, which keeps the new root as the return value. If
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.nid_activity_login_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so when several views are missing only the first is reported.
   */
  @NonNull
  public static NidActivityLoginInfoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.button_back;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // recycler_view is checked like every other child here, so this binding cannot be built
      // without it.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_add;
      RelativeLayout viewAdd = ViewBindings.findChildViewById(rootView, id);
      if (viewAdd == null) {
        break missingId;
      }

      id = R.id.view_confident_id_info;
      LinearLayout viewConfidentIdInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewConfidentIdInfo == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      NidFooterView viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView. A root of another type fails here with
      // ClassCastException even though every child was found.
      return new NidActivityLoginInfoBinding((NestedScrollView) rootView, buttonBack, logo,
          recyclerView, viewAdd, viewConfidentIdInfo, viewFooter);
    }
    // This line is reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
