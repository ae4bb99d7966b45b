/*
 * Binds the anniversary detail fragment's layout: a LinearLayout root holding an included list-row
 * layout and a RecyclerView. bind finds the included row by id and wraps it in
 * AnniversaryViewListRowBinding, then finds the RecyclerView. The first lookup that fails ends in
 * a NullPointerException naming that id. The inflate overloads only create the tree and defer to
 * bind.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class AnniversaryDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the included row, giving access to that row's date, title, remaining-count
   * and sticker views.
   */
  @NonNull
  public final AnniversaryViewListRowBinding anniversaryViewListRow;

  @NonNull
  public final RecyclerView recyclerView;

  private AnniversaryDetailFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AnniversaryViewListRowBinding anniversaryViewListRow,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.anniversaryViewListRow = anniversaryViewListRow;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnniversaryDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnniversaryDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.anniversary_detail_fragment, parent, false);
    // addView is called on parent, so attachToParent is only valid together with a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnniversaryDetailFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error path below.
    int id;
    missingId: {
      id = R.id.anniversary_view_list_row;
      View anniversaryViewListRow = ViewBindings.findChildViewById(rootView, id);
      if (anniversaryViewListRow == null) {
        break missingId;
      }
      // The nested bind runs before the RecyclerView lookup. So a view missing inside the row
      // layout throws from that bind first, with the row's own missing id in the message.
      AnniversaryViewListRowBinding binding_anniversaryViewListRow = AnniversaryViewListRowBinding.bind(anniversaryViewListRow);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new AnniversaryDetailFragmentBinding((LinearLayout) rootView,
          binding_anniversaryViewListRow, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
