/*
 * View binding for the main search filter layout: a ConstraintLayout root with fifteen required
 * child views, among them LinearLayout rows, two TintSwitchCompat switches, several text views, a
 * ScrollView, a header and an ImageView. inflate creates the tree unattached, optionally adds it
 * to a parent, and passes it to bind. bind looks up each child by ID in the same order as the
 * constructor's parameters, and the first absent ID stops it with a NullPointerException naming
 * that resource. The returned instance only holds references; it sets no listeners and changes no
 * view.
 */
package com.nhn.android.calendar.databinding;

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

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.mobile.ui.view.TintSwitchCompat;

public final class FragmentSearchMainBinding implements ViewBinding {
  /**
   * Private; outside code reaches the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout attachmentFileFilter;

  /**
   * Found by its own ID, independently of the attachmentFileFilter row, so the layout must define
   * both IDs.
   */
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

  /**
   * Typed as ConstraintLayout, so the view with the header ID must be a ConstraintLayout or a
   * subclass.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayout scheduleCompletionFilter;

  /**
   * Like attachmentFileFilterCheck, a required TintSwitchCompat looked up by its own ID.
   */
  @NonNull
  public final TintSwitchCompat scheduleCompletionFilterCheck;

  @NonNull
  public final ScrollView searchFilter;

  @NonNull
  public final ImageView searchFilterCancel;

  @NonNull
  public final TextView searchFilterInit;

  /**
   * Private so that instances exist only after bind has found all fifteen views. The argument
   * order must match the call in bind.
   */
  private FragmentSearchMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout attachmentFileFilter,
      @NonNull TintSwitchCompat attachmentFileFilterCheck, @NonNull LinearLayout calendarFilter,
      @NonNull TextView calendarSelection, @NonNull TextView calenderExtra,
      @NonNull TextView categoryColorFilterName, @NonNull LinearLayout colorFilter,
      @NonNull TextView colorSelection, @NonNull View divider, @NonNull ConstraintLayout header,
      @NonNull LinearLayout scheduleCompletionFilter,
      @NonNull TintSwitchCompat scheduleCompletionFilterCheck, @NonNull ScrollView searchFilter,
      @NonNull ImageView searchFilterCancel, @NonNull TextView searchFilterInit) {
    this.rootView = rootView;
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
    return rootView;
  }

  @NonNull
  public static FragmentSearchMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false so the inflater returns the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_search_main, parent, false);
    if (attachToParent) {
      // Adding the view by hand keeps the parent's layout params on root. A null parent with
      // attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchMainBinding bind(@NonNull View rootView) {
    int id;
    // Every null check breaks out of this labeled block with id left at the ID being looked up, so
    // the code after it knows which view was absent.
    missingId: {
      id = R.id.attachmentFileFilter;
      // findChildViewById searches the views below rootView, not rootView itself.
      LinearLayout attachmentFileFilter = ViewBindings.findChildViewById(rootView, id);
      if (attachmentFileFilter == null) {
        break missingId;
      }

      id = R.id.attachmentFileFilterCheck;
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
      TintSwitchCompat scheduleCompletionFilterCheck = ViewBindings.findChildViewById(rootView, id);
      if (scheduleCompletionFilterCheck == null) {
        break missingId;
      }

      // Lookups match by ID only. If a view of another class carries this ID, the assignment to
      // the declared type throws ClassCastException.
      id = R.id.searchFilter;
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

      // The cast requires the layout's root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown even after all lookups succeeded.
      return new FragmentSearchMainBinding((ConstraintLayout) rootView, attachmentFileFilter,
          attachmentFileFilterCheck, calendarFilter, calendarSelection, calenderExtra,
          categoryColorFilterName, colorFilter, colorSelection, divider, header,
          scheduleCompletionFilter, scheduleCompletionFilterCheck, searchFilter, searchFilterCancel,
          searchFilterInit);
    }
    // Example: without scheduleCompletionFilterCheck, the eleven earlier lookups pass and the
    // twelfth fails, so the exception message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
