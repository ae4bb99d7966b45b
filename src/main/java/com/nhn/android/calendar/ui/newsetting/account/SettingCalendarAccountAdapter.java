/*
 * Lists the external calendar accounts between a fixed header row and a fixed footer row. The
 * header switches between an add-account prompt and a sync prompt depending on whether any
 * accounts exist. Each account row shows the account name, a warning icon on authentication
 * failure and a sync status line, and the footer opens schedule import. Every user action is
 * passed to the AdapterListener instead of being handled here. Positions are shifted by one for
 * the header, so account index i sits at adapter position i + 1.
 */
package com.nhn.android.calendar.ui.newsetting.account;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.AppSettings;
import com.nhn.android.calendar.external.CalendarAccount;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.support.util.TimeZoneViewUtils;
import com.nhn.android.calendar.ui.base.BaseListAdapter;
import com.nhn.android.calendar.ui.setting.account.AccountErrorType;

class SettingCalendarAccountAdapter extends BaseListAdapter<CalendarAccount> {
    /**
     * Both constants are used as counts of extra rows, not as view types; each adds one to the
     * item count.
     */
    private static final int VIEW_TYPE_HEADER = 1;
    private static final int VIEW_TYPE_FOOTER = 1;

    private CalendarAccountContract.AdapterListener listener;

    SettingCalendarAccountAdapter(@NonNull CalendarAccountContract.AdapterListener listener) {
        this.listener = listener;
    }

    private boolean isEmpty() {
        // Uses the base count so the header and footer are left out; with no accounts this is true
        // even though getItemCount returns 2.
        return super.getItemCount() == 0;
    }

    private boolean isHeaderPosition(int position) {
        return position == 0;
    }

    private boolean isFooterPosition(int position) {
        // Example: with 2 accounts getItemCount is 4, so position 3 is the footer and positions 1
        // and 2 hold accounts 0 and 1.
        return position == getItemCount() - 1;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + VIEW_TYPE_HEADER + VIEW_TYPE_FOOTER;
    }

    @Override
    public int getItemViewType(int position) {
        // The header is tested first, so with no accounts position 0 is the header and position 1
        // is the footer.
        if (isHeaderPosition(position)) {
            // Layout ids double as view types, which lets onCreateViewHolder inflate the type
            // directly.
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
            ((HeaderViewHolder) holder).bind();
            return;
        }

        if (isFooterPosition(position)) {
            // The footer has no data to bind.
            return;
        }

        ((ItemViewHolder) holder).bind(getItem(position - VIEW_TYPE_HEADER));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == R.layout.setting_calendar_account_header) {
            return new HeaderViewHolder(inflate(parent, viewType));
        }

        if (viewType == R.layout.setting_calendar_account_footer) {
            return new FooterViewHolder(inflate(parent, viewType));
        }

        // Any type other than header or footer gets the account row layout.
        return new ItemViewHolder(inflate(parent, viewType));
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.account_id)
        TextView accountId;

        @BindView(R.id.account_status)
        TextView accountStatus;

        @BindDrawable(R.drawable.ic_st_warning)
        Drawable warning;

        ItemViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.account_delete)
        void onDeleteClicked() {
            // The account is looked up by data index at click time, so the row's current position
            // is used rather than the one it was bound at.
            listener.deleteAccount(getItem(getAccountPosition()));
        }

        // 헤더 한 칸을 뺀 계정 목록상의 위치
        private int getAccountPosition() {
            return getAdapterPosition() - 1;
        }

        void bind(CalendarAccount account) {
            accountId.setText(account.getInfo().name);
            updateWarningIcon(account);
            bindStatus(account);
        }

        private void bindStatus(CalendarAccount account) {
            // DONE and DO show the last sync time in the app's configured time zone. The five
            // failure states show an auth-failure or a general failure message, and DOING shows
            // syncing. Any other status leaves the previous text in place.
            switch (account.syncStatus) {
                case DONE:
                case DO:
                    accountStatus.setText(ResourceUtils.getString(R.string.external_account_recently_sync_time,
                            account.getInfo().lastSyncTime.format(AppSettings.getInstance().getTimeZone())));
                    break;
                case FAIL:
                case FAIL_AUTH:
                case FAIL_PARTIAL:
                case SERVER_OVERWORK:
                case CLIENT_NETWORK_ERROR:
                    updateWarningIcon(account);
                    // Auth failure is judged from the account info's errorType, not from the
                    // FAIL_AUTH status.
                    accountStatus.setText(hasAuthFailed(account) ? R.string.external_sync_auth_failed
                            : R.string.external_sync_failed);
                    break;
                case DOING:
                    accountStatus.setText(R.string.external_syncing);
                    break;
                default:
            }
        }

        private void updateWarningIcon(CalendarAccount account) {
            if (hasAuthFailed(account)) {
                // The warning goes in the end slot, sized by its intrinsic bounds.
                accountId.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, warning, null);
            } else {
                // Clearing every slot matters because holders are recycled and may still carry a
                // previous account's icon.
                accountId.setCompoundDrawablesRelative(null, null, null, null);
            }
        }

        private boolean hasAuthFailed(CalendarAccount account) {
            return account.getInfo().errorType == AccountErrorType.AUTH_FAIL;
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

        void bind() {
            // With no accounts the header offers adding an account; otherwise it offers syncing.
            title.setText(isEmpty() ? R.string.external_account_add : R.string.external_sync);
            description.setText(isEmpty() ? R.string.external_account_add_desc : R.string.external_sync_desc);
            // Exactly one of syncButton and googleAccount is visible at a time.
            TimeZoneViewUtils.setVisible(syncButton, !isEmpty());
            TimeZoneViewUtils.setVisible((View) googleAccount, isEmpty());
        }

        @OnClick(R.id.sync_button)
        void onSyncClicked() {
            listener.syncAccounts();
        }

        @OnClick(R.id.google_account)
        void onGoogleAccountClicked() {
            listener.addGoogleAccount();
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {

        FooterViewHolder(View itemView) {
            super(itemView);

            // The whole footer row is the click target.
            itemView.setOnClickListener(clickedView -> listener.importSchedule());
        }

    }
}
