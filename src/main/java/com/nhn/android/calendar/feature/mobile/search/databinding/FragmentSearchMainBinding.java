/*
 * Collects fifteen named descendants of the fragment_search_main layout under its ConstraintLayout
 * root: four LinearLayouts, five TextViews, two TintSwitchCompat switches, a ScrollView, an
 * ImageView, a ConstraintLayout and a plain View. Either inflate overload inflates the layout and
 * calls bind, and bind can also take a root produced elsewhere. bind resolves the ids in
 * constructor-argument order and constructs the holder only once all fifteen resolve. After that,
 * every field stays fixed and non-null.
 */
package com.nhn.android.calendar.feature.mobile.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.core.mobile.ui.view.TintSwitchCompat;
import com.nhn.android.calendar.feature.mobile.search.R;

public final class FragmentSearchMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout attachmentFileFilter;

  @NonNull
  public final TintSwitchCompat attachmentFileFilterCheck;

  @NonNull
  public final LinearLayout calendarFilter;

  @NonNull
  public final TextView calendarSelection;

  @NonNull
  public final TextView calenderExtra;

  @NonNull
  public final TextView categoryColorFilterName;

  @NonNull
  public final LinearLayout colorFilter;

  @NonNull
  public final TextView colorSelection;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayout scheduleCompletionFilter;

  @NonNull
  public final TintSwitchCompat scheduleCompletionFilterCheck;

  @NonNull
  public final ScrollView searchFilter;

  @NonNull
  public final ImageView searchFilterCancel;

  @NonNull
  public final TextView searchFilterInit;

  /**
   * Private: the only caller is bind, which passes each argument in the order the fields are
   * declared.
   */
  private FragmentSearchMainBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout attachmentFileFilter,
      @NonNull TintSwitchCompat attachmentFileFilterCheck,
      @NonNull LinearLayout calendarFilter, @NonNull TextView calendarSelection,
      @NonNull TextView calenderExtra, @NonNull TextView categoryColorFilterName,
      @NonNull LinearLayout colorFilter, @NonNull TextView colorSelection,
      @NonNull View divider, @NonNull ConstraintLayout header,
      @NonNull LinearLayout scheduleCompletionFilter,
      @NonNull TintSwitchCompat scheduleCompletionFilterCheck, @NonNull ScrollView searchFilter,
      @NonNull ImageView searchFilterCancel, @NonNull TextView searchFilterInit) {
    this.root = root;
    this.attachmentFileFilter = attachmentFileFilter;
    this.attachmentFileFilterCheck = attachmentFileFilterCheck;
    this.calendarFilter = calendarFilter;
    this.calendarSelection = calendarSelection;
    this.calenderExtra = calenderExtra;
    this.categoryColorFilterName = categoryColorFilterName;
    this.colorFilter = colorFilter;
    this.colorSelection = colorSelection;
    this.divider = divider;
    this.header = header;
    this.scheduleCompletionFilter = scheduleCompletionFilter;
    this.scheduleCompletionFilterCheck = scheduleCompletionFilterCheck;
    this.searchFilter = searchFilter;
    this.searchFilterCancel = searchFilterCancel;
    this.searchFilterInit = searchFilterInit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received as rootView.
    return root;
  }

  @NonNull
  public static FragmentSearchMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false while still passing parent lets the inflater build layout
    // params for parent; the explicit addView then attaches, so attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_search_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchMainBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // Lookups run in constructor-argument order, so when several ids are absent, the earliest
      // one in this sequence is the one reported.
      id = R.id.attachmentFileFilter;
      LinearLayout attachmentFileFilter = ViewBindings.findChildViewById(rootView, id);
      if (attachmentFileFilter == null) {
        break missingId;
      }

      id = R.id.attachmentFileFilterCheck;
      // findChildViewById is generic, so assigning to a TintSwitchCompat local inserts a cast: a
      // view with this id of another type throws ClassCastException here instead of being reported
      // as missing.
      TintSwitchCompat attachmentFileFilterCheck = ViewBindings.findChildViewById(rootView, id);
      if (attachmentFileFilterCheck == null) {
        break missingId;
      }

      id = R.id.calendarFilter;
      LinearLayout calendarFilter = ViewBindings.findChildViewById(rootView, id);
      if (calendarFilter == null) {
        break missingId;
      }

      id = R.id.calendarSelection;
      TextView calendarSelection = ViewBindings.findChildViewById(rootView, id);
      if (calendarSelection == null) {
        break missingId;
      }

      id = R.id.calenderExtra;
      TextView calenderExtra = ViewBindings.findChildViewById(rootView, id);
      if (calenderExtra == null) {
        break missingId;
      }

      id = R.id.categoryColorFilterName;
      TextView categoryColorFilterName = ViewBindings.findChildViewById(rootView, id);
      if (categoryColorFilterName == null) {
        break missingId;
      }

      id = R.id.colorFilter;
      LinearLayout colorFilter = ViewBindings.findChildViewById(rootView, id);
      if (colorFilter == null) {
        break missingId;
      }

      id = R.id.colorSelection;
      TextView colorSelection = ViewBindings.findChildViewById(rootView, id);
      if (colorSelection == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.scheduleCompletionFilter;
      LinearLayout scheduleCompletionFilter = ViewBindings.findChildViewById(rootView, id);
      if (scheduleCompletionFilter == null) {
        break missingId;
      }

      id = R.id.scheduleCompletionFilterCheck;
      // Same typed lookup as attachmentFileFilterCheck; any view under this id that is not a
      // TintSwitchCompat fails the cast the same way.
      TintSwitchCompat scheduleCompletionFilterCheck = ViewBindings.findChildViewById(rootView, id);
      if (scheduleCompletionFilterCheck == null) {
        break missingId;
      }

      id = R.id.searchFilter;
      // searchFilter is typed as ScrollView, so the layout must use a ScrollView or a subclass of
      // it for this id.
      ScrollView searchFilter = ViewBindings.findChildViewById(rootView, id);
      if (searchFilter == null) {
        break missingId;
      }

      id = R.id.searchFilterCancel;
      ImageView searchFilterCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterCancel == null) {
        break missingId;
      }

      id = R.id.searchFilterInit;
      TextView searchFilterInit = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterInit == null) {
        break missingId;
      }

      // All fifteen lookups succeeded; casting rootView throws ClassCastException if the layout's
      // top view is not a ConstraintLayout.
      return new FragmentSearchMainBinding((ConstraintLayout) rootView, attachmentFileFilter,
          attachmentFileFilterCheck, calendarFilter, calendarSelection, calenderExtra,
          categoryColorFilterName, colorFilter, colorSelection, divider, header,
          scheduleCompletionFilter, scheduleCompletionFilterCheck, searchFilter, searchFilterCancel,
          searchFilterInit);
    }
    // getResourceName yields the package:type/name form, so the message is the fixed prefix
    // followed by that name. Only the first missing id is named, and binding again after adding it
    // can surface the next one further down the sequence.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
