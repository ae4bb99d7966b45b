/*
 * Inflates the diary detail screen's layout and resolves its five required child views once,
 * keeping them as final fields so callers reach them without further lookups. Both inflate
 * overloads end in bind, which either returns a fully populated binding or throws when any of the
 * views is absent. The root view must be a FrameLayout, because bind casts it to that type.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.feature.mobile.diary.detail.R;

/**
 * Instances exist only through inflate or bind, since the constructor is private; each field is
 * set once and never reassigned.
 */
public final class ActivityDiaryDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeViewContainer;

  @NonNull
  public final View emptySpacerForSticker;

  @NonNull
  public final LinearLayout stickerContainer;

  @NonNull
  public final FragmentContainerView stickerFragmentContainerView;

  @NonNull
  public final LinearLayout stickerMainContentContainer;

  private ActivityDiaryDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeViewContainer, @NonNull View emptySpacerForSticker,
      @NonNull LinearLayout stickerContainer,
      @NonNull FragmentContainerView stickerFragmentContainerView,
      @NonNull LinearLayout stickerMainContentContainer) {
    this.rootView = rootView;
    this.composeViewContainer = composeViewContainer;
    this.emptySpacerForSticker = emptySpacerForSticker;
    this.stickerContainer = stickerContainer;
    this.stickerFragmentContainerView = stickerFragmentContainerView;
    this.stickerMainContentContainer = stickerMainContentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiaryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the inflated root gets no layout params from a
    // parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the root itself, not the parent, is what reaches bind;
    // attaching is done by hand afterwards. When attachToParent is true, parent must be non-null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_diary_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiaryDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so after a break id still holds the failing view; for
    // example, if stickerContainer is missing, the exception names that id and the two later views
    // are never searched.
    missingId: {
      id = R.id.composeViewContainer;
      ComposeView composeViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeViewContainer == null) {
        break missingId;
      }

      id = R.id.emptySpacerForSticker;
      View emptySpacerForSticker = ViewBindings.findChildViewById(rootView, id);
      if (emptySpacerForSticker == null) {
        break missingId;
      }

      id = R.id.stickerContainer;
      LinearLayout stickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (stickerContainer == null) {
        break missingId;
      }

      id = R.id.stickerFragmentContainerView;
      FragmentContainerView stickerFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerFragmentContainerView == null) {
        break missingId;
      }

      id = R.id.stickerMainContentContainer;
      LinearLayout stickerMainContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (stickerMainContentContainer == null) {
        break missingId;
      }

      // Reached only when all five lookups found their view; the cast throws ClassCastException if
      // the layout root is not a FrameLayout.
      return new ActivityDiaryDetailBinding((FrameLayout) rootView, composeViewContainer,
          emptySpacerForSticker, stickerContainer, stickerFragmentContainerView,
          stickerMainContentContainer);
    }
    // Turns the numeric id into its resource name so the message is readable rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
