/*
 * Downloads a country's annual event data and rewrites the local annualEvent table when the server
 * reports a newer update date. updateAnnualEvents first fetches the server's update date and
 * compares it with the stored one. Only then does it fetch the full data and rewrite the table in
 * one transaction, returning a status instead of throwing. handleResult then acts on that status.
 * countryCode and recentUpdateDate are set by updateAnnualEvents and read by handleResult, so both
 * must run in that order on the same instance.
 */
package com.nhn.android.calendar.db.bo.helper;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.AppContext;
import com.nhn.android.calendar.CalendarApplication;
import com.nhn.android.calendar.common.NaverCalendarInfo;
import com.nhn.android.calendar.db.bo.AnnualEventLoader;
import com.nhn.android.calendar.model.type.AnnualEventType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.task.ParallelAsyncTask;
import com.nhn.android.calendar.support.util.HttpConnector;
import com.nhn.android.calendar.support.util.LogUtils;
import com.nhn.android.calendar.ui.widget.WidgetBroadcastManager;
import com.nhncorp.nelo2.android.NeloLog;

import org.json.JSONArray;
import org.json.JSONObject;

public class AnnualEventUpdateTask extends ParallelAsyncTask {

    private static final String TAG = LogUtils.truncateTag("AnnualEventUpdateTask");

    private static final String DELETE_SQL = "DELETE from annualEvent";

    /**
     * The six placeholders fill the columns in order: id, type code, name, date, lunar date and
     * country code.
     */
    private static final String INSERT_SQL =
            "INSERT OR REPLACE INTO annualEvent VALUES (?, ?, ?, ?, ?, ?)";

    private String recentUpdateDate;

    private String countryCode;

    private HttpConnector httpConnector  = new HttpConnector();

    @Override
    protected Object doInBackground(Object... paramsIn) {
        // The varargs array must actually be a String[] with the country code first, or the cast
        // throws.
        return updateAnnualEvents((String[]) paramsIn);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleResult((AnnualEventUpdateStatus) result);
    }

    protected AnnualEventUpdateStatus updateAnnualEvents(String... paramsIn) {
        countryCode = paramsIn[0];
        SQLiteDatabase db = AppComponents.getDatabaseHelper().getDatabase();
        // Read before any fetch. Null means no update date has been stored for this country.
        String preUpdateDate = NaverCalendarInfo.getAnnualEventUpdateDate(countryCode);
        recentUpdateDate = fetchUpdateDate(countryCode);

        // An empty update date, or one that failed to fetch, ends with FAIL, and handleResult then
        // clears the stored date.
        if (TextUtils.isEmpty(recentUpdateDate)) {
            LogUtils.logDebug(TAG, "updateDate empty countryCode=" + countryCode);
            return AnnualEventUpdateStatus.FAIL;
        }

        if (isRecentVersion(preUpdateDate, recentUpdateDate)) {
            LogUtils.logDebug(TAG, countryCode + " already recent version! preUpdateDate="
                    + preUpdateDate + "/updateDate=" + recentUpdateDate);
            return AnnualEventUpdateStatus.NO_NEED_UPDATE;
        }

        String json = fetchAnnualData(countryCode);
        if (json == null) {
            return AnnualEventUpdateStatus.FAIL;
        }

        return applyAnnualEvents(countryCode, db, preUpdateDate, recentUpdateDate, json);
    }

    protected void handleResult(AnnualEventUpdateStatus result) {
        if (result == AnnualEventUpdateStatus.SUCCESS) {
            // On success, the cache is cleared so that loaders re-read the new rows. Then the new
            // date is stored and a time zone change broadcast is sent.
            AnnualEventLoader.clearCache();
            NaverCalendarInfo.setAnnualEventUpdateDate(countryCode, recentUpdateDate);
            Intent broadcast = new Intent("com.nhn.android.calendar.intent.action.CHANGE_TIME_ZONE");
            CalendarApplication.getInstance().sendBroadcast(broadcast);
        } else if (result == AnnualEventUpdateStatus.FAIL) {
            // A null stored date makes isRecentVersion return false, so the next run downloads the
            // full data whatever the server date is.
            NaverCalendarInfo.setAnnualEventUpdateDate(countryCode, null);
        }
        // Widgets are told to refresh after every result, NO_NEED_UPDATE included.
        WidgetBroadcastManager.sendBroadcast(CalendarApplication.getAppContext(),
                "com.nhn.android.calendar.intent.action.UPDATE_WIDGET");
    }

    private AnnualEventUpdateStatus applyAnnualEvents(String countryCode,
            SQLiteDatabase db, String preUpdateDate, String recentlyUpdateDate, String json) {
        NeloLog.info(TAG, "updateAnnualEventDataOnDB: countryCode("
                + countryCode + "), preUpdateDate(" + preUpdateDate
                + "), recentlyUpdateDate(" + recentlyUpdateDate + ")");
        SQLiteStatement statement = null;
        try {
            // The delete and all inserts share one transaction. If any item fails to parse or
            // insert, setTransactionSuccessful is never reached, so endTransaction rolls back and
            // the previous rows stay.
            db.beginTransaction();
            statement = db.compileStatement(INSERT_SQL);
            db.execSQL(DELETE_SQL);
            JSONArray listArr = new JSONArray(json);
            int size = listArr.length();
            for (int index = 0; index < size; index++) {
                JSONObject item = listArr.getJSONObject(index);
                statement.bindLong(1, item.optLong("id"));
                // The server's type string is mapped to the local type, and that type's code is
                // stored as text.
                statement.bindString(2, String.valueOf(AnnualEventType
                        .getByServerCode(
                                item.optString("type"))
                        .getCode()));
                statement.bindString(3, item.optString("name"));
                statement.bindString(4, item.optString("date"));
                // A lunarDate read as the text "null" is stored as an empty string.
                statement.bindString(5, nullToEmpty(item
                        .optString("lunarDate")));
                statement.bindString(6, countryCode);
                statement.execute();
            }
            db.setTransactionSuccessful();
            NeloLog.info(TAG, countryCode + " annualEvents insert completed. TotalSize("
                    + size + ")");
            return AnnualEventUpdateStatus.SUCCESS;
        } catch (Exception e) {
            NeloLog
                    .error(e, TAG,
                            "updateAnnualEventDataOnDB failed, preUpdateDate("
                                    + preUpdateDate + "), updateDate("
                                    + recentlyUpdateDate + ")");
        } finally {
            db.endTransaction();
            if (statement != null) {
                statement.close();
            }
        }

        return AnnualEventUpdateStatus.FAIL;
    }

    @Nullable
    private String fetchAnnualData(String countryCode) {
        String json = null;
        try {
            // Any exception is logged and turned into null, which updateAnnualEvents reports as
            // FAIL.
            json = httpConnector.requestString(buildAnnualDataUrl(countryCode));

        } catch (Exception e) {
            NeloLog.error(e, TAG, "getAnnualDataToJson failed");
        }
        return json;
    }

    /**
     * Compares the dates as strings, so the order is lexicographic. A stored date equal to the
     * server's counts as recent and yields NO_NEED_UPDATE. With no stored date, the data is never
     * recent.
     */
    private boolean isRecentVersion(String preUpdateDate, String recentUpdateDate) {
        return (preUpdateDate != null && preUpdateDate.compareTo(recentUpdateDate) >= 0);
    }

    @Nullable
    private String fetchUpdateDate(String countryCode) {
        String updateDate = null;
        try {
            updateDate = httpConnector.requestString(buildUpdateDateUrl(countryCode));
        } catch (Exception e) {
            NeloLog.error(e, TAG, "getAnnualUpdateDate failed");
        }

        return updateDate;
    }

    private String nullToEmpty(String lunarDate) {
        return lunarDate.equals("null") ? "" : lunarDate;
    }

    private String buildUpdateDateUrl(String countryCode) {
        String updateDateUrl = "https://" +
                AppContext.getServerConfig().getCaldavHost() + "/info/holiday/lastupdate?countryCode=%s";
        return String.format(
                updateDateUrl,
                countryCode);
    }

    private String buildAnnualDataUrl(String countryCode) {
        String annualUrl = "https://"
                + AppContext.getServerConfig().getCaldavHost()
                + "/info/holiday?startDate=%s&endDate=%s&countryCode=%s";
        // Asks for the widest span: the minimum Datetime at start of day shifted by 1, up to the
        // maximum shifted by -1. This matches the delete of the whole table before the insert.
        return String.format(
                annualUrl,
                Datetime.getMinimum().toStartOfDay().shift(1).formatDate(),
                Datetime.getMaximum().toStartOfDay().shift(-1).formatDate(), countryCode);
    }

    /**
     * NO_NEED_UPDATE leaves both the table and the stored date untouched.
     */
    enum AnnualEventUpdateStatus {
        SUCCESS,
        FAIL,
        NO_NEED_UPDATE
    }
}
