/*
 * Maps the item_search_diary layout, rooted in a FrameLayout, onto typed fields for two TextViews,
 * a ConstraintLayout, an ImageView and an inner FrameLayout. Field names are camelCase while three
 * of the layout ids use underscores, so diary_content, diary_layout and sticker_layout are read
 * into diaryContent, diaryLayout and stickerLayout. inflate creates the tree and delegates to
 * bind, which checks every id before building the holder.
 */
package com.nhn.android.calendar.feature.mobile.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.feature.mobile.search.R;

public final class ItemSearchDiaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView diaryContent;

  @NonNull
  public final ConstraintLayout diaryLayout;

  @NonNull
  public final ImageView sticker;

  @NonNull
  public final FrameLayout stickerLayout;

  private ItemSearchDiaryBinding(@NonNull FrameLayout root, @NonNull TextView description,
      @NonNull TextView diaryContent, @NonNull ConstraintLayout diaryLayout,
      @NonNull ImageView sticker, @NonNull FrameLayout stickerLayout) {
    this.root = root;
    this.description = description;
    this.diaryContent = diaryContent;
    this.diaryLayout = diaryLayout;
    this.sticker = sticker;
    this.stickerLayout = stickerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSearchDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout params only; the addView below attaches the root, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchDiaryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.diary_content;
      TextView diaryContent = ViewBindings.findChildViewById(rootView, id);
      if (diaryContent == null) {
        break missingId;
      }

      // diaryLayout is typed ConstraintLayout, so a view with this id of another type fails the
      // cast on the generic lookup with ClassCastException, not with the missing-view report.
      id = R.id.diary_layout;
      ConstraintLayout diaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (diaryLayout == null) {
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

      // The cast of rootView requires the layout's top view to be a FrameLayout.
      return new ItemSearchDiaryBinding((FrameLayout) rootView, description, diaryContent,
          diaryLayout, sticker, stickerLayout);
    }
    // id still holds the value from the failed check, e.g. R.id.sticker when description,
    // diary_content and diary_layout were found but sticker was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
