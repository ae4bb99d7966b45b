package com.nhn.android.calendar.ui.todo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.ui.common.widget.BackPressEditText;

/**
 * Keeps its own references to the five clickable views, so unbind can still remove their listeners
 * after the fragment's fields are nulled.
 */
public class TodoViewFragment_ViewBinding implements Unbinder {
  private TodoViewFragment target;

  private View viewEmptyClickable;

  private View viewTodoListEmpty;

  private View viewQuickWriteLayer;

  private View viewQuickWriteBlock;

  private View viewQuickWriteImportant;

  @UiThread
  public TodoViewFragment_ViewBinding(final TodoViewFragment target, View source) {
    this.target = target;

    // Reused for each lookup that also needs a click listener.
    View view;
    target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbar_container, "field 'toolbarContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.empty_clickable_view, "field 'emptyClickableView' and method 'onTodoListClicked'");
    target.emptyClickableView = view;
    viewEmptyClickable = view;
    // ButterKnife's debouncing listener passes a tap to onTodoListClicked and drops rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTodoListClicked();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.todo_list, "field 'listView'", TodoListView.class);
    view = Utils.findRequiredView(source, R.id.todo_list_quick_write_layer, "field 'quickWriteFloatingView' and method 'onQuickWriteTodoClicked'");
    target.quickWriteFloatingView = view;
    viewQuickWriteLayer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuickWriteTodoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.todo_list_empty, "field 'emptyView' and method 'onEmptyViewclicked'");
    target.emptyView = view;
    viewTodoListEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmptyViewclicked();
      }
    });
    target.quickWriteView = Utils.findRequiredView(source, R.id.todo_quick_write_layout, "field 'quickWriteView'");
    target.quickWriteTodoEditText = Utils.findRequiredViewAsType(source, R.id.todo_quick_write_layout_text, "field 'quickWriteTodoEditText'", BackPressEditText.class);
    view = Utils.findRequiredView(source, R.id.todo_quick_write_layout_important, "field 'quickWriteImportantImage' and method 'onQuickWriteItemImportant'");
    // castView checks that the view already found is an ImageView before it is stored.
    target.quickWriteImportantImage = Utils.castView(view, R.id.todo_quick_write_layout_important, "field 'quickWriteImportantImage'", ImageView.class);
    viewQuickWriteImportant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuickWriteItemImportant();
      }
    });
    // The block view gets only a click listener and no field in the fragment.
    view = Utils.findRequiredView(source, R.id.todo_quick_write_block_view, "method 'onQuickWriteBlockView'");
    viewQuickWriteBlock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuickWriteBlockView();
      }
    });
    // Colors are resolved once, at bind time; importantColor and toolbarComponentColor both come
    // from R.color.theme_date.
    Context context = source.getContext();
    target.whiteColor = ContextCompat.getColor(context, R.color.white);
    target.defaultImportantColor = ContextCompat.getColor(context, R.color.theme_sub_info);
    target.importantColor = ContextCompat.getColor(context, R.color.theme_date);
    target.backgroundColor = ContextCompat.getColor(context, R.color.theme_background);
    target.toolbarComponentColor = ContextCompat.getColor(context, R.color.theme_date);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodoViewFragment target = this.target;
    // The target is cleared before anything else, so a repeated unbind fails with this exception
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarContainer = null;
    target.emptyClickableView = null;
    target.listView = null;
    target.quickWriteFloatingView = null;
    target.emptyView = null;
    target.quickWriteView = null;
    target.quickWriteTodoEditText = null;
    target.quickWriteImportantImage = null;

    // Listeners are removed through the saved references, because the fragment's own fields were
    // already set to null above.
    viewEmptyClickable.setOnClickListener(null);
    viewEmptyClickable = null;
    viewQuickWriteLayer.setOnClickListener(null);
    viewQuickWriteLayer = null;
    viewTodoListEmpty.setOnClickListener(null);
    viewTodoListEmpty = null;
    viewQuickWriteImportant.setOnClickListener(null);
    viewQuickWriteImportant = null;
    viewQuickWriteBlock.setOnClickListener(null);
    viewQuickWriteBlock = null;
  }
}
