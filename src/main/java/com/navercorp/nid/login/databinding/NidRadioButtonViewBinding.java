/*
 * Wraps an inflated radio-button layout and gives callers typed handles to its views. Both inflate
 * overloads load the layout, attach it to a parent if asked, and pass the root to bind. bind looks
 * up the highlight, icon and message children in that order and builds the binding only when all
 * three exist. A missing child raises NullPointerException naming its resource id.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

public final class NidRadioButtonViewBinding implements ViewBinding {
  /**
   * Same object as container, since bind passes the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: it is the layout root itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView highlight;

  @NonNull
  public final AppCompatButton icon;

  @NonNull
  public final AppCompatTextView message;

  private NidRadioButtonViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView highlight,
      @NonNull AppCompatButton icon, @NonNull AppCompatTextView message) {
    this.rootView = rootView;
    this.container = container;
    this.highlight = highlight;
    this.icon = icon;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidRadioButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only for layout params, always with attach set to false.
   * Attaching is done afterwards by addView, so passing attachToParent true needs a non-null
   * parent.
   */
  @NonNull
  public static NidRadioButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nid_radio_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidRadioButtonViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The root doubles as container. The cast throws ClassCastException if the layout's root is
      // not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // id is set before each lookup, so on break it holds the id that was not found. For example,
      // if highlight is absent, the error names R.id.highlight and icon and message are never
      // checked.
      id = R.id.highlight;
      AppCompatTextView highlight = ViewBindings.findChildViewById(rootView, id);
      if (highlight == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatButton icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new NidRadioButtonViewBinding((ConstraintLayout) rootView, container, highlight, icon,
          message);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
