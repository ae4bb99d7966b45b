/*
 * Binds the schedule-detail place search screen: a ConstraintLayout root with a search EditText, a
 * cancel TextView, a clear ImageButton, an empty-result TextView, the search row LinearLayout and
 * a RecyclerView. Both inflate paths reach bind, which resolves the six ids from placeSearch to
 * recyclerView. At the first null it exits the labeled block with id still set to that view, so
 * the thrown NullPointerException names it. When all six exist, the root is cast and every view is
 * passed to the private constructor in lookup order.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class FragmentScheduleDetailPlaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These ids are camelCase, such as placeSearch, and match the field names exactly, unlike the
   * snake_case ids of the invitee layout.
   */
  @NonNull
  public final EditText placeSearch;

  @NonNull
  public final TextView placeSearchCancel;

  @NonNull
  public final ImageButton placeSearchClear;

  @NonNull
  public final TextView placeSearchEmpty;

  @NonNull
  public final LinearLayout placeSearchLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentScheduleDetailPlaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText placeSearch, @NonNull TextView placeSearchCancel,
      @NonNull ImageButton placeSearchClear, @NonNull TextView placeSearchEmpty,
      @NonNull LinearLayout placeSearchLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.placeSearch = placeSearch;
    this.placeSearchCancel = placeSearchCancel;
    this.placeSearchClear = placeSearchClear;
    this.placeSearchEmpty = placeSearchEmpty;
    this.placeSearchLayout = placeSearchLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleDetailPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleDetailPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_schedule_detail_place, parent, false);
    // Attachment is a separate step after inflation, so if attachToParent is true with a null
    // parent, inflation still succeeds and addView then throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleDetailPlaceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.placeSearch;
      EditText placeSearch = ViewBindings.findChildViewById(rootView, id);
      if (placeSearch == null) {
        break missingId;
      }

      id = R.id.placeSearchCancel;
      TextView placeSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (placeSearchCancel == null) {
        break missingId;
      }

      id = R.id.placeSearchClear;
      ImageButton placeSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (placeSearchClear == null) {
        break missingId;
      }

      id = R.id.placeSearchEmpty;
      TextView placeSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (placeSearchEmpty == null) {
        break missingId;
      }

      id = R.id.placeSearchLayout;
      LinearLayout placeSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeSearchLayout == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor means all six views were found, while a missing
      // recyclerView leaves id at R.id.recyclerView for the message.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentScheduleDetailPlaceBinding((ConstraintLayout) rootView, placeSearch,
          placeSearchCancel, placeSearchClear, placeSearchEmpty, placeSearchLayout, recyclerView);
    }
    // Shared exit for every break above: id selects which resource name follows the fixed prefix
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
