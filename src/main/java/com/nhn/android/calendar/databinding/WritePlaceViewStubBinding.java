/*
 * Binds the place display row: a map image, a name field and a search-start image inside a
 * FrameLayout root. The inflate overloads inflate the layout and pass its root to bind. bind finds
 * the three children, casts the root for the container field and constructs the holder. A missing
 * child makes bind throw with the first absent id.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.feature.write.ui.MultiLineActionDoneEditText;

public final class WritePlaceViewStubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView writePlaceMap;

  /**
   * This field is typed as MultiLineActionDoneEditText, so the layout must declare that class for
   * write_place_name, not a plain EditText.
   */
  @NonNull
  public final MultiLineActionDoneEditText writePlaceName;

  @NonNull
  public final ImageView writePlaceSearchStart;

  @NonNull
  public final FrameLayout writePlaceViewStub;

  private WritePlaceViewStubBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView writePlaceMap, @NonNull MultiLineActionDoneEditText writePlaceName,
      @NonNull ImageView writePlaceSearchStart, @NonNull FrameLayout writePlaceViewStub) {
    this.rootView = rootView;
    this.writePlaceMap = writePlaceMap;
    this.writePlaceName = writePlaceName;
    this.writePlaceSearchStart = writePlaceSearchStart;
    this.writePlaceViewStub = writePlaceViewStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WritePlaceViewStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WritePlaceViewStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.write_place_view_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WritePlaceViewStubBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run map, name, then search start, and a break leaves id on the first view not
    // found.
    missingId: {
      id = R.id.write_place_map;
      ImageView writePlaceMap = ViewBindings.findChildViewById(rootView, id);
      if (writePlaceMap == null) {
        break missingId;
      }

      id = R.id.write_place_name;
      // The declared type sets the cast applied to the found view, so a view with this id of
      // another class throws ClassCastException here rather than the missing-view exception.
      MultiLineActionDoneEditText writePlaceName = ViewBindings.findChildViewById(rootView, id);
      if (writePlaceName == null) {
        break missingId;
      }

      id = R.id.write_place_search_start;
      ImageView writePlaceSearchStart = ViewBindings.findChildViewById(rootView, id);
      if (writePlaceSearchStart == null) {
        break missingId;
      }

      FrameLayout writePlaceViewStub = (FrameLayout) rootView;

      return new WritePlaceViewStubBinding((FrameLayout) rootView, writePlaceMap, writePlaceName,
          writePlaceSearchStart, writePlaceViewStub);
    }
    // For example, if write_place_map is absent, the lookup stops at once and the message ends
    // with id/write_place_map, even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
