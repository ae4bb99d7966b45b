/*
 * Binds the memo editor layout: inflate builds R.layout.layout_detail_memo, and bind gathers the
 * clear button, edit field, icon and an extra text view from it. The root ConstraintLayout also
 * serves as contentLayout. Every lookup must succeed before the private constructor runs.
 * Otherwise bind throws a NullPointerException naming the first missing ID, so a binding never
 * holds a partial set of views.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class LayoutDetailMemoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView memoClearButton;

  @NonNull
  public final AppCompatEditText memoEdit;

  @NonNull
  public final ImageView memoIcon;

  @NonNull
  public final TextView textViewForAlignIcon;

  private LayoutDetailMemoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView memoClearButton,
      @NonNull AppCompatEditText memoEdit, @NonNull ImageView memoIcon,
      @NonNull TextView textViewForAlignIcon) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.memoClearButton = memoClearButton;
    this.memoEdit = memoEdit;
    this.memoIcon = memoIcon;
    this.textViewForAlignIcon = textViewForAlignIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailMemoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no LayoutParams generated from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_detail_memo, parent, false);
    // The inflate call above never attaches, so this addView is the only attachment; a null parent
    // with the flag set fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailMemoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A cast of the root, not a child lookup. It throws ClassCastException before any ID is
      // checked if the root is another type.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.memoClearButton;
      ImageView memoClearButton = ViewBindings.findChildViewById(rootView, id);
      if (memoClearButton == null) {
        break missingId;
      }

      id = R.id.memoEdit;
      // findChildViewById is generic, so this assignment casts. A view with this ID that is not an
      // AppCompatEditText throws ClassCastException rather than reaching the null check.
      AppCompatEditText memoEdit = ViewBindings.findChildViewById(rootView, id);
      if (memoEdit == null) {
        break missingId;
      }

      id = R.id.memoIcon;
      ImageView memoIcon = ViewBindings.findChildViewById(rootView, id);
      if (memoIcon == null) {
        break missingId;
      }

      id = R.id.textViewForAlignIcon;
      TextView textViewForAlignIcon = ViewBindings.findChildViewById(rootView, id);
      if (textViewForAlignIcon == null) {
        break missingId;
      }

      return new LayoutDetailMemoBinding((ConstraintLayout) rootView, contentLayout,
          memoClearButton, memoEdit, memoIcon, textViewForAlignIcon);
    }
    // id holds the ID that broke the block; getResourceName turns it into a readable name such as
    // one ending in id/memoEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
