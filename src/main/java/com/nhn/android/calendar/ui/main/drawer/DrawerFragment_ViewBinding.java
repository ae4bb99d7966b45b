package com.nhn.android.calendar.ui.main.drawer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class DrawerFragment_ViewBinding implements Unbinder {
  private DrawerFragment target;

  private View todoButton;

  private View anniversaryButton;

  private View timeTableButton;

  @UiThread
  public DrawerFragment_ViewBinding(final DrawerFragment fragment, View source) {
    this.target = fragment;

    // A missing view throws, and the quoted text names the field or method that needed it.
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.todo, "method 'onTodoClicked'");
    todoButton = view;
    // DebouncingOnClickListener drops a click that follows too closely on another, so a quick
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onTodoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.anniversary, "method 'onAnniversaryClicked'");
    anniversaryButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onAnniversaryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.time_table, "method 'onTimeTableClicked'");
    timeTableButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onTimeTableClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawerFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    todoButton.setOnClickListener(null);
    todoButton = null;
    anniversaryButton.setOnClickListener(null);
    anniversaryButton = null;
    timeTableButton.setOnClickListener(null);
    timeTableButton = null;
  }
}
