/*
 * Binds the nid_language_popup layout, a LinearLayout root with four TextView children held in cn,
 * en, ko and tw. bind looks them up in that order and stops at the first absent one. Only when all
 * four exist does it cast the root and build the binding, so getRoot() always returns a
 * LinearLayout.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

public final class NidLanguagePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cn;

  @NonNull
  public final TextView en;

  @NonNull
  public final TextView ko;

  @NonNull
  public final TextView tw;

  private NidLanguagePopupBinding(@NonNull LinearLayout rootView, @NonNull TextView cn,
      @NonNull TextView en, @NonNull TextView ko, @NonNull TextView tw) {
    this.rootView = rootView;
    this.cn = cn;
    this.en = en;
    this.ko = ko;
    this.tw = tw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidLanguagePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidLanguagePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the LinearLayout root itself rather than parent.
    // Attaching happens next, only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.nid_language_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidLanguagePopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cn;
      TextView cn = ViewBindings.findChildViewById(rootView, id);
      if (cn == null) {
        break missingId;
      }

      id = R.id.en;
      TextView en = ViewBindings.findChildViewById(rootView, id);
      if (en == null) {
        break missingId;
      }

      id = R.id.ko;
      TextView ko = ViewBindings.findChildViewById(rootView, id);
      if (ko == null) {
        break missingId;
      }

      id = R.id.tw;
      TextView tw = ViewBindings.findChildViewById(rootView, id);
      if (tw == null) {
        break missingId;
      }

      // All four arguments are TextViews, so their order must match the constructor's cn, en, ko,
      // tw or the fields would silently hold the wrong views.
      return new NidLanguagePopupBinding((LinearLayout) rootView, cn, en, ko, tw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
