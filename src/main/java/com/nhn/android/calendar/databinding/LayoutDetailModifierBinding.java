/*
 * Binds the modifier info layout: inflate builds R.layout.layout_detail_modifier, and bind
 * collects the info icon, the modifier text and a second text view. It exposes the root
 * ConstraintLayout both through getRoot and as modifierInfoLayout. bind checks the IDs in a fixed
 * order and throws on the first missing one, so a constructed binding has all fields set.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class LayoutDetailModifierBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ConstraintLayout modifierInfoLayout;

  @NonNull
  public final TextView modifierText;

  @NonNull
  public final TextView placeHolderTextForIconAlign;

  private LayoutDetailModifierBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView infoIcon, @NonNull ConstraintLayout modifierInfoLayout,
      @NonNull TextView modifierText, @NonNull TextView placeHolderTextForIconAlign) {
    this.rootView = rootView;
    this.infoIcon = infoIcon;
    this.modifierInfoLayout = modifierInfoLayout;
    this.modifierText = modifierText;
    this.placeHolderTextForIconAlign = placeHolderTextForIconAlign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailModifierBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without parent-generated
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailModifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_detail_modifier, parent, false);
    // Attaching is done here rather than by the inflater, so attachToParent true needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailModifierBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      // This cast runs after the infoIcon lookup, so a missing infoIcon is reported even when the
      // root has the wrong type.
      ConstraintLayout modifierInfoLayout = (ConstraintLayout) rootView;

      id = R.id.modifierText;
      TextView modifierText = ViewBindings.findChildViewById(rootView, id);
      if (modifierText == null) {
        break missingId;
      }

      id = R.id.placeHolderTextForIconAlign;
      TextView placeHolderTextForIconAlign = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderTextForIconAlign == null) {
        break missingId;
      }

      return new LayoutDetailModifierBinding((ConstraintLayout) rootView, infoIcon,
          modifierInfoLayout, modifierText, placeHolderTextForIconAlign);
    }
    // Reached only by a break, with id left at the lookup that returned null, e.g.
    // placeHolderTextForIconAlign if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
