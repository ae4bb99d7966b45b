/*
 * Binds the invitation_list_activity layout: a ListView of invitations and an empty-state
 * ConstraintLayout with an image and text, inside a LinearLayout root. Inflation runs through
 * bind, which looks up four children by ID and constructs the binding only when all are present.
 * The root itself is exposed twice, through getRoot and as containerLayout. A missing child ends
 * in a NullPointerException naming its resource.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class InvitationListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  /**
   * Holds the same object as rootLayout, since bind assigns both from rootView.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ListView invitationList;

  @NonNull
  public final ConstraintLayout invitationListEmpty;

  private InvitationListActivityBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView emptyImage, @NonNull TextView emptyText,
      @NonNull LinearLayout containerLayout, @NonNull ListView invitationList,
      @NonNull ConstraintLayout invitationListEmpty) {
    this.rootLayout = rootLayout;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.containerLayout = containerLayout;
    this.invitationList = invitationList;
    this.invitationListEmpty = invitationListEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static InvitationListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvitationListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params; the addView below requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.invitation_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitationListActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The empty-state image and text are looked up before the list and its empty container, so
      // they are reported first when several views are missing.
      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, because findChildViewById looks only
      // below the root. This cast throws ClassCastException if the root is not a LinearLayout,
      // before the remaining lookups run.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.invitation_list;
      ListView invitationList = ViewBindings.findChildViewById(rootView, id);
      if (invitationList == null) {
        break missingId;
      }

      // If the list exists but this view does not, id is R.id.invitation_list_empty when the block
      // is left, and that name appears in the exception.
      id = R.id.invitation_list_empty;
      ConstraintLayout invitationListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (invitationListEmpty == null) {
        break missingId;
      }

      return new InvitationListActivityBinding((LinearLayout) rootView, emptyImage, emptyText,
          containerLayout, invitationList, invitationListEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
