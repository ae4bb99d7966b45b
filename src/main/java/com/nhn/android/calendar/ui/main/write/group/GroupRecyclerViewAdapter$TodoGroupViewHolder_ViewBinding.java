/*
 * Wires one group row: it finds the group_item view, stores it as the holder's CheckedTextView,
 * routes its clicks to onItemClicked and resolves the two row colours. unbind undoes the field and
 * the click listener.
 */
package com.nhn.android.calendar.ui.main.write.group;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class GroupRecyclerViewAdapter$TodoGroupViewHolder_ViewBinding implements Unbinder {
  private GroupRecyclerViewAdapter.TodoGroupViewHolder target;

  private View groupItemClickView;

  @UiThread
  public GroupRecyclerViewAdapter$TodoGroupViewHolder_ViewBinding(final GroupRecyclerViewAdapter.TodoGroupViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.group_item, "field 'groupItemView' and method 'onItemClicked'");
    target.groupItemView = Utils.castView(view, R.id.group_item, "field 'groupItemView'", CheckedTextView.class);
    // Kept so unbind can detach the listener after the holder's own field has been cleared.
    groupItemClickView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the main thread has
    // finished handling the first one, so a fast double tap posts one selection event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClicked();
      }
    });
    Context context = source.getContext();
    // black comes from gray_24 and gray from gray_99; bind uses them for the selected and
    // unselected row text.
    target.black = ContextCompat.getColor(context, R.color.gray_24);
    target.gray = ContextCompat.getColor(context, R.color.gray_99);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupRecyclerViewAdapter.TodoGroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupItemView = null;

    groupItemClickView.setOnClickListener(null);
    groupItemClickView = null;
  }
}
