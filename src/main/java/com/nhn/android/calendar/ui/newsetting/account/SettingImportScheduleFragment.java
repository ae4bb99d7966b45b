/*
 * Lets the user choose calendars to import and one target calendar, then runs the import. A single
 * RecyclerView is shared by both lists. Tapping one of the two header labels swaps its adapter,
 * and isImportListShown then decides where list data arriving from the presenter goes: into the
 * visible adapter, or into a cache field that is applied when that list is next shown. onCreate
 * reads the optional account id. onViewCreated binds the views, installs the import adapter and
 * asks the presenter for both lists. The done menu item validates the choices before handing the
 * work to CalendarImportHelper.
 */
package com.nhn.android.calendar.ui.newsetting.account;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.data.model.CalendarInfo;
import com.nhn.android.calendar.support.event.AppEventBus;
import com.nhn.android.calendar.support.calendarimport.CalendarImportHelper;
import com.nhn.android.calendar.support.calendarimport.ImportCalendar;
import com.nhn.android.calendar.support.util.NetworkUtils;
import com.nhn.android.calendar.ui.common.ToastHelper;
import com.nhn.android.calendar.ui.newsetting.SettingBaseFragment;
import com.nhn.android.calendar.ui.newsetting.SettingEvents;

import java.util.List;

public class SettingImportScheduleFragment extends SettingBaseFragment
    implements ImportScheduleContract.ImportView, ImportScheduleContract.TargetView {

    private static final String ACCOUNT_ID_KEY = "accountId";

    /**
     * Sentinel that newInstance passes, so onCreate leaves accountSpecified false and
     * loadImportCalendars uses the overload that takes no account.
     */
    private static final int NO_ACCOUNT_ID = -1;

    private long accountId;

    /**
     * Derived once in onCreate from accountId; it picks which presenter overload
     * loadImportCalendars calls.
     */
    private boolean accountSpecified;

    @BindView(R.id.setting_import_calendar)
    TextView importCalendar;

    @BindView(R.id.setting_target_calendar)
    TextView savedCalendarView;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private TargetCalendarAdapter targetAdapter = new TargetCalendarAdapter(this);

    private ImportCalendarAdapter importAdapter = new ImportCalendarAdapter(this);

    private ImportSchedulePresenter presenter = new ImportSchedulePresenter(this);

    /**
     * Set only by showTargetCalendar. It stays null until the presenter reports a target, and
     * saveImportSchedule refuses to run while it is null.
     */
    private CalendarInfo targetCalendar;

    /**
     * Filled only when import data arrives while the target list is shown; onImportCalendarClicked
     * re-applies it.
     */
    private List<ImportCalendar> importCalendars;

    /**
     * Filled when target data arrives while the import list is shown, which is the initial state;
     * onTargetCalendarClicked re-applies it.
     */
    private List<CalendarInfo> targetCalendars;

    public static Fragment newInstanceForAccount(long accountId) {
        Bundle args = new Bundle();

        args.putLong(ACCOUNT_ID_KEY, accountId);

        Fragment fragment = new SettingImportScheduleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static Fragment newInstance() {
        return newInstanceForAccount(NO_ACCOUNT_ID);
    }

    /**
     * Checks run in order: at least one import calendar, then a target, then a network connection.
     * Each failure shows its own toast and returns before any import work starts. The local list
     * shadows the importCalendars field.
     */
    private void saveImportSchedule() {
        List<ImportCalendar> importCalendars = importAdapter.getSelected();
        if (importCalendars.isEmpty()) {
            ToastHelper.show(R.string.select_import_calendar_warn);
            return;
        }

        if (targetCalendar == null) {
            ToastHelper.show(R.string.require_select_import_calendar_target);
            return;
        }

        if (!NetworkUtils.isConnected(getActivity())) {
            ToastHelper.show(R.string.add_new_calendar_fail);
            return;
        }

        // The helper is static and is initialised before its data is set and the import runs.
        CalendarImportHelper.init(getContext());

        CalendarImportHelper.setImportData(importCalendars, targetCalendar.calendarId);

        // On completion the callback announces the import on the event bus and then closes this
        // screen.
        CalendarImportHelper.execute(() -> {
            AppEventBus.post(new SettingEvents.CalendarImported());
            close();
            return true;
        });
    }

    private void loadTargetCalendars() {
        presenter.loadTargetCalendars();
    }

    private void loadImportCalendars() {
        if (accountSpecified) {
            presenter.loadImportCalendars(accountId);
        } else {
            presenter.loadImportCalendars();
        }
    }

    private void setupRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(importAdapter);
    }

    /**
     * Which list is visible is tracked only by adapter identity. Before setupRecyclerView runs,
     * getAdapter is null, so this returns false.
     */
    private boolean isImportListShown() {
        return recyclerView.getAdapter() == importAdapter;
    }

    // Forwards the selection of whichever list is currently shown.
    @Override
    public void submitSelection() {
        if (isImportListShown()) {
            presenter.selectImportCalendars(importAdapter.getSelected());
        } else {
            presenter.selectTargetCalendars(targetAdapter.getItems());
        }
    }

    @Override
    public void showTargetCalendar(CalendarInfo calendarInfo) {
        targetCalendar = calendarInfo;

        savedCalendarView.setText(calendarInfo.getName());
    }

    @Override
    public void showImportCalendarName(String name) {
        importCalendar.setText(name);
    }

    @Override
    public void showImportCalendars(List<ImportCalendar> importCalendars) {
        // The visible list is refreshed and its current selection is forwarded at once. Otherwise
        // the data is only cached until the user switches lists.
        if (isImportListShown()) {
            importAdapter.setItems(importCalendars);
            presenter.selectImportCalendars(importAdapter.getSelected());
        } else {
            this.importCalendars = importCalendars;
        }
    }

    @Override
    public void showTargetCalendars(List<CalendarInfo> targetCalendars) {
        // This mirrors showImportCalendars with the branches swapped: while the import list is
        // visible, the targets are cached and the presenter is still told about them.
        if (isImportListShown()) {
            this.targetCalendars = targetCalendars;

            presenter.updateTargetCalendars(targetCalendars);
        } else {
            targetAdapter.setItems(targetCalendars);
            presenter.selectTargetCalendars(targetAdapter.getItems());
        }
    }

    @Override
    protected int getTitleRes() {
        return R.string.import_schedule;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachPresenter(presenter);

        // If the key is absent the sentinel is used, which makes the screen behave as if
        // newInstance had created it.
        accountId = getSafeArguments().getLong(ACCOUNT_ID_KEY, NO_ACCOUNT_ID);
        accountSpecified = accountId != NO_ACCOUNT_ID;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_done, menu);

        // The add item, if the menu has one, is hidden.
        MenuItem menuItem = menu.findItem(R.id.menu_add);
        if (menuItem != null) {
            menuItem.setVisible(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_import_schedule, container, false);
    }

    @OnClick(R.id.setting_import_calendar)
    public void onImportCalendarClicked() {
        // After this swap isImportListShown is true, so later presenter data goes straight into
        // this list.
        recyclerView.setAdapter(importAdapter);

        // The cache is null unless import data arrived while the target list was visible.
        if (importCalendars != null) {
            importAdapter.setItems(importCalendars);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_done) {
            saveImportSchedule();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.setting_target_calendar)
    public void onTargetCalendarClicked() {
        // After this swap isImportListShown is false, so later target data goes into this adapter
        // instead of the cache.
        recyclerView.setAdapter(targetAdapter);

        if (targetCalendars != null) {
            targetAdapter.setItems(targetCalendars);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound first, because setupRecyclerView uses recyclerView. The adapter must
        // be installed before loading starts; otherwise isImportListShown would see a null adapter
        // and send import results to the cache.
        bindViews(this, view);

        setupRecyclerView();

        loadImportCalendars();
        loadTargetCalendars();
    }

}
