/*
 * Binds the anniversary list view's layout: a FrameLayout root with a RecyclerView for the list,
 * an emptyView TextView, and a FrameLayout alongside a floating write button. bind looks the four
 * children up in a fixed order and fails on the first one absent. The inflate overloads create the
 * tree from anniversary_view and pass its root to bind.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nhn.android.calendar.R;

public final class AnniversaryViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView anniversaryList;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final FrameLayout floatingLayout;

  @NonNull
  public final FloatingActionButton floatingWriteButton;

  private AnniversaryViewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView anniversaryList, @NonNull TextView emptyView,
      @NonNull FrameLayout floatingLayout, @NonNull FloatingActionButton floatingWriteButton) {
    this.rootView = rootView;
    this.anniversaryList = anniversaryList;
    this.emptyView = emptyView;
    this.floatingLayout = floatingLayout;
    this.floatingWriteButton = floatingWriteButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnniversaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnniversaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets it produce the root's layout parameters. The attach
    // is done separately below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.anniversary_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnniversaryViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error path below.
    int id;
    missingId: {
      id = R.id.anniversary_list;
      RecyclerView anniversaryList = ViewBindings.findChildViewById(rootView, id);
      if (anniversaryList == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Lookups run in declaration order. With both floating_layout and floating_write_button
      // missing, the error names floating_layout.
      id = R.id.floating_layout;
      FrameLayout floatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatingLayout == null) {
        break missingId;
      }

      id = R.id.floating_write_button;
      FloatingActionButton floatingWriteButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingWriteButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout whose root is another type fails here, after all
      // four lookups succeed.
      return new AnniversaryViewBinding((FrameLayout) rootView, anniversaryList, emptyView,
          floatingLayout, floatingWriteButton);
    }
    // getResourceName gives the full package:type/entry name of the failing id, which is appended
    // to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
