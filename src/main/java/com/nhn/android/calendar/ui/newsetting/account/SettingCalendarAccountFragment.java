/*
 * Settings screen for external calendar accounts. It shows the accounts through
 * SettingCalendarAccountAdapter and answers that adapter's sync, add, delete and import callbacks.
 * Loading, syncing and deleting go to AccountSyncHelper, and the add-account login flow goes to
 * AccountPresenter. Accounts are reloaded when the view is created, after a delete, and on
 * account-changed or settings-refresh bus events, while sync-state events only redraw the list.
 * Deleting takes two steps: the chosen account waits in selectedAccount until the confirmation
 * dialog answers, and sync, delete and onAccountsAdded are refused with a toast while offline or
 * already syncing.
 */
package com.nhn.android.calendar.ui.newsetting.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.nhn.android.calendar.NetworkUtils;
import com.nhn.android.calendar.PasswordRequestCode;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.BusEvents;
import com.nhn.android.calendar.common.permission.PermissionType;
import com.nhn.android.calendar.db.model.CalendarEntity;
import com.nhn.android.calendar.external.CalendarAccount;
import com.nhn.android.calendar.support.event.BusProvider;
import com.nhn.android.calendar.ui.EventRefresher;
import com.nhn.android.calendar.ui.dialog.ListDialog;
import com.nhn.android.calendar.ui.dialog.ListDialogBuilder;
import com.nhn.android.calendar.ui.dialog.setting.SettingDialogBuilder;
import com.nhn.android.calendar.ui.common.ToastHelper;
import com.nhn.android.calendar.ui.newsetting.SettingBaseFragment;
import com.nhn.android.calendar.ui.newsetting.SettingEvents;
import com.nhn.android.calendar.ui.setting.account.AccountPresenter;
import com.nhn.android.calendar.ui.setting.account.AccountView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * 외부 계정 설정을 담당하는 화면
 */
public class SettingCalendarAccountFragment extends SettingBaseFragment implements
    CalendarAccountContract.AdapterListener, CalendarAccountContract.SyncListener,
    AccountView,
    SettingDialogBuilder.DialogResultListener,
    ListDialog.FragmentResultListener {
    /**
     * These request codes tell the two ListDialog results apart in the shared dialog callbacks.
     */
    private static final int REQUEST_ADD_ACCOUNT = 55;
    private static final int REQUEST_DELETE_ACCOUNT = 33;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Set by deleteAccount and read later by the dialog callbacks; the null checks there cover a
     * dialog answer with no stored account.
     */
    private CalendarAccount selectedAccount;

    /**
     * Created only on demand, by addGoogleAccount or by onActivityResult when it is still null.
     */
    private AccountPresenter presenter;

    /**
     * Both are built at field initialisation with this fragment as listener, so they exist before
     * onCreate registers syncHelper.
     */
    private SettingCalendarAccountAdapter calendarAdapter = new SettingCalendarAccountAdapter(this);
    private AccountSyncHelper syncHelper = new AccountSyncHelper(this);

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(calendarAdapter);
    }

    @Override
    public void addGoogleAccount() {
        // A new presenter is made on every call, replacing any earlier one.
        presenter = new AccountPresenter(this, this);
        presenter.start();
    }

    /**
     * 액션바 추가 메뉴 클릭 시 계정 종류 선택 다이얼로그를 띄운다.
     */
    private void showAddAccountDialog() {
        // The list has a single entry, so onItemSelected can ignore which item was picked.
        ListDialogBuilder.create(this, REQUEST_ADD_ACCOUNT)
                .asList()
                .setTitle(R.string.external_account_add)
                .setItems(new CharSequence[]{"Google"})
                .show();
    }

    @Override
    public void onCalendarAdded(CalendarEntity calendarEntry) {
        // The current adapter items are passed along with the new calendar.
        syncHelper.syncCalendar(calendarEntry, calendarAdapter.getItems());
    }

    @Subscribe
    public void onSyncStateChanged(BusEvents.SyncStateEvent calendarSyncEvent) {
        // Only redraws the rows; the account list itself is not reloaded.
        calendarAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onAccountChanged(BusEvents.AccountChangedEvent syncEvent) {
        refreshSyncState();
    }

    @Subscribe
    public void onSettingRefresh(SettingEvents.RefreshEvent refreshEvent) {
        refreshSyncState();
    }


    @Override
    public void onDialogCanceled(int requestCode) {
    }

    @Override
    public void onNegativeClicked(int requestCode) {
        // On the delete-confirm dialog, the negative button opens schedule import for the selected
        // account instead of deleting it.
        if (requestCode == REQUEST_DELETE_ACCOUNT) {
            openImportSchedule();
        }
    }

    @Override
    public void onItemSelected(int which, int requestCode) {
        // With only one entry, any selection starts adding a Google account.
        if (requestCode == REQUEST_ADD_ACCOUNT) {
            addGoogleAccount();
        }
    }

    @Override
    public void showAccounts(ArrayList<CalendarAccount> accounts) {
        // The add menu item is enabled only when accounts exist; with none, the header row offers
        // the add button instead.
        getActionBarHelper().setMenuEnabled(R.id.menu_add, !accounts.isEmpty());
        calendarAdapter.setItems(accounts);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void syncAccounts() {
        // Stops after a toast when offline or when a sync is already running.
        if (isSyncBlocked()) {
            return;
        }

        syncHelper.sync((ArrayList<CalendarAccount>) calendarAdapter.getItems());
    }

    @Override
    public void importSchedule() {
        // Opens import for all accounts, unlike openImportSchedule, which passes one account's id.
        perform(context -> showFragment(SettingImportScheduleFragment.newInstance()), PermissionType.CALENDAR);
    }

    @Override
    public void onAccountsAdded(ArrayList<CalendarAccount> accounts) {
        if (isSyncBlocked()) {
            return;
        }
        // The sync starts before the list is replaced with the added accounts.
        syncHelper.sync(accounts);
        calendarAdapter.setItems(accounts);
    }

    @Override
    public void deleteAccount(CalendarAccount account) {
        if (isSyncBlocked()) {
            return;
        }
        // Kept for the dialog result, which arrives later in a separate callback.
        selectedAccount = account;
        ListDialogBuilder.create(this, REQUEST_DELETE_ACCOUNT)
                .asDeleteConfirm()
                .show();
    }

    // 네트워크를 쓸 수 없거나 이미 동기화 중이면 true
    private boolean isSyncBlocked() {
        // Short-circuits: when offline, isAccountSyncing is not called, so offline while syncing
        // shows only the network toast.
        return !isNetworkAvailable() || isAccountSyncing();
    }

    private boolean isNetworkAvailable() {
        if (NetworkUtils.isNetworkAvailable()) {
            return true;
        }

        // A false result here always comes with this toast, so each blocked action tells the user
        // why.
        ToastHelper.show(R.string.sync_network_unavailable);
        return false;
    }

    private boolean isAccountSyncing() {
        if (syncHelper.isSyncing()) {
            // Tells the user to wait, then returns true to block the caller.
            ToastHelper.show(R.string.external_account_syncing_wait);
            return true;
        }

        return false;
    }

    private void openImportSchedule() {
        if (selectedAccount == null) {
            return;
        }

        // Opens import scoped to the selected account's id.
        showFragment(SettingImportScheduleFragment.newInstance(selectedAccount.getInfo().id));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the Google login result is handled. A recreated fragment makes its presenter here.
        if (requestCode == PasswordRequestCode.EXTERNAL_LOGIN_GOOGLE.getCode()) {
            if (presenter == null) {
                presenter = new AccountPresenter(this, this);
            }
            presenter.handleLoginResult(data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // From here on, syncHelper follows this fragment's lifecycle.
        addLifecycleListener(syncHelper);
        // Registered here and unregistered in onDestroy, so subscriptions span the whole fragment
        // lifetime rather than just the view's.
        BusProvider.register(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_add, menu);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_calendar_account, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_add:
                showAddAccountDialog();
                break;
            default:
                // Any other item goes to the base class; menu_add is consumed by the true returned
                // below.
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(this, view);

        setupRecyclerView();
        // Loads the accounts once the adapter is attached to the list.
        refreshSyncState();
    }

    private void refreshSyncState() {
        syncHelper.loadAccounts();
    }

    @Override
    protected int getTitleRes() {
        return R.string.calendar_account;
    }

    @Override
    public void onPositiveClicked(int requestCode, String moreInfo) {
        if (requestCode == REQUEST_DELETE_ACCOUNT) {
            onDeleteConfirmed();
        }
    }

    private void onDeleteConfirmed() {
        if (selectedAccount == null) {
            return;
        }

        // Steps run in order: the data is deleted, the user is told, the list is reloaded, and
        // then EventRefresher.refresh runs.
        deleteAccountData();

        showDeleteMessage();

        refreshSyncState();

        EventRefresher.refresh();
    }

    private void deleteAccountData() {
        // Deletes by the account's id, not by the account object.
        syncHelper.deleteAccount(selectedAccount.getInfo().id);
    }

    private void showDeleteMessage() {
        ToastHelper.show(R.string.external_calendar_delete_msg);
    }
}
