package com.nhn.android.calendar.ui.todo;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class TodoPickerFilter_ViewBinding implements Unbinder {
  private TodoPickerFilter target;

  private View groupAddView;

  @UiThread
  public TodoPickerFilter_ViewBinding(TodoPickerFilter target) {
    this(target, target);
  }

  @UiThread
  public TodoPickerFilter_ViewBinding(TodoPickerFilter target, View source) {
    this.target = target;

    target.dateFilterView = Utils.findRequiredViewAsType(source, R.id.todo_picker_date_filter, "field 'dateFilterView'", RecyclerView.class);
    target.groupFilterView = Utils.findRequiredViewAsType(source, R.id.todo_picker_group_filter, "field 'groupFilterView'", RecyclerView.class);
    View view;
    // One view serves both as the groupAddImage field and as the click target, and it is kept so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.todo_picker_group_add, "field 'groupAddImage' and method 'onGroupAddButtonClicked'");
    target.groupAddImage = Utils.castView(view, R.id.todo_picker_group_add, "field 'groupAddImage'", ImageView.class);
    groupAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGroupAddButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TodoPickerFilter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means any repeated unbind hits the exception above.
    this.target = null;

    target.dateFilterView = null;
    target.groupFilterView = null;
    target.groupAddImage = null;

    groupAddView.setOnClickListener(null);
    groupAddView = null;
  }
}
