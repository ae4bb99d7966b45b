/*
 * Wraps the inflated activity_file_upload layout and exposes its ConstraintLayout root plus three
 * required child views as final fields. Callers either inflate the layout through one of the
 * inflate overloads or hand an existing view tree to bind. Both paths end in bind, which looks up
 * each child by ID and throws if any is absent, so a returned instance holds every view.
 */
package com.nhn.android.calendar.feature.mobile.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.feature.mobile.file.R;

public final class ActivityFileUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fileUploadMessage;

  @NonNull
  public final ProgressBar fileUploadProgress;

  @NonNull
  public final ComposeView photoUploadProgress;

  private ActivityFileUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fileUploadMessage, @NonNull ProgressBar fileUploadProgress,
      @NonNull ComposeView photoUploadProgress) {
    this.rootView = rootView;
    this.fileUploadMessage = fileUploadMessage;
    this.fileUploadProgress = fileUploadProgress;
    this.photoUploadProgress = photoUploadProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root by hand, because inflating attached would return
    // the parent rather than this layout's root. Passing attachToParent as true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_file_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileUploadBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fileUploadMessage;
      TextView fileUploadMessage = ViewBindings.findChildViewById(rootView, id);
      if (fileUploadMessage == null) {
        break missingId;
      }

      id = R.id.fileUploadProgress;
      ProgressBar fileUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (fileUploadProgress == null) {
        break missingId;
      }

      id = R.id.photoUploadProgress;
      ComposeView photoUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (photoUploadProgress == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new ActivityFileUploadBinding((ConstraintLayout) rootView, fileUploadMessage,
          fileUploadProgress, photoUploadProgress);
    }
    // id still holds the ID that failed, and this resolves it to a name such as
    // package:id/photoUploadProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
