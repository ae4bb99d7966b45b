/*
 * Holds typed references to the views of the item_widget_image_calendar_list_failed layout: four
 * children looked up by id, plus rootLayout, which is the root itself. inflate inflates the
 * layout, optionally adds it to a parent, and calls bind. bind checks each child in order and
 * throws naming the first missing one, so a returned binding has all fields non-null.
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

public final class ItemWidgetImageCalendarListFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout dateSection;

  @NonNull
  public final TextView dateSubtitle;

  @NonNull
  public final TextView failedMessage;

  /**
   * Refers to the same LinearLayout as rootView and getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private ItemWidgetImageCalendarListFailedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView date, @NonNull LinearLayout dateSection, @NonNull TextView dateSubtitle,
      @NonNull TextView failedMessage, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.date = date;
    this.dateSection = dateSection;
    this.dateSubtitle = dateSubtitle;
    this.failedMessage = failedMessage;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetImageCalendarListFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetImageCalendarListFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so root is the layout itself; the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.item_widget_image_calendar_list_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up date, date_section, date_subtitle and failed_message in that order; if failed_message
   * is absent, the three earlier lookups succeed, id is left at R.id.failed_message, and the
   * exception names that view.
   */
  @NonNull
  public static ItemWidgetImageCalendarListFailedBinding bind(@NonNull View rootView) {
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

      id = R.id.failed_message;
      TextView failedMessage = ViewBindings.findChildViewById(rootView, id);
      if (failedMessage == null) {
        break missingId;
      }

      // Reuses the root as rootLayout without a lookup, so this step cannot trigger the
      // missing-view path.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ItemWidgetImageCalendarListFailedBinding((LinearLayout) rootView, date, dateSection,
          dateSubtitle, failedMessage, rootLayout);
    }
    // Turns the saved id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
