/*
 * Binds the views of a day-list screen to fields of a DayListFragment: the constructor looks up
 * each view by resource id inside the given root view and stores it in the fragment, and unbind
 * sets the same fields back to null. The constructor must run on the UI thread before the fragment
 * reads these fields, and each binding can be unbound only once.
 */
package com.nhn.android.calendar.ui.day;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.ui.control.BounceListView;
import com.nhn.android.calendar.ui.month.control.WeekdayTitleView;

public class DayListFragment_ViewBinding implements Unbinder {
    private DayListFragment target;

    @UiThread
    public DayListFragment_ViewBinding(DayListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType and findRequiredView throw, naming the field in the message, when
        // the id is missing from source or, for the typed form, the view is not of the given
        // class.
        target.weekDayTitleView = Utils.findRequiredViewAsType(source, R.id.weekday_title, "field 'weekDayTitleView'", WeekdayTitleView.class);
        target.backgroundView = Utils.findRequiredView(source, R.id.week_time_back, "field 'backgroundView'");
        target.firstDayListView = Utils.findRequiredViewAsType(source, R.id.day_list_view_first, "field 'firstDayListView'", BounceListView.class);
        target.secondDayListView = Utils.findRequiredViewAsType(source, R.id.day_list_view_second, "field 'secondDayListView'", BounceListView.class);
        target.firstDayHeaderView = Utils.findRequiredView(source, R.id.day_header_view_first, "field 'firstDayHeaderView'");
        target.secondDayHeaderView = Utils.findRequiredView(source, R.id.day_header_view_second, "field 'secondDayHeaderView'");
        target.firstWeekSimpleView = Utils.findRequiredViewAsType(source, R.id.week_simple_title_first, "field 'firstWeekSimpleView'", WeekSimpleView.class);
        target.secondWeekSimpleView = Utils.findRequiredViewAsType(source, R.id.week_simple_title_second, "field 'secondWeekSimpleView'", WeekSimpleView.class);
        target.todayButton = Utils.findRequiredView(source, R.id.day_today_button, "field 'todayButton'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local first so the instance field can be cleared before the
        // fragment's fields are reset.
        DayListFragment target = this.target;
        // A second call finds the target already null and fails here, so unbind works once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.weekDayTitleView = null;
        target.backgroundView = null;
        target.firstDayListView = null;
        target.secondDayListView = null;
        target.firstDayHeaderView = null;
        target.secondDayHeaderView = null;
        target.firstWeekSimpleView = null;
        target.secondWeekSimpleView = null;
        target.todayButton = null;
    }
}
