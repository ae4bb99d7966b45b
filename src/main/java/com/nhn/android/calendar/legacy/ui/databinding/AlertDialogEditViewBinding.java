/*
 * Binds the alert_dialog_edit_view layout, whose root is a FrameLayout, to two typed fields: a
 * description TextView and an AppCompatEditText. The two inflate overloads create the layout and
 * hand it to bind. Callers that already hold an inflated view call bind directly. Either way, bind
 * looks up each child by ID and builds the holder. The holder keeps references only, and its
 * fields are final, so it never re-queries the tree after it is built.
 */
package com.nhn.android.calendar.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.legacy.ui.R;

public final class AlertDialogEditViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatEditText editText;

  /**
   * Private, so every instance comes from bind after all required children were found.
   */
  private AlertDialogEditViewBinding(@NonNull FrameLayout rootView, @NonNull TextView description,
      @NonNull AppCompatEditText editText) {
    this.rootView = rootView;
    this.description = description;
    this.editText = editText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must supply layout parameters when it adds the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned View is the layout's own root rather than the
    // parent. Attaching is done by hand afterwards, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.alert_dialog_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogEditViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.edit_text;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails this cast with a
      // ClassCastException.
      return new AlertDialogEditViewBinding((FrameLayout) rootView, description, editText);
    }
    // The ID left in id is the one that just failed, for example edit_text when only description
    // was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
