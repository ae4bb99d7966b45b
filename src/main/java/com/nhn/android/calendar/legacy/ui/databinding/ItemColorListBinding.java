/*
 * Binds the item_color_list layout, whose root is a LinearLayout, to ten children. These are two
 * shadow views, an inner ConstraintLayout, a ConstraintLayout Group, an EditText and a TextView
 * for the name, three ImageViews and an OvalView. The inflate overloads create the layout and
 * delegate to bind. bind can also wrap a view inflated elsewhere. bind looks up the ten IDs in a
 * fixed order and throws on the first one missing. Only when all are present does it build the
 * holder. Several fields are named differently from their IDs, so callers must go by the field,
 * not the layout ID.
 */
package com.nhn.android.calendar.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.legacy.ui.R;
import com.nhn.android.calendar.legacy.ui.view.OvalView;

public final class ItemColorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View aboveShadow;

  @NonNull
  public final View belowShadow;

  @NonNull
  public final ConstraintLayout colorItemLayout;

  /**
   * A ConstraintLayout Group is a helper that applies settings such as visibility to the views it
   * references. Code using editGroup therefore affects those referenced views together.
   */
  @NonNull
  public final Group editGroup;

  @NonNull
  public final EditText colorNameEdit;

  @NonNull
  public final ImageView colorEditPencil;

  @NonNull
  public final ImageView colorEditReorder;

  /**
   * Assigned from the constructor parameter colorSelected, the only field whose name differs from
   * its parameter.
   */
  @NonNull
  public final ImageView imageColorSelected;

  /**
   * Uses the project's own OvalView type; bind assigns whatever view has ID ovalViewColor to it.
   */
  @NonNull
  public final OvalView colorOval;

  @NonNull
  public final TextView colorNameText;

  /**
   * Parameters follow the same order as the lookups in bind. Swapping two same-typed ones, such as
   * the View shadows or the three ImageViews, would still compile but bind the wrong views.
   */
  private ItemColorListBinding(@NonNull LinearLayout rootView, @NonNull View aboveShadow,
      @NonNull View belowShadow, @NonNull ConstraintLayout colorItemLayout,
      @NonNull Group editGroup, @NonNull EditText colorNameEdit, @NonNull ImageView colorEditPencil,
      @NonNull ImageView colorEditReorder, @NonNull ImageView colorSelected,
      @NonNull OvalView colorOval, @NonNull TextView colorNameText) {
    this.rootView = rootView;
    this.aboveShadow = aboveShadow;
    this.belowShadow = belowShadow;
    this.colorItemLayout = colorItemLayout;
    this.editGroup = editGroup;
    this.colorNameEdit = colorNameEdit;
    this.colorEditPencil = colorEditPencil;
    this.colorEditReorder = colorEditReorder;
    this.imageColorSelected = colorSelected;
    this.colorOval = colorOval;
    this.colorNameText = colorNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater must not attach, or it would return the parent instead of this root. Attaching
    // is done by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_color_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Ten IDs are checked in this order, from aboveShadow to textColorName. With, for example,
      // editGroup and textColorName both missing, the exception names editGroup.
      id = R.id.aboveShadow;
      View aboveShadow = ViewBindings.findChildViewById(rootView, id);
      if (aboveShadow == null) {
        break missingId;
      }

      id = R.id.belowShadow;
      View belowShadow = ViewBindings.findChildViewById(rootView, id);
      if (belowShadow == null) {
        break missingId;
      }

      id = R.id.colorItemLayout;
      ConstraintLayout colorItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorItemLayout == null) {
        break missingId;
      }

      // The Group is found by ID like any other child, so it must carry editGroup in the layout.
      id = R.id.editGroup;
      Group editGroup = ViewBindings.findChildViewById(rootView, id);
      if (editGroup == null) {
        break missingId;
      }

      id = R.id.editTextColorName;
      EditText colorNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (colorNameEdit == null) {
        break missingId;
      }

      id = R.id.imageColorEditPencil;
      ImageView colorEditPencil = ViewBindings.findChildViewById(rootView, id);
      if (colorEditPencil == null) {
        break missingId;
      }

      id = R.id.imageColorEditReorder;
      ImageView colorEditReorder = ViewBindings.findChildViewById(rootView, id);
      if (colorEditReorder == null) {
        break missingId;
      }

      id = R.id.imageColorSelected;
      ImageView colorSelected = ViewBindings.findChildViewById(rootView, id);
      if (colorSelected == null) {
        break missingId;
      }

      id = R.id.ovalViewColor;
      OvalView colorOval = ViewBindings.findChildViewById(rootView, id);
      if (colorOval == null) {
        break missingId;
      }

      id = R.id.textColorName;
      TextView colorNameText = ViewBindings.findChildViewById(rootView, id);
      if (colorNameText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. Arguments match the constructor's parameter
      // order exactly.
      return new ItemColorListBinding((LinearLayout) rootView, aboveShadow, belowShadow,
          colorItemLayout, editGroup, colorNameEdit, colorEditPencil, colorEditReorder,
          colorSelected, colorOval, colorNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
