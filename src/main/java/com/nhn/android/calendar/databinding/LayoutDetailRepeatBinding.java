/*
 * Binds the repeat section layout: a FrameLayout root with an arrow, an icon, a title, a message
 * and a text view used for aligning the icon. The inflate overloads inflate the layout and pass
 * its root to bind. bind resolves the five child IDs in order and fails on the first one absent.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class LayoutDetailRepeatBinding implements ViewBinding {
  /**
   * Holds the same view as repeatRoot.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout repeatRoot;

  @NonNull
  public final ImageView listArrow;

  @NonNull
  public final ImageView repeatIcon;

  @NonNull
  public final TextView repeatMessage;

  @NonNull
  public final TextView repeatTitle;

  @NonNull
  public final TextView textViewForAlignIcon;

  private LayoutDetailRepeatBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout repeatRoot, @NonNull ImageView listArrow, @NonNull ImageView repeatIcon,
      @NonNull TextView repeatMessage, @NonNull TextView repeatTitle,
      @NonNull TextView textViewForAlignIcon) {
    this.root = root;
    this.repeatRoot = repeatRoot;
    this.listArrow = listArrow;
    this.repeatIcon = repeatIcon;
    this.repeatMessage = repeatMessage;
    this.repeatTitle = repeatTitle;
    this.textViewForAlignIcon = textViewForAlignIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutDetailRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so root is the FrameLayout from the layout and not the parent;
    // attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_detail_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailRepeatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as repeatRoot, so only the five children below need lookups.
      FrameLayout repeatRoot = (FrameLayout) rootView;
      id = R.id.listArrow;
      ImageView listArrow = ViewBindings.findChildViewById(rootView, id);
      if (listArrow == null) {
        break missingId;
      }

      id = R.id.repeatIcon;
      ImageView repeatIcon = ViewBindings.findChildViewById(rootView, id);
      if (repeatIcon == null) {
        break missingId;
      }

      id = R.id.repeatMessage;
      TextView repeatMessage = ViewBindings.findChildViewById(rootView, id);
      if (repeatMessage == null) {
        break missingId;
      }

      id = R.id.repeatTitle;
      TextView repeatTitle = ViewBindings.findChildViewById(rootView, id);
      if (repeatTitle == null) {
        break missingId;
      }

      id = R.id.textViewForAlignIcon;
      TextView textViewForAlignIcon = ViewBindings.findChildViewById(rootView, id);
      if (textViewForAlignIcon == null) {
        break missingId;
      }

      return new LayoutDetailRepeatBinding((FrameLayout) rootView, repeatRoot, listArrow, repeatIcon,
          repeatMessage, repeatTitle, textViewForAlignIcon);
    }
    // Reached only by a break, with id naming the first child not found. For example, with both
    // repeatTitle and textViewForAlignIcon absent, the message names repeatTitle because it is
    // looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
