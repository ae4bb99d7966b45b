/*
 * Binds the write_timetable_end_class_edit_stub layout, a RelativeLayout root holding one
 * ListView, to typed fields. inflate builds the tree and delegates to bind, which resolves the
 * list and throws if it is absent.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class WriteTimetableEndClassEditStubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ListView endClassList;

  private WriteTimetableEndClassEditStubBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout rootLayout, @NonNull ListView endClassList) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.endClassList = endClassList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static WriteTimetableEndClassEditStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteTimetableEndClassEditStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.write_timetable_end_class_edit_stub, parent, false);
    // A true value needs a non-null parent; the view is added after inflating, so the binding's
    // root stays the layout's own view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteTimetableEndClassEditStubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the list lookup, so a root of the wrong type fails with
      // ClassCastException before any missing-id check runs.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.write_timetable_end_class_list;
      ListView endClassList = ViewBindings.findChildViewById(rootView, id);
      if (endClassList == null) {
        break missingId;
      }

      return new WriteTimetableEndClassEditStubBinding((RelativeLayout) rootView, rootLayout,
          endClassList);
    }
    // The list is the only lookup that can break out, so this message always names
    // write_timetable_end_class_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
