/*
 * Binds the xwhale_webivew_base layout: its ConstraintLayout root, a FrameLayout modal container,
 * a NidWebView and a LinearLayout. The root is exposed twice, as the private rootView returned by
 * getRoot and as the public container field, so both refer to the same object. inflate and bind
 * follow one path: create or receive the tree, resolve the children by id in order, and throw
 * naming the first one not found.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;
import com.navercorp.nid.webkit.NidWebView;

/**
 * The same binding pattern applies here as in the other layouts, with the root doubling as one of
 * the public views.
 */
public final class XwhaleWebivewBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout modalContainer;

  @NonNull
  public final NidWebView webView;

  @NonNull
  public final LinearLayout wholeView;

  private XwhaleWebivewBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FrameLayout modalContainer,
      @NonNull NidWebView webView, @NonNull LinearLayout wholeView) {
    this.rootView = rootView;
    this.container = container;
    this.modalContainer = modalContainer;
    this.webView = webView;
    this.wholeView = wholeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XwhaleWebivewBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XwhaleWebivewBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xwhale_webivew_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XwhaleWebivewBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException before the id checks run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The checks run modalContainer, then webView, then wholeView; the first absent one decides
      // the error message.
      id = R.id.modalContainer;
      FrameLayout modalContainer = ViewBindings.findChildViewById(rootView, id);
      if (modalContainer == null) {
        break missingId;
      }

      id = R.id.webView;
      NidWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.wholeView;
      LinearLayout wholeView = ViewBindings.findChildViewById(rootView, id);
      if (wholeView == null) {
        break missingId;
      }

      return new XwhaleWebivewBaseBinding((ConstraintLayout) rootView, container, modalContainer,
          webView, wholeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
