/*
 * Binds a single invitee name view inside a FrameLayout root. bind casts the root, looks up the
 * name view and stores both; the inflate overloads inflate the layout first and then call bind.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class WriteInviteeViewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the root itself, so callers can use it interchangeably with getRoot().
   */
  @NonNull
  public final FrameLayout writeInviteeViewItemContainer;

  @NonNull
  public final TextView writeInviteeViewItemName;

  private WriteInviteeViewItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout writeInviteeViewItemContainer,
      @NonNull TextView writeInviteeViewItemName) {
    this.rootView = rootView;
    this.writeInviteeViewItemContainer = writeInviteeViewItemContainer;
    this.writeInviteeViewItemName = writeInviteeViewItemName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteInviteeViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteInviteeViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.write_invitee_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteInviteeViewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    FrameLayout writeInviteeViewItemContainer = (FrameLayout) rootView;

    int id;
    // The cast above runs before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException even when the name view is present. Only write_invitee_view_item_name is
    // searched, so it is the only id this block can report.
    missingId: {
      id = R.id.write_invitee_view_item_name;
      TextView writeInviteeViewItemName = ViewBindings.findChildViewById(rootView, id);
      if (writeInviteeViewItemName == null) {
        break missingId;
      }

      return new WriteInviteeViewItemBinding((FrameLayout) rootView,
          writeInviteeViewItemContainer, writeInviteeViewItemName);
    }
    // Reached only when the name view is absent. getResourceName expands id to its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
