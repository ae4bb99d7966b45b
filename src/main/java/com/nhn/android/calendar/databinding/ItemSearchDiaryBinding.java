/*
 * Gives typed access to one diary search result: a FrameLayout root with a description text, a
 * diary content text, the diary ConstraintLayout, and a sticker image inside its own FrameLayout.
 * inflate expands R.layout.item_search_diary, and bind looks up the five children by ID. The
 * private constructor then stores them along with the root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class ItemSearchDiaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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

  private ItemSearchDiaryBinding(@NonNull FrameLayout rootView, @NonNull TextView description,
      @NonNull TextView diaryContent, @NonNull ConstraintLayout diaryLayout,
      @NonNull ImageView sticker, @NonNull FrameLayout stickerLayout) {
    this.rootView = rootView;
    this.description = description;
    this.diaryContent = diaryContent;
    this.diaryLayout = diaryLayout;
    this.sticker = sticker;
    this.stickerLayout = stickerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the row root comes back. If attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_search_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchDiaryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Any null lookup breaks to the throw below. Because id is assigned before each lookup, the
    // error names the first missing view.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Resource IDs with underscores map to camelCase fields: diary_content to diaryContent,
      // diary_layout to diaryLayout, sticker_layout to stickerLayout.
      id = R.id.diary_content;
      TextView diaryContent = ViewBindings.findChildViewById(rootView, id);
      if (diaryContent == null) {
        break missingId;
      }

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

      // Casting the root throws ClassCastException if the layout's root is not a FrameLayout.
      return new ItemSearchDiaryBinding((FrameLayout) rootView, description, diaryContent,
          diaryLayout, sticker, stickerLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
