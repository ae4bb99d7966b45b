package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

/**
 * Binding for layout_write_file_attachment. container is the root itself, so container and
 * getRoot() are the same view.
 */
public final class LayoutWriteFileAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView documentRecyclerView;

  @NonNull
  public final TextView fileCount;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final LinearLayout container;

  private LayoutWriteFileAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView documentRecyclerView, @NonNull TextView fileCount,
      @NonNull RecyclerView imageRecyclerView, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.documentRecyclerView = documentRecyclerView;
    this.fileCount = fileCount;
    this.imageRecyclerView = imageRecyclerView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWriteFileAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWriteFileAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, and attaching happens through addView. That call throws
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_write_file_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWriteFileAttachmentBinding bind(@NonNull View rootView) {
    int id;
    // The three child lookups run in order, and the first null ends the block with id still set to
    // that view's ID.
    missingId: {
      id = R.id.documentRecyclerView;
      RecyclerView documentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (documentRecyclerView == null) {
        break missingId;
      }

      id = R.id.fileCount;
      TextView fileCount = ViewBindings.findChildViewById(rootView, id);
      if (fileCount == null) {
        break missingId;
      }

      id = R.id.imageRecyclerView;
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      // The root is bound without a lookup because findChildViewById searches only descendants.
      // There is no null case here, but a non-LinearLayout root throws ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      return new LayoutWriteFileAttachmentBinding((LinearLayout) rootView, documentRecyclerView,
          fileCount, imageRecyclerView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
