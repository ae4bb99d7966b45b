/*
 * Runs the calendar account settings screen: it lists synced external accounts, lets the user add
 * a Google account, delete an account or open event import, and reacts to sync events. The
 * fragment serves as both the View and the UserAction of a presenter, so clicks from the adapter
 * and results from the presenter both come back here, and loading starts once the view exists.
 * Actions that change accounts first pass shouldAbortAction, which blocks them while offline or
 * mid-sync. Dialog callbacks are told apart by request code, and selectedAccount carries the
 * account from the opening of the delete dialog to its button handlers.
 */
package com.nhn.android.calendar.feature.mobile.setting.account.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.nhn.android.calendar.core.common.support.util.NetworkUtils
import com.nhn.android.calendar.core.mobile.appsflyer.Appsflyer
import com.nhn.android.calendar.core.mobile.common.CalendarRequestCode
import com.nhn.android.calendar.core.mobile.database.external.ExternalAccount
import com.nhn.android.calendar.core.mobile.datastore.DisposablePreferences
import com.nhn.android.calendar.core.mobile.model.permission.AppPermission
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.feature.mobile.setting.R
import com.nhn.android.calendar.feature.mobile.setting.account.logic.ExternalAccountListener
import com.nhn.android.calendar.feature.mobile.setting.account.logic.GoogleSignInAuthenticator
import com.nhn.android.calendar.feature.mobile.setting.account.logic.SettingCalendarAccountContracts
import com.nhn.android.calendar.feature.mobile.setting.account.logic.SettingCalendarAccountPresenter
import com.nhn.android.calendar.feature.mobile.setting.databinding.FragmentSettingCalendarAccountBinding
import com.nhn.android.calendar.legacy.event.EventBusProvider
import com.nhn.android.calendar.legacy.event.LegacyCalendarEvents
import com.nhn.android.calendar.legacy.event.SettingEvents
import com.nhn.android.calendar.legacy.event.UiUpdater
import com.nhn.android.calendar.legacy.model.sync.SyncAccount
import com.nhn.android.calendar.legacy.ui.AppToast
import com.nhn.android.calendar.legacy.ui.dialog.AlertDialogFragment
import com.nhn.android.calendar.legacy.ui.dialog.DialogFactory
import com.nhn.android.calendar.legacy.ui.dialog.ItemPickerDialogFragment
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint

/**
 * 설정 - 캘린더 계정 관리 (import calendar 목록) 화면
 */
@AndroidEntryPoint
internal class SettingCalendarAccountFragment : Hilt_SettingCalendarAccountFragment(),
    SettingCalendarAccountContracts.UserAction,
    ExternalAccountListener,
    SettingCalendarAccountContracts.View,
    AlertDialogFragment.OnButtonClickListener,
    ItemPickerDialogFragment.OnItemClickListener {

    private lateinit var binding: FragmentSettingCalendarAccountBinding

    /**
     * Set when a delete dialog opens and read by both of its button handlers; until the first
     * delete request it stays null and those handlers return early.
     */
    private var selectedAccount: SyncAccount? = null

    private val adapter = SettingCalendarAccountAdapter(this)

    private val presenter = SettingCalendarAccountPresenter(this)

    /**
     * Null until the user starts a Google sign-in, or until a sign-in result reaches a recreated
     * fragment.
     */
    private var authenticator: GoogleSignInAuthenticator? = null

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CalendarRequestCode.EXTERNAL_LOGIN_GOOGLE.code) {
            // A fragment recreated while the sign-in screen was open has no authenticator yet.
            if (authenticator == null) {
                authenticator = GoogleSignInAuthenticator(this, this)
            }
            // Only results with the Google login request code reach the authenticator; other
            // request codes stop at the superclass.
            authenticator!!.handleSignInIntent(data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingCalendarAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter and the list are wired up before the first load so that its results have
        // an adapter to land in.
        setPresenter(presenter)
        setupRecyclerView()

        loadExternalAccounts()

        // Marks that this screen's view exists; onDestroyView sets the flag back to false.
        DisposablePreferences.get().setActivatedSettingCalendarAccount(true)
        // Registration lets the @Subscribe methods below receive bus events until onDestroyView
        // unregisters this fragment.
        EventBusProvider.register(this)
        Nds.sendScreen(NdsEvents.Screen.ADD_ACCOUNT)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_add, menu)
        // The add menu item is enabled only when at least one account is listed, and showAccounts
        // keeps it in step afterwards.
        updateMenuState()
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        // Shows the account-type picker and reports the item as handled.
        R.id.menu_add -> showAddAccountDialog().let { true }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Releases the sign-in client only if it is connected; the authenticator object itself is
        // kept.
        releaseAuthenticator()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusProvider.unregister(this)
        DisposablePreferences.get().setActivatedSettingCalendarAccount(false)
    }

    override fun onAccountReady(externalAccount: ExternalAccount) {
        context?.let { Appsflyer.sendAppEvent(it, "af_google_add") }
        // Passes the accounts currently shown along with the newly signed-in one.
        presenter.saveExternalAccount(externalAccount, adapter.items)
    }

    override fun showAccounts(accountList: List<SyncAccount>) {
        // The menu state is updated from the new list before the adapter takes it over.
        updateAddMenu(accountList)
        adapter.items = accountList
    }

    override fun onAuthStarted() { /*no operation*/
    }

    override fun onAuthFailed() { /*no operation*/
    }

    private fun openImportEvent(
        settingCalendarAccountFragment: SettingCalendarAccountFragment,
        it: Context
    ) {
        settingCalendarAccountFragment.showFragment(SettingImportEventFragment.newInstance())
    }

    override fun addGoogleAccount() {
        Nds.sendEvent(
            NdsEvents.Screen.ADD_ACCOUNT,
            NdsEvents.Category.MENU,
            NdsEvents.Action.GOOGLE
        )
        // Any earlier sign-in client is released before a new authenticator replaces it, so only
        // the newest one is kept.
        authenticator?.releaseApiClient()
        authenticator = GoogleSignInAuthenticator(this, this).apply {
            startSignIn()
        }
    }

    override fun onAccountsSaved(accountList: ArrayList<SyncAccount>) {
        // Offline or mid-sync, the saved accounts are neither synced nor shown here.
        if (shouldAbortAction()) {
            return
        }
        presenter.saveSyncAccounts(accountList)
        adapter.items = accountList
    }

    override fun syncAccounts() {
        if (shouldAbortAction()) {
            return
        }
        // Syncs the accounts currently in the adapter, the ones the header's sync button stands
        // for.
        presenter.saveSyncAccounts(adapter.items as ArrayList<SyncAccount?>)
    }

    override fun refreshAccounts() {
        Nds.sendEvent(
            NdsEvents.Screen.ADD_ACCOUNT,
            NdsEvents.Category.MENU,
            NdsEvents.Action.IMPORT
        )
        // Opening the import screen is passed as the callback of requestPermission for
        // READ_CALENDAR.
        requestPermission(
            { openImportEvent(this, it) },
            AppPermission.READ_CALENDAR
        )
    }

    override fun removeAccount(account: SyncAccount) {
        if (shouldAbortAction()) {
            return
        }
        // Kept for the dialog's answer: the positive button deletes this account, and the negative
        // button opens event import for it.
        selectedAccount = account
        DialogFactory.ofFragment(this, DIALOG_REQ_DELETE_ACCOUNT)
            .createDeleteDialog()
            .show()
    }

    private fun openImportEventForAccount() {
        val syncAccount = selectedAccount ?: return
        showFragment(SettingImportEventFragment.newInstance(syncAccount.account.accountId))
    }

    /**
     * Deletes the account, confirms with a toast, reloads the list and refreshes other views
     * through UiUpdater, in that order.
     */
    private fun onAccountDeleted() {
        if (selectedAccount == null) {
            return
        }
        removeAccountData()
        showDeleteMessage()
        loadExternalAccounts()
        UiUpdater.update()
    }

    private fun removeAccountData() {
        val syncAccount = selectedAccount ?: return
        presenter.deleteExternalAccount(syncAccount.account.accountId)
    }

    private fun setupRecyclerView() = binding.recyclerView.apply {
        layoutManager = LinearLayoutManager(context)
        adapter = this@SettingCalendarAccountFragment.adapter
    }

    /**
     * The network is checked first, so when offline the user sees only the network toast; the
     * syncing toast appears only when online and a sync is running. True tells the caller to stop.
     */
    private fun shouldAbortAction() = when {
        !checkNetwork() -> true
        presenter.isSyncing -> showSyncingWaiting().let { true }
        else -> false
    }

    private fun checkNetwork() = NetworkUtils.isNetworkConnected(context).also { connected ->
        if (!connected) {
            showNetworkUnavailable()
        }
    }

    /**
     * '동기화 대기 메시지 출력'.
     */
    private fun showSyncingWaiting() =
        AppToast.showToast(R.string.external_account_syncing_wait)

    /**
     * '동기화 안됨 확인 요청 메시지 출력'.
     */
    private fun showNetworkUnavailable() =
        AppToast.showToast(R.string.sync_network_unavailable)

    /**
     * '로그인 계정 선택 UI 출력'.
     */
    private fun showAddAccountDialog() = DialogFactory.ofFragment(this, DIALOG_REQ_ADD_ACCOUNT)
        .createBasicItemPicker()
        .setTitle(R.string.external_account_add)
        .setItems(arrayOf<CharSequence>(ACCOUNT_TYPE_GOOGLE))
        .show()

    /**
     * '삭제 안내 메시지 출력'.
     */
    private fun showDeleteMessage() = AppToast.showToast(
        R.string.external_calendar_delete_msg
    )

    /**
     * '메뉴 아이템 동기화된 계정 갯수에 따라 enable 또는 disable 처리'.
     */
    private fun updateMenuState() = with(adapter.items) {
        updateAddMenu(this)
    }

    private fun updateAddMenu(list: List<SyncAccount>) {
        // When no menu exists yet, the null-aware calls leave this with nothing to change.
        toolbarController.menu?.findItem(R.id.menu_add)?.isEnabled = list.isNotEmpty()
    }

    private fun releaseAuthenticator() = authenticator?.let {
        if (it.isApiConnected) {
            it.releaseApiClient()
        }
    }

    /**
     * '가져오기 한 캘린더 정보 조회/갱신하는 비즈니스 로직 실행을 요청'.
     */
    private fun loadExternalAccounts() = presenter.loadExternalAccounts()

    override fun getTitleRes(): Int =
        R.string.calendar_account

    override fun onButtonNegative(requestCode: Int) {
        when (requestCode) {
            // For the delete dialog, the negative button opens event import for the selected
            // account instead of only closing.
            DIALOG_REQ_DELETE_ACCOUNT -> openImportEventForAccount()
            else -> { /*no operation*/
            }
        }
    }

    override fun onButtonNeutral(requestCode: Int) { /*no operation*/
    }

    override fun onButtonPositive(requestCode: Int, value: String?) = when (requestCode) {
        DIALOG_REQ_DELETE_ACCOUNT -> onAccountDeleted()
        else -> {
            // no operation
        }
    }

    /**
     * The picker lists Google as its single item, so any selection under this request code starts
     * Google sign-in.
     */
    override fun onItemSelected(position: Int, requestCode: Int) = when (requestCode) {
        DIALOG_REQ_ADD_ACCOUNT -> addGoogleAccount()
        else -> {
            // no operation
        }
    }

    @Subscribe
    fun onExternalAccountsUpdated(update: LegacyCalendarEvents.ExternalAccountsUpdate) =
        showAccounts(update.externalSyncAccounts)

    @Subscribe
    fun onExternalSyncStatusUpdated(update: LegacyCalendarEvents.ExternalSyncStatusUpdate?) {
        // A status change rebinds every row, so each account's status text and warning icon are
        // redrawn from the current items.
        adapter.notifyDataSetChanged()
    }

    /**
     * A finished sync reloads the account list through the presenter, as does a deleted import
     * below.
     */
    @Subscribe
    fun onSyncEnd(end: LegacyCalendarEvents.SyncEnd?) = loadExternalAccounts()

    @Subscribe
    fun onImportScheduleDeleted(event: SettingEvents.ImportScheduleDeleted?) = loadExternalAccounts()

    companion object {
        private const val ACCOUNT_TYPE_GOOGLE = "Google"

        // These request codes tell the shared dialog callbacks which dialog answered.
        private const val DIALOG_REQ_ADD_ACCOUNT = 55
        private const val DIALOG_REQ_DELETE_ACCOUNT = 33
    }
}
