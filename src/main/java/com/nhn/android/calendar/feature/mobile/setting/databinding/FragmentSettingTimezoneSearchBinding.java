/*
 * Holds a ConstraintLayout root with a RecyclerView, an ImageView and an EditText. The inflate
 * overloads inflate the layout and pass the root to bind, which can also be called on an existing
 * root. bind checks the three children in a fixed order and throws on the first one it cannot
 * find, so a successful binding has every field non-null.
 */
package com.nhn.android.calendar.feature.mobile.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.feature.mobile.setting.R;

public final class FragmentSettingTimezoneSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchCancel;

  @NonNull
  public final EditText searchEdit;

  private FragmentSettingTimezoneSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ImageView searchCancel,
      @NonNull EditText searchEdit) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchCancel = searchCancel;
    this.searchEdit = searchEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingTimezoneSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingTimezoneSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching happens on the next line, only when requested.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_setting_timezone_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingTimezoneSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookup order is recycler_view, search_cancel, then search_edit. With only the last two
    // absent, id still holds search_cancel at the break, and that is the name reported.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_cancel;
      ImageView searchCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchCancel == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentSettingTimezoneSearchBinding((ConstraintLayout) rootView, recyclerView,
          searchCancel, searchEdit);
    }
    // getResourceName builds the readable name of the missing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
