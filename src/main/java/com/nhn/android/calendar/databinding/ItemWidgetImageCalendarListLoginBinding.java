/*
 * Holds typed references to the views of the item_widget_image_calendar_list_login layout: the
 * root LinearLayout and four children found by id. inflate inflates the layout, optionally
 * attaches it, and calls bind. bind checks each child in order and throws on the first missing
 * one. No rootLayout field exists here, so the root is reachable only through getRoot.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class ItemWidgetImageCalendarListLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout dateSection;

  @NonNull
  public final TextView dateSubtitle;

  @NonNull
  public final TextView loginMessage;

  private ItemWidgetImageCalendarListLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView date, @NonNull LinearLayout dateSection, @NonNull TextView dateSubtitle,
      @NonNull TextView loginMessage) {
    this.rootView = rootView;
    this.date = date;
    this.dateSection = dateSection;
    this.dateSubtitle = dateSubtitle;
    this.loginMessage = loginMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetImageCalendarListLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetImageCalendarListLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root comes back as the inflated layout because the inflater never attaches; addView does
    // that when asked.
    View root = inflater.inflate(R.layout.item_widget_image_calendar_list_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored before its lookup so the error path knows which view was missing; for
   * example, a missing login_message leaves id at R.id.login_message after date, date_section and
   * date_subtitle were found.
   */
  @NonNull
  public static ItemWidgetImageCalendarListLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child view; when one is missing, id holds its resource id.
    int id;
    missingId: {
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

      id = R.id.login_message;
      TextView loginMessage = ViewBindings.findChildViewById(rootView, id);
      if (loginMessage == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, throwing ClassCastException for any other root
      // type.
      return new ItemWidgetImageCalendarListLoginBinding((LinearLayout) rootView, date, dateSection,
          dateSubtitle, loginMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
