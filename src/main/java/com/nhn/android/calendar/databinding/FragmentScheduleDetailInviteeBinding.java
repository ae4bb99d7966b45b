/*
 * Binds the schedule-detail invitee screen, whose CoordinatorLayout root holds fourteen required
 * children: four image buttons, input and list views, header views, and email and SMS group
 * frames. bind looks every one up by id in declaration order, assigning id before each lookup so
 * that the shared exit after the labeled block can name the missing view. Only when all fourteen
 * are found does it cast the root and call the private constructor, so callers never get a binding
 * with a null field. The two inflate overloads differ only in how the root is attached.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class FragmentScheduleDetailInviteeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each ImageButton field comes from its own id and none is optional, so a layout variant
   * without, say, invitee_assignee_clear cannot be bound.
   */
  @NonNull
  public final ImageButton inviteeAdd;

  @NonNull
  public final ImageButton inviteeAssigneeClear;

  @NonNull
  public final ImageButton inviteeBack;

  @NonNull
  public final ImageButton inviteeConfirm;

  @NonNull
  public final LinearLayout inviteeContact;

  @NonNull
  public final AutoCompleteTextView inviteeEdit;

  @NonNull
  public final FrameLayout inviteeEditGroupEmail;

  @NonNull
  public final FrameLayout inviteeEditGroupSms;

  @NonNull
  public final ImageView inviteeEditIcon;

  @NonNull
  public final RecyclerView inviteeEditList;

  @NonNull
  public final LinearLayout inviteeHeader;

  @NonNull
  public final TextView inviteeHeaderTitle;

  @NonNull
  public final TextView inviteeListCount;

  @NonNull
  public final LinearLayout writeInviteeEditLayer;

  /**
   * Parameters arrive in the same order as the lookups in bind; swapping two of the same type,
   * such as the four ImageButtons or the two FrameLayouts, would still compile and quietly assign
   * the wrong views.
   */
  private FragmentScheduleDetailInviteeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton inviteeAdd, @NonNull ImageButton inviteeAssigneeClear,
      @NonNull ImageButton inviteeBack, @NonNull ImageButton inviteeConfirm,
      @NonNull LinearLayout inviteeContact, @NonNull AutoCompleteTextView inviteeEdit,
      @NonNull FrameLayout inviteeEditGroupEmail, @NonNull FrameLayout inviteeEditGroupSms,
      @NonNull ImageView inviteeEditIcon, @NonNull RecyclerView inviteeEditList,
      @NonNull LinearLayout inviteeHeader, @NonNull TextView inviteeHeaderTitle,
      @NonNull TextView inviteeListCount, @NonNull LinearLayout writeInviteeEditLayer) {
    this.rootView = rootView;
    this.inviteeAdd = inviteeAdd;
    this.inviteeAssigneeClear = inviteeAssigneeClear;
    this.inviteeBack = inviteeBack;
    this.inviteeConfirm = inviteeConfirm;
    this.inviteeContact = inviteeContact;
    this.inviteeEdit = inviteeEdit;
    this.inviteeEditGroupEmail = inviteeEditGroupEmail;
    this.inviteeEditGroupSms = inviteeEditGroupSms;
    this.inviteeEditIcon = inviteeEditIcon;
    this.inviteeEditList = inviteeEditList;
    this.inviteeHeader = inviteeHeader;
    this.inviteeHeaderTitle = inviteeHeaderTitle;
    this.inviteeListCount = inviteeListCount;
    this.writeInviteeEditLayer = writeInviteeEditLayer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleDetailInviteeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, which skips the addView branch below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleDetailInviteeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_schedule_detail_invitee, parent, false);
    // When true, parent must be non-null; addView then places the root as the last child of
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleDetailInviteeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookups start here; with a layout lacking only invitee_confirm, the first three
      // succeed, id is left at R.id.invitee_confirm and the error names that view.
      id = R.id.invitee_add;
      ImageButton inviteeAdd = ViewBindings.findChildViewById(rootView, id);
      if (inviteeAdd == null) {
        break missingId;
      }

      id = R.id.invitee_assignee_clear;
      ImageButton inviteeAssigneeClear = ViewBindings.findChildViewById(rootView, id);
      if (inviteeAssigneeClear == null) {
        break missingId;
      }

      id = R.id.invitee_back;
      ImageButton inviteeBack = ViewBindings.findChildViewById(rootView, id);
      if (inviteeBack == null) {
        break missingId;
      }

      id = R.id.invitee_confirm;
      ImageButton inviteeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (inviteeConfirm == null) {
        break missingId;
      }

      id = R.id.invitee_contact;
      LinearLayout inviteeContact = ViewBindings.findChildViewById(rootView, id);
      if (inviteeContact == null) {
        break missingId;
      }

      id = R.id.invitee_edit;
      AutoCompleteTextView inviteeEdit = ViewBindings.findChildViewById(rootView, id);
      if (inviteeEdit == null) {
        break missingId;
      }

      id = R.id.invitee_edit_group_email;
      FrameLayout inviteeEditGroupEmail = ViewBindings.findChildViewById(rootView, id);
      if (inviteeEditGroupEmail == null) {
        break missingId;
      }

      id = R.id.invitee_edit_group_sms;
      FrameLayout inviteeEditGroupSms = ViewBindings.findChildViewById(rootView, id);
      if (inviteeEditGroupSms == null) {
        break missingId;
      }

      id = R.id.invitee_edit_icon;
      ImageView inviteeEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (inviteeEditIcon == null) {
        break missingId;
      }

      id = R.id.invitee_edit_list;
      // This is the androidx RecyclerView type; a framework ListView carrying this id would fail
      // the assignment with ClassCastException.
      RecyclerView inviteeEditList = ViewBindings.findChildViewById(rootView, id);
      if (inviteeEditList == null) {
        break missingId;
      }

      id = R.id.invitee_header;
      LinearLayout inviteeHeader = ViewBindings.findChildViewById(rootView, id);
      if (inviteeHeader == null) {
        break missingId;
      }

      id = R.id.invitee_header_title;
      TextView inviteeHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteeHeaderTitle == null) {
        break missingId;
      }

      // The resource id is invitee_list_cnt while the field is inviteeListCount, so searching the
      // layout for the field name will not find it.
      id = R.id.invitee_list_cnt;
      TextView inviteeListCount = ViewBindings.findChildViewById(rootView, id);
      if (inviteeListCount == null) {
        break missingId;
      }

      id = R.id.write_invitee_edit_layer;
      LinearLayout writeInviteeEditLayer = ViewBindings.findChildViewById(rootView, id);
      if (writeInviteeEditLayer == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout runs only after all lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view message.
      return new FragmentScheduleDetailInviteeBinding((CoordinatorLayout) rootView, inviteeAdd,
          inviteeAssigneeClear, inviteeBack, inviteeConfirm, inviteeContact, inviteeEdit,
          inviteeEditGroupEmail, inviteeEditGroupSms, inviteeEditIcon, inviteeEditList,
          inviteeHeader, inviteeHeaderTitle, inviteeListCount, writeInviteeEditLayer);
    }
    // Converts the int held in id into its package:type/name string so the message reads as a
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
