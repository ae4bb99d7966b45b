/*
 * Holds final references to the twelve child views of the widget_todo_list layout, including its
 * ListView, and to its FrameLayout root. inflate creates the layout, attaches it by hand if asked,
 * and passes it to bind. bind looks up each id in a fixed order and throws on the first one it
 * cannot find, naming it. Only when all are present does it call the private constructor.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

/**
 * Final with a private constructor, so instances come only from bind.
 */
public final class WidgetTodoListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView headerLine;

  @NonNull
  public final LinearLayout headerTitleLayer;

  @NonNull
  public final LinearLayout layout;

  /**
   * Only the ListView itself is bound; views inside its rows are not reached through this binding.
   */
  @NonNull
  public final ListView list;

  @NonNull
  public final ImageView listBackground;

  @NonNull
  public final ImageView settingButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView widgetName;

  private WidgetTodoListBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView addButton,
      @NonNull ImageView appIcon, @NonNull ImageView background, @NonNull TextView emptyView,
      @NonNull TextView headerLine, @NonNull LinearLayout headerTitleLayer,
      @NonNull LinearLayout layout, @NonNull ListView list, @NonNull ImageView listBackground,
      @NonNull ImageView settingButton, @NonNull TextView title, @NonNull TextView widgetName) {
    this.rootLayout = rootLayout;
    this.addButton = addButton;
    this.appIcon = appIcon;
    this.background = background;
    this.emptyView = emptyView;
    this.headerLine = headerLine;
    this.headerTitleLayer = headerTitleLayer;
    this.layout = layout;
    this.list = list;
    this.listBackground = listBackground;
    this.settingButton = settingButton;
    this.title = title;
    this.widgetName = widgetName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WidgetTodoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTodoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that addView below does the attaching before bind runs. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_todo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout for the final cast. Any missing child gives
   * NullPointerException rather than a null result.
   */
  @NonNull
  public static WidgetTodoListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view. If both list
    // and title are absent, list is checked first and is the one named.
    missingId: {
      // Some ids differ in form from their fields: add_btn fills addButton and setting_btn fills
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

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.header_line;
      TextView headerLine = ViewBindings.findChildViewById(rootView, id);
      if (headerLine == null) {
        break missingId;
      }

      id = R.id.header_title_layer;
      LinearLayout headerTitleLayer = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleLayer == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_background;
      ImageView listBackground = ViewBindings.findChildViewById(rootView, id);
      if (listBackground == null) {
        break missingId;
      }

      id = R.id.setting_btn;
      ImageView settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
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

      // Several arguments share a type (five ImageView, four TextView), so a swap would still
      // compile. The order must match the constructor's by hand.
      return new WidgetTodoListBinding((FrameLayout) rootView, addButton, appIcon, background,
          emptyView, headerLine, headerTitleLayer, layout, list, listBackground, settingButton,
          title, widgetName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
