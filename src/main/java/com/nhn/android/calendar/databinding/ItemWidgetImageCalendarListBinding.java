/*
 * Holds typed references to the views of the item_widget_image_calendar_list layout. inflate
 * inflates the layout, optionally adds it to a parent, and passes it to bind. bind looks up six
 * children by id in order and throws on the first one missing. rootLayout is not looked up: it is
 * the root view cast to LinearLayout, so rootLayout and getRoot refer to the same object.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class ItemWidgetImageCalendarListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView colorBar;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout dateSection;

  @NonNull
  public final TextView dateSubtitle;

  /**
   * Same object as rootView, offered under a public field name.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout scheduleRow;

  private ItemWidgetImageCalendarListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView colorBar, @NonNull TextView content, @NonNull TextView date,
      @NonNull LinearLayout dateSection, @NonNull TextView dateSubtitle,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout scheduleRow) {
    this.rootView = rootView;
    this.colorBar = colorBar;
    this.content = content;
    this.date = date;
    this.dateSection = dateSection;
    this.dateSubtitle = dateSubtitle;
    this.rootLayout = rootLayout;
    this.scheduleRow = scheduleRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetImageCalendarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetImageCalendarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView instead of the inflater, so the returned root is the inflated
    // layout, which bind requires.
    View root = inflater.inflate(R.layout.item_widget_image_calendar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only when every child id resolves under rootView; for example, if date_subtitle is
   * missing, id holds R.id.date_subtitle at the break and the lookup for schedule_row never runs.
   */
  @NonNull
  public static ItemWidgetImageCalendarListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; when one is missing, id holds its resource id.
    int id;
    missingId: {
      id = R.id.color_bar;
      ImageView colorBar = ViewBindings.findChildViewById(rootView, id);
      if (colorBar == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_section;
      LinearLayout dateSection = ViewBindings.findChildViewById(rootView, id);
      if (dateSection == null) {
        break missingId;
      }

      id = R.id.date_subtitle;
      TextView dateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dateSubtitle == null) {
        break missingId;
      }

      // The root itself is taken as rootLayout instead of being searched for, so no id is assigned
      // and this step cannot break out; a root of another type throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.schedule_row;
      LinearLayout scheduleRow = ViewBindings.findChildViewById(rootView, id);
      if (scheduleRow == null) {
        break missingId;
      }

      return new ItemWidgetImageCalendarListBinding((LinearLayout) rootView, colorBar, content,
          date, dateSection, dateSubtitle, rootLayout, scheduleRow);
    }
    // Resolves the id saved at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
