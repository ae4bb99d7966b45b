/*
 * Wraps the write_color_grid_edit_stub layout so callers reach its root ConstraintLayout and its
 * header, back button, confirm button and color grid through final fields instead of repeated
 * lookups. Both inflate overloads end in bind, which looks up every child once. bind either
 * returns a complete binding or throws, so a constructed instance never holds a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class WriteColorGridEditStubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton writeBackButton;

  @NonNull
  public final RecyclerView writeColorGrid;

  /**
   * Same object as rootView; bind casts the root to get it instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageButton writeConfirmButton;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView headerTitle;

  private WriteColorGridEditStubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton writeBackButton, @NonNull RecyclerView writeColorGrid,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageButton writeConfirmButton,
      @NonNull LinearLayout header, @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.writeBackButton = writeBackButton;
    this.writeColorGrid = writeColorGrid;
    this.containerLayout = containerLayout;
    this.writeConfirmButton = writeConfirmButton;
    this.header = header;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteColorGridEditStubBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is built without a parent to supply layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteColorGridEditStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, while a
    // non-null parent still supplies layout params. Attaching is a separate step, so bind always
    // receives that root. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.write_color_grid_edit_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteColorGridEditStubBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // view. If write_back and write_color_grid are found but write_confirm is absent, id holds
    // R.id.write_confirm when control reaches the throw.
    missingId: {
      id = R.id.write_back;
      ImageButton writeBackButton = ViewBindings.findChildViewById(rootView, id);
      if (writeBackButton == null) {
        break missingId;
      }

      id = R.id.write_color_grid;
      RecyclerView writeColorGrid = ViewBindings.findChildViewById(rootView, id);
      if (writeColorGrid == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the root is not a ConstraintLayout; this is reached
      // only after the first two lookups succeed.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.write_confirm;
      ImageButton writeConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (writeConfirmButton == null) {
        break missingId;
      }

      id = R.id.write_header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.write_header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      return new WriteColorGridEditStubBinding((ConstraintLayout) rootView, writeBackButton,
          writeColorGrid, containerLayout, writeConfirmButton, header, headerTitle);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
