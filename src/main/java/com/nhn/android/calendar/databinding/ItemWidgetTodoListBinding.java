/*
 * Holds typed references to the views of the item_widget_todo_list layout: fourteen children under
 * a LinearLayout root. A binding is produced by inflate, which inflates the layout, attaches it to
 * a parent only through addView and hands it to bind, or by calling bind directly on an inflated
 * tree. bind searches for every child by resource id in a fixed order and stops at the first one
 * not found, throwing with its resource name, so a binding exists only with all fields non-null.
 * Fields are final and public, set once in the private constructor.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class ItemWidgetTodoListBinding implements ViewBinding {
  /**
   * Root view, private and exposed through getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstTopPadding;

  @NonNull
  public final TextView todoBottomPadding;

  @NonNull
  public final TextView todoCheckBackground;

  @NonNull
  public final FrameLayout todoCheckContainer;

  @NonNull
  public final ImageView todoCheckView;

  @NonNull
  public final TextView todoCompleteDate;

  @NonNull
  public final TextView todoFilter;

  @NonNull
  public final ImageView todoImportant;

  @NonNull
  public final FrameLayout todoImportantContainer;

  @NonNull
  public final LinearLayout todoLayout;

  @NonNull
  public final TextView todoName;

  @NonNull
  public final TextView todoNameLargeTopPadding;

  @NonNull
  public final TextView todoNameNormalTopPadding;

  @NonNull
  public final TextView todoTopLine;

  /**
   * Private: only bind calls it, after every lookup has returned a view.
   */
  private ItemWidgetTodoListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstTopPadding, @NonNull TextView todoBottomPadding,
      @NonNull TextView todoCheckBackground, @NonNull FrameLayout todoCheckContainer,
      @NonNull ImageView todoCheckView, @NonNull TextView todoCompleteDate,
      @NonNull TextView todoFilter, @NonNull ImageView todoImportant,
      @NonNull FrameLayout todoImportantContainer, @NonNull LinearLayout todoLayout,
      @NonNull TextView todoName, @NonNull TextView todoNameLargeTopPadding,
      @NonNull TextView todoNameNormalTopPadding, @NonNull TextView todoTopLine) {
    this.rootView = rootView;
    this.firstTopPadding = firstTopPadding;
    this.todoBottomPadding = todoBottomPadding;
    this.todoCheckBackground = todoCheckBackground;
    this.todoCheckContainer = todoCheckContainer;
    this.todoCheckView = todoCheckView;
    this.todoCompleteDate = todoCompleteDate;
    this.todoFilter = todoFilter;
    this.todoImportant = todoImportant;
    this.todoImportantContainer = todoImportantContainer;
    this.todoLayout = todoLayout;
    this.todoName = todoName;
    this.todoNameLargeTopPadding = todoNameLargeTopPadding;
    this.todoNameNormalTopPadding = todoNameNormalTopPadding;
    this.todoTopLine = todoTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static ItemWidgetTodoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetTodoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the inflated LinearLayout; with attach true the
    // inflater would return the parent, and bind would then search the wrong tree and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.item_widget_todo_list, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetTodoListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; when one is missing, id holds its resource id.
    int id;
    // Labeled block: each break jumps past the return to the error path, with id still holding the
    // lookup that failed.
    missingId: {
      id = R.id.first_top_padding;
      TextView firstTopPadding = ViewBindings.findChildViewById(rootView, id);
      if (firstTopPadding == null) {
        break missingId;
      }

      id = R.id.todo_bottom_padding;
      TextView todoBottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (todoBottomPadding == null) {
        break missingId;
      }

      id = R.id.todo_check_background;
      TextView todoCheckBackground = ViewBindings.findChildViewById(rootView, id);
      if (todoCheckBackground == null) {
        break missingId;
      }

      id = R.id.todo_check_container;
      FrameLayout todoCheckContainer = ViewBindings.findChildViewById(rootView, id);
      if (todoCheckContainer == null) {
        break missingId;
      }

      id = R.id.todo_check_view;
      ImageView todoCheckView = ViewBindings.findChildViewById(rootView, id);
      if (todoCheckView == null) {
        break missingId;
      }

      id = R.id.todo_complete_date;
      TextView todoCompleteDate = ViewBindings.findChildViewById(rootView, id);
      if (todoCompleteDate == null) {
        break missingId;
      }

      id = R.id.todo_filter;
      TextView todoFilter = ViewBindings.findChildViewById(rootView, id);
      if (todoFilter == null) {
        break missingId;
      }

      id = R.id.todo_important;
      ImageView todoImportant = ViewBindings.findChildViewById(rootView, id);
      if (todoImportant == null) {
        break missingId;
      }

      id = R.id.todo_important_container;
      FrameLayout todoImportantContainer = ViewBindings.findChildViewById(rootView, id);
      if (todoImportantContainer == null) {
        break missingId;
      }

      id = R.id.todo_layout;
      LinearLayout todoLayout = ViewBindings.findChildViewById(rootView, id);
      if (todoLayout == null) {
        break missingId;
      }

      id = R.id.todo_name;
      TextView todoName = ViewBindings.findChildViewById(rootView, id);
      if (todoName == null) {
        break missingId;
      }

      id = R.id.todo_name_large_top_padding;
      TextView todoNameLargeTopPadding = ViewBindings.findChildViewById(rootView, id);
      if (todoNameLargeTopPadding == null) {
        break missingId;
      }

      id = R.id.todo_name_normal_top_padding;
      TextView todoNameNormalTopPadding = ViewBindings.findChildViewById(rootView, id);
      if (todoNameNormalTopPadding == null) {
        break missingId;
      }

      id = R.id.todo_top_line;
      TextView todoTopLine = ViewBindings.findChildViewById(rootView, id);
      if (todoTopLine == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemWidgetTodoListBinding((LinearLayout) rootView, firstTopPadding,
          todoBottomPadding, todoCheckBackground, todoCheckContainer, todoCheckView,
          todoCompleteDate, todoFilter, todoImportant, todoImportantContainer, todoLayout, todoName,
          todoNameLargeTopPadding, todoNameNormalTopPadding, todoTopLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller ever holds a partly bound item.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
