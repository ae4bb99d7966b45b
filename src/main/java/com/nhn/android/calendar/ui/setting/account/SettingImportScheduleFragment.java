/*
 * Runs the screen that imports calendars into a chosen target calendar. The sources come from an
 * account when an account id is passed, and from the device otherwise. One RecyclerView alternates
 * between the import list and the target calendar list. Results that arrive for the list not on
 * screen are stored and shown when the user switches to it. Pressing done checks that sources and
 * a target are chosen and the network is up, then hands the job to ImportEventManager, which posts
 * an event and closes the screen when the import finishes.
 */
package com.nhn.android.calendar.ui.setting.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.icalimport.ImportCalendar;
import com.nhn.android.calendar.support.icalimport.ImportEventManager;
import com.nhn.android.calendar.support.util.NetworkUtils;
import com.nhn.android.calendar.ui.common.AppToast;
import com.nhn.android.calendar.ui.setting.SettingBaseFragment;
import com.nhn.android.calendar.ui.setting.SettingEvents;

import java.util.List;

public class SettingImportScheduleFragment extends SettingBaseFragment implements SettingImportScheduleContracts.View, SettingImportScheduleContracts.UserAction {

    private static final String ACCOUNT_ID_KEY = "accountId";
    /**
     * NO_ACCOUNT_ID marks the device case; any other id, including 0, counts as an account.
     */
    private static final int NO_ACCOUNT_ID = -1;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.setting_target_calendar)
    public TextView savedCalendarView;

    @BindView(R.id.setting_import_calendar)
    public TextView importCalendar;

    /**
     * The adapters and the presenter are created with the fragment and receive it as their
     * callback, so they live as long as the fragment, not its view.
     */
    private SettingSavedCalendarAdapter savedCalendarAdapter = new SettingSavedCalendarAdapter(this);
    private SettingImportScheduleAdapter importScheduleAdapter = new SettingImportScheduleAdapter(this);
    private SettingImportSchedulePresenter presenter = new SettingImportSchedulePresenter(this);

    private Calendar targetCalendar;
    private List<Calendar> targetCalendars;
    private List<ImportCalendar> importCalendars;
    private long accountId;

    private boolean hasAccount;

    private void loadSavedCalendars() {
        presenter.loadSavedCalendars();
    }

    private void loadImportData() {
        if (hasAccount) {
            presenter.loadImportCalendars(accountId);
        } else {
            presenter.loadDeviceCalendars();
        }
    }

    private boolean isImportListShown() {
        // The attached adapter decides which list is on screen; setupRecyclerView starts with the
        // import list.
        return recyclerView.getAdapter() == importScheduleAdapter;
    }

    private boolean onImportFinished() {
        EventBusProvider.post(new SettingEvents.ImportScheduleDeleted());
        finish();
        return true;
    }

    public static Fragment newInstance() {
        return newInstanceForAccount(NO_ACCOUNT_ID);
    }

    public static Fragment newInstanceForAccount(long accountId) {
        Bundle args = new Bundle();
        args.putLong(ACCOUNT_ID_KEY, accountId);

        Fragment fragment = new SettingImportScheduleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void importSelectedSchedules() {
        // 가져오기 캘린더가 선택 안되었을때
        List<ImportCalendar> selectedCalendars = importScheduleAdapter.getSelectedItems();
        if (selectedCalendars.isEmpty()) {
            AppToast.show(R.string.select_import_calendar_warn);
            return;
        }
        // 저장할 캘린더가 없을때
        if (targetCalendar == null) {
            AppToast.show(R.string.require_select_import_calendar_target);
            return;
        }
        // 네트워크에 연결되지 안았을때
        if (!NetworkUtils.isConnected(getActivity())) {
            AppToast.show(R.string.add_new_calendar_fail);
            return;
        }

        // init, setImportTarget and startImport run in this order, and the target id comes from
        // the calendar last accepted by showTargetCalendar.
        ImportEventManager.init(getContext());
        ImportEventManager.setImportTarget(selectedCalendars, targetCalendar.calendarId);

        ImportEventManager.startImport(this::onImportFinished);
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(importScheduleAdapter);
    }

    @Override
    public void showTargetCalendar(Calendar targetCalendar) {
        // A calendar id of -1 is ignored, which keeps any earlier target and label in place.
        if (targetCalendar.calendarId == -1L) {
            return;
        }
        this.targetCalendar = targetCalendar;
        savedCalendarView.setText(targetCalendar.getName());
    }

    @Override
    public void showImportCalendars(List<ImportCalendar> importCalendars) {
        // When the import list is visible, the items are shown at once and the title is rebuilt
        // from the selection, to which onItemsChanged has just added the first row. Otherwise the
        // items wait in importCalendars.
        if (isImportListShown()) {
            importScheduleAdapter.setItems(importCalendars);
            presenter.showImportCalendarsTitle(importScheduleAdapter.getSelectedItems());
        } else {
            this.importCalendars = importCalendars;
        }
    }

    @Override
    public void onSelectionChanged() {
        // A change in the import list rebuilds the import title; a change in the target list
        // passes its selection to showFirstCalendar.
        if (isImportListShown()) {
            presenter.showImportCalendarsTitle(importScheduleAdapter.getSelectedItems());
        } else {
            presenter.showFirstCalendar(savedCalendarAdapter.getSelectedItems());
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        addPresenter(presenter);

        // Reading the id here lets newInstance and newInstanceForAccount share one argument key,
        // and a missing key falls back to the device case.
        accountId = getSafeArguments().getLong(ACCOUNT_ID_KEY, NO_ACCOUNT_ID);
        hasAccount = accountId != NO_ACCOUNT_ID;
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);

        menuInflater.inflate(R.menu.menu_done, menu);
        MenuItem add = menu.findItem(R.id.menu_add);
        // The shared done menu may include an add item, which is hidden here when it is present.
        if (add != null) {
            add.setVisible(false);
        }
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_import_schedule, container, false);
    }

    @OnClick(R.id.setting_import_calendar)
    public void onImportCalendarClicked() {
        recyclerView.setAdapter(importScheduleAdapter);

        List<ImportCalendar> cals = this.importCalendars;
        if (cals != null) {
            // importCalendars is filled only by lists that arrived while the target list was
            // visible; if there are none, the adapter keeps its current items.
            importScheduleAdapter.setItems(cals);
        }
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != R.id.menu_done) {
            return super.onOptionsItemSelected(menuItem);
        }

        importSelectedSchedules();
        return true;
    }

    @OnClick(R.id.setting_target_calendar)
    public void onTargetCalendarClicked() {
        recyclerView.setAdapter(savedCalendarAdapter);

        List<Calendar> cals = this.targetCalendars;
        // targetCalendars is filled only when the targets arrived while the import list was
        // visible.
        if (targetCalendars != null) {
            savedCalendarAdapter.setItems(cals);
        }
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(this, view);

        // The import adapter is attached before any load is requested, because the results are
        // routed according to which adapter is attached.
        setupRecyclerView();

        loadImportData();
        loadSavedCalendars();
    }

    public void showImportCalendarName(String calendarName) {
        importCalendar.setText(calendarName);
    }

    public void showTargetCalendars(List<Calendar> calendars) {
        if (isImportListShown()) {
            // With the import list visible, the targets are kept for later and the presenter picks
            // the selected one. Otherwise they fill the target list, and its selected items are
            // reported.
            targetCalendars = calendars;
            presenter.showSelectedCalendar(calendars);
        } else {
            savedCalendarAdapter.setItems(calendars);
            presenter.showFirstCalendar(savedCalendarAdapter.getSelectedItems());
        }
    }

    @Override
    public int getTitleResId() {
        return R.string.import_schedule;
    }
}
