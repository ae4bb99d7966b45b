/*
 * Butter Knife binding for one date-filter row. It finds completion_date_text in the row, stores
 * it as the holder's completionDate and routes debounced clicks on it to onItemClicked. unbind
 * reverses these steps once.
 */
package com.nhn.android.calendar.ui.todo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class TodoDateFilterAdapter$TodoDateItemViewHolder_ViewBinding implements Unbinder {
  private TodoDateFilterAdapter.TodoDateItemViewHolder target;

  private View completionDateView;

  @UiThread
  public TodoDateFilterAdapter$TodoDateItemViewHolder_ViewBinding(
      final TodoDateFilterAdapter.TodoDateItemViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the inflated layout. The description
    // string names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.completion_date_text, "field 'completionDate' and method 'onItemClicked'");
    target.completionDate = Utils.castView(view, R.id.completion_date_text, "field 'completionDate'", TextView.class);
    completionDateView = view;
    // DebouncingOnClickListener drops clicks that come too close together, which keeps one tap
    // from posting a filter change twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TodoDateFilterAdapter.TodoDateItemViewHolder target = this.target;
    // A second unbind call fails here, because target was set to null by the first call.
    if (target == null) {
		throw new IllegalStateException("Bindings already cleared.");
	}
    this.target = null;

    target.completionDate = null;

    // The listener is removed because it holds the holder as target. A view that outlives the
    // binding would otherwise keep the holder alive.
    completionDateView.setOnClickListener(null);
    completionDateView = null;
  }
}
