/*
 * Binds the import-schedule fragment's views from its root view. It looks up the recycler view and
 * two text views by id, stores them in the fragment's fields, and gives the two text views
 * debounced click listeners that call the fragment's import-calendar and target-calendar handlers.
 * The two clickable views are also kept here so unbind can detach their listeners. unbind may run
 * once per binding; a second call throws.
 */
package com.nhn.android.calendar.ui.setting.account;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class SettingImportScheduleFragment_ViewBinding implements Unbinder {
    private SettingImportScheduleFragment fragment;
    private View importCalendarView;
    private View targetCalendarView;

    /**
     * Binding runs in the constructor, so the fragment's fields are filled as soon as this object
     * exists; a missing id fails here with the given description rather than later at first use.
     */
    @UiThread
    public SettingImportScheduleFragment_ViewBinding(SettingImportScheduleFragment fragment, View root) {
        this.fragment = fragment;
        fragment.recyclerView = Utils.findRequiredViewAsType(root, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        View calendarView = Utils.findRequiredView(root, R.id.setting_import_calendar, "field 'importCalendar' and method 'onImportCalendarClicked'");
        fragment.importCalendar = Utils.castView(calendarView, R.id.setting_import_calendar, "field 'importCalendar'", TextView.class);
        this.importCalendarView = calendarView;
        calendarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onImportCalendarClicked();
            }
        });
        // The same local variable is reused for the second clickable view; the first one is
        // already held in importCalendarView.
        calendarView = Utils.findRequiredView(root, R.id.setting_target_calendar, "field 'savedCalendarView' and method 'onTargetCalendarClicked'");
        fragment.savedCalendarView = Utils.castView(calendarView, R.id.setting_target_calendar, "field 'savedCalendarView'", TextView.class);
        this.targetCalendarView = calendarView;
        calendarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onTargetCalendarClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingImportScheduleFragment target = this.fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The fragment reference is cleared before anything else, so a repeated unbind hits the
        // exception above instead of clearing twice.
        this.fragment = null;
        target.recyclerView = null;
        target.importCalendar = null;
        target.savedCalendarView = null;
        // Each listener is detached before the view reference is dropped, so the view no longer
        // holds a listener that captures the fragment.
        this.importCalendarView.setOnClickListener(null);
        this.importCalendarView = null;
        this.targetCalendarView.setOnClickListener(null);
        this.targetCalendarView = null;
    }
}
