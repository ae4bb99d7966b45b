/*
 * Keeps the externalAccount table of linked outside accounts, keyed by accountId. Lookups, updates
 * and deletes by id share accountIdCondition, while the list queries either read the whole table
 * or run resource SQL with an empty condition set. hasGoogleAccount builds its own selection over
 * the two Google account type codes. insertExternalAccount stamps times on the account object it
 * is given before inserting it.
 */
package com.nhn.android.calendar.db.dao;

import android.database.Cursor;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.model.ExternalAccount;
import com.nhn.android.calendar.db.model.converter.ExternalAccountConverter;
import com.nhn.android.calendar.db.model.converter.IntegerConverter;
import com.nhn.android.calendar.db.schema.ExternalAccountSchema;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.ui.setting.external.ExternalAccountType;

import java.util.ArrayList;

import timber.log.Timber;

public class ExternalAccountDAO extends BaseDAO {

    private ConditionVariables accountNameCondition(String accountName) {
        return new ConditionVariables.Builder()
                .whereEqual(ExternalAccountSchema.Column.ACCOUNT_NAME, accountName)
                .build();
    }

    private ConditionVariables accountIdCondition(long accountId) {
        return new ConditionVariables.Builder()
                .whereEqual(ExternalAccountSchema.Column.ACCOUNT_ID, String.valueOf(accountId))
                .build();
    }

    public int deleteByAccountId(long accountId) {
        return delete(accountIdCondition(accountId));
    }

    /**
     * Returns true when at least one row has either Google account type; any exception during the
     * query is logged and reported as false.
     */
    public boolean hasGoogleAccount() {
        String[] projection = {ExternalAccountSchema.Column.ACCOUNT_ID.getColumnName()};
        String selection = ExternalAccountSchema.Column.ACCOUNT_TYPE.getColumnName() + "= ? OR " +
                ExternalAccountSchema.Column.ACCOUNT_TYPE.getColumnName() + "= ?";
        // The two codes are bound in the same order as the two placeholders in the selection.
        String[] selectionArgs = {String.valueOf(ExternalAccountType.GOOGLE.getCode()),
                String.valueOf(ExternalAccountType.GOOGLE_SIGN_IN.getCode())
        };

        try (Cursor cursor = query(projection, selection, selectionArgs, null)) {
            return cursor.moveToFirst();
        } catch (Exception e) {
            Timber.e(e, "Failed to have a external account");
        }

        return false;
    }

    /**
     * Changes the account it is given: createDatetime is always set to now, while an existing
     * lastSyncDatetime is kept and only a null one is filled. Returns insertModel's result.
     */
    public long insertExternalAccount(ExternalAccount account) {
        account.createDatetime = new Datetime();

        if (account.lastSyncDatetime == null) {
            account.lastSyncDatetime = new Datetime();
        }

        return super.insertModel(account);
    }

    /**
     * Single-row lookup by account id through queryObject.
     */
    public ExternalAccount getExternalAccount(long accountId) {
        ExternalAccountConverter converter = new ExternalAccountConverter();
        ConditionVariables conditionVariables = accountIdCondition(accountId);
        return queryObject(converter, null, conditionVariables);
    }

    /**
     * ConditionVariables.create() adds no filter, so every account row is returned.
     */
    public ArrayList<ExternalAccount> getExternalAccounts() {
        ExternalAccountConverter converter = new ExternalAccountConverter();
        ConditionVariables conditionVariables = ConditionVariables.create();

        return selectListWithColumns(converter, null, conditionVariables);
    }

    /**
     * Accounts picked by the calendar change-log resource query; all of the filtering lives in
     * that SQL.
     */
    public ArrayList<ExternalAccount> getCalendarChangeLogAccounts() {
        return selectListByResId(new ExternalAccountConverter(),
                R.string.select_external_account_by_calendar_change_log,
                ConditionVariables.create()
        );
    }

    /**
     * Same as getCalendarChangeLogAccounts, but driven by the event change-log resource query.
     */
    public ArrayList<ExternalAccount> getEventChangeLogAccounts() {
        return selectListByResId(new ExternalAccountConverter(),
                R.string.select_external_account_by_event_change_log,
                ConditionVariables.create()
        );
    }

    /**
     * Account ids from the resource query for writable accounts, read as integers.
     */
    public ArrayList<Integer> getWriteAccountIds() {
        return selectListByResId(new IntegerConverter(),
                R.string.select_external_account_id_for_write,
                ConditionVariables.create()
        );
    }

    public int updateExternalAccount(ExternalAccount accountValues) {
        return updateModel(accountValues, accountIdCondition(accountValues.accountId));
    }

    /**
     * Table name used by the inherited BaseDAO queries.
     */
    @Override
    protected String getTableName() {
        return "externalAccount";
    }
}
