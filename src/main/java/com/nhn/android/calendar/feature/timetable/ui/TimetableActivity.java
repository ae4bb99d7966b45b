/*
 * Hosts the timetable screen and swaps a week or month fragment into content_layout when the
 * TimetableListener callbacks ask for it. The presenter is built when the field is initialised, is
 * resumed before super.onResume and is destroyed after super.onDestroy. onCreate sets the layout
 * and then calls initViews.
 */
package com.nhn.android.calendar.feature.timetable.ui;

import android.os.Bundle;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.feature.base.ui.BaseActivity2;
import com.nhn.android.calendar.feature.timetable.logic.TimetablePresenter;

public class TimetableActivity extends BaseActivity2 implements TimetableNavigation.TimetableListener {

    private TimetablePresenter timetablePresenter = new TimetablePresenter(this);

    @Override
    public void showWeekView() {
        replaceFragment(R.id.content_layout, new WeekFragment());
    }

    @Override
    public void showMonthView() {
        replaceFragment(R.id.content_layout, new MonthFragment());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.time_table_activity);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        timetablePresenter.destroy();
    }

    @Override
    public void onResume() {
        timetablePresenter.resume();
        super.onResume();
    }

}
