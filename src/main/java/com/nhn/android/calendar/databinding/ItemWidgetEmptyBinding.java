/*
 * Wraps the item_widget_empty layout, whose root is itself a TextView with no children looked up,
 * so the binding carries only that view; inflate inflates the layout and hands the result to bind.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nhn.android.calendar.R;

public final class ItemWidgetEmptyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemWidgetEmptyBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view manually, so root stays the TextView even when
    // attaching.
    View root = inflater.inflate(R.layout.item_widget_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetEmptyBinding bind(@NonNull View rootView) {
    // The explicit null check gives an exception naming rootView, since no child lookups exist
    // that would fail first; a root that is not a TextView fails the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemWidgetEmptyBinding((TextView) rootView);
  }
}
