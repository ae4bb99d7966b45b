/*
 * Gives callers typed access to the views of one invitee list row, so they do not have to repeat
 * view lookups. Both inflate overloads load the row layout and pass its root to bind. bind can
 * also be called on a view inflated elsewhere. bind finds each child by id, casts the root to
 * LinearLayout and passes every reference to the private constructor. Once built, the object only
 * holds these final references, and a row that lacks any required child fails inside bind instead
 * of when a field is first used.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class WriteInviteeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView writeInviteeListEmail;

  /**
   * This is the same object as rootView. bind takes it from the root cast, not from a child
   * lookup, so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout writeInviteeListItem;

  @NonNull
  public final RelativeLayout writeInviteeListItemEdit;

  @NonNull
  public final ImageButton writeInviteeListItemEditClose;

  @NonNull
  public final ImageButton writeInviteeListItemEditEmail;

  @NonNull
  public final ImageButton writeInviteeListItemEditSms;

  @NonNull
  public final ImageButton writeInviteeListItemEditTell;

  @NonNull
  public final LinearLayout writeInviteeListItemView;

  @NonNull
  public final TextView writeInviteeListName;

  @NonNull
  public final ImageButton writeInviteeListRemove;

  /**
   * The constructor is private, so bind is the only way to create an instance, and bind calls it
   * only after every lookup has returned a view.
   */
  private WriteInviteeListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView writeInviteeListEmail, @NonNull LinearLayout writeInviteeListItem,
      @NonNull RelativeLayout writeInviteeListItemEdit,
      @NonNull ImageButton writeInviteeListItemEditClose,
      @NonNull ImageButton writeInviteeListItemEditEmail,
      @NonNull ImageButton writeInviteeListItemEditSms,
      @NonNull ImageButton writeInviteeListItemEditTell,
      @NonNull LinearLayout writeInviteeListItemView, @NonNull TextView writeInviteeListName,
      @NonNull ImageButton writeInviteeListRemove) {
    this.rootView = rootView;
    this.writeInviteeListEmail = writeInviteeListEmail;
    this.writeInviteeListItem = writeInviteeListItem;
    this.writeInviteeListItemEdit = writeInviteeListItemEdit;
    this.writeInviteeListItemEditClose = writeInviteeListItemEditClose;
    this.writeInviteeListItemEditEmail = writeInviteeListItemEditEmail;
    this.writeInviteeListItemEditSms = writeInviteeListItemEditSms;
    this.writeInviteeListItemEditTell = writeInviteeListItemEditTell;
    this.writeInviteeListItemView = writeInviteeListItemView;
    this.writeInviteeListName = writeInviteeListName;
    this.writeInviteeListRemove = writeInviteeListRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteInviteeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes are not turned into layout parameters,
    // so the parent that later receives the row decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteInviteeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent is used only to build the root's layout
    // parameters and this method returns the row rather than the parent. Attaching happens in the
    // next lines.
    View root = inflater.inflate(R.layout.write_invitee_list_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException, so
      // attaching needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteInviteeListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching, so a break leaves id holding the first view that
    // was not found. The lookups run in this fixed order and stop at the first miss.
    missingId: {
      id = R.id.write_invitee_list_email;
      TextView writeInviteeListEmail = ViewBindings.findChildViewById(rootView, id);
      if (writeInviteeListEmail == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, but only after the email
      // lookup has succeeded.
      LinearLayout writeInviteeListItem = (LinearLayout) rootView;

      id = R.id.write_invitee_list_item_edit;
      RelativeLayout writeInviteeListItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (writeInviteeListItemEdit == null) {
        break missingId;
      }

      id = R.id.write_invitee_list_item_edit_close;
      ImageButton writeInviteeListItemEditClose = ViewBindings.findChildViewById(rootView, id);
      if (writeInviteeListItemEditClose == null) {
        break missingId;
      }

      id = R.id.write_invitee_list_item_edit_email;
      ImageButton writeInviteeListItemEditEmail = ViewBindings.findChildViewById(rootView, id);
      if (writeInviteeListItemEditEmail == null) {
        break missingId;
      }

      id = R.id.write_invitee_list_item_edit_sms;
      ImageButton writeInviteeListItemEditSms = ViewBindings.findChildViewById(rootView, id);
      if (writeInviteeListItemEditSms == null) {
        break missingId;
      }

      id = R.id.write_invitee_list_item_edit_tell;
      ImageButton writeInviteeListItemEditTell = ViewBindings.findChildViewById(rootView, id);
      if (writeInviteeListItemEditTell == null) {
        break missingId;
      }

      id = R.id.write_invitee_list_item_view;
      LinearLayout writeInviteeListItemView = ViewBindings.findChildViewById(rootView, id);
      if (writeInviteeListItemView == null) {
        break missingId;
      }

      id = R.id.write_invitee_list_name;
      TextView writeInviteeListName = ViewBindings.findChildViewById(rootView, id);
      if (writeInviteeListName == null) {
        break missingId;
      }

      id = R.id.write_invitee_list_remove;
      ImageButton writeInviteeListRemove = ViewBindings.findChildViewById(rootView, id);
      if (writeInviteeListRemove == null) {
        break missingId;
      }

      return new WriteInviteeListItemBinding((LinearLayout) rootView, writeInviteeListEmail,
          writeInviteeListItem, writeInviteeListItemEdit, writeInviteeListItemEditClose,
          writeInviteeListItemEditEmail, writeInviteeListItemEditSms, writeInviteeListItemEditTell,
          writeInviteeListItemView, writeInviteeListName, writeInviteeListRemove);
    }
    // This line is reached only through a break. For example, if write_invitee_list_item_edit is
    // absent, id still holds that resource, and getResourceName turns it into a package:type/entry
    // name ending in id/write_invitee_list_item_edit, which the message then reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
