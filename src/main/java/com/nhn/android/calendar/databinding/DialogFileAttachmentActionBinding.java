/*
 * Binds a file attachment action dialog's layout: a LinearLayout root with three TextViews for
 * download, open and share. bind looks up file_download, file_open and file_share_to_other_apps in
 * that order. It throws a NullPointerException naming the first absent id. The inflate overloads
 * create the tree and call bind.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class DialogFileAttachmentActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final TextView openText;

  /**
   * Backed by R.id.file_share_to_other_apps; the field name is shorter than the id.
   */
  @NonNull
  public final TextView shareText;

  private DialogFileAttachmentActionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView downloadText, @NonNull TextView openText, @NonNull TextView shareText) {
    this.rootView = rootView;
    this.downloadText = downloadText;
    this.openText = openText;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileAttachmentActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileAttachmentActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. The root is attached to it only when
    // attachToParent is true, so a null parent works only with false.
    View root = inflater.inflate(R.layout.dialog_file_attachment_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileAttachmentActionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error path below.
    int id;
    missingId: {
      id = R.id.file_download;
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.file_open;
      TextView openText = ViewBindings.findChildViewById(rootView, id);
      if (openText == null) {
        break missingId;
      }

      id = R.id.file_share_to_other_apps;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a LinearLayout for the
      // cast.
      return new DialogFileAttachmentActionBinding((LinearLayout) rootView, downloadText, openText,
          shareText);
    }
    // With download found but open missing, id is file_open here, and the share view is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
