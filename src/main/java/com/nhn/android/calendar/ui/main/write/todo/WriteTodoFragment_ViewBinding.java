package com.nhn.android.calendar.ui.main.write.todo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class WriteTodoFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the fragment's fields. unbind sets it to null, which is how a
     * second unbind call is detected.
     */
    private WriteTodoFragment target;

    /**
     * Each clickable view is kept here, apart from the typed target field, so unbind can still
     * remove its click listener after the target's fields have already been nulled.
     */
    private View viewTodoImportant;
    private View viewTodoCompletionDateToggle;
    private View viewTodoCompletionDateToday;
    private View viewTodoCompletionDateTomorrow;
    private View viewTodoCompletionDateNextWeek;
    private View viewTodoRepetitionText;
    private View viewTodoGroupText;
    private View viewTodoProgressStatusBefore;
    private View viewTodoProgressStatusDoing;
    private View viewTodoProgressStatusDone;
    private View viewTodoNotificationText;

    /**
     * Must run on the UI thread, with source being the root of the fragment's layout. Every lookup
     * is required, so a layout missing any of these ids makes the constructor throw rather than
     * leave a field null.
     */
    @UiThread
    public WriteTodoFragment_ViewBinding(final WriteTodoFragment target, View source) {
        this.target = target;

        // A reused holder: for each clickable view it keeps the found view long enough to cast it,
        // store it and attach its listener.
        View view;
        target.contentView = Utils.findRequiredViewAsType(source, R.id.todo_content, "field 'contentView'", EditText.class);
        // Found untyped first so the same instance can be cast for the field and also stored and
        // given a listener. The description string names both the field and the handler, so a
        // missing id reports which binding failed.
        view = Utils.findRequiredView(source, R.id.todo_important, "field 'importantImage' and method 'onImportantImageClick'");
        target.importantImage = Utils.castView(view, R.id.todo_important, "field 'importantImage'", ImageView.class);
        viewTodoImportant = view;
        // A debouncing listener drops clicks that arrive before the previous one has been handled,
        // so a rapid double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls through the final constructor parameter, not this.target, so the handler
                // still reaches the fragment after unbind nulls the field. unbind removing the
                // listener is what stops these calls.
                target.onImportantImageClick();
            }
        });
        // Display-only text with no handler, so it is found and cast in one call and needs no
        // stored view.
        target.completionDateView = Utils.findRequiredViewAsType(source, R.id.todo_completion_date_text, "field 'completionDateView'", TextView.class);
        // The toggle is a CheckBox, but its click goes to onCompletionDateToggleClick rather than
        // a checked-change listener. The CheckBox has already toggled when the click listener
        // runs, so the handler sees the new checked state.
        view = Utils.findRequiredView(source, R.id.todo_completion_date_toggle, "field 'completionDateToggle' and method 'onCompletionDateToggleClick'");
        target.completionDateToggle = Utils.castView(view, R.id.todo_completion_date_toggle, "field 'completionDateToggle'", CheckBox.class);
        viewTodoCompletionDateToggle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCompletionDateToggleClick();
            }
        });
        // The today, tomorrow and next-week quick-pick buttons follow the same find, cast, store
        // and listen steps, and each calls its own fragment handler.
        view = Utils.findRequiredView(source, R.id.todo_completion_date_today, "field 'completionDateTodayButton' and method 'onCompletionDateTodayButtonClick'");
        target.completionDateTodayButton = Utils.castView(view, R.id.todo_completion_date_today, "field 'completionDateTodayButton'", Button.class);
        viewTodoCompletionDateToday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCompletionDateTodayButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.todo_completion_date_tomorrow, "field 'completionDateTomorrowButton' and method 'onCompletionDateTomorrowButtonClick'");
        target.completionDateTomorrowButton = Utils.castView(view, R.id.todo_completion_date_tomorrow, "field 'completionDateTomorrowButton'", Button.class);
        viewTodoCompletionDateTomorrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCompletionDateTomorrowButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.todo_completion_date_next_week, "field 'completionDateNextWeekButton' and method 'onCompletionDateNextWeekButtonClick'");
        target.completionDateNextWeekButton = Utils.castView(view, R.id.todo_completion_date_next_week, "field 'completionDateNextWeekButton'", Button.class);
        viewTodoCompletionDateNextWeek = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCompletionDateNextWeekButtonClick();
            }
        });
        // Bound as a plain View with no cast and no listener; only the repetition text inside it
        // is clickable.
        target.repetitionLayer = Utils.findRequiredView(source, R.id.todo_repetition_layer, "field 'repetitionLayer'");
        view = Utils.findRequiredView(source, R.id.todo_repetition_text, "field 'repetitionView' and method 'onRepetitionViewClick'");
        target.repetitionView = Utils.castView(view, R.id.todo_repetition_text, "field 'repetitionView'", TextView.class);
        viewTodoRepetitionText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRepetitionViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.todo_group_text, "field 'groupView' and method 'onGroupViewClick'");
        target.groupView = Utils.castView(view, R.id.todo_group_text, "field 'groupView'", TextView.class);
        viewTodoGroupText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGroupViewClick();
            }
        });
        // The three progress-status buttons (before, doing, done) each get a separate handler, not
        // one shared handler with an argument.
        view = Utils.findRequiredView(source, R.id.todo_progress_status_before, "field 'beforeButton' and method 'onProgressStatusBeforeClick'");
        target.beforeButton = Utils.castView(view, R.id.todo_progress_status_before, "field 'beforeButton'", Button.class);
        viewTodoProgressStatusBefore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onProgressStatusBeforeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.todo_progress_status_doing, "field 'doingButton' and method 'onProgressStatusDoingClick'");
        target.doingButton = Utils.castView(view, R.id.todo_progress_status_doing, "field 'doingButton'", Button.class);
        viewTodoProgressStatusDoing = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onProgressStatusDoingClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.todo_progress_status_done, "field 'doneButton' and method 'onProgressStatusDoneClick'");
        target.doneButton = Utils.castView(view, R.id.todo_progress_status_done, "field 'doneButton'", Button.class);
        viewTodoProgressStatusDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onProgressStatusDoneClick();
            }
        });
        // Editable description field only, with no click handler.
        target.descriptionView = Utils.findRequiredViewAsType(source, R.id.todo_description_text, "field 'descriptionView'", EditText.class);
        view = Utils.findRequiredView(source, R.id.todo_notification_text, "field 'notificationView' and method 'onNotificationViewClick'");
        target.notificationView = Utils.castView(view, R.id.todo_notification_text, "field 'notificationView'", TextView.class);
        viewTodoNotificationText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNotificationViewClick();
            }
        });
        // The delete button gets no click listener here, so unbind only nulls its field and has no
        // stored view to detach.
        target.deleteButton = Utils.findRequiredViewAsType(source, R.id.todo_delete_button, "field 'deleteButton'", ImageView.class);
    }

    /**
     * May be called once per binding. It copies target into a local and nulls this.target before
     * clearing anything, so a second call fails at once with IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        WriteTodoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Drops the fragment's references into the view hierarchy. After this, any fragment code
        // that reads these fields sees null.
        target.contentView = null;
        target.importantImage = null;
        target.completionDateView = null;
        target.completionDateToggle = null;
        target.completionDateTodayButton = null;
        target.completionDateTomorrowButton = null;
        target.completionDateNextWeekButton = null;
        target.repetitionLayer = null;
        target.repetitionView = null;
        target.groupView = null;
        target.beforeButton = null;
        target.doingButton = null;
        target.doneButton = null;
        target.descriptionView = null;
        target.notificationView = null;
        target.deleteButton = null;

        // Each stored view loses its listener before its reference is dropped. Otherwise that view
        // would keep a listener that still holds the fragment through the captured target
        // parameter.
        viewTodoImportant.setOnClickListener(null);
        viewTodoImportant = null;
        viewTodoCompletionDateToggle.setOnClickListener(null);
        viewTodoCompletionDateToggle = null;
        viewTodoCompletionDateToday.setOnClickListener(null);
        viewTodoCompletionDateToday = null;
        viewTodoCompletionDateTomorrow.setOnClickListener(null);
        viewTodoCompletionDateTomorrow = null;
        viewTodoCompletionDateNextWeek.setOnClickListener(null);
        viewTodoCompletionDateNextWeek = null;
        viewTodoRepetitionText.setOnClickListener(null);
        viewTodoRepetitionText = null;
        viewTodoGroupText.setOnClickListener(null);
        viewTodoGroupText = null;
        viewTodoProgressStatusBefore.setOnClickListener(null);
        viewTodoProgressStatusBefore = null;
        viewTodoProgressStatusDoing.setOnClickListener(null);
        viewTodoProgressStatusDoing = null;
        viewTodoProgressStatusDone.setOnClickListener(null);
        viewTodoProgressStatusDone = null;
        viewTodoNotificationText.setOnClickListener(null);
        viewTodoNotificationText = null;
    }
}
