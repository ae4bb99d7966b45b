/*
 * Shows the synced calendar accounts as a RecyclerView list framed by a header at position 0 and a
 * footer at the last position. Account rows are shifted by one, so adapter position p shows list
 * item p - 1 in onBindViewHolder and in the delete handler. The header switches between
 * add-account and sync text depending on whether the list is empty. Every click in the header,
 * rows and footer is forwarded to the UserAction given at construction.
 */
package com.nhn.android.calendar.ui.setting.account;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.support.util.ViewUtils;
import com.nhn.android.calendar.sync.SyncAccount;
import com.nhn.android.calendar.ui.base.RecyclerViewArrayAdapter;
import com.nhn.android.calendar.core.mobile.model.external.ExternalAuthenticationType;

class SettingCalendarAccountAdapter extends RecyclerViewArrayAdapter<SyncAccount> {

    /**
     * Subtracted from the item count to find the footer's index.
     */
    private static final int DEFAULT_VIEW_TYPE = 1;
    /**
     * Added twice in getItemCount, once for the header and once for the footer; with 3 accounts
     * the count is 5, the header is at 0, accounts at 1 to 3, and the footer at 4.
     */
    private static final int SPARE_VIEW_TYPE = 1;
    private SettingCalendarAccountContracts.UserAction userAction;

    SettingCalendarAccountAdapter(@NonNull SettingCalendarAccountContracts.UserAction userAction) {
        this.userAction = userAction;
    }

    @Override
    public int getItemCount() {
        // With no accounts the count is 2: header at 0 and footer at 1.
        return super.getItemCount() + SPARE_VIEW_TYPE + SPARE_VIEW_TYPE;
    }

    /**
     * Returns layout ids as view types so onCreateViewHolder can inflate the type directly.
     */
    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return R.layout.setting_calendar_account_header;
        }

        if (isFooterPosition(position)) {
            return R.layout.setting_calendar_account_footer;
        }

        return R.layout.setting_calendar_account_list_item;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isHeaderPosition(position)) {
            ((HeaderViewHolder) holder).updateHeader();
            return;
        }
        if (isFooterPosition(position)) {
            return;
        }

        ((ItemViewHolder) holder).bind(getItem(position - 1));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == R.layout.setting_calendar_account_header) {
            return new HeaderViewHolder(inflateItemView(parent, viewType));
        }

        if (viewType == R.layout.setting_calendar_account_footer) {
            return new FooterViewHolder(inflateItemView(parent, viewType));
        }

        return new ItemViewHolder(inflateItemView(parent, viewType));
    }

    private boolean isAccountListEmpty() {
        return super.getItemCount() == 0;
    }

    private boolean isHeaderPosition(int position) {
        return position == 0;
    }

    private boolean isFooterPosition(int position) {
        return position == getItemCount() - DEFAULT_VIEW_TYPE;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.account_id)
        TextView accountId;

        @BindView(R.id.account_status)
        TextView accountStatus;

        @BindDrawable(R.drawable.ic_warning)
        Drawable warning;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.account_delete)
        void onDeleteClicked() {
            // Turns the holder's adapter position into a list index by removing the header offset.
            userAction.onAccountDeleted(getItem(getAccountPosition()));
        }

        void bind(SyncAccount syncAccount) {
            accountId.setText(syncAccount.getExternalAccount().accountName);
            updateWarningIcon(syncAccount);
            updateStatus(syncAccount);
        }

        /**
         * DOING shows a syncing label. Every failure status shows the auth-failed text when the
         * account's authentication type is AUTH_FAIL and the generic failure text otherwise. DONE
         * and DO show the last sync time in the current time zone.
         */
        private void updateStatus(SyncAccount syncAccount) {
            switch (syncAccount.syncStatus) {
                case DOING:
                    accountStatus.setText(R.string.external_syncing);
                    break;
                case FAIL:
                case FAIL_AUTH:
                case FAIL_PARTIAL:
                case SERVER_OVERWORK:
                case CLIENT_NETWORK_ERROR:
                    updateWarningIcon(syncAccount);
                    accountStatus.setText(isAuthFailed(syncAccount) ? R.string.external_sync_auth_failed : R.string.external_sync_failed);
                    break;
                case DONE:
                case DO:
                    accountStatus.setText(ResourceUtils.getString(R.string.external_account_recently_sync_time, syncAccount.getExternalAccount().lastSyncTime.toDisplayString(CalendarTime.getInstance().getCurrentTimeZone())));
                    break;
            }
        }

        private void updateWarningIcon(SyncAccount syncAccount) {
            if (isAuthFailed(syncAccount)) {
                // Intrinsic bounds give the warning icon a size, which it needs to be drawn at the
                // end of the account name.
                accountId.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, warning, null);
            } else {
                accountId.setCompoundDrawablesRelative(null, null, null, null);
            }
        }

        private int getAccountPosition() {
            return getAdapterPosition() - 1;
        }

        private boolean isAuthFailed(SyncAccount syncAccount) {
            return syncAccount.getExternalAccount().authenticationType == ExternalAuthenticationType.AUTH_FAIL;
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.description)
        TextView description;

        @BindView(R.id.sync_button)
        ImageView syncButton;

        @BindView(R.id.google_account)
        TextView googleAccount;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.sync_button)
        void onSyncClicked() {
            userAction.onSyncClicked();
        }

        @OnClick(R.id.google_account)
        void onGoogleAccountClicked() {
            userAction.onGoogleAccountClicked();
        }

        /**
         * An empty list shows the add-account text and the Google account link; otherwise it shows
         * the sync text and the sync button.
         */
        void updateHeader() {
            title.setText(isAccountListEmpty() ? R.string.external_account_add : R.string.external_sync);
            description.setText(isAccountListEmpty() ? R.string.external_account_add_desc : R.string.external_sync_desc);
            ViewUtils.setVisible(syncButton, !isAccountListEmpty());
            ViewUtils.setVisible(googleAccount, isAccountListEmpty());
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        FooterViewHolder(View itemView) {
            super(itemView);
            // The whole footer row acts as the import-schedule button.
            itemView.setOnClickListener(this::onFooterClicked);
        }

        private void onFooterClicked(View view) {
            userAction.onImportScheduleClicked();
        }
    }
}
