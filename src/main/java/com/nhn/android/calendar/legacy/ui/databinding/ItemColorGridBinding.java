/*
 * Binds the item_color_grid layout, whose root is a ConstraintLayout, to four children: a plain
 * color View, an EditText and a TextView for the name, and a pencil ImageView. The inflate
 * overloads create the layout and delegate to bind. bind can also wrap a view inflated elsewhere.
 * bind checks all four IDs in a fixed order and throws on the first one missing. Otherwise it
 * returns a holder whose fields point straight at the live views. Field names differ from their
 * IDs, for example colorGridName comes from editTextColorGridName and colorGridText from
 * textColorGridName.
 */
package com.nhn.android.calendar.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.legacy.ui.R;

public final class ItemColorGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View members are reachable without a cast.
   */
  @NonNull
  public final View colorGrid;

  @NonNull
  public final EditText colorGridName;

  @NonNull
  public final ImageView editPencil;

  @NonNull
  public final TextView colorGridText;

  private ItemColorGridBinding(@NonNull ConstraintLayout rootView, @NonNull View colorGrid,
      @NonNull EditText colorGridName, @NonNull ImageView editPencil,
      @NonNull TextView colorGridText) {
    this.rootView = rootView;
    this.colorGrid = colorGrid;
    this.colorGridName = colorGridName;
    this.editPencil = editPencil;
    this.colorGridText = colorGridText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so bind receives the item root; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_color_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorGridBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run colorGrid, editTextColorGridName, imageColorGridEditPencil, textColorGridName.
      // If several are missing, only the earliest in this order is named.
      id = R.id.colorGrid;
      View colorGrid = ViewBindings.findChildViewById(rootView, id);
      if (colorGrid == null) {
        break missingId;
      }

      id = R.id.editTextColorGridName;
      EditText colorGridName = ViewBindings.findChildViewById(rootView, id);
      if (colorGridName == null) {
        break missingId;
      }

      id = R.id.imageColorGridEditPencil;
      ImageView editPencil = ViewBindings.findChildViewById(rootView, id);
      if (editPencil == null) {
        break missingId;
      }

      id = R.id.textColorGridName;
      TextView colorGridText = ViewBindings.findChildViewById(rootView, id);
      if (colorGridText == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order; the cast requires a ConstraintLayout root.
      return new ItemColorGridBinding((ConstraintLayout) rootView, colorGrid, colorGridName,
          editPencil, colorGridText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
