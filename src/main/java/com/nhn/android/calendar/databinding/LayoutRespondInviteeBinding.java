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

import com.google.android.material.card.MaterialCardView;
import com.nhn.android.calendar.R;

/**
 * Binding for layout_respond_invitee. container is the root LinearLayout itself, so it and
 * getRoot() return the same object.
 */
public final class LayoutRespondInviteeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acceptText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView rejectText;

  @NonNull
  public final MaterialCardView respondInviteeAccept;

  @NonNull
  public final MaterialCardView respondInviteeReject;

  @NonNull
  public final MaterialCardView respondInviteeTentative;

  @NonNull
  public final TextView tentativeText;

  private LayoutRespondInviteeBinding(@NonNull LinearLayout rootView, @NonNull TextView acceptText,
      @NonNull LinearLayout container, @NonNull TextView rejectText,
      @NonNull MaterialCardView respondInviteeAccept,
      @NonNull MaterialCardView respondInviteeReject,
      @NonNull MaterialCardView respondInviteeTentative, @NonNull TextView tentativeText) {
    this.rootView = rootView;
    this.acceptText = acceptText;
    this.container = container;
    this.rejectText = rejectText;
    this.respondInviteeAccept = respondInviteeAccept;
    this.respondInviteeReject = respondInviteeReject;
    this.respondInviteeTentative = respondInviteeTentative;
    this.tentativeText = tentativeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRespondInviteeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRespondInviteeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so attaching happens only through addView. attachToParent true
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.layout_respond_invitee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRespondInviteeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent ID. Only that ID reaches the
    // exception message; any later missing view shows up only once it is fixed.
    missingId: {
      id = R.id.acceptText;
      TextView acceptText = ViewBindings.findChildViewById(rootView, id);
      if (acceptText == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for, because findChildViewById looks
      // only below rootView. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rejectText;
      TextView rejectText = ViewBindings.findChildViewById(rootView, id);
      if (rejectText == null) {
        break missingId;
      }

      id = R.id.respondInviteeAccept;
      MaterialCardView respondInviteeAccept = ViewBindings.findChildViewById(rootView, id);
      if (respondInviteeAccept == null) {
        break missingId;
      }

      id = R.id.respondInviteeReject;
      MaterialCardView respondInviteeReject = ViewBindings.findChildViewById(rootView, id);
      if (respondInviteeReject == null) {
        break missingId;
      }

      id = R.id.respondInviteeTentative;
      MaterialCardView respondInviteeTentative = ViewBindings.findChildViewById(rootView, id);
      if (respondInviteeTentative == null) {
        break missingId;
      }

      id = R.id.tentativeText;
      TextView tentativeText = ViewBindings.findChildViewById(rootView, id);
      if (tentativeText == null) {
        break missingId;
      }

      return new LayoutRespondInviteeBinding((LinearLayout) rootView, acceptText, container,
          rejectText, respondInviteeAccept, respondInviteeReject, respondInviteeTentative,
          tentativeText);
    }
    // getResourceName turns the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
