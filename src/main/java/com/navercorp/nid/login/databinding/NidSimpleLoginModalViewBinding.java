/*
 * Wraps the inflated simple-login modal layout and exposes its eight required children as final
 * fields. Callers either inflate the layout through one of the inflate overloads, which both end
 * in bind, or call bind on a view tree they already have. bind looks up every child by resource ID
 * and fails with a NullPointerException naming the first absent one; only then does it build the
 * binding, whose root must be a ConstraintLayout.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;
import com.navercorp.nid.login.ui.widget.NidModalHandleView;
import com.navercorp.nid.login.ui.widget.NidModalHeaderView;
import com.navercorp.nid.login.ui.widget.NidSimpleLoginRecyclerView;

public final class NidSimpleLoginModalViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child found by ID, so it is a separate view from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentView;

  /**
   * Holds the ViewStub itself, not whatever layout it may later inflate.
   */
  @NonNull
  public final ViewStub customToast;

  @NonNull
  public final NidModalHandleView handle;

  @NonNull
  public final NidModalHeaderView header;

  @NonNull
  public final LinearLayoutCompat idListContainer;

  @NonNull
  public final NidSimpleLoginRecyclerView recyclerView;

  @NonNull
  public final View space;

  @NonNull
  public final LinearLayoutCompat toastContainer;

  private NidSimpleLoginModalViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull ViewStub customToast,
      @NonNull NidModalHandleView handle, @NonNull NidModalHeaderView header,
      @NonNull LinearLayoutCompat idListContainer, @NonNull NidSimpleLoginRecyclerView recyclerView,
      @NonNull View space, @NonNull LinearLayoutCompat toastContainer) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.customToast = customToast;
    this.handle = handle;
    this.header = header;
    this.idListContainer = idListContainer;
    this.recyclerView = recyclerView;
    this.space = space;
    this.toastContainer = toastContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidSimpleLoginModalViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidSimpleLoginModalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated against it; attaching is
    // left to the next step, so a null parent is accepted here.
    View root = inflater.inflate(R.layout.nid_simple_login_modal_view, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidSimpleLoginModalViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if several children are absent the exception names the
      // earliest; with both handle and header missing, id still holds R.id.handle at the break.
      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.customToast;
      ViewStub customToast = ViewBindings.findChildViewById(rootView, id);
      if (customToast == null) {
        break missingId;
      }

      id = R.id.handle;
      NidModalHandleView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.header;
      NidModalHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.idListContainer;
      LinearLayoutCompat idListContainer = ViewBindings.findChildViewById(rootView, id);
      if (idListContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      NidSimpleLoginRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.toastContainer;
      LinearLayoutCompat toastContainer = ViewBindings.findChildViewById(rootView, id);
      if (toastContainer == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new NidSimpleLoginModalViewBinding((ConstraintLayout) rootView, contentView,
          customToast, handle, header, idListContainer, recyclerView, space, toastContainer);
    }
    // Turns the numeric ID into its resource name so the message identifies the missing view in
    // readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
