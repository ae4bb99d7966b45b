/*
 * Binds the write_date_year_picker_stub layout, a LinearLayout with a ListView and an empty-state
 * view. bind casts the root first, then finds both children. It throws NullPointerException with
 * the resource name of the first one absent.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class WriteDateYearPickerStubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  /**
   * Only held here; this binding never calls setEmptyView, so linking it to listView is left to
   * callers.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final ListView listView;

  private WriteDateYearPickerStubBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull View emptyView, @NonNull ListView listView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.emptyView = emptyView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteDateYearPickerStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteDateYearPickerStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added if asked, so the inflated root reaches bind. A true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.write_date_year_picker_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteDateYearPickerStubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException before any missing-id check. id is still unassigned here, which Java
      // allows only because every break follows an assignment to id.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.year_picker_empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // If year_picker_empty_view is found but year_picker_listview is not, id now holds the list
      // id and the message names it.
      id = R.id.year_picker_listview;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new WriteDateYearPickerStubBinding((LinearLayout) rootView, containerLayout,
          emptyView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
