/*
 * Gives the share screen typed access to three required views of the
 * fragment_schedule_detail_share layout: a ConnectViewContainer, the shareMessage EditText and a
 * toolbar wrapped in its nested binding. inflate builds the tree and defers to bind, which checks
 * each id in order and throws naming the first one absent. A returned binding therefore never has
 * a null field.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.ui.connect.ConnectViewContainer;

public final class FragmentScheduleDetailShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Typed as ConnectViewContainer, so a view of another type under pwe_connect_view_container
   * throws ClassCastException in bind rather than being reported as missing.
   */
  @NonNull
  public final ConnectViewContainer pweConnectViewContainer;

  @NonNull
  public final EditText shareMessage;

  @NonNull
  public final LayoutDetailToolbarBinding toolbarLayout;

  private FragmentScheduleDetailShareBinding(@NonNull ConstraintLayout root,
      @NonNull ConnectViewContainer pweConnectViewContainer, @NonNull EditText shareMessage,
      @NonNull LayoutDetailToolbarBinding toolbarLayout) {
    this.root = root;
    this.pweConnectViewContainer = pweConnectViewContainer;
    this.shareMessage = shareMessage;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentScheduleDetailShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleDetailShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_schedule_detail_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleDetailShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // With both pwe_connect_view_container and share_message missing, id still holds the first
      // one when the break happens, so that name is reported.
      id = R.id.pwe_connect_view_container;
      ConnectViewContainer pweConnectViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (pweConnectViewContainer == null) {
        break missingId;
      }

      id = R.id.share_message;
      EditText shareMessage = ViewBindings.findChildViewById(rootView, id);
      if (shareMessage == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      LayoutDetailToolbarBinding binding_toolbarLayout = LayoutDetailToolbarBinding.bind(toolbarLayout);

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentScheduleDetailShareBinding((ConstraintLayout) rootView,
          pweConnectViewContainer, shareMessage, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
