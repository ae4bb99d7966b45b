/*
 * Binds one detail row of the anniversary list: a LinearLayout root with a date TextView and a
 * title TextView. bind looks up the date view first and the title second. It returns a binding
 * only when both exist, and otherwise throws a NullPointerException that names the first missing
 * id. The inflate overloads build the row from its layout and call bind.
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

public final class AnniversaryViewListDetailRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView titleText;

  private AnniversaryViewListDetailRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnniversaryViewListDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnniversaryViewListDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach false gives the row layout parameters from that container,
    // while leaving it detached unless attachToParent is set.
    View root = inflater.inflate(R.layout.anniversary_view_list_detail_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnniversaryViewListDetailRowBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error path below.
    int id;
    missingId: {
      id = R.id.anniversary_view_list_detail_row_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.anniversary_view_list_detail_row_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new AnniversaryViewListDetailRowBinding((LinearLayout) rootView, dateText, titleText);
    }
    // If only the title view is missing, id equals the title id here, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
