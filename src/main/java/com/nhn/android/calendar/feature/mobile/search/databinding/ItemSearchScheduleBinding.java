/*
 * Holds typed references to the fifteen child views of the item_search_schedule row layout, under
 * a FrameLayout root. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or call bind on a view already inflated from that layout. bind looks up
 * each child by id in a fixed order and builds an instance only when every child is found.
 * Otherwise it throws, naming the first id it could not find. All fields are final and set once,
 * so a binding stays tied to the view tree it was built from.
 */
package com.nhn.android.calendar.feature.mobile.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.core.mobile.ui.view.RoundView;
import com.nhn.android.calendar.feature.mobile.search.R;

public final class ItemSearchScheduleBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object passed to bind, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomPadding;

  @NonNull
  public final RoundView colorView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final View descriptionTopPadding;

  @NonNull
  public final TextView fileCount;

  @NonNull
  public final TextView inviteeCount;

  @NonNull
  public final ImageView inviteeIcon;

  @NonNull
  public final TextView memo;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final ImageView repeatIcon;

  @NonNull
  public final ImageView sticker;

  @NonNull
  public final FrameLayout stickerLayout;

  /**
   * Private so that instances come only from bind, after every child has been checked to be
   * non-null; the parameter order matches the lookup order in bind.
   */
  private ItemSearchScheduleBinding(@NonNull FrameLayout rootView, @NonNull View bottomPadding,
      @NonNull RoundView colorView, @NonNull TextView content,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView description,
      @NonNull LinearLayout descriptionLayout, @NonNull View descriptionTopPadding,
      @NonNull TextView fileCount, @NonNull TextView inviteeCount, @NonNull ImageView inviteeIcon,
      @NonNull TextView memo, @NonNull LinearLayout optionLayout, @NonNull ImageView repeatIcon,
      @NonNull ImageView sticker, @NonNull FrameLayout stickerLayout) {
    this.rootView = rootView;
    this.bottomPadding = bottomPadding;
    this.colorView = colorView;
    this.content = content;
    this.contentLayout = contentLayout;
    this.description = description;
    this.descriptionLayout = descriptionLayout;
    this.descriptionTopPadding = descriptionTopPadding;
    this.fileCount = fileCount;
    this.inviteeCount = inviteeCount;
    this.inviteeIcon = inviteeIcon;
    this.memo = memo;
    this.optionLayout = optionLayout;
    this.repeatIcon = repeatIcon;
    this.sticker = sticker;
    this.stickerLayout = stickerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the row root rather than the parent,
    // while a non-null parent still supplies layout params. When attachToParent is true the parent
    // must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_search_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchScheduleBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.bottom_padding;
      // findChildViewById searches the views below the root; null means no view with this id
      // exists there.
      View bottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (bottomPadding == null) {
        break missingId;
      }

      id = R.id.color_view;
      RoundView colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_layout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.description_top_padding;
      View descriptionTopPadding = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTopPadding == null) {
        break missingId;
      }

      id = R.id.file_count;
      TextView fileCount = ViewBindings.findChildViewById(rootView, id);
      if (fileCount == null) {
        break missingId;
      }

      id = R.id.invitee_count;
      TextView inviteeCount = ViewBindings.findChildViewById(rootView, id);
      if (inviteeCount == null) {
        break missingId;
      }

      id = R.id.invitee_icon;
      ImageView inviteeIcon = ViewBindings.findChildViewById(rootView, id);
      if (inviteeIcon == null) {
        break missingId;
      }

      id = R.id.memo;
      TextView memo = ViewBindings.findChildViewById(rootView, id);
      if (memo == null) {
        break missingId;
      }

      id = R.id.option_layout;
      LinearLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.repeat_icon;
      ImageView repeatIcon = ViewBindings.findChildViewById(rootView, id);
      if (repeatIcon == null) {
        break missingId;
      }

      id = R.id.sticker;
      ImageView sticker = ViewBindings.findChildViewById(rootView, id);
      if (sticker == null) {
        break missingId;
      }

      id = R.id.sticker_layout;
      FrameLayout stickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickerLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given view is not a FrameLayout.
      return new ItemSearchScheduleBinding((FrameLayout) rootView, bottomPadding, colorView,
          content, contentLayout, description, descriptionLayout, descriptionTopPadding, fileCount,
          inviteeCount, inviteeIcon, memo, optionLayout, repeatIcon, sticker, stickerLayout);
    }
    // Reached only through a break. Example: if every lookup up to sticker succeeds but
    // sticker_layout is absent, id is R.id.sticker_layout, getResourceName yields the
    // package-qualified name ending in id/sticker_layout, and that name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
