/*
 * Binds a layout with a LinearLayout root around one ComposeView card. bind looks the card up
 * under the root and throws a NullPointerException naming the ID if it is absent. The inflate
 * overloads inflate the layout detached, optionally add it to the parent, and then call bind.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class LayoutDetailSportsEventTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ComposeView sportsEventTemplateCard;

  private LayoutDetailSportsEventTemplateBinding(@NonNull LinearLayout root,
      @NonNull ComposeView sportsEventTemplateCard) {
    this.root = root;
    this.sportsEventTemplateCard = sportsEventTemplateCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutDetailSportsEventTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailSportsEventTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view the LinearLayout root that bind casts; with
    // attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_detail_sports_event_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailSportsEventTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sportsEventTemplateCard;
      ComposeView sportsEventTemplateCard = ViewBindings.findChildViewById(rootView, id);
      if (sportsEventTemplateCard == null) {
        break missingId;
      }

      // The root is cast only after the card is found, so a missing card is reported before a
      // wrong root type would be.
      return new LayoutDetailSportsEventTemplateBinding((LinearLayout) rootView,
          sportsEventTemplateCard);
    }
    // With a single lookup, id here is always sportsEventTemplateCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
