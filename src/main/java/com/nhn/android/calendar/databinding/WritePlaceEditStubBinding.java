/*
 * Binds the place search panel: a header, a height-holder button, a search field with cancel and
 * clear controls, a no-result label and a RecyclerView for results, all inside a RelativeLayout
 * root. The inflate overloads inflate and then call bind. bind finds each child in order and casts
 * the root partway through to fill the container field, then builds the holder. Any missing child
 * ends binding with an exception that names the first absent id.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class WritePlaceEditStubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout writeHeader;

  @NonNull
  public final ImageButton writePlaceHeightHolder;

  @NonNull
  public final EditText writePlaceSearch;

  @NonNull
  public final TextView writePlaceSearchCancel;

  @NonNull
  public final ImageButton writePlaceSearchClear;

  /**
   * This is the same RelativeLayout as rootView. bind takes it from a root cast, not from an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout writePlaceSearchContainer;

  @NonNull
  public final TextView writePlaceSearchNoResult;

  @NonNull
  public final RecyclerView writePlaceSearchResult;

  private WritePlaceEditStubBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout writeHeader, @NonNull ImageButton writePlaceHeightHolder,
      @NonNull EditText writePlaceSearch, @NonNull TextView writePlaceSearchCancel,
      @NonNull ImageButton writePlaceSearchClear,
      @NonNull RelativeLayout writePlaceSearchContainer,
      @NonNull TextView writePlaceSearchNoResult, @NonNull RecyclerView writePlaceSearchResult) {
    this.rootView = rootView;
    this.writeHeader = writeHeader;
    this.writePlaceHeightHolder = writePlaceHeightHolder;
    this.writePlaceSearch = writePlaceSearch;
    this.writePlaceSearchCancel = writePlaceSearchCancel;
    this.writePlaceSearchClear = writePlaceSearchClear;
    this.writePlaceSearchContainer = writePlaceSearchContainer;
    this.writePlaceSearchNoResult = writePlaceSearchNoResult;
    this.writePlaceSearchResult = writePlaceSearchResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WritePlaceEditStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WritePlaceEditStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the panel's root; attaching happens only through
    // the explicit addView below.
    View root = inflater.inflate(R.layout.write_place_edit_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WritePlaceEditStubBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so after a break, id names the first missing view in this order:
    // header, height holder, search, cancel, clear, no-result, result list.
    missingId: {
      id = R.id.write_header;
      RelativeLayout writeHeader = ViewBindings.findChildViewById(rootView, id);
      if (writeHeader == null) {
        break missingId;
      }

      id = R.id.write_place_height_holder;
      ImageButton writePlaceHeightHolder = ViewBindings.findChildViewById(rootView, id);
      if (writePlaceHeightHolder == null) {
        break missingId;
      }

      id = R.id.write_place_search;
      EditText writePlaceSearch = ViewBindings.findChildViewById(rootView, id);
      if (writePlaceSearch == null) {
        break missingId;
      }

      id = R.id.write_place_search_cancel;
      TextView writePlaceSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (writePlaceSearchCancel == null) {
        break missingId;
      }

      id = R.id.write_place_search_clear;
      ImageButton writePlaceSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (writePlaceSearchClear == null) {
        break missingId;
      }

      // This cast sits between the clear and no-result lookups. A root that is not a
      // RelativeLayout therefore throws ClassCastException only after the first five lookups
      // succeed, and before the last two are tried.
      RelativeLayout writePlaceSearchContainer = (RelativeLayout) rootView;

      id = R.id.write_place_search_no_result;
      TextView writePlaceSearchNoResult = ViewBindings.findChildViewById(rootView, id);
      if (writePlaceSearchNoResult == null) {
        break missingId;
      }

      id = R.id.write_place_search_result;
      // The local's RecyclerView type drives the cast of the found view, so a different widget
      // with this id fails at this assignment.
      RecyclerView writePlaceSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (writePlaceSearchResult == null) {
        break missingId;
      }

      return new WritePlaceEditStubBinding((RelativeLayout) rootView, writeHeader,
          writePlaceHeightHolder, writePlaceSearch, writePlaceSearchCancel, writePlaceSearchClear,
          writePlaceSearchContainer, writePlaceSearchNoResult, writePlaceSearchResult);
    }
    // For example, if only write_place_search_result is missing, all earlier steps pass, including
    // the root cast, and the message ends with id/write_place_search_result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
