/*
 * Hosts the timetable screen. On every resume it asks TimetablePresenter to check whether the
 * intro is needed. showIntro and showView, which the presenter can call through the View contract,
 * add TimetableIntroFragment or TimetableFragment into content_layout. The presenter is built with
 * this activity at construction and released in onDestroy.
 */
package com.nhn.android.calendar.ui.timetable;

import android.os.Bundle;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.ui.base.BaseActivity;

public class TimetableActivity extends BaseActivity implements TimetableContracts.View {

    private TimetablePresenter presenter = new TimetablePresenter(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.time_table_activity);
        setStatusBarThemeColor();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void onResume() {
        presenter.callNeedToShownTimetableIntro();
        super.onResume();
    }

    @Override
    public void showIntro() {
        addActivityFragment(R.id.content_layout, new TimetableIntroFragment());
    }

    @Override
    public void showView() {
        addActivityFragment(R.id.content_layout, new TimetableFragment());
    }
}
