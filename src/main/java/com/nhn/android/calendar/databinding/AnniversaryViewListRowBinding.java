/*
 * Binds an anniversary list row: a LinearLayout root, exposed both as the root and as rowLayout,
 * plus five children looked up by id, four TextViews and a sticker ImageView. bind checks them in
 * the order date, remain_dday, remain_today, sticker, title. It throws a NullPointerException for
 * the first id not found. AnniversaryDetailFragmentBinding also calls bind to wrap the row it
 * includes.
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

public final class AnniversaryViewListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either field affect the one
   * root layout.
   */
  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView remainDdayText;

  @NonNull
  public final TextView remainTodayText;

  @NonNull
  public final ImageView stickerImage;

  @NonNull
  public final TextView rowTitleText;

  private AnniversaryViewListRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rowLayout, @NonNull TextView dateText,
      @NonNull TextView remainDdayText, @NonNull TextView remainTodayText,
      @NonNull ImageView stickerImage, @NonNull TextView rowTitleText) {
    this.rootView = rootView;
    this.rowLayout = rowLayout;
    this.dateText = dateText;
    this.remainDdayText = remainDdayText;
    this.remainTodayText = remainTodayText;
    this.stickerImage = stickerImage;
    this.rowTitleText = rowTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnniversaryViewListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnniversaryViewListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached. A true attachToParent adds it to parent, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.anniversary_view_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnniversaryViewListRowBinding bind(@NonNull View rootView) {
    // The root view itself is also exposed as the row layout.
    LinearLayout rowLayout = (LinearLayout) rootView;

    // A missing required view breaks out of the block to the error path below.
    int id;
    missingId: {
      id = R.id.anniversary_view_list_row_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.anniversary_view_list_row_remain_dday;
      TextView remainDdayText = ViewBindings.findChildViewById(rootView, id);
      if (remainDdayText == null) {
        break missingId;
      }

      id = R.id.anniversary_view_list_row_remain_today;
      TextView remainTodayText = ViewBindings.findChildViewById(rootView, id);
      if (remainTodayText == null) {
        break missingId;
      }

      // findChildViewById is generic, so its result is cast to ImageView at this assignment; a
      // view of another type under this id throws ClassCastException.
      id = R.id.anniversary_view_list_row_sticker;
      ImageView stickerImage = ViewBindings.findChildViewById(rootView, id);
      if (stickerImage == null) {
        break missingId;
      }

      id = R.id.anniversary_view_list_row_title;
      TextView rowTitleText = ViewBindings.findChildViewById(rootView, id);
      if (rowTitleText == null) {
        break missingId;
      }

      // The root arrives twice, as root and as rowLayout. The earlier cast to LinearLayout already
      // ran before any lookup, so a root of another type fails before the first id is checked.
      return new AnniversaryViewListRowBinding((LinearLayout) rootView, rowLayout, dateText,
          remainDdayText, remainTodayText, stickerImage, rowTitleText);
    }
    // With the date and remain_dday views present but remain_today absent, id was last set to the
    // remain_today id, and that name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
