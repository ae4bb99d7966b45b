/*
 * Refreshes the locally stored annual events for one country from the CalDav server.
 * updateAnnualEvents first asks the server for the country's latest update date and compares it
 * with the date saved in NaverCalendarInfo. Only when the saved date is missing or older does it
 * download the events for the supported date range and replace the table contents inside one
 * SHARE-database transaction. The countryCode and recentUpdateDate fields are set at the start of
 * each run and read later by toContentValues and handleUpdateStatus, so they are per-run state
 * shared across those methods. Every outcome ends in handleUpdateStatus, which saves or clears the
 * stored update date.
 */
package com.nhn.android.calendar.legacy.annualevent

import java.time.format.DateTimeFormatter
import java.time.LocalDate
import android.content.ContentValues
import android.content.Context
import androidx.annotation.WorkerThread
import com.nhn.android.calendar.core.common.support.util.CollectionUtils
import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient
import com.nhn.android.calendar.core.mobile.caldav.exception.CalDavException
import com.nhn.android.calendar.core.mobile.caldav.model.annual.AnnualEventResponseBody
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.TransactionManager
import com.nhn.android.calendar.core.mobile.database.annual.dao.AnnualEventDAO
import com.nhn.android.calendar.core.mobile.database.annual.schema.AnnualEventSchema
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.core.mobile.datastore.NaverCalendarInfo
import com.nhn.android.calendar.core.mobile.widget.core.WidgetBroadcastManager
import com.nhn.android.calendar.core.model.annual.AnnualEventType
import com.nhn.android.calendar.legacy.datetime.SupportDateTime
import com.nhn.android.calendar.legacy.event.EventBusProvider
import com.nhn.android.calendar.legacy.event.LegacyCalendarEvents
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import org.apache.commons.lang3.StringUtils
import timber.log.Timber

class AnnualEventUpdateTask(context: Context) {
    /** 새로고침 결과 상태. */
    enum class AnnualEventUpdateStatus { SUCCESS, FAIL, NO_NEED_UPDATE }

    /**
     * Hilt entry point, because this class is created with a plain constructor rather than
     * injected. The init block pulls the "Caldav"-named client and the widget manager from the
     * singleton component through it.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AnnualEventUpdateTaskEntryPoint {
        val widgetBroadcastManager: WidgetBroadcastManager

        @get:Named("Caldav")
        val calDavApiClient: CalDavApiClient
    }

    private val calDavApiClient: CalDavApiClient
    private val annualEventDao: AnnualEventDAO
    private val widgetBroadcastManager: WidgetBroadcastManager

    /**
     * Country of the run in progress. It is written into every inserted row and used as the key
     * when the update date is saved or cleared.
     */
    private var countryCode: String? = null

    /**
     * Server update date of the run in progress. It is null when fetchUpdateDate failed.
     */
    private var recentUpdateDate: String? = null

    init {
        // EntryPoints.get is given the application context, which is where the singleton component
        // is reached.
        val appContext = context.applicationContext
        val entryPoint =
            EntryPoints.get(appContext, AnnualEventUpdateTaskEntryPoint::class.java)

        calDavApiClient = entryPoint.calDavApiClient
        annualEventDao = DatabaseFactory.annualEventDAO()
        widgetBroadcastManager = entryPoint.widgetBroadcastManager
    }

    /**
     * Requests events from the start to the end of SupportDateTime.supportDateTimeRange as ISO
     * dates. Any exception is logged and becomes an empty list, which updateAnnualEvents treats as
     * FAIL.
     */
    private fun fetchAnnualEvents(country: String): List<AnnualEventResponseBody> {
        return try {
            val range = SupportDateTime.supportDateTimeRange
            calDavApiClient.fetchAnnualEvents(
                range.start.formatIsoDate(),
                range.end.formatIsoDate(),
                country
            )
        } catch (e: Exception) {
            Timber.e(e, "getAnnualEvents failed")
            ArrayList()
        }
    }

    /**
     * Only CalDavException is turned into null, which leads to FAIL. Other exceptions propagate
     * out of updateAnnualEvents.
     */
    private fun fetchUpdateDate(country: String): String? {
        return try {
            calDavApiClient.fetchAnnualUpdateDate(country)
        } catch (e: CalDavException) {
            null
        }
    }

    /**
     * SUCCESS clears AnnualEventApp's in-memory data, stores the new date and posts an event so
     * listeners reload. FAIL stores null, so the next run's isUpToDate returns false and forces a
     * download. NO_NEED_UPDATE changes nothing.
     */
    private fun handleUpdateStatus(status: AnnualEventUpdateStatus) {
        if (status == AnnualEventUpdateStatus.SUCCESS) {
            AnnualEventApp.clear()
            NaverCalendarInfo.setAnnualEventUpdateDate(countryCode, recentUpdateDate)
            EventBusProvider.post(LegacyCalendarEvents.AnnualEventUpdateEvent())
        } else if (status == AnnualEventUpdateStatus.FAIL) {
            NaverCalendarInfo.setAnnualEventUpdateDate(countryCode, null)
        }
    }

    /**
     * Plain string comparison, so it orders dates correctly only when both share one fixed-width
     * format. For example, "20240105" >= "20231231" is true. A null stored date always counts as
     * outdated.
     */
    private fun isUpToDate(currentUpdate: String?, recentUpdate: String): Boolean {
        return currentUpdate != null && currentUpdate >= recentUpdate
    }

    /**
     * Both dates pass through toIsoDate, so an unparseable or missing date is stored as "". The
     * server type code is mapped to the local code. The country comes from the field, not from the
     * event.
     */
    private fun toContentValues(eventVO: AnnualEventResponseBody): ContentValues {
        val annualDate: String = toIsoDate(eventVO.date)
        val lunarDate: String = toIsoDate(eventVO.lunarDate)

        val cv = ContentValues()
        cv.put(AnnualEventSchema.Column.ANNUAL_EVENT_ID.columnName, eventVO.id)
        cv.put(
            AnnualEventSchema.Column.ANNUAL_EVENT_TYPE.columnName,
            AnnualEventType.getByServerCode(eventVO.type).code
        )
        cv.put(AnnualEventSchema.Column.ANNUAL_EVENT_NAME.columnName, eventVO.name)
        cv.put(AnnualEventSchema.Column.ANNUAL_EVENT_DATE.columnName, annualDate)
        cv.put(AnnualEventSchema.Column.LUNAR_DATE.columnName, lunarDate)
        cv.put(AnnualEventSchema.Column.COUNTRY_CODE.columnName, countryCode)

        return cv
    }

    private fun updateAnnualEventsOnDb(
        countryCode: String,
        preUpdateDate: String?,
        recentUpdateDate: String,
        annualEvents: List<AnnualEventResponseBody>
    ): AnnualEventUpdateStatus {
        Timber.i("updateAnnualEventDataOnDB: countryCode($countryCode), preUpdateDate($preUpdateDate), recentlyUpdateDate($recentUpdateDate)")

        // setSuccessful is reached only if deleteAll and every insert returned without throwing.
        // An exception skips it and goes to the catch, and end() then closes the transaction.
        val shareTxManager = TransactionManager(
            DatabaseFactory.getRepository(
                AppDatabase.DbType.SHARE
            )
        )

        try {
            shareTxManager.begin()

            // The table is emptied before the inserts, so after a successful run it holds exactly
            // this download.
            annualEventDao.deleteAll()

            for (eventVO in annualEvents) {
                val cv = toContentValues(eventVO)
                annualEventDao.insert(cv)
            }
            shareTxManager.setSuccessful()

            Timber.i("$countryCode annualEvents insert completed. TotalSize(${annualEvents.size})")

            return AnnualEventUpdateStatus.SUCCESS
        } catch (e: Exception) {
            Timber.e(
                e,
                "updateAnnualEventDataOnDB failed, preUpdateDate($preUpdateDate), updateDate($recentUpdateDate)"
            )
        } finally {
            // Runs on every path, including after the SUCCESS return.
            shareTxManager.end()
        }

        // Reached only when the try block threw.
        return AnnualEventUpdateStatus.FAIL
    }

    /**
     * Makes network calls and database writes, so it is meant for a worker thread. Order: server
     * date, freshness check, event download, database replace, status handling, widget refresh.
     */
    @WorkerThread
    fun updateAnnualEvents(country: String) {
        this.countryCode = country

        val preUpdateDate: String? = NaverCalendarInfo.getAnnualEventUpdateDate(country)

        recentUpdateDate = fetchUpdateDate(country)

        // A null or empty server date counts as FAIL, which also wipes the stored date.
        if (StringUtils.isEmpty(recentUpdateDate)) {
            Timber.d("updateDate empty countryCode=" + this.countryCode)

            handleUpdateStatus(AnnualEventUpdateStatus.FAIL)
            return
        }

        // The non-null assertion relies on the empty check above having returned for null.
        if (isUpToDate(preUpdateDate, recentUpdateDate!!)) {
            Timber.d("$countryCode already recent version! preUpdateDate=$preUpdateDate/updateDate=$recentUpdateDate")

            handleUpdateStatus(AnnualEventUpdateStatus.NO_NEED_UPDATE)
        } else {
            val annualEvents = fetchAnnualEvents(country)
            // An empty download, including one caused by a network error, ends the run before the
            // database is touched, so existing rows stay as they are.
            if (CollectionUtils.isEmpty(annualEvents)) {
                handleUpdateStatus(AnnualEventUpdateStatus.FAIL)
                return
            }

            val updateStatus = updateAnnualEventsOnDb(
                country,
                preUpdateDate,
                recentUpdateDate!!,
                annualEvents
            )
            handleUpdateStatus(updateStatus)

            // Sent after every database attempt, whether it ended in SUCCESS or FAIL, but not on
            // the early returns above.
            widgetBroadcastManager.sendWidgetBroadcast(
                ContextLocator.getApplicationContext(),
                "com.nhn.android.calendar.intent.action.UPDATE_WIDGET"
            )
        }
    }

    /** The server date as yyyy-MM-dd (ISO or compact yyyyMMdd input); anything else gives "". */
    private fun toIsoDate(value: String?): String {
        // For example, " 2024-02-10T09:00" trims and takes the first 10 characters, "2024-02-10",
        // which parses. "20240210" fails the ISO parse, then its first 8 characters parse as
        // BASIC_ISO_DATE, giving "2024-02-10". null becomes "".
        val text = value?.trim().orEmpty()
        return (runCatching { LocalDate.parse(text.take(10)) }.getOrNull()
            ?: runCatching { LocalDate.parse(text.take(8), DateTimeFormatter.BASIC_ISO_DATE) }.getOrNull())
            ?.toString().orEmpty()
    }
}
