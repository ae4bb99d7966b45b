/*
 * Abstract fragment for one day page, picked by an integer position stored in its arguments.
 * onCreate reads the position and builds a DayPagePresenter that hands loaded events to the
 * subclass's onEventsLoaded. It then turns the position into a Datetime, gives that date to the
 * presenter and registers the presenter with setPresenter. onActivityCreated runs after onCreate,
 * so presenter4 is already set when startLoading asks it for schedules.
 */
package com.nhn.android.calendar.ui.main.day;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.ui.base.BaseFragment;
import com.nhn.android.calendar.ui.schedule.UIEventResource;

import java.util.List;

public abstract class BaseDayPageFragment extends BaseFragment {

    private static final String POSITION_KEY = "position";

    protected DayPagePresenter presenter4;

    protected Datetime datetime;

    protected int position;

    /**
     * Pairs with onCreate, which reads the value back under the same key.
     */
    public static Bundle newArguments(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt(POSITION_KEY, position);

        return bundle;
    }

    public void startLoading() {
        presenter4.loadSchedules();
    }

    public void stopLoading() {
        presenter4.loadTodos();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        startLoading();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getFragmentArgs().getInt(POSITION_KEY);

        presenter4 = new DayPagePresenter(this::onEventsLoaded);
        datetime = presenter4.toDatetime(position);
        presenter4.setDate(datetime);
        setPresenter(presenter4);
    }

    protected abstract void onEventsLoaded(List<UIEventResource> events);
}
