/*
 * Butter Knife binding for one group-filter row. It finds group_text, stores it as the holder's
 * groupText, routes debounced clicks to onItemClicked and copies two end-margin dimensions into
 * the holder. unbind clears the view and the listener once.
 */
package com.nhn.android.calendar.ui.todo;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class TodoGroupFilterAdapter$TodoGroupItemViewHolder_ViewBinding implements Unbinder {
  private TodoGroupFilterAdapter.TodoGroupItemViewHolder target;

  private View groupTextView;

  @UiThread
  public TodoGroupFilterAdapter$TodoGroupItemViewHolder_ViewBinding(
      final TodoGroupFilterAdapter.TodoGroupItemViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if group_text is missing from the inflated row layout.
    view = Utils.findRequiredView(source, R.id.group_text, "field 'groupText' and method 'onItemClicked'");
    target.groupText = Utils.castView(view, R.id.group_text, "field 'groupText'", TextView.class);
    groupTextView = view;
    // Debouncing keeps one tap from posting FilterGroupKeyChanged twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClicked();
      }
    });
    // The margins are resolved once per holder, in pixels, from the row's own context resources.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.entireGroupEndMargin = res.getDimensionPixelSize(R.dimen.todo_group_filter_entire_group_end_margin);
    target.groupEndMargin = res.getDimensionPixelSize(R.dimen.todo_group_filter_end_margin);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails here, because the first call set target to null.
    TodoGroupFilterAdapter.TodoGroupItemViewHolder target = this.target;
    if (target == null) {
		throw new IllegalStateException("Bindings already cleared.");
	}
    this.target = null;

    target.groupText = null;

    // Only the view and its listener are cleared. The two margin ints stay in the holder.
    groupTextView.setOnClickListener(null);
    groupTextView = null;
  }
}
