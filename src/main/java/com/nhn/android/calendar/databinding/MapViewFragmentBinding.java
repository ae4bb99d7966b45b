package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

/**
 * Binding for map_view_fragment. All eight views are required, and the root must be a
 * LinearLayout.
 */
public final class MapViewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton viewMapBack;

  @NonNull
  public final ImageView viewMapCenter;

  @NonNull
  public final ImageButton viewMapMore;

  @NonNull
  public final ImageButton viewMapSearch;

  @NonNull
  public final WebView viewMapWebview;

  @NonNull
  public final FrameLayout viewMapWebviewHolder;

  @NonNull
  public final ConstraintLayout writeHeader;

  @NonNull
  public final TextView writeHeaderTitle;

  private MapViewFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton viewMapBack, @NonNull ImageView viewMapCenter,
      @NonNull ImageButton viewMapMore, @NonNull ImageButton viewMapSearch,
      @NonNull WebView viewMapWebview, @NonNull FrameLayout viewMapWebviewHolder,
      @NonNull ConstraintLayout writeHeader, @NonNull TextView writeHeaderTitle) {
    this.rootView = rootView;
    this.viewMapBack = viewMapBack;
    this.viewMapCenter = viewMapCenter;
    this.viewMapMore = viewMapMore;
    this.viewMapSearch = viewMapSearch;
    this.viewMapWebview = viewMapWebview;
    this.viewMapWebviewHolder = viewMapWebviewHolder;
    this.writeHeader = writeHeader;
    this.writeHeaderTitle = writeHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so the parent only supplies layout params. Attaching is
    // done by addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.map_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapViewFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in field order. The first missing one stops the block and is the only ID
    // named in the exception.
    missingId: {
      id = R.id.view_map_back;
      ImageButton viewMapBack = ViewBindings.findChildViewById(rootView, id);
      if (viewMapBack == null) {
        break missingId;
      }

      id = R.id.view_map_center;
      ImageView viewMapCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewMapCenter == null) {
        break missingId;
      }

      id = R.id.view_map_more;
      ImageButton viewMapMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMapMore == null) {
        break missingId;
      }

      id = R.id.view_map_search;
      ImageButton viewMapSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewMapSearch == null) {
        break missingId;
      }

      id = R.id.view_map_webview;
      // The lookup's result is cast to WebView at this assignment. A different view class under
      // this ID throws ClassCastException instead of the missing-view exception.
      WebView viewMapWebview = ViewBindings.findChildViewById(rootView, id);
      if (viewMapWebview == null) {
        break missingId;
      }

      id = R.id.view_map_webview_holder;
      FrameLayout viewMapWebviewHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewMapWebviewHolder == null) {
        break missingId;
      }

      id = R.id.write_header;
      ConstraintLayout writeHeader = ViewBindings.findChildViewById(rootView, id);
      if (writeHeader == null) {
        break missingId;
      }

      id = R.id.write_header_title;
      TextView writeHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (writeHeaderTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if map_view_fragment's root is not a LinearLayout.
      return new MapViewFragmentBinding((LinearLayout) rootView, viewMapBack, viewMapCenter,
          viewMapMore, viewMapSearch, viewMapWebview, viewMapWebviewHolder, writeHeader,
          writeHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
