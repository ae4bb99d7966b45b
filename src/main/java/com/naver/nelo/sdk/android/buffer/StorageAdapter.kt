/*
 * Stores log records and a few shared settings through a content provider addressed by the app's
 * package name, so every process of the app reads and writes one store. Each log is turned into
 * JSON, suffixed with a tab and the string's hash, encoded, and inserted into the events table.
 * Before inserting, the database file size is compared with the cache limit, and the oldest rows
 * are deleted in batches of changing size until the new data fits. For upload, generateDataString
 * packs the oldest rows into one JSON array and returns the last row id, which
 * cleanupEventsBeforeId then uses to drop the sent rows. The cache size, install id, project
 * versions and a per-process map of suspicious ANRs use their own provider paths, and all Uris are
 * set once by init, which runs on first access to the object and needs AppLogger.context to be
 * ready.
 */
package com.naver.nelo.sdk.android.buffer

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.text.TextUtils
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.anr.SuspiciousAnr
import com.naver.nelo.sdk.android.config.NeloConfig
import com.naver.nelo.sdk.android.log.Log
import com.naver.nelo.sdk.android.log.LogGenerator
import com.naver.nelo.sdk.android.utils.AppInfoUtils
import com.naver.nelo.sdk.android.utils.innerLogger
import com.naver.nelo.sdk.android.utils.StringUtils
import com.naver.nelo.sdk.android.utils.formatJSON
import java.io.File

/**
 * The object keeps a Context in a static field for the life of the process, which is the lint
 * warning suppressed here.
 */
@SuppressLint("StaticFieldLeak")
object StorageAdapter {

    /**
     * Ratio used by the space-freeing loops: if the last deletion round freed less than one
     * twentieth of the bytes still needed, the batch size doubles.
     */
    const val DELETE_DATA_INCREASE_THRESHOLD = 20

    /**
     * If the last deletion round freed more than a quarter of the bytes still needed, the batch
     * size is halved.
     */
    const val DELETE_DATA_DECREASE_THRESHOLD = 4

    /**
     * Factor by which the batch size is multiplied or divided between rounds.
     */
    const val DELETE_DATA_SCALE = 2

    /**
     * Number of oldest rows deleted in the first round of each space-freeing loop, and the floor
     * below which halving does not go.
     */
    const val INIT_DELETE_OLD_DATA = 1

    /**
     * Cap on doubling: the batch size grows 1, 2, 4, 8, 16, 32 and stops there.
     */
    const val MAX_DELETE_OLD_DATA = 32

    /**
     * Guards init so the Uris and file are assigned once; a later explicit call only logs a
     * warning.
     */
    private var isInit = false

    private lateinit var mContext: Context

    /**
     * Database file whose on-disk length is compared with the cache limit; it is not opened here,
     * and all reads and writes go through the provider.
     */
    private lateinit var mDatabaseFile: File

    /**
     * Cached cache limit in bytes, where -1 means not yet known; getMaxCacheSize fills it only in
     * secondary processes, from the value the provider holds.
     */
    internal var mCacheSize: Long = -1

    private lateinit var mEventsUri: Uri

    private lateinit var mCacheSizeUri: Uri

    private lateinit var mInstallIdUri: Uri

    private lateinit var mProjectVersionUri: Uri

    private lateinit var mSuspiciousAnrUri: Uri

    /**
     * Shared by every method; it is assigned in init, so calls made after a failed init throw on
     * access, and most methods catch that and return their error value.
     */
    internal lateinit var contentResolver: ContentResolver

    init {
        // Runs the first time the object is touched, so AppLogger.context must already be set by
        // then.
        StorageAdapter.init()
    }

    /**
     * 로그를 Storage 에 추가한다.
     * @param log
     * @return ">= 0" 저장 성공, "-1" 캐싱 이유가 명시되어 있지 않음, "-2" 저장 공간 확보 실패
     */
    @Synchronized
    internal fun addJSON(log: Log): Int {
        // The JSON and url are read once here, before any cleanup runs, and reused for the insert.
        val mJSON = log.jsonObject
        val mProjectUrl = log.projectUrl
        var result = -1
        var cursor: Cursor? = null
        try {
            // A positive value is the number of bytes by which the file plus this log would exceed
            // the limit; zero or negative means the log fits.
            var needFreeSpace = belowMemThreshold(log)
            var num = INIT_DELETE_OLD_DATA
            while (needFreeSpace > 0) {
                innerLogger.w(
                    "Not enough space will delete some old events to free $needFreeSpace bytes"
                )
                // Deletes the num oldest rows from all urls and types; a result of 0 or -1 means
                // nothing could be freed, so the loop gives up with -2 rather than spinning.
                result = cleanupEventsByNum(num)
                innerLogger.i("cleanupEvents result: $result")
                if (result <= 0) {
                    innerLogger.w("Delete old events failed")
                    return -2
                }
                val newSpace = belowMemThreshold(log)
                // Worked case: need 1000, then 980 after deleting 1 row; 20 freed times 20 is 400,
                // which is below 1000, so num becomes 2. Need 1000, then 500 with num 4: 500 times
                // 4 is 2000, above 1000, so num drops to 2.
                if (num < MAX_DELETE_OLD_DATA && newSpace > 0 && (needFreeSpace - newSpace) * DELETE_DATA_INCREASE_THRESHOLD < needFreeSpace) {
                    num *= DELETE_DATA_SCALE
                } else if (num > INIT_DELETE_OLD_DATA && newSpace > 0 && (needFreeSpace - newSpace) * DELETE_DATA_DECREASE_THRESHOLD > needFreeSpace) {
                    num /= DELETE_DATA_SCALE
                }
                // The loop ends only once the estimate is no longer positive, or returns -2 on a
                // failed deletion.
                needFreeSpace = newSpace
            }
            // Resets the deletion count left in result, so that an exception from here on returns
            // -1 and not a row count.
            result = -1

            val values = ContentValues()
            val s = mJSON.toString()
            // The check keeps formatJSON from pretty-printing every log when internal logging is
            // off.
            if (innerLogger.isEnabled) {
                innerLogger.i(
                    "addJSON: Log(projectUrl='${log.projectUrl}', logType=${log.logType}, time=${log.time}, attributes=${
                        formatJSON(
                            s
                        )
                    })"
                )
            }
            var hashCode = StringBuilder()
            // The stored text is the JSON, a tab, then its String.hashCode; generateDataString
            // splits on the first tab and skips rows whose hash no longer matches.
            hashCode.append(s).append("\t").append(s.hashCode())
            val encodeString = NeloEncoding.encodeString(hashCode.toString())
            values.put("data", encodeString)
            // New rows start with upload_mark 0.
            values.put("upload_mark", 0)
            // created_at is the log's own time, used by cleanupEventsBeforeTime and to order urls
            // in getUrls.
            values.put("created_at", log.time)
            values.put("url", mProjectUrl)
            values.put("log_type", log.logType.value)
            contentResolver.insert(mEventsUri, values)
            val uniqueColumns = arrayOf<String?>("_id")
            // The result is the total number of rows in the table after the insert, across all
            // urls, not just the rows added here.
            cursor = contentResolver.query(mEventsUri, uniqueColumns, null, null, null)
            if (cursor != null) {
                result = cursor.getCount()
            }
        } catch (t: Throwable) {
            innerLogger.w("addJSON error", t)
        } finally {
            cursor?.close()
        }
        return result
    }

    @SuppressLint("UsableSpace")
    internal fun belowMemThreshold(log: Log = LogGenerator.generateEmptyLog()): Long {
        if (!mDatabaseFile.exists()) {
            return 0
        }
        // lengthApproximate is an estimate, so the result only decides whether to delete more rows
        // and is not an exact byte count.
        val needFreeSpace =
            (mDatabaseFile.length() + log.lengthApproximate - getMaxCacheSize()).toLong()
        return needFreeSpace
    }

    @SuppressLint("UsableSpace")
    internal fun belowMemThreshold(mJSONList: List<Log>): Long {
        if (!mDatabaseFile.exists()) {
            return 0
        }
        var size: Long = 0
        for (log in mJSONList) {
            size += log.lengthApproximate
        }
        val needFreeSpace = (mDatabaseFile.length() + size - getMaxCacheSize()).toLong()
        return needFreeSpace
    }

    /**
     * 일괄 로그를 Storage 에 추가한다.
     * @param mJSONList
     * @return ">= 0" 저장 성공, "-1" 캐싱 이유가 명시되어 있지 않음, "-2" 저장 공간 확보 실패
     */
    @Synchronized
    internal fun addJSON(mJSONList: List<Log>): Int {
        var result = -1
        var cursor: Cursor? = null
        try {
            // The batch is measured as a whole, so space is freed once before any of its logs are
            // inserted.
            var needFreeSpace = belowMemThreshold(mJSONList)
            var num = INIT_DELETE_OLD_DATA
            while (needFreeSpace > 0) {
                innerLogger.w(
                    "Not enough space will delete some old events to free $needFreeSpace bytes"
                )
                result = cleanupEventsByNum(num)
                innerLogger.i("cleanupEvents result: $result")
                if (result <= 0) {
                    innerLogger.w("Delete old events failed")
                    return -2
                }
                val newSpace = belowMemThreshold(mJSONList)
                // Same adaptive batch sizing as the single-log addJSON, measured against the whole
                // batch.
                if (num < MAX_DELETE_OLD_DATA && newSpace > 0 && (needFreeSpace - newSpace) * DELETE_DATA_INCREASE_THRESHOLD < needFreeSpace) {
                    num *= DELETE_DATA_SCALE
                } else if (num > INIT_DELETE_OLD_DATA && newSpace > 0 && (needFreeSpace - newSpace) * DELETE_DATA_DECREASE_THRESHOLD > needFreeSpace) {
                    num /= DELETE_DATA_SCALE
                }
                needFreeSpace = newSpace
            }
            result = -1

            // The array is sized to the list and filled in order, so no slot is left null when the
            // loop completes.
            val valuesArray = arrayOfNulls<ContentValues>(
                mJSONList.size
            )
            var idx = 0
            for (log in mJSONList) {
                val mJSON = log.jsonObject
                val values = ContentValues()
                val s = mJSON.toString()
                // Unlike the single-log path, this message is built even when internal logging is
                // off.
                innerLogger.i(
                    "addJSONList: Log(projectUrl='${log.projectUrl}', logType=${log.logType}, time=${log.time}, attributes=${formatJSON(s)})"
                )
                var hashCode = StringBuilder()
                hashCode.append(s).append("\t").append(s.hashCode())
                val encodeString = NeloEncoding.encodeString(hashCode.toString())
                values.put("data", encodeString)
                values.put("upload_mark", 0)
                values.put("created_at", log.time)
                values.put("url", log.projectUrl)
                values.put("log_type", log.logType.value)
                valuesArray[idx++] = values
            }
            // One bulkInsert call for the whole batch; if it throws, the catch leaves result at
            // -1.
            contentResolver.bulkInsert(mEventsUri, valuesArray)
            val uniqueColumns = arrayOf<String?>("_id")
            // As with the single insert, the count returned covers the whole table.
            cursor = contentResolver.query(mEventsUri, uniqueColumns, null, null, null)
            if (cursor != null) {
                result = cursor.getCount()
            }
        } catch (e: Exception) {
            innerLogger.w("addJSONList error", e)
        } finally {
            if (cursor != null) {
                try {
                    cursor.close()
                } catch (e: Exception) {
                    innerLogger.w("addJSONList close error", e)
                }
            }
        }
        return result
    }

    @Synchronized
    internal fun cleanupEventsBeforeId(
        id: String?,
        url: String? = null,
        logType: Int? = null
    ): Int {
        var count = -1
        var cursor: Cursor? = null
        try {
            val uniqueColumns = arrayOf<String?>("_id")
            var sel: String
            var selArgs: Array<String?>
            var secondSel: String
            var secondSelArgs: Array<String?>
            // With no url, the delete and the count cover the whole table and logType is ignored.
            if (url == null) {
                sel = "_id <= ?"
                selArgs = arrayOf<String?>(id)
                contentResolver.delete(mEventsUri, sel, selArgs)
                cursor = contentResolver.query(
                    mEventsUri, uniqueColumns, null, null, null
                )
            } else {
                // With a url, only that url's rows are removed and counted; logType narrows both
                // the delete and the count further.
                sel = "_id <= ? and url = ?"
                selArgs = arrayOf<String?>(id, url)
                secondSel = "url = ?"
                secondSelArgs = arrayOf<String?>(url)
                if (logType != null) {
                    sel = "_id <= ? and url = ? and log_type = ?"
                    selArgs = arrayOf<String?>(id, url, logType.toString())
                    secondSel = "url = ? and log_type = ?"
                    secondSelArgs = arrayOf<String?>(url, logType.toString())
                }
                contentResolver.delete(mEventsUri, sel, selArgs)
                // The count query uses the same url and type filter as the delete, but without the
                // id bound, so it reports what is still waiting for that scope.
                cursor = contentResolver.query(
                    mEventsUri, uniqueColumns, secondSel, secondSelArgs, null
                )
            }
            if (cursor != null) {
                count = cursor.getCount()
            }
        } catch (e: Exception) {
            innerLogger.w("cleanupEventsBeforeId error", e)
        } finally {
            if (cursor != null) {
                try {
                    cursor.close()
                } catch (e: Exception) {
                    innerLogger.w("cleanupEventsBeforeId close error", e)
                }
            }
        }
        return count
    }

    @Synchronized
    internal fun cleanupEventsBeforeTime(logType: Int, time: Long) {
        try {
            val sel = "log_type = ? and created_at <= ?"
            val selArgs = arrayOf<String?>(logType.toString(), time.toString())
            contentResolver.delete(mEventsUri, sel, selArgs)
        } catch (e: Exception) {
            innerLogger.w(
                "cleanupEventsBeforeTime error, logType = $logType, createTime = $time",
                e
            )
        }
    }

    @Synchronized
    internal fun cleanupEventsByNum(num: Int): Int {
        var result = -1
        var cursor: Cursor? = null
        try {
            val uniqueColumns = arrayOf<String?>("_id")
            // The LIMIT is appended to the sort order text and relies on the provider putting that
            // text at the end of the SQL.
            cursor = contentResolver.query(
                mEventsUri, uniqueColumns, null,
                null, "_id ASC LIMIT $num"
            )
            if (cursor == null) {
                innerLogger.w("No event to release")
                return 0
            }
            val ids = ArrayList<String?>(num)
            // Builds one placeholder per id, comma-separated, for example "?,?,?" for three rows;
            // each id is passed as a bound argument.
            val sel = StringBuilder(num * 2)
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(cursor.getColumnIndexOrThrow("_id")).toString())
                sel.append("?")
                // No comma is added after the last row, so the list stays well formed.
                if (!cursor.isLast) {
                    sel.append(",")
                }
            }
            result = contentResolver.delete(
                mEventsUri,
                "_id IN ($sel)",
                ids.toTypedArray<String?>()
            )
        } catch (e: Exception) {
            innerLogger.w("cleanupEventsByNum error", e)
        } finally {
            cursor?.close()
        }
        return result
    }

    /**
     * Cache Size 를 ContentProvider 에 기록해, 다른 프로세스에서도 참조할 수 있도록 한다.
     */
    fun commitCacheSize(size: Long) {
        // The provider is given the value by insert; the single column read back in queryCacheSize
        // is how other processes see it.
        try {
            val values = ContentValues()
            values.put("events_cache_size", size)
            contentResolver.insert(mCacheSizeUri, values)
        } catch (e: Exception) {
            innerLogger.w("commitCacheSize error", e)
        }
    }

    /**
     * InstallId 를 기록
     */
    fun commitInstallId(installId: String) {
        try {
            val values = ContentValues()
            values.put("install_id", installId)
            contentResolver.insert(mInstallIdUri, values)
        } catch (e: Exception) {
            innerLogger.w("commitInstallId error", e)
        }
    }

    /**
     * ProjectVersion 을 기록
     */
    fun commitProjectVersion(version: String, project: String) {
        try {
            val values = ContentValues()
            values.put("project_version", version)
            values.put("project_token", project)
            contentResolver.insert(mProjectVersionUri, values)
        } catch (e: Exception) {
            innerLogger.w("commitProjectVersion error", e)
        }
    }

    /**
     * 의심되는 ANR 정보 기록
     */
    fun commitSuspiciousAnr(anr: SuspiciousAnr?, processName: String? = AppInfoUtils.getCurrentProcessName(mContext)) {
        // Read, change and write back: the whole map is loaded, this process's entry is replaced,
        // and the map is stored again as one Base64 string.
        try {
            var suspiciousAnrMap = loadSuspiciousAnrMap()
            if (suspiciousAnrMap == null) {
                suspiciousAnrMap = HashMap<String, SuspiciousAnr?>()
            }
            // A null process name becomes the key "null", and a null anr is stored as a value
            // rather than removing the entry.
            suspiciousAnrMap[processName.toString()] = anr
            val values = ContentValues()
            values.put("suspicious_anr",
                    StringUtils.object2Base64String(suspiciousAnrMap)
            )
            contentResolver.insert(mSuspiciousAnrUri, values)
        } catch (e: Exception) {
            innerLogger.w("commitSuspiciousAnr error", e)
        }
    }

    @Synchronized
    internal fun deleteAllEvents() {
        try {
            // Null selection deletes every row for all urls and types.
            contentResolver.delete(mEventsUri, null, null)
        } catch (e: Exception) {
            innerLogger.w("deleteAllEvents error", e)
        }
    }

    /**
     * 주어진 url 별로 전송할 로그를 만든다.
     *
     * Example:
     * 개수: 2개
     * Data: [{...}, {...}]
     * 요로케 만들어진다.
     *
     * @param limit db 에서 가져올 log 개수
     * @param url `nullable`로그를 조회할 url
     * @param logType `nullable`로그를 조회할 logType
     * @param maxBufferSize 하나의 전송 단위로 보낼 최대 버퍼 크기
     * @return [gen id, gen json]
     */
    @Synchronized
    internal fun generateDataString(
        limit: Int,
        url: String? = null,
        logType: Int? = null,
        maxBufferSize: Long = 512L * 1024L
    ): Array<String>? {
        // A null return means either that nothing could be read or that the read failed; callers
        // cannot tell which from the value alone.
        var cursor: Cursor? = null
        try {
            // Rows are always taken oldest _id first, at most limit of them, filtered by url and,
            // when given, by log type; a log type without a url falls to the unfiltered query.
            cursor = if (url != null && logType == null) {
                contentResolver.query(mEventsUri,
                    null, "url=?", arrayOf<String?>(url), "_id ASC LIMIT $limit")
            } else if (url != null && logType != null) {
                contentResolver.query(mEventsUri,
                    null, "url=? and log_type=?", arrayOf<String?>(url,
                        logType.toString()
                    ), "_id ASC LIMIT $limit")
            } else {
                contentResolver.query(
                    mEventsUri, null, null,
                    null, "_id ASC LIMIT $limit"
                )
            }
        } catch (e: Exception) {
            innerLogger.i(
                "Could not pull records for Nelo Data out of database. Waiting to send.",
                e
            )
            // Cleanup for the case where the query threw, which returns null at once.
            cursor?.close()
            return null
        }
        if (cursor == null) {
            return null
        }
        try {
            var lastID: String? = null
            val sb = StringBuilder()
            sb.append("[")
            // Separator written after each entry: a comma until the last row or the size limit is
            // reached, then the closing bracket.
            var needLimit = ","
            var full = false
            // The full flag is tested after moveToNext, so the loop stops right after the row that
            // crossed the size limit.
            while (cursor.moveToNext() && !full) {
                // lastID is taken only from the last row or the row that fills the buffer, and
                // before its data is checked, so a row that fails the hash check is still covered
                // by the later cleanup up to lastID.
                if (cursor.isLast) {
                    needLimit = "]"
                    lastID = cursor.getString(cursor.getColumnIndexOrThrow("_id"))
                }
                try {
                    val encoded: String = cursor.getString(cursor.getColumnIndexOrThrow("data"))
                    val s: String = NeloEncoding.decodeString(encoded)
                    if (!TextUtils.isEmpty(s)) {
                        val realData: String
                        val i = s.indexOf("\t")
                        if (i > -1) {
                            // Everything after the first tab, with tabs removed, is the stored
                            // hash; for example "{...}\t12345" gives the data "{...}" and the hash
                            // "12345".
                            val hashCode = s.substring(i).replace("\t".toRegex(), "")
                            realData = s.substring(0, i)
                            // hash check failed, ignore current row
                            if (TextUtils.isEmpty(realData) || TextUtils.isEmpty(hashCode) || hashCode != realData.hashCode()
                                .toString()
                            ) {
                                // Skipping a row leaves earlier entries ending in a comma, which
                                // the tail fix after the loop repairs.
                                continue
                            }
                        } else {
                            // Text with no tab is used as it is, without a hash check.
                            realData = s
                        }
                        // The limit compares character counts, not encoded bytes, and the row that
                        // crosses it is still appended as the final entry.
                        if (sb.length + realData.length > maxBufferSize) {
                            needLimit = "]"
                            lastID = cursor.getString(cursor.getColumnIndexOrThrow("_id"))
                            full = true
                        }
                        // Drops the data's last character, its closing brace, so that sendTime can
                        // be added inside the same object: {"a":1} becomes
                        // {"a":1,"sendTime":<now>}.
                        sb.append(realData, 0, realData.length - 1)
                        sb.append(",\"sendTime\":").append(System.currentTimeMillis()).append("}")
                        sb.append(needLimit)
                    }
                } catch (t: Exception) {
                    innerLogger.w("generateDataString error", t)
                }
            }
            // Closes the array when the final row was skipped or failed, turning a trailing comma
            // into "]".
            if (lastID != null && !sb.endsWith("]")) {
                if (sb.endsWith(",")) sb.setLength(sb.length - 1)
                sb.append("]")
            }
            val dataString = sb.toString()
            return if (lastID != null) {
                // Index 0 is the highest _id covered and index 1 is the JSON array; the id is
                // meant to be passed to cleanupEventsBeforeId after a successful send.
                arrayOf(lastID, dataString)
            } else {
                null
            }
        } catch (e: Exception) {
            innerLogger.i(
                "Could not pull records for Nelo Data out of database. Waiting to send.",
                e
            )
            cursor.close()
        } finally {
            if (cursor != null) {
                cursor.close()
            }
        }
        return null
    }

    @Synchronized
    internal fun getCount(url: String? = null, logType: Int? = null): Int {
        var count = 0
        var cursor: Cursor? = null
        try {
            val uniqueColumns = arrayOf<String?>("_id")
            if (url == null) {
                cursor = contentResolver.query(
                    mEventsUri, uniqueColumns, null, null, null
                )
                // A null cursor throws here, and the catch turns that into -1.
                count = cursor!!.getCount()
            } else {
                var sel = "url=?"
                var selArgs = arrayOf<String?>(url)
                if (logType != null) {
                    sel = "url=? and log_type=?"
                    selArgs = arrayOf<String?>(url, logType.toString())
                }
                cursor = contentResolver.query(
                    mEventsUri, uniqueColumns, sel, selArgs,
                    null
                )
                count = cursor!!.getCount()
            }
        } catch (e: Exception) {
            innerLogger.w("getCount error", e)
            return -1
        } finally {
            if (cursor != null) {
                cursor.close()
            }
        }
        return count
    }

    /**
     * Log Buffer Size를 가져온다.
     *
     * cacheSize 는 {#commitCacheSize} 를 통해 기록되는데, secondary process 에서는 {#queryCacheSize} 를 통해
     * 가져와 처리한다.
     */
    internal fun getMaxCacheSize(): Long {
        if (mCacheSize != -1L) {
            return mCacheSize
        }
        return if (AppInfoUtils.isMainProcess(mContext)) {
            NeloConfig.cacheSize
        } else {
            val committedCacheSize = queryCacheSize()
            if (committedCacheSize != -1L) {
                mCacheSize = committedCacheSize
                committedCacheSize
            } else {
                // 기본 16MB
                16777216L
            }
        }
    }

    /**
     * The project string is passed as the whole selection argument of the query, and the first
     * column of the last row returned wins; "NoSavedVersion" comes back when nothing is stored or
     * the query fails.
     */
    fun getProjectVersion(project: String): String {
        var result = "NoSavedVersion"
        var cursor: Cursor? = null
        try {
            cursor = contentResolver.query(
                mProjectVersionUri, null, project, null, null
            )
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    result = cursor.getString(0)
                }
            }
        } catch (e: Exception) {
            innerLogger.w("getProjectVersion error", e)
        } finally {
            cursor?.close()
        }
        return result
    }

    /**
     * 저장된 로그의 가장 오래된 시간을 기준으로 오름차순된 URL 을 받아온다.
     */
    @Synchronized
    internal fun getUrls(logType: Int? = null): List<String> {
        val urls: MutableList<String> = ArrayList()
        var cursor: Cursor? = null
        try {
            val sel: String
            val selArgs: Array<String?>?
            val uniqueColumns = arrayOf<String?>("distinct url")
            if (logType == null) {
                sel = "url IS NOT NULL GROUP BY url"
                selArgs = null
            } else {
                sel = "log_type = ? and url IS NOT NULL GROUP BY url"
                selArgs = arrayOf<String?>(logType.toString())
            }
            val sortOrder = "MIN(created_at) ASC"
            cursor = contentResolver.query(mEventsUri, uniqueColumns, sel, selArgs, sortOrder)
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    try {
                        val url = cursor.getString(
                            cursor.getColumnIndexOrThrow(
                                "url"
                            )
                        )
                        // A row that fails to read is logged and skipped, so the list may be
                        // shorter than the number of distinct urls.
                        urls.add(url)
                    } catch (t: Exception) {
                        innerLogger.w("generateDataString error", t)
                    }
                }
            }
        } catch (e: Exception) {
            innerLogger.w("getURLs error", e)
        } finally {
            cursor?.close()
        }
        return urls
    }

    /**
     * 앱 패키지명을 기반으로 ContentProvider 의 Uri 들과 DB 파일 경로를 초기화한다.
     */
    @Synchronized
    fun init() {
        try {
            if (!isInit) {
                mContext = AppLogger.context
                // Every Uri authority is the package name plus a fixed provider suffix, so each
                // app that embeds this code talks only to its own provider.
                val packageName = mContext.getApplicationContext().getPackageName()
                contentResolver = mContext.getContentResolver()
                // Only the path is resolved here, and belowMemThreshold treats a file that does
                // not exist yet as needing no cleanup.
                mDatabaseFile = mContext.getDatabasePath("nelologdata")
                mEventsUri = Uri.parse("content://$packageName.NeloDataContentProvider/events")
                mCacheSizeUri = Uri.parse(
                    ("content://$packageName.NeloDataContentProvider/" +
                        "events_cache_size")
                )
                mInstallIdUri = Uri.parse(
                    "content://$packageName.NeloDataContentProvider/" +
                            "install_id"
                )
                mProjectVersionUri = Uri.parse(
                    "content://$packageName.NeloDataContentProvider/project_version"
                )
                mSuspiciousAnrUri = Uri.parse(
                    "content://$packageName.NeloDataContentProvider/suspicious_anr"
                )
                // Set only after every field is assigned, so an exception part way through leaves
                // isInit false and a later call tries again.
                isInit = true
            } else {
                innerLogger.w("StorageAdapter already initialized")
            }
        } catch (e: Exception) {
            innerLogger.w("StorageAdapter init error", e)
        }
    }

    /**
     * install id 를 가져온다.
     *
     * @return installId (ContentProvider 에 저장해서 모든 Process 에서 사용할 수 있도록), 없으면 빈 문자열
     */
    fun loadInstallId(): String {
        // The value from the last row returned wins; an empty string means none is stored or the
        // query failed.
        var result = ""
        var cursor: Cursor? = null
        try {
            cursor = contentResolver.query(
                mInstallIdUri, null, null, null, null
            )
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    result = cursor.getString(0)
                }
            }
        } catch (e: Exception) {
            innerLogger.w("getInstallId error", e)
        } finally {
            if (cursor != null) {
                cursor.close()
            }
        }
        return result
    }

    fun loadSuspiciousAnrMap(): MutableMap<String, SuspiciousAnr?>? {
        var result: MutableMap<String, SuspiciousAnr?>? = null
        var cursor: Cursor? = null
        try {
            cursor = contentResolver.query(
                mSuspiciousAnrUri,
                null,
                null,
                null,
                null
            )
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    // The stored Base64 text is turned back into a map by an unchecked cast; a
                    // failure is logged and yields null, which commitSuspiciousAnr treats as an
                    // empty map.
                    result = StringUtils.base64String2Object(cursor.getString(0)) as MutableMap<String, SuspiciousAnr?>?
                }
            }
        } catch (e: Exception) {
            innerLogger.w("loadSuspiciousAnr error", e)
        } finally {
            cursor?.close()
        }
        return result
    }

    /**
     * 서로 다른 프로세스간 Cache Size 를 참조하게끔 하기 위함.
     *
     * CacheSize 를 갱신하지 않으면, secondary process 에서는 16MB 만 계속 사용하게 되기 때문에, 이를 방지함.
     * 따라서 ContentProvider 를 생성해, 이를 통해 쿼리해간다.
     */
    internal fun queryCacheSize(): Long {
        // -1 means no value is stored or the query failed, and getMaxCacheSize then falls back to
        // its default.
        var cacheSize = -1L
        var cursor: Cursor? = null
        try {
            cursor = contentResolver.query(mCacheSizeUri, null, null, null, null)
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    cacheSize = cursor.getLong(0)
                }
            }
        } catch (e: Exception) {
            innerLogger.w("getCacheSize error", e)
        } finally {
            cursor?.close()
        }
        return cacheSize
    }
}
