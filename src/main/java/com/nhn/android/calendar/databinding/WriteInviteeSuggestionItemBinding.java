/*
 * Binds an invitee suggestion row made of six text views inside a RelativeLayout root. The inflate
 * overloads load the layout and pass its root to bind, which finds each text view by id. The root
 * is cast and reused as the container field, and bind builds an immutable holder. If any text view
 * is missing, bind throws at once, naming the first absent id.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class WriteInviteeSuggestionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView writeInviteeItemEmail;

  @NonNull
  public final TextView writeInviteeItemExtra;

  @NonNull
  public final TextView writeInviteeItemId;

  @NonNull
  public final TextView writeInviteeItemIsSubdiary;

  @NonNull
  public final TextView writeInviteeItemName;

  @NonNull
  public final TextView writeInviteeItemTel;

  /**
   * This is the same object as rootView, taken from the root cast in bind. It is never looked up
   * by id, so it cannot cause a missing-view error.
   */
  @NonNull
  public final RelativeLayout writeSuggestionInviteeItemContainer;

  private WriteInviteeSuggestionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView writeInviteeItemEmail, @NonNull TextView writeInviteeItemExtra,
      @NonNull TextView writeInviteeItemId, @NonNull TextView writeInviteeItemIsSubdiary,
      @NonNull TextView writeInviteeItemName, @NonNull TextView writeInviteeItemTel,
      @NonNull RelativeLayout writeSuggestionInviteeItemContainer) {
    this.rootView = rootView;
    this.writeInviteeItemEmail = writeInviteeItemEmail;
    this.writeInviteeItemExtra = writeInviteeItemExtra;
    this.writeInviteeItemId = writeInviteeItemId;
    this.writeInviteeItemIsSubdiary = writeInviteeItemIsSubdiary;
    this.writeInviteeItemName = writeInviteeItemName;
    this.writeInviteeItemTel = writeInviteeItemTel;
    this.writeSuggestionInviteeItemContainer = writeSuggestionInviteeItemContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteInviteeSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteInviteeSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation, and it is attached by hand below,
    // so the returned root is always the row itself.
    View root = inflater.inflate(R.layout.write_invitee_suggestion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteInviteeSuggestionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the six lookups sets id before it searches, so after a break, id names exactly the
    // view that failed. Views later in the sequence are never searched.
    missingId: {
      id = R.id.write_invitee_item_email;
      TextView writeInviteeItemEmail = ViewBindings.findChildViewById(rootView, id);
      if (writeInviteeItemEmail == null) {
        break missingId;
      }

      id = R.id.write_invitee_item_extra;
      TextView writeInviteeItemExtra = ViewBindings.findChildViewById(rootView, id);
      if (writeInviteeItemExtra == null) {
        break missingId;
      }

      id = R.id.write_invitee_item_id;
      TextView writeInviteeItemId = ViewBindings.findChildViewById(rootView, id);
      if (writeInviteeItemId == null) {
        break missingId;
      }

      id = R.id.write_invitee_item_is_subdiary;
      TextView writeInviteeItemIsSubdiary = ViewBindings.findChildViewById(rootView, id);
      if (writeInviteeItemIsSubdiary == null) {
        break missingId;
      }

      id = R.id.write_invitee_item_name;
      TextView writeInviteeItemName = ViewBindings.findChildViewById(rootView, id);
      if (writeInviteeItemName == null) {
        break missingId;
      }

      id = R.id.write_invitee_item_tel;
      TextView writeInviteeItemTel = ViewBindings.findChildViewById(rootView, id);
      if (writeInviteeItemTel == null) {
        break missingId;
      }

      // The cast comes after all six lookups, so a root of the wrong type throws
      // ClassCastException only when every text view was found. Otherwise the missing-view
      // NullPointerException wins.
      RelativeLayout writeSuggestionInviteeItemContainer = (RelativeLayout) rootView;

      return new WriteInviteeSuggestionItemBinding((RelativeLayout) rootView, writeInviteeItemEmail,
          writeInviteeItemExtra, writeInviteeItemId, writeInviteeItemIsSubdiary,
          writeInviteeItemName, writeInviteeItemTel, writeSuggestionInviteeItemContainer);
    }
    // For example, if write_invitee_item_tel is the only view missing, the five earlier lookups
    // pass and the message ends with id/write_invitee_item_tel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
