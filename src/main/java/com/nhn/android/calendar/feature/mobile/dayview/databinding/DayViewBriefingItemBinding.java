/*
 * Binds the views of the day_view_briefing_item layout to typed fields. inflate expands the layout
 * resource and passes the root to bind. bind looks up six required child views by id, then either
 * builds the binding from them or throws an exception that names the first id it could not find.
 * The constructor is private, so bind is the only way to get an instance, and every field is final
 * once it is built.
 */
package com.nhn.android.calendar.feature.mobile.dayview.databinding;

import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.feature.mobile.dayview.R;

/**
 * A view binding class for the layout day_view_briefing_item.xml.
 */
public final class DayViewBriefingItemBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to ConstraintLayout, so a root of any
   * other type fails with ClassCastException before this field is set.
   */
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout briefingContentLayout;

  @androidx.annotation.NonNull
  public final android.widget.ImageView briefingImage;

  @androidx.annotation.NonNull
  public final android.widget.TextView briefingMessage;

  @androidx.annotation.NonNull
  public final android.view.View briefingMessageBottomPadding;

  @androidx.annotation.NonNull
  public final android.widget.TextView briefingPlace;

  @androidx.annotation.NonNull
  public final android.widget.ImageView briefingStartImage;

  /**
   * Takes views that bind has already found. No lookup or null check happens here, so the non-null
   * guarantee of each field rests on bind.
   */
  private DayViewBriefingItemBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.LinearLayout briefingContentLayout,
      @androidx.annotation.NonNull android.widget.ImageView briefingImage,
      @androidx.annotation.NonNull android.widget.TextView briefingMessage,
      @androidx.annotation.NonNull android.view.View briefingMessageBottomPadding,
      @androidx.annotation.NonNull android.widget.TextView briefingPlace,
      @androidx.annotation.NonNull android.widget.ImageView briefingStartImage) {
    this.rootView = rootView;
    this.briefingContentLayout = briefingContentLayout;
    this.briefingImage = briefingImage;
    this.briefingMessage = briefingMessage;
    this.briefingMessageBottomPadding = briefingMessageBottomPadding;
    this.briefingPlace = briefingPlace;
    this.briefingStartImage = briefingStartImage;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent.
   */
  @androidx.annotation.NonNull
  public static DayViewBriefingItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DayViewBriefingItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens only in the addView call
    // below. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    android.view.View root = inflater.inflate(R.layout.day_view_briefing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the children of rootView in a fixed order: content layout, image, message, bottom
   * padding, place, start image.
   */
  @androidx.annotation.NonNull
  public static DayViewBriefingItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it holding the id of the missing
      // view. For example, if briefing_image is absent, id holds R.id.briefing_image and the four
      // lookups after it are skipped.
      id = R.id.briefing_content_layout;
      android.widget.LinearLayout briefingContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (briefingContentLayout == null) {
        break missingId;
      }

      id = R.id.briefing_image;
      android.widget.ImageView briefingImage = ViewBindings.findChildViewById(rootView, id);
      if (briefingImage == null) {
        break missingId;
      }

      id = R.id.briefing_message;
      android.widget.TextView briefingMessage = ViewBindings.findChildViewById(rootView, id);
      if (briefingMessage == null) {
        break missingId;
      }

      id = R.id.briefing_message_bottom_padding;
      android.view.View briefingMessageBottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (briefingMessageBottomPadding == null) {
        break missingId;
      }

      id = R.id.briefing_place;
      android.widget.TextView briefingPlace = ViewBindings.findChildViewById(rootView, id);
      if (briefingPlace == null) {
        break missingId;
      }

      id = R.id.briefing_start_image;
      android.widget.ImageView briefingStartImage = ViewBindings.findChildViewById(rootView, id);
      if (briefingStartImage == null) {
        break missingId;
      }

      return new DayViewBriefingItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          briefingContentLayout, briefingImage, briefingMessage, briefingMessageBottomPadding,
          briefingPlace, briefingStartImage);
    }
    // Reached only through a break. It turns the id into its resource name so the exception
    // message names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
