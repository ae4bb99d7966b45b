/*
 * Gives typed access to the nid_dropdown_item_layout views: the code and country text views and
 * the iconSelect image view under a ConstraintLayout root. inflate creates the views and hands the
 * root to bind. bind can also be called directly on a view inflated elsewhere. Either way, it
 * resolves the three children by ID before any binding object exists.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

public final class NidDropdownItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView code;

  @NonNull
  public final AppCompatTextView country;

  @NonNull
  public final AppCompatImageView iconSelect;

  private NidDropdownItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView code, @NonNull AppCompatTextView country,
      @NonNull AppCompatImageView iconSelect) {
    this.rootView = rootView;
    this.code = code;
    this.country = country;
    this.iconSelect = iconSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidDropdownItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidDropdownItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. The returned root is attached by hand, and only
    // when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.nid_dropdown_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidDropdownItemLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.code;
      AppCompatTextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.country;
      AppCompatTextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      // The resource ID is icon_select while the field is iconSelect, so a missing view is
      // reported under the resource name, ending in id/icon_select.
      id = R.id.icon_select;
      AppCompatImageView iconSelect = ViewBindings.findChildViewById(rootView, id);
      if (iconSelect == null) {
        break missingId;
      }

      return new NidDropdownItemLayoutBinding((ConstraintLayout) rootView, code, country,
          iconSelect);
    }
    // getResourceName yields a package:type/entry string, so a missing country view gives a
    // message ending in :id/country.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
