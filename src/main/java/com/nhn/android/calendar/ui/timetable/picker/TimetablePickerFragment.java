/*
 * Horizontal timetable picker. On view creation it binds views, colors them from the color id in
 * its arguments, attaches the adapter, and asks the presenter to load all calendars; the result
 * arrives in showTimetableList. It stays on the event bus from onCreate to onDestroy. It reloads
 * the list on sync end, timetable update and UI refresh, and recolors after the first two. Tapping
 * a row recolors the screen, stores the selection through the presenter and rebinds every row. The
 * add button opens the timetable editor.
 */
package com.nhn.android.calendar.ui.timetable.picker;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.CalendarEvents;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.theme.AppThemeColorSupport;
import com.nhn.android.calendar.support.theme.UiColor;
import com.nhn.android.calendar.support.util.DrawableUtils;
import com.nhn.android.calendar.ui.base.BaseFragment;
import com.nhn.android.calendar.ui.common.ActivityStartSupport;
import com.nhn.android.calendar.ui.timetable.TimetableEvents;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class TimetablePickerFragment extends BaseFragment implements TimetablePickerContracts.UserAction {

    /**
     * Bundle key written by newInstance and read in onViewCreated.
     */
    private static final String ARG_CALENDAR_COLOR_ID = "calendarColorId";

    @BindView(R.id.layout)
    View layout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.add_button)
    ImageView addButton;

    @BindDrawable(R.drawable.ic_group_add)
    Drawable addDrawable;

    /**
     * The showTimetableList method reference serves as the presenter's View callback; it is
     * created at field initialization, before onCreate.
     */
    private TimetablePickerPresenter presenter = new TimetablePickerPresenter(this::showTimetableList);

    /**
     * The fragment itself is the adapter's UserAction, so row taps arrive in onItemClicked.
     */
    private TimetablePickerAdapter adapter = new TimetablePickerAdapter(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPresenter(presenter);
        // Matched by the unregister in onDestroy, so subscriptions span the whole fragment
        // lifetime rather than the view's.
        EventBusProvider.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.time_table_horizontal_picker_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusProvider.unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before applyColor, which writes to addButton and layout.
        bindButterKnife(this, view);
        // Coloring before setupRecyclerView means the adapter already holds the text color when
        // the first rows bind.
        applyColor(AppThemeColorSupport.getUiColor(this, getFragmentArgs().getInt(ARG_CALENDAR_COLOR_ID)));
        setupRecyclerView();
        presenter.loadTimetables();
    }

    /**
     * A null lookup result leaves the current colors unchanged.
     */
    private void applyCalendarColor(@Nullable Calendar calendar) {
        if (calendar == null) {
            return;
        }
        applyColor(AppThemeColorSupport.getUiColor(this, calendar.colorId));
    }

    private void applyColor(UiColor uiColor) {
        adapter.setTextColor(uiColor.getThemedColor());

        // The icon takes the themed color, while the background takes the pressed color of the
        // same UiColor.
        addButton.setImageDrawable(DrawableUtils.tintDrawable(addDrawable, uiColor.getThemedColor()));
        layout.setBackgroundColor(uiColor.getPressedColor());
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
    }

    /**
     * The argument is stored under the color-id key and later passed to getUiColor as an id. Use
     * this factory so the value reaches onViewCreated through the arguments.
     */
    public static TimetablePickerFragment newInstance(int calendarColor) {
        Bundle args = new Bundle();
        args.putInt(ARG_CALENDAR_COLOR_ID, calendarColor);

        TimetablePickerFragment pickerFragment = new TimetablePickerFragment();
        pickerFragment.setArguments(args);

        return pickerFragment;
    }

    private void showTimetableList(ArrayList<Calendar> list) {
        adapter.setCalendars(list);
    }

    @Subscribe
    public void onSyncEnd(CalendarEvents.SyncEnd syncEnd) {
        // Recolors from the selected calendar as stored now, then reloads the list.
        applyCalendarColor(presenter.findCurrentCalendar());
        presenter.loadTimetables();
    }

    @Subscribe
    public void onTimetableUpdated(TimetableEvents.TimetableUpdateEvent timetableUpdateEvent) {
        // Recolors from the calendar whose id the event carries, then reloads.
        applyCalendarColor(presenter.findCalendar(timetableUpdateEvent.getCalendarId()));
        presenter.loadTimetables();
    }

    @Subscribe
    public void onUiRefresh(CalendarEvents.UiRefreshEvent uiRefreshEvent) {
        presenter.loadTimetables();
    }

    @OnClick(R.id.add_button)
    public void onAddClicked() {
        ActivityStartSupport.openUniversityTimetableWrite(this);
        Nds.sendEvent(NdsEvents.Screen.TIME_TABLE, NdsEvents.Category.HEADER, NdsEvents.Action.TITLE_ADD_TIME_TABLE);
    }

    @Override
    public void onItemClicked(Calendar calendar) {
        // Recoloring and storing the selection must come before notifyDataSetChanged, because each
        // row's bind reads the text color and the selected id at bind time.
        applyColor(AppThemeColorSupport.getUiColor(this, calendar.colorId));
        presenter.selectTimetable(calendar);
        // Needed because the list itself did not change; only the selection and color did, and
        // rows pick those up only when rebound.
        adapter.notifyDataSetChanged();
        Nds.sendEvent(NdsEvents.Screen.TIME_TABLE, NdsEvents.Category.HEADER, NdsEvents.Action.TITLE_SELECT_TIME_TABLE);
    }
}
