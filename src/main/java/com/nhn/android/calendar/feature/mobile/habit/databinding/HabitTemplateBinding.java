/*
 * Holds the title text, badge view and sticker image of the habit_template layout, each found by
 * id under a root view. inflate attaches the layout to a parent and binds on that parent. bind
 * throws with the name of the first id it cannot find, checking the title, then the badge, then
 * the sticker.
 */
package com.nhn.android.calendar.feature.mobile.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.feature.mobile.habit.R;

public final class HabitTemplateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView habitTemplateTitle;

  /**
   * Typed only as View, so no widget-specific calls are available through this field.
   */
  @NonNull
  public final View newBadgeIcon;

  @NonNull
  public final ImageView stickerImage;

  private HabitTemplateBinding(@NonNull View rootView, @NonNull TextView habitTemplateTitle,
      @NonNull View newBadgeIcon, @NonNull ImageView stickerImage) {
    this.rootView = rootView;
    this.habitTemplateTitle = habitTemplateTitle;
    this.newBadgeIcon = newBadgeIcon;
    this.stickerImage = stickerImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HabitTemplateBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.habitTemplateTitle;
      TextView habitTemplateTitle = ViewBindings.findChildViewById(rootView, id);
      if (habitTemplateTitle == null) {
        break missingId;
      }

      id = R.id.newBadgeIcon;
      View newBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (newBadgeIcon == null) {
        break missingId;
      }

      id = R.id.stickerImage;
      ImageView stickerImage = ViewBindings.findChildViewById(rootView, id);
      if (stickerImage == null) {
        break missingId;
      }

      return new HabitTemplateBinding(rootView, habitTemplateTitle, newBadgeIcon, stickerImage);
    }
    // Reached only through a break, so id still holds the lookup that failed; a missing
    // stickerImage yields a message ending in that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HabitTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.habit_template, parent);
    return bind(parent);
  }
}
