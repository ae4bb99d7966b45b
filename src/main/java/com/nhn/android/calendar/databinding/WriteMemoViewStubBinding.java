/*
 * Binds the read-only form of the memo field: a text field, a remove button and an icon inside a
 * FrameLayout root. inflate hands the inflated root to bind. bind finds the three children, casts
 * the root and stores all references. The first missing id aborts binding with an exception that
 * names it.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class WriteMemoViewStubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText writeMemoEdit;

  @NonNull
  public final ImageButton writeMemoEditRemove;

  /**
   * This field is typed as plain View, so whatever widget carries write_memo_icon in the layout
   * satisfies the lookup.
   */
  @NonNull
  public final View writeMemoIcon;

  @NonNull
  public final FrameLayout writeMemoViewStub;

  private WriteMemoViewStubBinding(@NonNull FrameLayout rootView,
      @NonNull EditText writeMemoEdit, @NonNull ImageButton writeMemoEditRemove,
      @NonNull View writeMemoIcon, @NonNull FrameLayout writeMemoViewStub) {
    this.rootView = rootView;
    this.writeMemoEdit = writeMemoEdit;
    this.writeMemoEditRemove = writeMemoEditRemove;
    this.writeMemoIcon = writeMemoIcon;
    this.writeMemoViewStub = writeMemoViewStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteMemoViewStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteMemoViewStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.write_memo_view_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteMemoViewStubBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is edit, remove, then icon, and a break leaves id on the first one not
    // found.
    missingId: {
      id = R.id.write_memo_edit;
      EditText writeMemoEdit = ViewBindings.findChildViewById(rootView, id);
      if (writeMemoEdit == null) {
        break missingId;
      }

      id = R.id.write_memo_edit_remove;
      ImageButton writeMemoEditRemove = ViewBindings.findChildViewById(rootView, id);
      if (writeMemoEditRemove == null) {
        break missingId;
      }

      id = R.id.write_memo_icon;
      // Because the target type is View, this lookup can fail only when the id is absent, never
      // because of the widget's class.
      View writeMemoIcon = ViewBindings.findChildViewById(rootView, id);
      if (writeMemoIcon == null) {
        break missingId;
      }

      FrameLayout writeMemoViewStub = (FrameLayout) rootView;

      return new WriteMemoViewStubBinding((FrameLayout) rootView, writeMemoEdit, writeMemoEditRemove,
          writeMemoIcon, writeMemoViewStub);
    }
    // For example, if write_memo_edit_remove is absent, the edit lookup has passed, id holds the
    // remove id and the message ends with id/write_memo_edit_remove.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
