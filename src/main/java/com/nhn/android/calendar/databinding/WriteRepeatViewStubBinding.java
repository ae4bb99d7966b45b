/*
 * Binds a write_repeat_view_stub tree with a FrameLayout root, giving typed access to two
 * TextViews, a plain View, the root again as writeRepeatWrap, and a nested binding for an included
 * layout. Both inflate methods end in bind, which looks up the children in order and throws on the
 * first missing id. bind hands the included part to IncludeWriteStubArrowRightBinding.bind.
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

public final class WriteRepeatViewStubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView writeRepeat;

  @NonNull
  public final TextView writeRepeatTitle;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View writeRepeatTitleIcon;

  @NonNull
  public final FrameLayout writeRepeatWrap;

  /**
   * A binding object rather than a View, built from the view that bind finds under
   * write_right_arrow.
   */
  @NonNull
  public final IncludeWriteStubArrowRightBinding writeRightArrow;

  private WriteRepeatViewStubBinding(@NonNull FrameLayout rootView, @NonNull TextView writeRepeat,
      @NonNull TextView writeRepeatTitle, @NonNull View writeRepeatTitleIcon,
      @NonNull FrameLayout writeRepeatWrap, @NonNull IncludeWriteStubArrowRightBinding writeRightArrow) {
    this.rootView = rootView;
    this.writeRepeat = writeRepeat;
    this.writeRepeatTitle = writeRepeatTitle;
    this.writeRepeatTitleIcon = writeRepeatTitleIcon;
    this.writeRepeatWrap = writeRepeatWrap;
    this.writeRightArrow = writeRightArrow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteRepeatViewStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteRepeatViewStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated FrameLayout; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.write_repeat_view_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteRepeatViewStubBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.write_repeat;
      TextView writeRepeat = ViewBindings.findChildViewById(rootView, id);
      if (writeRepeat == null) {
        break missingId;
      }

      id = R.id.write_repeat_title;
      TextView writeRepeatTitle = ViewBindings.findChildViewById(rootView, id);
      if (writeRepeatTitle == null) {
        break missingId;
      }

      id = R.id.write_repeat_title_icon;
      View writeRepeatTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (writeRepeatTitleIcon == null) {
        break missingId;
      }

      // Uses the root itself, cast to FrameLayout, so writeRepeatWrap and getRoot() are the same
      // object; a root of another type throws ClassCastException here.
      FrameLayout writeRepeatWrap = (FrameLayout) rootView;

      id = R.id.write_right_arrow;
      View writeRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (writeRightArrow == null) {
        break missingId;
      }
      // The found view goes to the included layout's own bind, and any exception that call throws
      // passes straight out of this bind.
      IncludeWriteStubArrowRightBinding binding__write_right_arrow =
          IncludeWriteStubArrowRightBinding.bind(writeRightArrow);

      return new WriteRepeatViewStubBinding((FrameLayout) rootView, writeRepeat, writeRepeatTitle,
          writeRepeatTitleIcon, writeRepeatWrap, binding__write_right_arrow);
    }
    // id here is whichever of write_repeat, write_repeat_title, write_repeat_title_icon or
    // write_right_arrow failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
