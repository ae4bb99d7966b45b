/*
 * Binds the widget_day_list layout: a FrameLayout root with twelve required children. The children
 * cover buttons, icons, background images, header texts, an empty-state text and a ListView, each
 * exposed as a typed final field. inflate creates the layout and hands its root to bind. bind
 * looks up every child by ID and either returns a complete binding or throws on the first missing
 * ID. Callers then read the fields directly instead of calling findViewById.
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

public final class WidgetDayListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addBtn;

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

  @NonNull
  public final ListView list;

  @NonNull
  public final ImageView listBackground;

  @NonNull
  public final ImageView settingBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView widgetName;

  /**
   * The constructor is private, so instances come only from bind after every view has been found.
   * It stores each argument in the field of the same name.
   */
  private WidgetDayListBinding(@NonNull FrameLayout rootView, @NonNull ImageView addBtn,
      @NonNull ImageView appIcon, @NonNull ImageView background, @NonNull TextView emptyView,
      @NonNull TextView headerLine, @NonNull LinearLayout headerTitleLayer,
      @NonNull LinearLayout layout, @NonNull ListView list, @NonNull ImageView listBackground,
      @NonNull ImageView settingBtn, @NonNull TextView title, @NonNull TextView widgetName) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.appIcon = appIcon;
    this.background = background;
    this.emptyView = emptyView;
    this.headerLine = headerLine;
    this.headerTitleLayer = headerTitleLayer;
    this.layout = layout;
    this.list = list;
    this.listBackground = listBackground;
    this.settingBtn = settingBtn;
    this.title = title;
    this.widgetName = widgetName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDayListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach. The root's layout_* attributes then
    // get no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build LayoutParams for that
    // parent type. The view is still left detached until the addView call below.
    View root = inflater.inflate(R.layout.widget_day_list, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDayListBinding bind(@NonNull View rootView) {
    // id records the ID being looked up, so the error path after the block knows which one failed.
    int id;
    // The twelve lookups run in a fixed order, from add_btn through widget_name. If several views
    // are missing, only the first in this order is reported. For example, a layout lacking both
    // list and title reports list.
    missingId: {
      id = R.id.add_btn;
      ImageView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      // R.id.background is one app-wide constant that other layouts also use. The search is
      // limited to rootView's subtree, so it only finds this layout's view.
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
      // A view with this ID that is not a ListView fails with ClassCastException rather than with
      // the missing-ID error.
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
      ImageView settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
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

      // This line is reached only after all twelve lookups return non-null. The cast fails with
      // ClassCastException if the root is not a FrameLayout.
      return new WidgetDayListBinding((FrameLayout) rootView, addBtn, appIcon, background,
          emptyView, headerLine, headerTitleLayer, layout, list, listBackground, settingBtn, title,
          widgetName);
    }
    // getResourceName converts the failing numeric ID into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
