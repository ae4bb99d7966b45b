/*
 * Gives typed access to the widget style screen's views: a ScrollView root with a font radio group
 * (normal and large buttons), a table row, a seek bar, and a style radio group (black and white
 * buttons). The inflate overloads expand R.layout.fragment_widget_style and pass the root to bind.
 * bind looks up all eight children by ID and hands them to the private constructor. An instance
 * exists only when every lookup succeeds, so every public field of a built binding is non-null.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class FragmentWidgetStyleBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as ScrollView so callers
   * need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RadioGroup fontGroup;

  @NonNull
  public final AppCompatRadioButton fontGroupLarge;

  @NonNull
  public final AppCompatRadioButton fontGroupNormal;

  @NonNull
  public final TableRow fontGroupRow;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final RadioGroup styleGroup;

  @NonNull
  public final AppCompatRadioButton styleGroupBlack;

  @NonNull
  public final AppCompatRadioButton styleGroupWhite;

  private FragmentWidgetStyleBinding(@NonNull ScrollView rootView, @NonNull RadioGroup fontGroup,
      @NonNull AppCompatRadioButton fontGroupLarge, @NonNull AppCompatRadioButton fontGroupNormal,
      @NonNull TableRow fontGroupRow, @NonNull AppCompatSeekBar seekBar,
      @NonNull RadioGroup styleGroup, @NonNull AppCompatRadioButton styleGroupBlack,
      @NonNull AppCompatRadioButton styleGroupWhite) {
    this.rootView = rootView;
    this.fontGroup = fontGroup;
    this.fontGroupLarge = fontGroupLarge;
    this.fontGroupNormal = fontGroupNormal;
    this.fontGroupRow = fontGroupRow;
    this.seekBar = seekBar;
    this.styleGroup = styleGroup;
    this.styleGroupBlack = styleGroupBlack;
    this.styleGroupWhite = styleGroupWhite;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so this call returns the inflated root
    // rather than the parent, while parent still supplies layout params. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_widget_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetStyleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed. For example, if fontGroupRow is absent, id is
    // R.id.fontGroupRow and the message names that resource.
    missingId: {
      id = R.id.fontGroup;
      RadioGroup fontGroup = ViewBindings.findChildViewById(rootView, id);
      if (fontGroup == null) {
        break missingId;
      }

      id = R.id.fontGroupLarge;
      AppCompatRadioButton fontGroupLarge = ViewBindings.findChildViewById(rootView, id);
      if (fontGroupLarge == null) {
        break missingId;
      }

      id = R.id.fontGroupNormal;
      AppCompatRadioButton fontGroupNormal = ViewBindings.findChildViewById(rootView, id);
      if (fontGroupNormal == null) {
        break missingId;
      }

      id = R.id.fontGroupRow;
      TableRow fontGroupRow = ViewBindings.findChildViewById(rootView, id);
      if (fontGroupRow == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.styleGroup;
      RadioGroup styleGroup = ViewBindings.findChildViewById(rootView, id);
      if (styleGroup == null) {
        break missingId;
      }

      id = R.id.styleGroupBlack;
      AppCompatRadioButton styleGroupBlack = ViewBindings.findChildViewById(rootView, id);
      if (styleGroupBlack == null) {
        break missingId;
      }

      id = R.id.styleGroupWhite;
      AppCompatRadioButton styleGroupWhite = ViewBindings.findChildViewById(rootView, id);
      if (styleGroupWhite == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ScrollView.
      return new FragmentWidgetStyleBinding((ScrollView) rootView, fontGroup, fontGroupLarge,
          fontGroupNormal, fontGroupRow, seekBar, styleGroup, styleGroupBlack, styleGroupWhite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
