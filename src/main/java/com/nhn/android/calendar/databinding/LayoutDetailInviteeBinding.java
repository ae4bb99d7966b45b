/*
 * Binds the invitee section layout: inflate builds R.layout.layout_detail_invitee, and bind looks
 * up ten required child views by ID and passes them with the root to the private constructor.
 * Callers then use the public final fields for the widgets and getRoot for the root. A missing
 * view makes bind throw instead of producing a binding with a null field.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.mobile.ui.layout.FlowLayout;

public final class LayoutDetailInviteeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view whose ID is inviteeBottomPadding, not an ID named after this field.
   */
  @NonNull
  public final View bottomPadding;

  @NonNull
  public final TextView inviteeCount;

  @NonNull
  public final FlowLayout inviteeFlowLayout;

  @NonNull
  public final View inviteeFlowLayoutBottomPadding;

  @NonNull
  public final TextView inviteeGroupEmail;

  @NonNull
  public final TextView inviteeGroupSms;

  @NonNull
  public final LinearLayout inviteeRow;

  @NonNull
  public final LinearLayout inviteeSmsMailLayout;

  @NonNull
  public final TextView inviteeTitle;

  /**
   * The same object as rootView; bind casts the root to fill it rather than looking up a child.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final ImageView writeInviteeIcon;

  /**
   * Only bind calls this, and only after every lookup returned a view, so each field is non-null
   * once constructed.
   */
  private LayoutDetailInviteeBinding(@NonNull LinearLayout rootView, @NonNull View bottomPadding,
      @NonNull TextView inviteeCount, @NonNull FlowLayout inviteeFlowLayout,
      @NonNull View inviteeFlowLayoutBottomPadding, @NonNull TextView inviteeGroupEmail,
      @NonNull TextView inviteeGroupSms, @NonNull LinearLayout inviteeRow,
      @NonNull LinearLayout inviteeSmsMailLayout, @NonNull TextView inviteeTitle,
      @NonNull LinearLayout rootContainer, @NonNull ImageView writeInviteeIcon) {
    this.rootView = rootView;
    this.bottomPadding = bottomPadding;
    this.inviteeCount = inviteeCount;
    this.inviteeFlowLayout = inviteeFlowLayout;
    this.inviteeFlowLayoutBottomPadding = inviteeFlowLayoutBottomPadding;
    this.inviteeGroupEmail = inviteeGroupEmail;
    this.inviteeGroupSms = inviteeGroupSms;
    this.inviteeRow = inviteeRow;
    this.inviteeSmsMailLayout = inviteeSmsMailLayout;
    this.inviteeTitle = inviteeTitle;
    this.rootContainer = rootContainer;
    this.writeInviteeIcon = writeInviteeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailInviteeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to generate LayoutParams from, so the
    // root's own layout_ attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailInviteeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies LayoutParams, then attaches by
    // addView. This means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_detail_invitee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailInviteeBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each null result breaks out of this labeled block and skips all later lookups, so only the
    // first missing view in this order is reported.
    missingId: {
      id = R.id.inviteeBottomPadding;
      View bottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (bottomPadding == null) {
        break missingId;
      }

      id = R.id.inviteeCount;
      TextView inviteeCount = ViewBindings.findChildViewById(rootView, id);
      if (inviteeCount == null) {
        break missingId;
      }

      id = R.id.inviteeFlowLayout;
      FlowLayout inviteeFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteeFlowLayout == null) {
        break missingId;
      }

      id = R.id.inviteeFlowLayoutBottomPadding;
      View inviteeFlowLayoutBottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (inviteeFlowLayoutBottomPadding == null) {
        break missingId;
      }

      id = R.id.inviteeGroupEmail;
      TextView inviteeGroupEmail = ViewBindings.findChildViewById(rootView, id);
      if (inviteeGroupEmail == null) {
        break missingId;
      }

      id = R.id.inviteeGroupSms;
      TextView inviteeGroupSms = ViewBindings.findChildViewById(rootView, id);
      if (inviteeGroupSms == null) {
        break missingId;
      }

      id = R.id.inviteeRow;
      LinearLayout inviteeRow = ViewBindings.findChildViewById(rootView, id);
      if (inviteeRow == null) {
        break missingId;
      }

      id = R.id.inviteeSmsMailLayout;
      LinearLayout inviteeSmsMailLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteeSmsMailLayout == null) {
        break missingId;
      }

      id = R.id.inviteeTitle;
      TextView inviteeTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteeTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. It runs after the
      // title lookup, so a missing earlier view is reported first.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.write_invitee_icon;
      ImageView writeInviteeIcon = ViewBindings.findChildViewById(rootView, id);
      if (writeInviteeIcon == null) {
        break missingId;
      }

      return new LayoutDetailInviteeBinding((LinearLayout) rootView, bottomPadding, inviteeCount,
          inviteeFlowLayout, inviteeFlowLayoutBottomPadding, inviteeGroupEmail, inviteeGroupSms,
          inviteeRow, inviteeSmsMailLayout, inviteeTitle, rootContainer, writeInviteeIcon);
    }
    // getResourceName gives the package:type/entry form for the message. For a missing icon it
    // ends in id/write_invitee_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
