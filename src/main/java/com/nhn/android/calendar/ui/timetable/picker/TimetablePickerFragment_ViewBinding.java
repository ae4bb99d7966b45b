/*
 * Binds the picker fragment's views. It finds the recycler view, the root layout and the add
 * button, sends debounced add-button clicks to onAddClicked, and loads the add icon drawable.
 * unbind clears the view fields and the click listener, and throws if called a second time.
 */
package com.nhn.android.calendar.ui.timetable.picker;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class TimetablePickerFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private TimetablePickerFragment target;

  private View clickableView;

  @UiThread
  public TimetablePickerFragment_ViewBinding(final TimetablePickerFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws when the id is missing from the inflated layout, and the
    // message names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    view = Utils.findRequiredView(source, R.id.add_button, "field 'addButton' and method 'onAddClicked'");
    target.addButton = Utils.castView(view, R.id.add_button, "field 'addButton'", ImageView.class);
    clickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddClicked();
      }
    });
    Context context = source.getContext();
    // Fills addDrawable, which applyColor later tints for the add button.
    target.addDrawable = ContextCompat.getDrawable(context, R.drawable.ic_group_add);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimetablePickerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layout = null;
    target.addButton = null;

    // Detaching the listener drops the anonymous class's hold on the fragment.
    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
