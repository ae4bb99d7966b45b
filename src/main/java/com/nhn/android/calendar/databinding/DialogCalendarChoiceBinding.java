/*
 * Binds the calendar choice dialog's layout: a FrameLayout root with cancel and confirm text
 * views, a RecyclerView and a title text view. bind finds them in the order cancel, confirm,
 * recyclerView, title, and returns a binding only when all four are present. Otherwise it throws a
 * NullPointerException naming the first id that was not found. The inflate overloads build the
 * view tree and hand its root to bind.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class DialogCalendarChoiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Field names differ from their ids: cancelButton comes from R.id.cancel and confirmButton from
   * R.id.confirm.
   */
  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final AppCompatTextView confirmButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleText;

  private DialogCalendarChoiceBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView cancelButton, @NonNull AppCompatTextView confirmButton,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and attach false gives the root the parent's layout parameters;
    // attaching happens below only on request.
    View root = inflater.inflate(R.layout.dialog_calendar_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarChoiceBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error path below.
    int id;
    missingId: {
      id = R.id.cancel;
      AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm;
      AppCompatTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // titleText is backed by R.id.title and cast to AppCompatTextView, so a view of another type
      // with this id throws ClassCastException.
      id = R.id.title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogCalendarChoiceBinding((FrameLayout) rootView, cancelButton, confirmButton,
          recyclerView, titleText);
    }
    // If confirm is missing, id is R.id.confirm here, so the message reports it even when later
    // views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
