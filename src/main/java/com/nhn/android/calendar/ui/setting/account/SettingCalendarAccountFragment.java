/*
 * Lists the user's synced calendar accounts and lets them add a Google account, delete or sync
 * accounts, or open event import. The presenter loads and merges accounts on a background thread
 * and hands results back through showAccounts or showGoogleAccount, which fill the adapter and
 * toggle the add menu icon. Dialog and picker results come back through the button and item
 * callbacks, told apart by request code. The fragment stays registered on the event bus from
 * onCreate to onDestroy, so sync-end and import-deleted events reload the list and sync-status
 * events redraw it.
 */
package com.nhn.android.calendar.ui.setting.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nhn.android.calendar.CalendarRequestCode;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.CalendarEvents;
import com.nhn.android.calendar.common.permission.AppPermission;
import com.nhn.android.calendar.db.model.ExternalAccount;
import com.nhn.android.calendar.preferences.DisposablePreferences;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.util.NetworkUtils;
import com.nhn.android.calendar.sync.SyncAccount;
import com.nhn.android.calendar.ui.UiUpdater;
import com.nhn.android.calendar.ui.common.AppToast;
import com.nhn.android.calendar.ui.dialog.DialogFactory;
import com.nhn.android.calendar.ui.dialog.ItemPickerDialogFragment;
import com.nhn.android.calendar.ui.dialog.v4.AlertDialogFragment;
import com.nhn.android.calendar.ui.setting.SettingBaseFragment;
import com.nhn.android.calendar.ui.setting.SettingEvents;
import com.nhn.android.calendar.ui.setting.external.ExternalAccountListener;
import com.nhn.android.calendar.ui.setting.external.GoogleSignInAuthenticator;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class SettingCalendarAccountFragment extends SettingBaseFragment implements
    SettingCalendarAccountContracts.UserAction,
    ExternalAccountListener,
    SettingCalendarAccountContracts.View,
    AlertDialogFragment.OnButtonClickListener,
    ItemPickerDialogFragment.OnItemClickListener {

    /**
     * Request codes passed to DialogFactory come back in the dialog callbacks, which is how the
     * delete dialog and the add picker are told apart.
     */
    private static final int ACCOUNT_DELETE_REQUEST_CODE = 33;

    private static final int GOOGLE_ADD_REQUEST_CODE = 55;

    @BindView(R.id.cal_account_recyclerview)
    RecyclerView recyclerView;

    /**
     * Holds the list currently on screen, and its items are the base list the presenter merges a
     * new login into and the list a manual sync runs over.
     */
    private SettingCalendarAccountAdapter adapter = new SettingCalendarAccountAdapter(this);

    private SettingCalendarAccountPresenter presenter =
        new SettingCalendarAccountPresenter(this);

    /**
     * Set only by onAccountDeleted and read by both delete-dialog buttons; it stays null until the
     * first delete request, so those callbacks return early before then.
     */
    private SyncAccount selectedAccount;

    private GoogleSignInAuthenticator googleSignInAuthenticator;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_calendar_account, container, false);
    }

    @Override
    public void onAccountDeleted(SyncAccount syncAccount) {
        // Only asks for confirmation: without network, or while a sync runs, a toast is shown and
        // no dialog opens.
        if (isSyncBlocked()) {
            return;
        }
        selectedAccount = syncAccount;
        DialogFactory.ofFragment(this, ACCOUNT_DELETE_REQUEST_CODE).createDeleteDialog().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A fragment recreated while the sign-in screen was open makes its authenticator here.
        if (requestCode == CalendarRequestCode.EXTERNAL_LOGIN_GOOGLE.getCode()) {
            if (googleSignInAuthenticator == null) {
                googleSignInAuthenticator = new GoogleSignInAuthenticator(this, this);
            }
            googleSignInAuthenticator.onSignInResult(data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPresenter(presenter);
        EventBusProvider.register(this);
        // Stays true for as long as this fragment exists, between onCreate and onDestroy.
        DisposablePreferences.getInstance().setActivatedSettingCalendarAccount(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_add, menu);
        // The menu is inflated first so refreshAddMenu can find the add item and set its
        // visibility from the adapter's current items.
        refreshAddMenu();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusProvider.unregister(this);
        DisposablePreferences.getInstance().setActivatedSettingCalendarAccount(false);
    }

    @Override
    public void onLoginError() {
        // Ignored.
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any Google session still signed in is disconnected whenever the screen is paused.
        cancelGoogleSignIn();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(this, view);
        setupRecyclerView();
        // Loading runs in the background, and the result reaches the adapter later through
        // showAccounts.
        reloadAccounts();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.menu_add) {
            return super.onOptionsItemSelected(item);
        }

        onAddClicked();
        return true;
    }

    @Override
    public void onGoogleAccountClicked() {
        googleSignInAuthenticator = new GoogleSignInAuthenticator(this, this);
        googleSignInAuthenticator.startSignIn();
    }

    @Override
    public void onImportScheduleClicked() {
        runWithPermission(context -> importSchedule(context), AppPermission.READ_CALENDAR);
    }

    @Override
    public void onItemClicked(int item, int requestCode) {
        // The picker has one entry, so the picked index is ignored and any pick with this code
        // starts Google sign-in.
        if (requestCode == GOOGLE_ADD_REQUEST_CODE) {
            onGoogleAccountClicked();
        }
    }

    @Override
    public void onLoginSuccess(ExternalAccount externalAccount) {
        // The presenter saves the account, marks every listed account SKIP and the new one RUN,
        // then calls showGoogleAccount with that list.
        presenter.addExternalAccount(externalAccount, adapter.getItems());
    }

    @Override
    public void onNegativeClicked(int requestCode) {
        if (requestCode == ACCOUNT_DELETE_REQUEST_CODE) {
            // The negative button opens event import for the chosen account's id instead of
            // deleting it.
            importEventsOfSelectedAccount();
        }
    }

    @Override
    public void onNeutralClicked(int requestCode) {
        // Ignored.
    }

    @Override
    public void onPositiveClicked(int requestCode, String value) {
        if (requestCode == ACCOUNT_DELETE_REQUEST_CODE) {
            onDeleteAccountConfirmed();
        }
    }

    @Override
    public void onSyncClicked() {
        if (isSyncBlocked()) {
            return;
        }

        // Syncs the whole list as it now stands in the adapter.
        presenter.startSync((ArrayList<SyncAccount>) adapter.getItems());
    }

    @Override
    protected int getTitleResId() {
        return R.string.calendar_account;
    }

    private void importEventsOfSelectedAccount() {
        if (selectedAccount == null) {
            return;
        }

        replaceFragment(SettingImportEventFragment.newInstanceWithAccountId(
            selectedAccount.getExternalAccount().accountId));
    }

    private void onAddClicked() {
        DialogFactory.ofFragment(this, GOOGLE_ADD_REQUEST_CODE)
            .createBasicPicker()
            .setTitle(R.string.external_account_add)
            .setItems(new CharSequence[]{"Google"})
            .show();
    }

    private boolean isNetworkAvailable() {
        // When the network is down, the toast is shown here, so callers only need to return.
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            return true;
        }

        AppToast.showShortToast(R.string.sync_network_unavailable);
        return false;
    }

    private boolean isSyncBlocked() {
        // Network is checked first, so without network only the network toast appears, even while
        // a sync is running.
        if (!isNetworkAvailable()) {
            return true;
        }

        if (presenter.isSyncing()) {
            AppToast.showShortToast(R.string.external_account_syncing_wait);
            return true;
        }

        return false;
    }

    private void cancelGoogleSignIn() {
        if (googleSignInAuthenticator == null) {
            return;
        }

        // Disconnect is called only when the authenticator reports a signed-in session.
        if (googleSignInAuthenticator.isSignedIn()) {
            googleSignInAuthenticator.disconnect();
        }
    }

    private void onDeleteAccountConfirmed() {
        if (selectedAccount == null) {
            return;
        }

        // Deletion runs before the reload so the reloaded list no longer holds the account; the
        // presenter also clears the auth-fail alert when no failed account remains.
        deleteAccountFromDb();
        showDeleteCompleteToast();
        reloadAccounts();
        UiUpdater.refreshEventsAndWidgets();
    }

    private void reloadAccounts() {
        presenter.loadAccounts();
    }

    private void deleteAccountFromDb() {
        presenter.deleteExternalAccount(selectedAccount.getExternalAccount().accountId);
    }

    private void importSchedule(Context context) {
        replaceFragment(SettingImportEventFragment.newInstance());
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void showDeleteCompleteToast() {
        AppToast.showShortToast(R.string.external_calendar_delete_msg);
    }

    private void refreshAddMenu() {
        if (adapter != null) {
            setAddMenuVisibility(adapter.getItems());
        }
    }

    private void setAddMenuVisibility(List<SyncAccount> syncAccounts) {
        // The add icon is shown only while at least one account is listed; an empty list hides it.
        getToolbarController().setMenuIconVisibility(R.id.menu_add, !syncAccounts.isEmpty());
    }

    @Subscribe
    public void onExternalAccountsUpdate(CalendarEvents.ExternalAccountsUpdate event) {
        showAccounts(event.getAccounts());
    }

    @Subscribe
    public void onExternalSyncStatusUpdate(CalendarEvents.ExternalSyncStatusUpdate event) {
        // Sync status lives on the listed SyncAccount objects, so a redraw is enough and no reload
        // is made.
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onImportScheduleDeleted(SettingEvents.ImportScheduleDeleted event) {
        reloadAccounts();
    }

    @Subscribe
    public void onSyncEnd(CalendarEvents.SyncEnd event) {
        reloadAccounts();
    }

    @Override
    public void showAccounts(List<SyncAccount> syncAccounts) {
        // The menu is updated from the same list before it goes into the adapter, so both match.
        setAddMenuVisibility(syncAccounts);

        adapter.setItems(syncAccounts);
    }

    @Override
    public void showGoogleAccount(ArrayList<SyncAccount> syncAccounts) {
        if (isSyncBlocked()) {
            return;
        }

        // In the merged list only the newly added account has RUN status, so this sync runs for
        // that account alone.
        presenter.startSync(syncAccounts);

        adapter.setItems(syncAccounts);
    }

    /**
     * Has no work to do on this screen.
     */
    @Override
    public void resetWebView() {

    }
}
