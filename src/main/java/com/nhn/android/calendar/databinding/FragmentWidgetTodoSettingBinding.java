/*
 * Gives typed access to the to-do widget setting screen: a ScrollView root with a completion
 * filter label and check box, two linear layouts wrapping the filter choice and selection, a
 * selected-value text and a down arrow. inflate expands R.layout.fragment_widget_todo_setting and
 * hands the root to bind. bind finds six children by ID in a fixed order and passes them to the
 * private constructor. Because bind throws on the first absent view, every public field of a built
 * binding is set.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class FragmentWidgetTodoSettingBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns it typed as ScrollView so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView completeFilter;

  @NonNull
  public final AppCompatCheckBox completeFilterCheck;

  @NonNull
  public final LinearLayout completeFilterChoiceLayout;

  @NonNull
  public final AppCompatTextView completeFilterSelect;

  @NonNull
  public final LinearLayout completeFilterSelectLayout;

  @NonNull
  public final AppCompatImageView downArrow;

  private FragmentWidgetTodoSettingBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView completeFilter,
      @NonNull AppCompatCheckBox completeFilterCheck,
      @NonNull LinearLayout completeFilterChoiceLayout,
      @NonNull AppCompatTextView completeFilterSelect,
      @NonNull LinearLayout completeFilterSelectLayout, @NonNull AppCompatImageView downArrow) {
    this.rootView = rootView;
    this.completeFilter = completeFilter;
    this.completeFilterCheck = completeFilterCheck;
    this.completeFilterChoiceLayout = completeFilterChoiceLayout;
    this.completeFilterSelect = completeFilterSelect;
    this.completeFilterSelectLayout = completeFilterSelectLayout;
    this.downArrow = downArrow;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetTodoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetTodoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so this call returns the new root. Attaching happens by hand below and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_widget_todo_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetTodoSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Lookups run in field order and stop at the first miss, and the break jumps to the throw with
    // id set to that view. So if completeFilterCheck and downArrow were both absent, only
    // completeFilterCheck is reported.
    missingId: {
      id = R.id.completeFilter;
      AppCompatTextView completeFilter = ViewBindings.findChildViewById(rootView, id);
      if (completeFilter == null) {
        break missingId;
      }

      id = R.id.completeFilterCheck;
      AppCompatCheckBox completeFilterCheck = ViewBindings.findChildViewById(rootView, id);
      if (completeFilterCheck == null) {
        break missingId;
      }

      id = R.id.completeFilterChoiceLayout;
      LinearLayout completeFilterChoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeFilterChoiceLayout == null) {
        break missingId;
      }

      id = R.id.completeFilterSelect;
      AppCompatTextView completeFilterSelect = ViewBindings.findChildViewById(rootView, id);
      if (completeFilterSelect == null) {
        break missingId;
      }

      id = R.id.completeFilterSelectLayout;
      LinearLayout completeFilterSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeFilterSelectLayout == null) {
        break missingId;
      }

      id = R.id.downArrow;
      AppCompatImageView downArrow = ViewBindings.findChildViewById(rootView, id);
      if (downArrow == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a ScrollView.
      return new FragmentWidgetTodoSettingBinding((ScrollView) rootView, completeFilter,
          completeFilterCheck, completeFilterChoiceLayout, completeFilterSelect,
          completeFilterSelectLayout, downArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
