/*
 * Holds typed references to the views of the write_timetable_cleantime_view_stub layout, so
 * callers reach its three TextViews and two LinearLayouts without doing their own lookups. An
 * instance comes from inflate, which builds the view tree and hands it to bind, or from bind
 * called directly on a tree that is already inflated. bind checks each required child in a fixed
 * order and throws on the first absent one, so a returned binding never holds a null field.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class WriteTimetableCleantimeViewStubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView cleantimeText;

  @NonNull
  public final LinearLayout cleantimeTextLayer;

  @NonNull
  public final TextView timetableCleantime;

  @NonNull
  public final LinearLayout timetableCleantimeContainer;

  @NonNull
  public final TextView timetableCleantimeTitle;

  /**
   * Same object as root, exposed as a public field; bind sets both from the one rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private WriteTimetableCleantimeViewStubBinding(@NonNull RelativeLayout root,
      @NonNull TextView cleantimeText, @NonNull LinearLayout cleantimeTextLayer,
      @NonNull TextView timetableCleantime, @NonNull LinearLayout timetableCleantimeContainer,
      @NonNull TextView timetableCleantimeTitle, @NonNull RelativeLayout rootLayout) {
    this.root = root;
    this.cleantimeText = cleantimeText;
    this.cleantimeTextLayer = cleantimeTextLayer;
    this.timetableCleantime = timetableCleantime;
    this.timetableCleantimeContainer = timetableCleantimeContainer;
    this.timetableCleantimeTitle = timetableCleantimeTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static WriteTimetableCleantimeViewStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteTimetableCleantimeViewStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the call returns the layout's own top view
    // rather than the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.write_timetable_cleantime_view_stub, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException, so a parent is
    // required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteTimetableCleantimeViewStubBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id that was not found; the first
    // missing view in this order is the one reported.
    int id;
    missingId: {
      id = R.id.write_cleantime_text;
      TextView cleantimeText = ViewBindings.findChildViewById(rootView, id);
      if (cleantimeText == null) {
        break missingId;
      }

      id = R.id.write_cleantime_text_layer;
      LinearLayout cleantimeTextLayer = ViewBindings.findChildViewById(rootView, id);
      if (cleantimeTextLayer == null) {
        break missingId;
      }

      id = R.id.write_timetable_cleantime;
      TextView timetableCleantime = ViewBindings.findChildViewById(rootView, id);
      if (timetableCleantime == null) {
        break missingId;
      }

      id = R.id.write_timetable_cleantime_container;
      LinearLayout timetableCleantimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timetableCleantimeContainer == null) {
        break missingId;
      }

      id = R.id.write_timetable_cleantime_title;
      TextView timetableCleantimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timetableCleantimeTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, and only after all
      // five children were found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new WriteTimetableCleantimeViewStubBinding((RelativeLayout) rootView, cleantimeText,
          cleantimeTextLayer, timetableCleantime, timetableCleantimeContainer,
          timetableCleantimeTitle, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
