/*
 * Binds the dialog_list_item layout, whose root is a LinearLayout, to its single CheckedTextView.
 * A list adapter can then set each row's text and checked state through one field. Both inflate
 * overloads end in bind, which also accepts a view inflated elsewhere. bind throws if the checked
 * text view is absent, so every holder it returns has a non-null dialogListItem.
 */
package com.nhn.android.calendar.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.legacy.ui.R;

public final class DialogListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView dialogListItem;

  private DialogListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView dialogListItem) {
    this.rootView = rootView;
    this.dialogListItem = dialogListItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout parameters are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so the inflater returns the row root itself; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.dialog_list_item;
      CheckedTextView dialogListItem = ViewBindings.findChildViewById(rootView, id);
      if (dialogListItem == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw a ClassCastException.
      return new DialogListItemBinding((LinearLayout) rootView, dialogListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
