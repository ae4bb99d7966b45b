/*
 * Binds the switchable_color_choice_layout, whose root is a ConstraintLayout. It exposes a
 * FrameLayout content area, a LinearLayout switch with list and palette TextViews, a bottom border
 * view and two RecyclerViews, one for a grid and one for a list. The root itself is also exposed
 * as container. The inflate overloads delegate to bind. bind checks seven child IDs in order and
 * throws on the first missing one, so a returned holder has every field set. Deciding which tab or
 * RecyclerView is shown is left to the code using the fields.
 */
package com.nhn.android.calendar.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.legacy.ui.R;

public final class SwitchableColorChoiceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; set from the root in bind rather than found by ID.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout colorChoiceTabContent;

  @NonNull
  public final LinearLayout colorSwitch;

  @NonNull
  public final TextView colorSwitchList;

  @NonNull
  public final TextView colorSwitchPalette;

  /**
   * Bound from ID colorSwitchTapBottomBorder, whose spelling differs from this field's name.
   */
  @NonNull
  public final View tabBottomBorder;

  /**
   * Bound from ID recyclerViewColorGrid; colorListRecycler below comes from recyclerViewColorList.
   * Mixing the two up would show grid and list content in the wrong view.
   */
  @NonNull
  public final RecyclerView colorGridRecycler;

  @NonNull
  public final RecyclerView colorListRecycler;

  /**
   * container comes last here, unlike its position among the fields; bind passes arguments in this
   * order.
   */
  private SwitchableColorChoiceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout colorChoiceTabContent, @NonNull LinearLayout colorSwitch,
      @NonNull TextView colorSwitchList, @NonNull TextView colorSwitchPalette,
      @NonNull View tabBottomBorder, @NonNull RecyclerView colorGridRecycler,
      @NonNull RecyclerView colorListRecycler,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.colorChoiceTabContent = colorChoiceTabContent;
    this.colorSwitch = colorSwitch;
    this.colorSwitchList = colorSwitchList;
    this.colorSwitchPalette = colorSwitchPalette;
    this.tabBottomBorder = tabBottomBorder;
    this.colorGridRecycler = colorGridRecycler;
    this.colorListRecycler = colorListRecycler;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchableColorChoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchableColorChoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root; attaching afterwards requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.switchable_color_choice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchableColorChoiceLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // If both colorChoiceTabContent and recyclerViewColorList are missing, the exception names
      // colorChoiceTabContent, which is checked first.
      id = R.id.colorChoiceTabContent;
      FrameLayout colorChoiceTabContent = ViewBindings.findChildViewById(rootView, id);
      if (colorChoiceTabContent == null) {
        break missingId;
      }

      id = R.id.colorSwitch;
      LinearLayout colorSwitch = ViewBindings.findChildViewById(rootView, id);
      if (colorSwitch == null) {
        break missingId;
      }

      id = R.id.colorSwitchList;
      TextView colorSwitchList = ViewBindings.findChildViewById(rootView, id);
      if (colorSwitchList == null) {
        break missingId;
      }

      id = R.id.colorSwitchPalette;
      TextView colorSwitchPalette = ViewBindings.findChildViewById(rootView, id);
      if (colorSwitchPalette == null) {
        break missingId;
      }

      id = R.id.colorSwitchTapBottomBorder;
      View tabBottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (tabBottomBorder == null) {
        break missingId;
      }

      id = R.id.recyclerViewColorGrid;
      RecyclerView colorGridRecycler = ViewBindings.findChildViewById(rootView, id);
      if (colorGridRecycler == null) {
        break missingId;
      }

      id = R.id.recyclerViewColorList;
      RecyclerView colorListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (colorListRecycler == null) {
        break missingId;
      }

      // This cast happens only after all seven lookups succeed, so a missing child is reported
      // before a wrong root type would raise a ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // rootView and container are the same ConstraintLayout, passed as the first and last
      // arguments.
      return new SwitchableColorChoiceLayoutBinding((ConstraintLayout) rootView,
          colorChoiceTabContent, colorSwitch, colorSwitchList, colorSwitchPalette, tabBottomBorder,
          colorGridRecycler, colorListRecycler, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
