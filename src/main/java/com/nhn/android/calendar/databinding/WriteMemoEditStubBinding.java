/*
 * Binds the memo editing area: a clear button, a text field and an icon inside a CustomScrollView
 * root. The inflate overloads inflate the layout and defer to bind. bind finds the three children
 * in a fixed order, casts the root and builds the holder. A missing child stops bind with an
 * exception naming the first absent id.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.mobile.ui.view.CustomScrollView;

public final class WriteMemoEditStubBinding implements ViewBinding {
  @NonNull
  private final CustomScrollView rootView;

  @NonNull
  public final ImageButton writeMemoClear;

  @NonNull
  public final EditText writeMemoEdit;

  @NonNull
  public final ImageView writeMemoEditIcon;

  /**
   * This is the same CustomScrollView as rootView. It is obtained by casting in bind, never by id
   * lookup.
   */
  @NonNull
  public final CustomScrollView writeMemoEditStub;

  private WriteMemoEditStubBinding(@NonNull CustomScrollView rootView,
      @NonNull ImageButton writeMemoClear, @NonNull EditText writeMemoEdit,
      @NonNull ImageView writeMemoEditIcon, @NonNull CustomScrollView writeMemoEditStub) {
    this.rootView = rootView;
    this.writeMemoClear = writeMemoClear;
    this.writeMemoEdit = writeMemoEdit;
    this.writeMemoEditIcon = writeMemoEditIcon;
    this.writeMemoEditStub = writeMemoEditStub;
  }

  @Override
  @NonNull
  public CustomScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteMemoEditStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteMemoEditStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.write_memo_edit_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteMemoEditStubBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The clear button is searched first, so when several views are missing, the message names
    // write_memo_clear.
    missingId: {
      id = R.id.write_memo_clear;
      ImageButton writeMemoClear = ViewBindings.findChildViewById(rootView, id);
      if (writeMemoClear == null) {
        break missingId;
      }

      id = R.id.write_memo_edit;
      // The variable's declared type decides the cast on the returned view, so a view with this id
      // that is not an EditText throws ClassCastException at this assignment.
      EditText writeMemoEdit = ViewBindings.findChildViewById(rootView, id);
      if (writeMemoEdit == null) {
        break missingId;
      }

      id = R.id.write_memo_edit_icon;
      ImageView writeMemoEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (writeMemoEditIcon == null) {
        break missingId;
      }

      // The cast happens only after all three lookups succeed, so a wrong root type surfaces only
      // on an otherwise complete layout.
      CustomScrollView writeMemoEditStub = (CustomScrollView) rootView;

      return new WriteMemoEditStubBinding((CustomScrollView) rootView, writeMemoClear, writeMemoEdit,
          writeMemoEditIcon, writeMemoEditStub);
    }
    // For example, if only write_memo_edit_icon is missing, id still holds it here and the message
    // ends with id/write_memo_edit_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
