/*
 * Binds a write_share_edit_stub tree with a LinearLayout root, exposing a ConnectViewContainer,
 * the header back and confirm buttons, the header layout and title, a message EditText, and the
 * root again as writeShareRoot. Both inflate methods end in bind, which resolves the children in a
 * fixed order and throws with the first id not found. Only a complete set reaches the private
 * constructor.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.ui.connect.ConnectViewContainer;

public final class WriteShareEditStubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ConnectViewContainer, so the view with this id in the layout must be that class or
   * a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ConnectViewContainer pweConnectViewContainer;

  @NonNull
  public final ImageButton writeBack;

  @NonNull
  public final ImageButton writeConfirm;

  @NonNull
  public final LinearLayout writeHeader;

  @NonNull
  public final TextView writeHeaderTitle;

  /**
   * Not a separate child: it is the root LinearLayout, the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout writeShareRoot;

  @NonNull
  public final EditText writeShareMessage;

  private WriteShareEditStubBinding(@NonNull LinearLayout rootView,
      @NonNull ConnectViewContainer pweConnectViewContainer, @NonNull ImageButton writeBack,
      @NonNull ImageButton writeConfirm, @NonNull LinearLayout writeHeader,
      @NonNull TextView writeHeaderTitle, @NonNull LinearLayout writeShareRoot,
      @NonNull EditText writeShareMessage) {
    this.rootView = rootView;
    this.pweConnectViewContainer = pweConnectViewContainer;
    this.writeBack = writeBack;
    this.writeConfirm = writeConfirm;
    this.writeHeader = writeHeader;
    this.writeHeaderTitle = writeHeaderTitle;
    this.writeShareRoot = writeShareRoot;
    this.writeShareMessage = writeShareMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteShareEditStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteShareEditStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater returning the inflated root rather than parent; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.write_share_edit_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteShareEditStubBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // This id entry is pweConnectViewContainer in camel case, unlike the other ids here, so this
      // reference must match the layout's spelling exactly.
      id = R.id.pweConnectViewContainer;
      ConnectViewContainer pweConnectViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (pweConnectViewContainer == null) {
        break missingId;
      }

      id = R.id.write_back;
      ImageButton writeBack = ViewBindings.findChildViewById(rootView, id);
      if (writeBack == null) {
        break missingId;
      }

      id = R.id.write_confirm;
      ImageButton writeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (writeConfirm == null) {
        break missingId;
      }

      id = R.id.write_header;
      LinearLayout writeHeader = ViewBindings.findChildViewById(rootView, id);
      if (writeHeader == null) {
        break missingId;
      }

      id = R.id.write_header_title;
      TextView writeHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (writeHeaderTitle == null) {
        break missingId;
      }

      // Taken from the root between lookups; a root that is not a LinearLayout throws
      // ClassCastException here, after the header lookups have already succeeded.
      LinearLayout writeShareRoot = (LinearLayout) rootView;

      id = R.id.write_share_message;
      EditText writeShareMessage = ViewBindings.findChildViewById(rootView, id);
      if (writeShareMessage == null) {
        break missingId;
      }

      return new WriteShareEditStubBinding((LinearLayout) rootView, pweConnectViewContainer,
          writeBack, writeConfirm, writeHeader, writeHeaderTitle, writeShareRoot, writeShareMessage);
    }
    // Only the first missing id is reported; for a layout lacking both write_back and
    // write_share_message, the message names write_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
