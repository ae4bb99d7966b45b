/*
 * Holds final references to the nine child views of the widget_timetable layout, plus its
 * FrameLayout root. inflate builds the layout and hands it to bind. bind looks up each child id in
 * a fixed order and throws naming the first id it cannot find; otherwise it builds the binding
 * through the private constructor.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

/**
 * Final with a private constructor, so bind is the only source of instances.
 */
public final class WidgetTimetableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout headerTitleLayer;

  @NonNull
  public final ImageView settingButton;

  @NonNull
  public final ImageView timetableFrame;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView widgetName;

  private WidgetTimetableBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView addButton,
      @NonNull ImageView appIcon, @NonNull TextView emptyView, @NonNull LinearLayout header,
      @NonNull LinearLayout headerTitleLayer, @NonNull ImageView settingButton,
      @NonNull ImageView timetableFrame, @NonNull TextView title, @NonNull TextView widgetName) {
    this.rootLayout = rootLayout;
    this.addButton = addButton;
    this.appIcon = appIcon;
    this.emptyView = emptyView;
    this.header = header;
    this.headerTitleLayer = headerTitleLayer;
    this.settingButton = settingButton;
    this.timetableFrame = timetableFrame;
    this.title = title;
    this.widgetName = widgetName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WidgetTimetableBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated view detached, with no parent to resolve its layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attaching is requested, addView does it before bind checks
    // the children, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_timetable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException instead of returning null. The root must be a FrameLayout for the
   * final cast to succeed.
   */
  @NonNull
  public static WidgetTimetableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is updated before every lookup, so when a break leaves the block, id names the view that
    // was missing. For example, with both header and title absent, header is checked earlier and
    // is the one reported.
    missingId: {
      // Field names do not always follow the ids: add_btn fills addButton and setting_btn fills
      // settingButton.
      id = R.id.add_btn;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_title_layer;
      LinearLayout headerTitleLayer = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleLayer == null) {
        break missingId;
      }

      id = R.id.setting_btn;
      ImageView settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.timetable_frame;
      ImageView timetableFrame = ViewBindings.findChildViewById(rootView, id);
      if (timetableFrame == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.widget_name;
      TextView widgetName = ViewBindings.findChildViewById(rootView, id);
      if (widgetName == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameters, since title and widgetName
      // are both TextView and a swap would still compile.
      return new WidgetTimetableBinding((FrameLayout) rootView, addButton, appIcon, emptyView,
          header, headerTitleLayer, settingButton, timetableFrame, title, widgetName);
    }
    // Turns the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
