/*
 * Binds the photo album screen layout. inflate loads activity_photo_album, and bind walks the view
 * tree, finding each required child by id and storing it in a public field. The root
 * CoordinatorLayout serves both as the binding root and as the rootLayout field. The other fields
 * hold the ComposeView slots for the feed, snackbar, feed handle, month picker, onboarding, today
 * button and top bar, plus the ViewPager2 calendar area and the LinearLayout containers. If any
 * required child is absent, bind throws instead of returning a partial binding.
 */
package com.nhn.android.calendar.feature.mobile.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.nhn.android.calendar.feature.mobile.album.R;

public final class ActivityPhotoAlbumBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as rootLayout, since both come from the view passed
   * to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ComposeView albumFeedView;

  @NonNull
  public final ComposeView attachSnackbarArea;

  @NonNull
  public final ViewPager2 calendarArea;

  @NonNull
  public final LinearLayout calendarContainer;

  @NonNull
  public final LinearLayout feedArea;

  @NonNull
  public final ComposeView feedHandleArea;

  @NonNull
  public final ComposeView monthPickerAndDayOfWeek;

  @NonNull
  public final LinearLayout monthly;

  @NonNull
  public final ComposeView onboardingArea;

  /**
   * Not looked up by id: bind casts the root view itself, so this field can never be reported
   * missing.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final ComposeView todayButtonArea;

  @NonNull
  public final ComposeView topBarArea;

  private ActivityPhotoAlbumBinding(@NonNull CoordinatorLayout rootView, @NonNull ComposeView albumFeedView,
      @NonNull ComposeView attachSnackbarArea, @NonNull ViewPager2 calendarArea,
      @NonNull LinearLayout calendarContainer, @NonNull LinearLayout feedArea,
      @NonNull ComposeView feedHandleArea, @NonNull ComposeView monthPickerAndDayOfWeek,
      @NonNull LinearLayout monthly, @NonNull ComposeView onboardingArea,
      @NonNull CoordinatorLayout rootLayout, @NonNull ComposeView todayButtonArea,
      @NonNull ComposeView topBarArea) {
    this.rootView = rootView;
    this.albumFeedView = albumFeedView;
    this.attachSnackbarArea = attachSnackbarArea;
    this.calendarArea = calendarArea;
    this.calendarContainer = calendarContainer;
    this.feedArea = feedArea;
    this.feedHandleArea = feedHandleArea;
    this.monthPickerAndDayOfWeek = monthPickerAndDayOfWeek;
    this.monthly = monthly;
    this.onboardingArea = onboardingArea;
    this.rootLayout = rootLayout;
    this.todayButtonArea = todayButtonArea;
    this.topBarArea = topBarArea;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout parameters; adding
    // the view to the parent is a separate step below.
    View root = inflater.inflate(R.layout.activity_photo_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoAlbumBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the first child that could not
    // be found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. The constructor runs
    // only when all eleven lookups succeed.
    missingId: {
      id = R.id.albumFeedView;
      ComposeView albumFeedView = ViewBindings.findChildViewById(rootView, id);
      if (albumFeedView == null) {
        break missingId;
      }

      id = R.id.attachSnackbarArea;
      ComposeView attachSnackbarArea = ViewBindings.findChildViewById(rootView, id);
      if (attachSnackbarArea == null) {
        break missingId;
      }

      id = R.id.calendarArea;
      ViewPager2 calendarArea = ViewBindings.findChildViewById(rootView, id);
      if (calendarArea == null) {
        break missingId;
      }

      id = R.id.calendarContainer;
      LinearLayout calendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarContainer == null) {
        break missingId;
      }

      id = R.id.feedArea;
      LinearLayout feedArea = ViewBindings.findChildViewById(rootView, id);
      if (feedArea == null) {
        break missingId;
      }

      id = R.id.feedHandleArea;
      ComposeView feedHandleArea = ViewBindings.findChildViewById(rootView, id);
      if (feedHandleArea == null) {
        break missingId;
      }

      id = R.id.monthPickerAndDayOfWeek;
      ComposeView monthPickerAndDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (monthPickerAndDayOfWeek == null) {
        break missingId;
      }

      id = R.id.monthly;
      LinearLayout monthly = ViewBindings.findChildViewById(rootView, id);
      if (monthly == null) {
        break missingId;
      }

      id = R.id.onboardingArea;
      ComposeView onboardingArea = ViewBindings.findChildViewById(rootView, id);
      if (onboardingArea == null) {
        break missingId;
      }

      // Cast without a lookup. A root that is not a CoordinatorLayout fails here with a
      // ClassCastException rather than the missing-view error.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.todayButtonArea;
      ComposeView todayButtonArea = ViewBindings.findChildViewById(rootView, id);
      if (todayButtonArea == null) {
        break missingId;
      }

      id = R.id.topBarArea;
      ComposeView topBarArea = ViewBindings.findChildViewById(rootView, id);
      if (topBarArea == null) {
        break missingId;
      }

      return new ActivityPhotoAlbumBinding((CoordinatorLayout) rootView, albumFeedView,
          attachSnackbarArea, calendarArea, calendarContainer, feedArea, feedHandleArea,
          monthPickerAndDayOfWeek, monthly, onboardingArea, rootLayout, todayButtonArea, topBarArea
          );
    }
    // Turns the numeric id into its full resource name, so the message names the view, for example
    // calendarArea, rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
