package com.nhn.android.calendar.ui.write;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.ui.views.TintSwitchCompat;

public class WriteTodoActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. The constructor sets it and unbind() nulls it, and unbind() uses that
     * null to detect a repeated call.
     */
    private WriteTodoActivity target;

    @UiThread
    public WriteTodoActivity_ViewBinding(WriteTodoActivity target) {
        // Uses the whole window's decor view as the search root, so every bound id must appear
        // somewhere in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WriteTodoActivity_ViewBinding(WriteTodoActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class. The
        // quoted field name goes into that error message.
        target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.write_toolbar_container, "field 'toolbarContainer'", ViewGroup.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.write_layout_container, "field 'container'", CustomRelativeLayout.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.write_content, "field 'content'", TextView.class);
        target.importantCheck = Utils.findRequiredViewAsType(source, R.id.todo_write_important, "field 'importantCheck'", ImageView.class);
        target.completedDateToggleButton = Utils.findRequiredViewAsType(source, R.id.write_completed_date_onoff_button, "field 'completedDateToggleButton'", TintSwitchCompat.class);
        target.completedDateText = Utils.findRequiredViewAsType(source, R.id.write_selected_complete_date_view, "field 'completedDateText'", TextView.class);
        target.todayCompletionButton = Utils.findRequiredViewAsType(source, R.id.today_completed_btn, "field 'todayCompletionButton'", Button.class);
        target.tomorrowCompletionButton = Utils.findRequiredViewAsType(source, R.id.tommorrow_completed_btn, "field 'tomorrowCompletionButton'", Button.class);
        target.nextWeekCompletionButton = Utils.findRequiredViewAsType(source, R.id.nextweek_completed_btn, "field 'nextWeekCompletionButton'", Button.class);
        target.todoStatusButton = Utils.findRequiredViewAsType(source, R.id.write_completed_status_todo, "field 'todoStatusButton'", Button.class);
        target.doingStatusButton = Utils.findRequiredViewAsType(source, R.id.write_completed_status_doing, "field 'doingStatusButton'", Button.class);
        target.doneStatusButton = Utils.findRequiredViewAsType(source, R.id.write_completed_status_done, "field 'doneStatusButton'", Button.class);
        // emptyView and remove are looked up as plain View, so any widget class is accepted for
        // these two ids.
        target.emptyView = Utils.findRequiredView(source, R.id.write_empty_view, "field 'emptyView'");
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.write_scroll_view_todo, "field 'scrollView'", CustomScrollView.class);
        target.remove = Utils.findRequiredView(source, R.id.write_remove_button, "field 'remove'");

        // Colors are read from the root view's context, so they follow that context's theme and
        // resources.
        Context context = source.getContext();
        target.importantColor = ContextCompat.getColor(context, R.color.theme_schedule_name);
        target.grayColor = ContextCompat.getColor(context, R.color.theme_sub_info);
    }

    @Override
    @CallSuper
    public void unbind() {
        WriteTodoActivity target = this.target;
        // A second unbind finds target already null and fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view fields are cleared. importantColor and grayColor are ints and keep their
        // values.
        target.toolbarContainer = null;
        target.container = null;
        target.content = null;
        target.importantCheck = null;
        target.completedDateToggleButton = null;
        target.completedDateText = null;
        target.todayCompletionButton = null;
        target.tomorrowCompletionButton = null;
        target.nextWeekCompletionButton = null;
        target.todoStatusButton = null;
        target.doingStatusButton = null;
        target.doneStatusButton = null;
        target.emptyView = null;
        target.scrollView = null;
        target.remove = null;
    }
}
