/*
 * Shows the calendar account list with one header row before the accounts and one footer row after
 * them, so a list of n accounts yields n + 2 rows. The layout resource id doubles as the view
 * type, which lets onCreateViewHolder pick the holder class from the same value getItemViewType
 * returns. Account rows read their data with the position shifted down by one to skip the header.
 * The holders forward clicks to the injected UserAction: the header to sync or add a Google
 * account, each account row to remove it, and the footer to refresh.
 */
package com.nhn.android.calendar.feature.mobile.setting.account.ui

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils
import com.nhn.android.calendar.core.common.support.util.ViewUtils
import com.nhn.android.calendar.core.datetime.extension.toClockZone
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.mobile.model.external.ExternalAuthenticationType
import com.nhn.android.calendar.feature.mobile.setting.R
import com.nhn.android.calendar.feature.mobile.setting.account.logic.SettingCalendarAccountContracts
import com.nhn.android.calendar.feature.mobile.setting.databinding.SettingCalendarAccountHeaderBinding
import com.nhn.android.calendar.feature.mobile.setting.databinding.SettingCalendarAccountListItemBinding
import com.nhn.android.calendar.legacy.model.sync.SyncAccount
import com.nhn.android.calendar.legacy.model.sync.SyncAccountStatus
import com.nhn.android.calendar.legacy.ui.base.RecyclerViewArrayAdapter
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils

internal class SettingCalendarAccountAdapter(
    private val userAction: SettingCalendarAccountContracts.UserAction,
) : RecyclerViewArrayAdapter<SyncAccount>() {

    /**
     * Adds the header and footer rows to the base count, so with no accounts the list still shows
     * two rows: the header at 0 and the footer at 1.
     */
    override fun getItemCount() = super.getItemCount() + 2

    override fun getItemViewType(position: Int) = when {
        isHeaderPosition(position) -> R.layout.setting_calendar_account_header
        isFooterPosition(position) -> R.layout.setting_calendar_account_footer
        else -> R.layout.setting_calendar_account_list_item
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            isHeaderPosition(position) -> bindHeader(holder)
            isFooterPosition(position) -> bindFooter(holder)
            else -> bindItem(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LayoutInflater.from(parent.context).let { inflater ->
            when (viewType) {
                R.layout.setting_calendar_account_header -> HeaderViewHolder(
                    SettingCalendarAccountHeaderBinding.inflate(inflater, parent, false)
                )
                R.layout.setting_calendar_account_footer -> FooterViewHolder(
                    inflater.inflate(viewType, parent, false)
                )
                else -> ItemViewHolder(
                    SettingCalendarAccountListItemBinding.inflate(inflater, parent, false)
                )
            }
        }
    }

    private fun bindHeader(holder: RecyclerView.ViewHolder) =
        (holder as HeaderViewHolder).bind()

    private fun bindFooter(holder: RecyclerView.ViewHolder) {
        // no operation
    }

    /**
     * Subtracts one for the header: with three accounts, positions 1, 2 and 3 bind getItem(0),
     * getItem(1) and getItem(2), and position 4 is the footer.
     */
    private fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).bind(getItem(position - 1))
    }

    private fun isHeaderPosition(position: Int) = position == 0

    /**
     * Uses the overridden itemCount, so the footer is the row after the last account rather than
     * the last account itself.
     */
    private fun isFooterPosition(position: Int) = position == itemCount - 1

    /**
     * Checks the account list alone, ignoring the two extra rows; the header uses it to switch
     * between its add and sync forms.
     */
    private fun isBaseListEmpty() = super.getItemCount() == 0

    inner class HeaderViewHolder constructor(
        private val binding: SettingCalendarAccountHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners are attached once per holder, and bind later changes only texts and
         * visibility.
         */
        init {
            binding.syncButton.setOnClickListener(::onSyncClick)
            binding.googleAccount.setOnClickListener(::onAddClick)
        }

        /**
         * With no accounts the header shows the add texts and the Google account button; with at
         * least one account it shows the sync texts and the sync button, so exactly one of the two
         * buttons is visible.
         */
        fun bind() {
            binding.title.setText(
                if (isBaseListEmpty()) R.string.external_account_add else R.string.external_sync
            )
            binding.description.setText(
                if (isBaseListEmpty()) R.string.external_account_add_desc else R.string.external_sync_desc
            )
            ViewUtils.setVisibility(binding.syncButton, !isBaseListEmpty())
            ViewUtils.setVisibility(binding.googleAccount, isBaseListEmpty())
        }

        private fun onSyncClick(v: View) = userAction.syncAccounts()

        private fun onAddClick(v: View) = userAction.addGoogleAccount()
    }

    inner class ItemViewHolder constructor(
        private val binding: SettingCalendarAccountListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Loaded once per holder from the theme and reused whenever this row needs the warning
         * mark.
         */
        private var warningIcon: Drawable? = ThemeResourceUtils.getDrawable(binding.root, R.drawable.ic_warning)

        init {
            binding.accountDelete.setOnClickListener(::onItemClick)
        }

        private fun onItemClick(v: View) = userAction.removeAccount(
            getItem(dataPosition)
        )

        /**
         * Index into the account list for the row this holder currently shows, read at click time
         * rather than stored at bind time.
         */
        private val dataPosition: Int
            get() = bindingAdapterPosition - 1

        /**
         * An authentication type of AUTH_FAIL marks the account's login as failed; both the
         * warning icon and the failure text depend on it.
         */
        private fun SyncAccount.hasAuthFailed() =
            account.authenticationType == ExternalAuthenticationType.AUTH_FAIL

        /**
         * DOING shows a syncing text, DONE and DO show the last sync time formatted as an ISO
         * date-time in the clock zone, and the failure statuses show an auth-failed or a general
         * failure text. Any other status leaves the status text as it was.
         */
        private fun SyncAccount.updateStatusText() {
            when (status) {
                SyncAccountStatus.DOING -> binding.accountStatus.setText(R.string.external_syncing)
                SyncAccountStatus.DONE, SyncAccountStatus.DO -> {
                    binding.accountStatus.text = ResourceUtils.getString(
                        R.string.external_account_recently_sync_time,
                        account.lastSyncDatetime.toClockZone().format(DateTimeFormatters.isoDateTime)
                    )
                }
                SyncAccountStatus.FAIL, SyncAccountStatus.FAIL_AUTH, SyncAccountStatus.FAIL_PARTIAL,
                SyncAccountStatus.SERVER_OVERWORK, SyncAccountStatus.CLIENT_NETWORK_ERROR -> {
                    // Failure statuses refresh the warning icon again before choosing which
                    // failure text to show.
                    updateWarningIcon()
                    binding.accountStatus.setText(
                        if (hasAuthFailed()) R.string.external_sync_auth_failed
                        else R.string.external_sync_failed
                    )
                }
                else -> {
                    // no operation
                }
            }
        }

        private fun SyncAccount.updateWarningIcon() {
            if (hasAuthFailed()) {
                // The warning appears at the end side of the account name, following the layout's
                // reading direction.
                binding.accountId.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, warningIcon, null)
            } else {
                // Clears all four compound drawables so a recycled row does not keep a warning
                // from an account it showed earlier.
                binding.accountId.setCompoundDrawablesRelative(null, null, null, null)
            }
        }

        /**
         * The name and warning icon are set for every status, while the status text may stay
         * unchanged for statuses that updateStatusText does not handle.
         */
        fun bind(item: SyncAccount) {
            with(binding) {
                accountId.text = item.account.accountName
                item.updateWarningIcon()
                item.updateStatusText()
            }
        }
    }

    /**
     * The whole footer row is clickable and has no data to bind, which is why bindFooter does
     * nothing.
     */
    inner class FooterViewHolder constructor(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener(::onFooterClick)
        }
        private fun onFooterClick(v: View) = userAction.refreshAccounts()
    }
}
