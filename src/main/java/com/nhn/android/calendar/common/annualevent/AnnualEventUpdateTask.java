/*
 * Downloads one country's annual events from the CalDAV client and replaces the local annual event
 * rows with them. updateForCountry drives the flow. It reads the stored update date for the
 * country and asks the server for its current update date. When the stored date is not older it
 * skips the download; otherwise it fetches events for the solar range and writes them in one
 * transaction. The country code and server update date are kept in fields because toContentValues
 * and notifyUpdateStatus read them later, so updateForCountry must set them first, and
 * notifyUpdateStatus then stores or clears the date.
 */
package com.nhn.android.calendar.common.annualevent;

import android.content.ContentValues;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.nhn.android.calendar.CalendarApplication;
import com.nhn.android.calendar.api.caldav.CalDavApiClient;
import com.nhn.android.calendar.api.caldav.exception.CalDavException;
import com.nhn.android.calendar.api.caldav.model.annual.AnnualEventResponseBody;
import com.nhn.android.calendar.common.CalendarEvents;
import com.nhn.android.calendar.common.NaverCalendarInfo;
import com.nhn.android.calendar.db.ContentRepository;
import com.nhn.android.calendar.db.TransactionManager;
import com.nhn.android.calendar.db.dao.AnnualEventDAO;
import com.nhn.android.calendar.db.schema.AnnualEventSchema;
import com.nhn.android.calendar.model.type.AnnualEventType;
import com.nhn.android.calendar.support.dagger.AppInjector;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.support.date.SupportDateTime;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.util.CollectionUtils;
import com.nhn.android.calendar.ui.widget.WidgetBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class AnnualEventUpdateTask {

    /**
     * Package-private rather than private so the members injector in this package can assign it;
     * the Caldav qualifier selects which client binding is used.
     */
    @Inject
    @Named("Caldav")
    CalDavApiClient calDavApiClient;

    private AnnualEventDAO annualEventDAO;
    private String updateDate;
    private String countryCode;

    public AnnualEventUpdateTask() {
        // Injection runs first so calDavApiClient is set before any fetch; each task instance gets
        // its own DAO.
        AppInjector.getComponent().inject(this);
        this.annualEventDAO = new AnnualEventDAO();
    }

    @WorkerThread
    protected void updateForCountry(@NonNull String countryCode) {
        // Assigned before any early return because notifyUpdateStatus writes the stored date under
        // this.countryCode even on failure.
        this.countryCode = countryCode;

        // Read before anything is written so the comparison below sees the value left by the
        // previous run; it is null before the first run and after a failed one.
        final String preUpdateDate = NaverCalendarInfo.getAnnualEventDownloadYn(countryCode);
        this.updateDate = fetchUpdateDate(this.countryCode);

        // A null or empty server date ends as FAIL, which also clears the stored date;
        // fetchUpdateDate returns null when it swallows a CalDavException.
        if (TextUtils.isEmpty(this.updateDate)) {
            Timber.d("updateDate empty countryCode=" + this.countryCode);
            notifyUpdateStatus(AnnualEventUpdateStatus.FAIL);
            return;
        }

        if (isAlreadyRecent(preUpdateDate, this.updateDate)) {
            Timber.d(this.countryCode + " already recent version! preUpdateDate=" + preUpdateDate + "/updateDate=" + updateDate);
            notifyUpdateStatus(AnnualEventUpdateStatus.NO_NEED_UPDATE);
            return;
        }

        List<AnnualEventResponseBody> result = this.fetchAnnualEvents(this.countryCode);

        // An empty list also covers any exception inside fetchAnnualEvents, since that method
        // returns an empty list instead of throwing.
        if (CollectionUtils.isNullOrEmpty(result)) {
            notifyUpdateStatus(AnnualEventUpdateStatus.FAIL);
            return;
        }

        AnnualEventUpdateStatus status = insertAnnualEvents(this.countryCode, preUpdateDate, this.updateDate, result);
        notifyUpdateStatus(status);
        // Sent after the insert whether it returned SUCCESS or FAIL, but not on the early returns
        // above.
        WidgetBroadcastManager.sendWidgetBroadcast(CalendarApplication.getContext(), "com.nhn.android.calendar.intent.action.UPDATE_WIDGET");
    }

    @NonNull
    private List<AnnualEventResponseBody> fetchAnnualEvents(@NonNull String countryCode) {
        try {
            // Requests events between the start and end of the range given by getSolarRange, each
            // formatted with toDateString.
            final DatetimeRange range = SupportDateTime.getSolarRange();
            return calDavApiClient.getAnnualEvents(range.getStart().toDateString(), range.getEnd().toDateString(), countryCode);
        } catch (Exception e) {
            Timber.e(e, "getAnnualEvents failed");
        }
        return new ArrayList<>();
    }

    private String fetchUpdateDate(@NonNull String countryCode) {
        try {
            // Only CalDavException is caught; any other exception thrown by the client propagates
            // out of updateForCountry.
            return calDavApiClient.getAnnualUpdateDate(countryCode);
        } catch (CalDavException e) {
            // 실패 시 null 반환
        }
        return null;
    }

    private void notifyUpdateStatus(AnnualEventUpdateStatus status) {
        // SUCCESS resets AnnualEventApp, stores the new update date and posts
        // AnnualEventUpdateEvent. FAIL stores null so the next run's isAlreadyRecent returns false
        // and forces a download. NO_NEED_UPDATE leaves everything as it was.
        if (status == AnnualEventUpdateStatus.SUCCESS) {
            AnnualEventApp.reset();
            NaverCalendarInfo.setAnnualEventDownloadYn(this.countryCode, this.updateDate);
            EventBusProvider.post(new CalendarEvents.AnnualEventUpdateEvent());
        } else if (status == AnnualEventUpdateStatus.FAIL) {
            NaverCalendarInfo.setAnnualEventDownloadYn(this.countryCode, null);
        }
    }

    private boolean isAlreadyRecent(@Nullable String preUpdateDate, @NonNull String recentlyUpdateDate) {
        // Plain string comparison: a stored value of 0005 against a server value of 0004 or 0005
        // counts as recent, against 0006 it does not, and a null stored value never does.
        return preUpdateDate != null && preUpdateDate.compareTo(recentlyUpdateDate) >= 0;
    }

    private ContentValues toContentValues(AnnualEventResponseBody responseBody) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put(AnnualEventSchema.Column.ANNUAL_EVENT_ID.getColumnName(), responseBody.getEventId());
        // The server's event type code is mapped through AnnualEventType and stored as its local
        // code.
        contentValues.put(AnnualEventSchema.Column.ANNUAL_EVENT_TYPE.getColumnName(), AnnualEventType.getByServerCode(responseBody.getEventType()).getCode());
        contentValues.put(AnnualEventSchema.Column.ANNUAL_EVENT_NAME.getColumnName(), responseBody.getEventName());
        contentValues.put(AnnualEventSchema.Column.ANNUAL_EVENT_DATE.getColumnName(), responseBody.getDate());
        // A null lunar date is stored as an empty string.
        contentValues.put(AnnualEventSchema.Column.LUNAR_DATE.getColumnName(), nullToEmpty(responseBody.getLunarDate()));
        // The country comes from the task's field, not from the response.
        contentValues.put(AnnualEventSchema.Column.COUNTRY_CODE.getColumnName(), this.countryCode);
        return contentValues;
    }

    private AnnualEventUpdateStatus insertAnnualEvents(
            @NonNull String countryCode,
            @Nullable String preUpdateDate,
            @NonNull String recentlyUpdateDate,
            @NonNull List<AnnualEventResponseBody> annualEventResponses) {
        Timber.i("updateAnnualEventDataOnDB: countryCode(" + countryCode + "), preUpdateDate(" + preUpdateDate + "), recentlyUpdateDate(" + recentlyUpdateDate + ")");

        final TransactionManager tm = new TransactionManager(ContentRepository.DbType.SHARE);

        try {
            tm.begin();

            // Existing rows are removed inside the same transaction, before the new rows are
            // added.
            annualEventDAO.deleteAll();

            for (AnnualEventResponseBody item : annualEventResponses) {
                ContentValues contentValues = toContentValues(item);
                annualEventDAO.insert(contentValues);
            }
            // Reached only when every insert returned without throwing; an exception skips it and
            // the method falls through to FAIL, while end runs in every case.
            tm.setSuccessful();
            Timber.i(countryCode + " annualEvents insert completed. TotalSize(" + annualEventResponses.size() + ")");
            return AnnualEventUpdateStatus.SUCCESS;
        } catch (Exception e) {
            Timber.e(e, "updateAnnualEventDataOnDB failed, preUpdateDate(" + preUpdateDate + "), updateDate(" + recentlyUpdateDate + ")");
        } finally {
            tm.end();
        }

        return AnnualEventUpdateStatus.FAIL;
    }

    private String nullToEmpty(@Nullable String value) {
        return value == null ? "" : value;
    }

    /**
     * Outcome of one update run, interpreted by notifyUpdateStatus.
     */
    enum AnnualEventUpdateStatus {
        SUCCESS, FAIL, NO_NEED_UPDATE
    }
}
