/*
 * Gives typed access to the sticker_main_layout screen: a ConstraintLayout root containing a
 * bookmark tooltip container, a category RecyclerView, a LinearLayout content area and a
 * ViewPager2. inflate creates the tree from the layout resource, and bind resolves the four
 * children by ID in the order the fields are declared. Any absent child stops bind with a
 * NullPointerException naming that ID, so a caller never receives a binding with a null field. The
 * binding holds only these view references and no other state.
 */
package com.nhn.android.calendar.feature.mobile.sticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.nhn.android.calendar.feature.mobile.sticker.R;

public final class StickerMainLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout stickerBookmarkTooltip;

  @NonNull
  public final RecyclerView stickerCategoryRecyclerView;

  @NonNull
  public final LinearLayout stickerMainContent;

  @NonNull
  public final ViewPager2 stickerViewPager;

  private StickerMainLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout stickerBookmarkTooltip,
      @NonNull RecyclerView stickerCategoryRecyclerView,
      @NonNull LinearLayout stickerMainContent, @NonNull ViewPager2 stickerViewPager) {
    this.rootView = rootView;
    this.stickerBookmarkTooltip = stickerBookmarkTooltip;
    this.stickerCategoryRecyclerView = stickerCategoryRecyclerView;
    this.stickerMainContent = stickerMainContent;
    this.stickerViewPager = stickerViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the screen detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than passed to the inflater; a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.sticker_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerMainLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so when a break jumps out, id names exactly the
    // view that was missing.
    missingId: {
      id = R.id.sticker_bookmark_tooltip;
      ConstraintLayout stickerBookmarkTooltip = ViewBindings.findChildViewById(rootView, id);
      if (stickerBookmarkTooltip == null) {
        break missingId;
      }

      id = R.id.sticker_category_recycler_view;
      RecyclerView stickerCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerCategoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.sticker_main_content;
      LinearLayout stickerMainContent = ViewBindings.findChildViewById(rootView, id);
      if (stickerMainContent == null) {
        break missingId;
      }

      id = R.id.sticker_view_pager;
      // If this last child is absent, the three views already found are discarded and bind still
      // throws.
      ViewPager2 stickerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (stickerViewPager == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new StickerMainLayoutBinding((ConstraintLayout) rootView, stickerBookmarkTooltip,
          stickerCategoryRecyclerView, stickerMainContent, stickerViewPager);
    }
    // Resolves the numeric ID to its resource name, in package:id/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
