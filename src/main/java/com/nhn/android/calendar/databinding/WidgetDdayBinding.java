/*
 * Binds the widget_dday layout: a FrameLayout root with eleven required children. The children are
 * the background and sticker images, four TextViews, a RelativeLayout, the setting icon, and the
 * setting button with its two padding FrameLayouts. inflate creates the layout and passes its root
 * to bind. bind looks up each child by ID in a fixed order and throws on the first one absent, so
 * a returned binding has no null fields.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class WidgetDdayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView dday;

  @NonNull
  public final TextView ddayContent;

  @NonNull
  public final TextView ddayDate;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final LinearLayout settingButton;

  @NonNull
  public final FrameLayout settingButtonPaddingEnd;

  @NonNull
  public final FrameLayout settingButtonPaddingTop;

  @NonNull
  public final ImageView sticker;

  /**
   * The constructor is private, so instances come only from bind, which supplies views that have
   * already been checked.
   */
  private WidgetDdayBinding(@NonNull FrameLayout rootView, @NonNull ImageView background,
      @NonNull TextView dday, @NonNull TextView ddayContent, @NonNull TextView ddayDate,
      @NonNull TextView empty, @NonNull RelativeLayout layout, @NonNull ImageView setting,
      @NonNull LinearLayout settingButton, @NonNull FrameLayout settingButtonPaddingEnd,
      @NonNull FrameLayout settingButtonPaddingTop, @NonNull ImageView sticker) {
    this.rootView = rootView;
    this.background = background;
    this.dday = dday;
    this.ddayContent = ddayContent;
    this.ddayDate = ddayDate;
    this.empty = empty;
    this.layout = layout;
    this.setting = setting;
    this.settingButton = settingButton;
    this.settingButtonPaddingEnd = settingButtonPaddingEnd;
    this.settingButtonPaddingTop = settingButtonPaddingTop;
    this.sticker = sticker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDdayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached by hand, so bind always receives the layout's
    // own root.
    View root = inflater.inflate(R.layout.widget_dday, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDdayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of the block leaves id on the ID that was not
    // found. For example, if setting is missing, the message names setting even when sticker is
    // missing too.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.dday;
      TextView dday = ViewBindings.findChildViewById(rootView, id);
      if (dday == null) {
        break missingId;
      }

      id = R.id.dday_content;
      TextView ddayContent = ViewBindings.findChildViewById(rootView, id);
      if (ddayContent == null) {
        break missingId;
      }

      id = R.id.dday_date;
      TextView ddayDate = ViewBindings.findChildViewById(rootView, id);
      if (ddayDate == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // R.id.layout is the same constant used by other layouts, but here it must resolve to a
      // RelativeLayout, or the lookup throws ClassCastException.
      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      // These IDs are written in camelCase, unlike the snake_case IDs above, and the field names
      // match them as they are.
      id = R.id.settingButton;
      LinearLayout settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.settingButtonPaddingEnd;
      FrameLayout settingButtonPaddingEnd = ViewBindings.findChildViewById(rootView, id);
      if (settingButtonPaddingEnd == null) {
        break missingId;
      }

      id = R.id.settingButtonPaddingTop;
      FrameLayout settingButtonPaddingTop = ViewBindings.findChildViewById(rootView, id);
      if (settingButtonPaddingTop == null) {
        break missingId;
      }

      id = R.id.sticker;
      ImageView sticker = ViewBindings.findChildViewById(rootView, id);
      if (sticker == null) {
        break missingId;
      }

      // This line is reached only after all eleven lookups succeed. The cast throws
      // ClassCastException if the root is not a FrameLayout.
      return new WidgetDdayBinding((FrameLayout) rootView, background, dday, ddayContent, ddayDate,
          empty, layout, setting, settingButton, settingButtonPaddingEnd, settingButtonPaddingTop,
          sticker);
    }
    // The failing numeric ID is turned into its resource name, so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
