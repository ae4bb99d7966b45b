/*
 * Gives typed access to the child views of the nid_activity_one_time_number layout, whose root is
 * a plain ScrollView. The inflate overloads build the tree from that layout and pass its root to
 * bind. bind looks up each child by id in field order and throws a NullPointerException naming the
 * first required child that is absent. Otherwise it passes all references to the private
 * constructor. Only otnContainer and otnDescriptionContainer may be null; every other field is
 * guaranteed non-null after a successful bind.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;
import com.navercorp.nid.login.widget.NidFooterView;

/**
 * Fields are final and public, so callers read the views directly, but each instance describes
 * only the tree it was bound to.
 */
public final class NidActivityOneTimeNumberBinding implements ViewBinding {
  /**
   * Typed as ScrollView, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView nidActivityOneTimeNumberButtonBack;

  @NonNull
  public final ImageView nidActivityOneTimeNumberButtonHelp;

  @NonNull
  public final TextView nidActivityOneTimeNumberDescription;

  @NonNull
  public final TextView nidActivityOneTimeNumberOtn;

  @NonNull
  public final ProgressBar nidActivityOneTimeNumberProgress;

  @NonNull
  public final TextView nidActivityOneTimeNumberTime;

  /**
   * bind does not check this field or otnDescriptionContainer for null, so code using either must
   * handle null.
   */
  @Nullable
  public final LinearLayout otnContainer;

  @Nullable
  public final LinearLayout otnDescriptionContainer;

  @NonNull
  public final TextView textLanguage;

  @NonNull
  public final TextView textOtnTitle;

  @NonNull
  public final NidFooterView viewFooter;

  @NonNull
  public final LinearLayout viewLanguage;

  /**
   * The constructor is private, so the only way to get an instance is through bind, after its
   * required-view checks.
   */
  private NidActivityOneTimeNumberBinding(@NonNull ScrollView rootView, @NonNull ImageView logo,
      @NonNull ImageView nidActivityOneTimeNumberButtonBack,
      @NonNull ImageView nidActivityOneTimeNumberButtonHelp,
      @NonNull TextView nidActivityOneTimeNumberDescription,
      @NonNull TextView nidActivityOneTimeNumberOtn,
      @NonNull ProgressBar nidActivityOneTimeNumberProgress,
      @NonNull TextView nidActivityOneTimeNumberTime, @Nullable LinearLayout otnContainer,
      @Nullable LinearLayout otnDescriptionContainer, @NonNull TextView textLanguage,
      @NonNull TextView textOtnTitle, @NonNull NidFooterView viewFooter,
      @NonNull LinearLayout viewLanguage) {
    this.rootView = rootView;
    this.logo = logo;
    this.nidActivityOneTimeNumberButtonBack = nidActivityOneTimeNumberButtonBack;
    this.nidActivityOneTimeNumberButtonHelp = nidActivityOneTimeNumberButtonHelp;
    this.nidActivityOneTimeNumberDescription = nidActivityOneTimeNumberDescription;
    this.nidActivityOneTimeNumberOtn = nidActivityOneTimeNumberOtn;
    this.nidActivityOneTimeNumberProgress = nidActivityOneTimeNumberProgress;
    this.nidActivityOneTimeNumberTime = nidActivityOneTimeNumberTime;
    this.otnContainer = otnContainer;
    this.otnDescriptionContainer = otnDescriptionContainer;
    this.textLanguage = textLanguage;
    this.textOtnTitle = textOtnTitle;
    this.viewFooter = viewFooter;
    this.viewLanguage = viewLanguage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the result is unattached and carries no container
   * layout params.
   */
  @NonNull
  public static NidActivityOneTimeNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidActivityOneTimeNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the inflated layout itself and not the parent.
    // A non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.nid_activity_one_time_number, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree of this layout. Lookups stop at the first required view
   * that is missing, so later missing views go unreported until that one exists.
   */
  @NonNull
  public static NidActivityOneTimeNumberBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.nid_activity_one_time_number_button_back;
      ImageView nidActivityOneTimeNumberButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (nidActivityOneTimeNumberButtonBack == null) {
        break missingId;
      }

      id = R.id.nid_activity_one_time_number_button_help;
      ImageView nidActivityOneTimeNumberButtonHelp = ViewBindings.findChildViewById(rootView, id);
      if (nidActivityOneTimeNumberButtonHelp == null) {
        break missingId;
      }

      id = R.id.nid_activity_one_time_number_description;
      TextView nidActivityOneTimeNumberDescription = ViewBindings.findChildViewById(rootView, id);
      if (nidActivityOneTimeNumberDescription == null) {
        break missingId;
      }

      id = R.id.nid_activity_one_time_number_otn;
      TextView nidActivityOneTimeNumberOtn = ViewBindings.findChildViewById(rootView, id);
      if (nidActivityOneTimeNumberOtn == null) {
        break missingId;
      }

      id = R.id.nid_activity_one_time_number_progress;
      ProgressBar nidActivityOneTimeNumberProgress = ViewBindings.findChildViewById(rootView, id);
      if (nidActivityOneTimeNumberProgress == null) {
        break missingId;
      }

      id = R.id.nid_activity_one_time_number_time;
      TextView nidActivityOneTimeNumberTime = ViewBindings.findChildViewById(rootView, id);
      if (nidActivityOneTimeNumberTime == null) {
        break missingId;
      }

      // The two container lookups skip the null check, so their absence does not end the bind.
      id = R.id.otn_container;
      LinearLayout otnContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.otn_description_container;
      LinearLayout otnDescriptionContainer = ViewBindings.findChildViewById(rootView, id);

      // Required checks resume here, so for example a missing text_language fails the bind even
      // when both optional containers were found.
      id = R.id.text_language;
      TextView textLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textLanguage == null) {
        break missingId;
      }

      id = R.id.text_otn_title;
      TextView textOtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (textOtnTitle == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      NidFooterView viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }

      id = R.id.view_language;
      LinearLayout viewLanguage = ViewBindings.findChildViewById(rootView, id);
      if (viewLanguage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root throws
      // ClassCastException after all lookups have passed.
      return new NidActivityOneTimeNumberBinding((ScrollView) rootView, logo,
          nidActivityOneTimeNumberButtonBack, nidActivityOneTimeNumberButtonHelp,
          nidActivityOneTimeNumberDescription, nidActivityOneTimeNumberOtn,
          nidActivityOneTimeNumberProgress, nidActivityOneTimeNumberTime, otnContainer,
          otnDescriptionContainer, textLanguage, textOtnTitle, viewFooter, viewLanguage);
    }
    // This line is reached only through a break, so id names the failed lookup. getResourceName
    // gives its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
