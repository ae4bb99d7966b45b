/*
 * Holds typed references to the views of the place section layout. The root is a ConstraintLayout
 * containing the place text field, the search and place icons, and a map card with name, address,
 * image, placeholder, shimmer and delete views. Callers either inflate the layout through one of
 * the inflate overloads or hand an existing view to bind. Both routes end in bind, which looks up
 * the twenty-four child views by ID and passes them, with the root, to the private constructor.
 * Once an instance exists, every field points into that one hierarchy and none is reassigned.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.feature.write.ui.MultiLineActionDoneEditText;

/**
 * Meets the ViewBinding contract only through getRoot; every other view is reached through the
 * public final fields.
 */
public final class LayoutDetailPlaceBinding implements ViewBinding {
  /**
   * Outermost view of the layout, exposed through getRoot; bind also stores this same object in
   * rootLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Bound from the ID dummyTextViewForAligningMapAddressPlaceHolder, so searching the layout for
   * the field's own name finds nothing.
   */
  @NonNull
  public final TextView dummyMapAddressPlaceholder;

  /**
   * Likewise bound from dummyTextViewForAligningMapNamePlaceHolder rather than an ID matching the
   * field name.
   */
  @NonNull
  public final TextView dummyMapNamePlaceholder;

  /**
   * Not a child lookup: bind sets this to the root view itself, so it and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView mapAddress;

  @NonNull
  public final FrameLayout mapAddressPlaceholder;

  @NonNull
  public final View mapAddressShimmer;

  @NonNull
  public final Barrier mapImageBarrier;

  @NonNull
  public final TextView mapName;

  @NonNull
  public final Barrier mapNameBarrier;

  @NonNull
  public final FrameLayout mapNamePlaceholder;

  @NonNull
  public final View mapNameShimmer;

  @NonNull
  public final ImageView mapNavigation;

  @NonNull
  public final ImageView mapTel;

  @NonNull
  public final MultiLineActionDoneEditText placeEdit;

  @NonNull
  public final ImageView placeIcon;

  @NonNull
  public final ImageView placeMapImage;

  @NonNull
  public final ImageView placeMapImageDelete;

  @NonNull
  public final FrameLayout placeMapImageDeleteLayout;

  @NonNull
  public final ImageView placeMapImageNetworkError;

  @NonNull
  public final FrameLayout placeMapImagePlaceholder;

  @NonNull
  public final View placeMapImageShimmer;

  @NonNull
  public final ConstraintLayout placeMapInfoLayout;

  @NonNull
  public final MaterialCardView placeMapLayout;

  /**
   * Bound from the ID place_search, whose spelling differs from the field name.
   */
  @NonNull
  public final ImageView placeSearch;

  @NonNull
  public final TextView textViewForAlignIcon;

  /**
   * Private, so bind is the only way to build an instance. Each child argument has therefore
   * passed a null check, and root and rootLayout a cast, before it lands in a final field.
   */
  private LayoutDetailPlaceBinding(@NonNull ConstraintLayout root,
      @NonNull TextView dummyMapAddressPlaceholder, @NonNull TextView dummyMapNamePlaceholder,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView mapAddress,
      @NonNull FrameLayout mapAddressPlaceholder, @NonNull View mapAddressShimmer,
      @NonNull Barrier mapImageBarrier, @NonNull TextView mapName, @NonNull Barrier mapNameBarrier,
      @NonNull FrameLayout mapNamePlaceholder, @NonNull View mapNameShimmer,
      @NonNull ImageView mapNavigation, @NonNull ImageView mapTel,
      @NonNull MultiLineActionDoneEditText placeEdit, @NonNull ImageView placeIcon,
      @NonNull ImageView placeMapImage, @NonNull ImageView placeMapImageDelete,
      @NonNull FrameLayout placeMapImageDeleteLayout, @NonNull ImageView placeMapImageNetworkError,
      @NonNull FrameLayout placeMapImagePlaceholder, @NonNull View placeMapImageShimmer,
      @NonNull ConstraintLayout placeMapInfoLayout, @NonNull MaterialCardView placeMapLayout,
      @NonNull ImageView placeSearch, @NonNull TextView textViewForAlignIcon) {
    this.root = root;
    this.dummyMapAddressPlaceholder = dummyMapAddressPlaceholder;
    this.dummyMapNamePlaceholder = dummyMapNamePlaceholder;
    this.rootLayout = rootLayout;
    this.mapAddress = mapAddress;
    this.mapAddressPlaceholder = mapAddressPlaceholder;
    this.mapAddressShimmer = mapAddressShimmer;
    this.mapImageBarrier = mapImageBarrier;
    this.mapName = mapName;
    this.mapNameBarrier = mapNameBarrier;
    this.mapNamePlaceholder = mapNamePlaceholder;
    this.mapNameShimmer = mapNameShimmer;
    this.mapNavigation = mapNavigation;
    this.mapTel = mapTel;
    this.placeEdit = placeEdit;
    this.placeIcon = placeIcon;
    this.placeMapImage = placeMapImage;
    this.placeMapImageDelete = placeMapImageDelete;
    this.placeMapImageDeleteLayout = placeMapImageDeleteLayout;
    this.placeMapImageNetworkError = placeMapImageNetworkError;
    this.placeMapImagePlaceholder = placeMapImagePlaceholder;
    this.placeMapImageShimmer = placeMapImageShimmer;
    this.placeMapInfoLayout = placeMapInfoLayout;
    this.placeMapLayout = placeMapLayout;
    this.placeSearch = placeSearch;
    this.textViewForAlignIcon = textViewForAlignIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutDetailPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container until the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, even when attachToParent is true. Attaching here would make
    // LayoutInflater return parent instead of the layout's own root, which bind casts. The parent
    // is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.layout_detail_place, parent, false);
    // Attaching is done by hand instead; with attachToParent true, parent must be non-null or
    // addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailPlaceBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup. After a break it still names the view that was not
    // found, which the error message below relies on.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // throw. Lookups stop at the first missing view, so only that one is reported even if several
    // are absent.
    missingId: {
      id = R.id.dummyTextViewForAligningMapAddressPlaceHolder;
      // findChildViewById returns null when no view with this ID exists under rootView. A view of
      // another class with this ID fails with ClassCastException at this assignment instead of
      // being reported as missing.
      TextView dummyMapAddressPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (dummyMapAddressPlaceholder == null) {
        break missingId;
      }

      id = R.id.dummyTextViewForAligningMapNamePlaceHolder;
      TextView dummyMapNamePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (dummyMapNamePlaceholder == null) {
        break missingId;
      }

      // The root itself, taken by cast rather than lookup; a root of any other type throws
      // ClassCastException here, before the remaining lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.mapAddress;
      TextView mapAddress = ViewBindings.findChildViewById(rootView, id);
      if (mapAddress == null) {
        break missingId;
      }

      id = R.id.mapAddressPlaceHolder;
      FrameLayout mapAddressPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (mapAddressPlaceholder == null) {
        break missingId;
      }

      id = R.id.mapAddressShimmer;
      View mapAddressShimmer = ViewBindings.findChildViewById(rootView, id);
      if (mapAddressShimmer == null) {
        break missingId;
      }

      id = R.id.mapImageBarrier;
      Barrier mapImageBarrier = ViewBindings.findChildViewById(rootView, id);
      if (mapImageBarrier == null) {
        break missingId;
      }

      id = R.id.mapName;
      TextView mapName = ViewBindings.findChildViewById(rootView, id);
      if (mapName == null) {
        break missingId;
      }

      id = R.id.mapNameBarrier;
      Barrier mapNameBarrier = ViewBindings.findChildViewById(rootView, id);
      if (mapNameBarrier == null) {
        break missingId;
      }

      id = R.id.mapNamePlaceHolder;
      FrameLayout mapNamePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (mapNamePlaceholder == null) {
        break missingId;
      }

      id = R.id.mapNameShimmer;
      View mapNameShimmer = ViewBindings.findChildViewById(rootView, id);
      if (mapNameShimmer == null) {
        break missingId;
      }

      id = R.id.mapNavigation;
      ImageView mapNavigation = ViewBindings.findChildViewById(rootView, id);
      if (mapNavigation == null) {
        break missingId;
      }

      id = R.id.mapTel;
      ImageView mapTel = ViewBindings.findChildViewById(rootView, id);
      if (mapTel == null) {
        break missingId;
      }

      id = R.id.placeEdit;
      MultiLineActionDoneEditText placeEdit = ViewBindings.findChildViewById(rootView, id);
      if (placeEdit == null) {
        break missingId;
      }

      id = R.id.placeIcon;
      ImageView placeIcon = ViewBindings.findChildViewById(rootView, id);
      if (placeIcon == null) {
        break missingId;
      }

      id = R.id.placeMapImage;
      ImageView placeMapImage = ViewBindings.findChildViewById(rootView, id);
      if (placeMapImage == null) {
        break missingId;
      }

      id = R.id.placeMapImageDelete;
      ImageView placeMapImageDelete = ViewBindings.findChildViewById(rootView, id);
      if (placeMapImageDelete == null) {
        break missingId;
      }

      id = R.id.placeMapImageDeleteLayout;
      FrameLayout placeMapImageDeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeMapImageDeleteLayout == null) {
        break missingId;
      }

      id = R.id.placeMapImageNetworkError;
      ImageView placeMapImageNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (placeMapImageNetworkError == null) {
        break missingId;
      }

      id = R.id.placeMapImagePlaceholder;
      FrameLayout placeMapImagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (placeMapImagePlaceholder == null) {
        break missingId;
      }

      id = R.id.placeMapImageShimmer;
      View placeMapImageShimmer = ViewBindings.findChildViewById(rootView, id);
      if (placeMapImageShimmer == null) {
        break missingId;
      }

      id = R.id.placeMapInfoLayout;
      ConstraintLayout placeMapInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeMapInfoLayout == null) {
        break missingId;
      }

      id = R.id.placeMapLayout;
      MaterialCardView placeMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeMapLayout == null) {
        break missingId;
      }

      id = R.id.place_search;
      ImageView placeSearch = ViewBindings.findChildViewById(rootView, id);
      if (placeSearch == null) {
        break missingId;
      }

      id = R.id.textViewForAlignIcon;
      TextView textViewForAlignIcon = ViewBindings.findChildViewById(rootView, id);
      if (textViewForAlignIcon == null) {
        break missingId;
      }

      // The root is cast again for the first argument, so root and rootLayout refer to the same
      // view.
      return new LayoutDetailPlaceBinding((ConstraintLayout) rootView, dummyMapAddressPlaceholder,
          dummyMapNamePlaceholder, rootLayout, mapAddress, mapAddressPlaceholder, mapAddressShimmer,
          mapImageBarrier, mapName, mapNameBarrier, mapNamePlaceholder, mapNameShimmer,
          mapNavigation, mapTel, placeEdit, placeIcon, placeMapImage, placeMapImageDelete,
          placeMapImageDeleteLayout, placeMapImageNetworkError, placeMapImagePlaceholder,
          placeMapImageShimmer, placeMapInfoLayout, placeMapLayout, placeSearch, textViewForAlignIcon);
    }
    // Turns the numeric ID into its resource name; for example, a missing mapTel yields a name of
    // the form package:id/mapTel.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers of bind or inflate receive either a fully
    // populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
