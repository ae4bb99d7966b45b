/*
 * Binds the detail toolbar layout: a LinearLayout root containing a Toolbar plus up, title,
 * setting and confirm controls found under the same root. Callers go through an inflate overload
 * or call bind on an existing view. bind resolves the five IDs in order and passes them to the
 * private constructor.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class LayoutDetailToolbarBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the other bound views it is not looked up but cast from the view
   * given to bind.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * The buttons and title are searched from the root, not from this Toolbar, so the lookups do not
   * depend on them being its children.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ImageButton toolBarConfirm;

  @NonNull
  public final ImageButton toolBarSetting;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final ImageButton toolBarUp;

  private LayoutDetailToolbarBinding(@NonNull LinearLayout root, @NonNull Toolbar toolBar,
      @NonNull ImageButton toolBarConfirm, @NonNull ImageButton toolBarSetting,
      @NonNull TextView toolBarTitle, @NonNull ImageButton toolBarUp) {
    this.root = root;
    this.toolBar = toolBar;
    this.toolBarConfirm = toolBarConfirm;
    this.toolBarSetting = toolBarSetting;
    this.toolBarTitle = toolBarTitle;
    this.toolBarUp = toolBarUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutDetailToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as the layout's LinearLayout; when attachToParent is true the
    // view is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_detail_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolBarConfirm;
      ImageButton toolBarConfirm = ViewBindings.findChildViewById(rootView, id);
      if (toolBarConfirm == null) {
        break missingId;
      }

      id = R.id.toolBarSetting;
      ImageButton toolBarSetting = ViewBindings.findChildViewById(rootView, id);
      if (toolBarSetting == null) {
        break missingId;
      }

      id = R.id.toolBarTitle;
      TextView toolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitle == null) {
        break missingId;
      }

      id = R.id.toolBarUp;
      ImageButton toolBarUp = ViewBindings.findChildViewById(rootView, id);
      if (toolBarUp == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; a root that is not a LinearLayout still
      // throws ClassCastException at this cast.
      return new LayoutDetailToolbarBinding((LinearLayout) rootView, toolBar, toolBarConfirm,
          toolBarSetting, toolBarTitle, toolBarUp);
    }
    // Uses the ID left in id by the failed lookup. For example, if toolBarSetting is absent,
    // toolBarTitle and toolBarUp are never looked up and the message names toolBarSetting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
