package com.nhn.android.calendar.feature.mobile.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.core.mobile.ui.view.TodoCheckedLottieView;
import com.nhn.android.calendar.feature.mobile.search.R;

public final class ItemSearchTodoHabitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView calendarName;

  @NonNull
  public final TodoCheckedLottieView checkView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView habitIcon;

  @NonNull
  public final ImageView repeatIcon;

  @NonNull
  public final FrameLayout startLayout;

  @NonNull
  public final View startPadding;

  @NonNull
  public final ImageView sticker;

  /**
   * Receives views that bind has already checked to be non-null, in the same order as the lookups.
   */
  private ItemSearchTodoHabitBinding(@NonNull FrameLayout rootView, @NonNull TextView calendarName,
      @NonNull TodoCheckedLottieView checkView, @NonNull TextView content,
      @NonNull TextView description, @NonNull AppCompatImageView habitIcon,
      @NonNull ImageView repeatIcon, @NonNull FrameLayout startLayout, @NonNull View startPadding,
      @NonNull ImageView sticker) {
    this.rootView = rootView;
    this.calendarName = calendarName;
    this.checkView = checkView;
    this.content = content;
    this.description = description;
    this.habitIcon = habitIcon;
    this.repeatIcon = repeatIcon;
    this.startLayout = startLayout;
    this.startPadding = startPadding;
    this.sticker = sticker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTodoHabitBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root keeps default layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTodoHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the row as the returned root; attachToParent true needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_search_todo_habit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTodoHabitBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so that the error path can name the view that failed.
    int id;
    missingId: {
      id = R.id.calendar_name;
      TextView calendarName = ViewBindings.findChildViewById(rootView, id);
      if (calendarName == null) {
        break missingId;
      }

      id = R.id.check_view;
      TodoCheckedLottieView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.habit_icon;
      AppCompatImageView habitIcon = ViewBindings.findChildViewById(rootView, id);
      if (habitIcon == null) {
        break missingId;
      }

      // This id and startLayout are camelCase while the others are snake_case; renaming only the
      // layout side leaves these R.id fields undefined and stops compilation.
      id = R.id.repeatIcon;
      ImageView repeatIcon = ViewBindings.findChildViewById(rootView, id);
      if (repeatIcon == null) {
        break missingId;
      }

      id = R.id.startLayout;
      FrameLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.start_padding;
      View startPadding = ViewBindings.findChildViewById(rootView, id);
      if (startPadding == null) {
        break missingId;
      }

      id = R.id.sticker;
      ImageView sticker = ViewBindings.findChildViewById(rootView, id);
      if (sticker == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, otherwise ClassCastException.
      return new ItemSearchTodoHabitBinding((FrameLayout) rootView, calendarName, checkView,
          content, description, habitIcon, repeatIcon, startLayout, startPadding, sticker);
    }
    // Example: if calendar_name and check_view exist but content does not, the third lookup breaks
    // with id set to R.id.content, the message ends with id/content, and the remaining six views
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
