/*
 * Wraps the root of include_write_stub_arrow_right without resolving any child views, so the
 * binding holds only that root.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nhn.android.calendar.R;

public final class IncludeWriteStubArrowRightBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private IncludeWriteStubArrowRightBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWriteStubArrowRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWriteStubArrowRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. The root is attached below when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.include_write_stub_arrow_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWriteStubArrowRightBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit test is the only check, because the @NonNull annotation
    // does not stop a null argument at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null View is accepted, since the root is stored as a plain View with no cast.
    return new IncludeWriteStubArrowRightBinding(rootView);
  }
}
