/*
 * Attaches the import fragment's recycler view and two header text views from a layout and gives
 * both headers click listeners; unbind reverses all of this.
 */
package com.nhn.android.calendar.ui.newsetting.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class SettingImportScheduleFragment_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private SettingImportScheduleFragment target;

    /**
     * Kept only so unbind can detach the listener, since the fragment field is cleared separately.
     */
    private View importCalendarView;

    private View targetCalendarView;

    @UiThread
    public SettingImportScheduleFragment_ViewBinding(SettingImportScheduleFragment target, View source) {
        this.target = target;

        // Utils.findRequiredView and its variants throw with the given description if the id is
        // missing from the layout.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.setting_import_calendar, "field 'importCalendar' and method 'onImportCalendarClicked'");
        target.importCalendar = Utils.castView(view, R.id.setting_import_calendar, "field 'importCalendar'", TextView.class);
        importCalendarView = view;
        view.setOnClickListener(new ImportCalendarClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.setting_target_calendar, "field 'savedCalendarView' and method 'onTargetCalendarClicked'");
        target.savedCalendarView = Utils.castView(view, R.id.setting_target_calendar, "field 'savedCalendarView'", TextView.class);
        targetCalendarView = view;
        view.setOnClickListener(new TargetCalendarClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingImportScheduleFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the fields so that a second unbind call hits the check above and throws.
        this.target = null;

        target.recyclerView = null;
        target.importCalendar = null;
        target.savedCalendarView = null;

        importCalendarView.setOnClickListener(null);
        importCalendarView = null;

        targetCalendarView.setOnClickListener(null);
        targetCalendarView = null;
    }

}
