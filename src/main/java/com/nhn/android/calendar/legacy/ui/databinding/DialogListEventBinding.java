/*
 * Binds the dialog_list_event layout, whose root is a LinearLayout, to a title TextView and a
 * ListView. The inflate overloads create the layout and delegate to bind. bind also accepts a view
 * inflated elsewhere, and it finds both children by ID before building the holder. Each field is
 * final and set once, so a holder always reflects the tree it was bound to. Filling the list, for
 * example setting an adapter on dialogList, is left to the caller.
 */
package com.nhn.android.calendar.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.legacy.ui.R;

public final class DialogListEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView dialogList;

  @NonNull
  public final TextView dialogTitle;

  private DialogListEventBinding(@NonNull LinearLayout rootView, @NonNull ListView dialogList,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogList = dialogList;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): nothing is attached and no parent layout
    // parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns this layout's root; manual attaching
    // follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_list_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListEventBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The list is checked before the title, so when both are missing the exception names
      // dialog_list.
      id = R.id.dialog_list;
      ListView dialogList = ViewBindings.findChildViewById(rootView, id);
      if (dialogList == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The root has to be a LinearLayout, or this cast throws a ClassCastException after both
      // lookups succeeded.
      return new DialogListEventBinding((LinearLayout) rootView, dialogList, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
