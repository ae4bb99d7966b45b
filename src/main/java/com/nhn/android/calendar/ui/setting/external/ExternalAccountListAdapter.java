/*
 * Binds each external sync account to a list row showing its email and a status line whose text,
 * color and warning icon depend on the account's sync status. getView reuses rows through an
 * ImportSyncHolder stored as the view tag, so the lookups by id run only when a row is first
 * inflated. Both row clicks are forwarded to the OnAccountClickListener set with
 * setAccountClickListener, and that listener is read when a click happens, not when the row is
 * bound. The list held in accounts, not the superclass's, backs getCount, getItem and getItemId.
 */
package com.nhn.android.calendar.ui.setting.external;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.db.model.ExternalAccount;
import com.nhn.android.calendar.sync.SyncAccount;
import com.nhn.android.calendar.sync.SyncStatus;

import java.util.ArrayList;

public class ExternalAccountListAdapter extends ArrayAdapter<SyncAccount> {

    /**
     * Backs every count and lookup in this adapter; setAccounts swaps it without touching the list
     * the ArrayAdapter superclass was given.
     */
    private ArrayList<SyncAccount> accounts;
    private LayoutInflater inflater;
    private Context context;
    private OnAccountClickListener listener;

    public ExternalAccountListAdapter(Context context, ArrayList<SyncAccount> accounts) {
        super(context, 0, accounts);
        this.context = context;
        this.accounts = accounts;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Static accessor the click handlers in getView use to read the current listener at click
     * time.
     */
    public static OnAccountClickListener getAccountClickListener(ExternalAccountListAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public SyncAccount getItem(int position) {
        return accounts.get(position);
    }

    public ArrayList<SyncAccount> getAccounts() {
        return accounts;
    }

    public SyncStatus getSyncStatus(int position) {
        return getItem(position).syncStatus;
    }

    public void setAccounts(ArrayList<SyncAccount> accounts) {
        this.accounts = accounts;
    }

    public void setAccountClickListener(OnAccountClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the stored account id, so ids follow accounts rather than positions.
        return accounts.get(position).getAccount().id;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ImportSyncHolder holder;

        // Only a fresh row looks up its child views; a recycled row takes the holder saved in its
        // tag.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.external_account_list_item, null);

            holder = new ImportSyncHolder();
            holder.rowView = convertView.findViewById(R.id.external_account_list_row);
            holder.emailView = (TextView)convertView.findViewById(R.id.external_account_email);
            holder.syncStatusView = (TextView)convertView.findViewById(R.id.external_account_sync_status);
            holder.removeView = convertView.findViewById(R.id.external_account_remove);
            holder.warnView = convertView.findViewById(R.id.external_account_warn);

            convertView.setTag(holder);
        } else {
            holder = (ImportSyncHolder)convertView.getTag();
        }

        final ExternalAccount account = this.accounts.get(position).getAccount();

        holder.emailView.setText(account.email);
        String syncStatusStr = null;
        boolean showWarn = false;

        SyncStatus syncStatus = getSyncStatus(position);
        // DOING shows the syncing text; DO and DONE show the last sync time relative to now; every
        // failure status shows an auth-failure or generic failure text. Any other status leaves
        // syncStatusStr null.
        switch (syncStatus) {
            case DOING:
                showWarn = false;
                syncStatusStr = context.getString(R.string.external_syncing);
                holder.syncStatusView.setTextColor(context.getResources().getColor(R.color.setting_sub_row_text));
            break;

            case DO:
            case DONE:
                holder.syncStatusView.setTextColor(context.getResources().getColor(R.color.setting_attribute_text_color));
                syncStatusStr = context.getString(R.string.external_account_recently_sync_time, account.lastSyncTime.formatRelativeTo(CalendarTime.getInstance().getTime()));
                showWarn = false;
            break;

            case FAIL:
            case FAIL_AUTH:
            case FAIL_PARTIAL:
            case SERVER_OVERWORK:
            case CLIENT_NETWORK_ERROR:
                holder.syncStatusView.setTextColor(context.getResources().getColor(R.color.setting_attribute_text_color));

                // Among failure statuses, only an account whose authentication type is AUTH_FAIL
                // gets the warning icon and the tappable row.
                if (account.authenticationType == ExternalAuthenticationType.AUTH_FAIL) {
                    syncStatusStr = context.getString(R.string.external_sync_auth_failed);
                    showWarn = true;
                } else {
                    syncStatusStr = context.getString(R.string.external_sync_failed);
                    showWarn = false;
                }
            break;

            default:
            break;
        }

        holder.warnView.setVisibility(showWarn ? View.VISIBLE : View.GONE);

        // The row is clickable only while the warning shows; otherwise its listener is cleared,
        // which matters because a recycled row may still carry one from an earlier account.
        holder.rowView.setOnClickListener((showWarn ? new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getAccountClickListener(ExternalAccountListAdapter.this).onAccountItemClick(account);
            }
        } : null));

        // The remove button is wired for every status and passes the bound position along with the
        // account.
        holder.removeView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getAccountClickListener(ExternalAccountListAdapter.this).onAccountRemoveClick(account, position);
            }
        });

        holder.syncStatusView.setText(syncStatusStr);

        return convertView;
    }

    /**
     * Caches a row's child views so getView can rebind a recycled row without repeated
     * findViewById calls.
     */
    public class ImportSyncHolder {
        public View rowView;
        public TextView emailView;
        public TextView syncStatusView;
        public View removeView;
        public View warnView;

        private ImportSyncHolder() {}
    }

    /**
     * 연동 계정 클릭 인터페이스.
     */
    public interface OnAccountClickListener {
        void onAccountItemClick(ExternalAccount account);

        void onAccountRemoveClick(ExternalAccount account, int position);
    }

}
