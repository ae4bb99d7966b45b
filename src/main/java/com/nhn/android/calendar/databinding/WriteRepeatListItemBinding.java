/*
 * Binds a write_repeat_list_item tree: the LinearLayout root, which is exposed twice, and one
 * CheckedTextView found by id. Both inflate methods feed bind, which throws with that id's name if
 * the child is absent.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

/**
 * Exists only after bind has found write_repeat_item; both fields are final.
 */
public final class WriteRepeatListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView writeRepeatItem;

  @NonNull
  public final LinearLayout writeRepeatItemLayer;

  private WriteRepeatListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView writeRepeatItem, @NonNull LinearLayout writeRepeatItemLayer) {
    this.rootView = rootView;
    this.writeRepeatItem = writeRepeatItem;
    this.writeRepeatItemLayer = writeRepeatItemLayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteRepeatListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteRepeatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not parent, reaches bind; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.write_repeat_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteRepeatListItemBinding bind(@NonNull View rootView) {
    // A missing required child is reported below by its resource name.
    int id;
    missingId: {
      id = R.id.write_repeat_item;
      CheckedTextView writeRepeatItem = ViewBindings.findChildViewById(rootView, id);
      if (writeRepeatItem == null) {
        break missingId;
      }

      // The root cast to LinearLayout, the same object getRoot returns; a root of another type
      // throws ClassCastException here.
      LinearLayout writeRepeatItemLayer = (LinearLayout) rootView;

      return new WriteRepeatListItemBinding((LinearLayout) rootView, writeRepeatItem,
          writeRepeatItemLayer);
    }
    // Reached only through the break above, so id is write_repeat_item, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
