/*
 * Exposes the SDK's event log as an SQLite-backed content provider and also stores small values
 * outside the database: the cache size, the install id, a project version for each token and a
 * suspicious-ANR string. onCreate registers five paths under the package's authority and builds
 * the database helper and the persistent cache size. insert and query send the events path to the
 * "events" table and other codes to private helpers, which write files or preferences or return
 * one-row MatrixCursors. All entry points share isDbWritable, which an SQLiteException on opening
 * the writable database sets to false.
 */
package com.naver.nelo.sdk.android.buffer

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.UriMatcher
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.net.Uri
import android.text.TextUtils

import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.persistent.PersistentCacheSize
import com.naver.nelo.sdk.android.persistent.PersistentLoader
import com.naver.nelo.sdk.android.utils.checkAndClearOldLocalData
import com.naver.nelo.sdk.android.utils.getInstallIdFile
import com.naver.nelo.sdk.android.utils.getVersionFile
import com.naver.nelo.sdk.android.utils.innerLogger
import com.naver.nelo.sdk.android.utils.StringUtils

import java.util.UUID

class NeloDataContentProvider : ContentProvider() {
    /**
     * Starts with NO_MATCH at the root, so every match returns NO_MATCH until onCreate adds the
     * paths.
     */
    var uriMatcher = UriMatcher(UriMatcher.NO_MATCH)
    /**
     * Null when onCreate had no context; the later `!!` then throws, and each caller's outer catch
     * logs it.
     */
    var dbHelper: NeloDBHelper? = null
    /**
     * Left uninitialized if loading in onCreate fails, so cache-size reads and writes then throw
     * into the callers' catch blocks.
     */
    lateinit var persistentCacheSize: PersistentCacheSize
    /**
     * Nothing in this class sets it back to true, so after the first SQLiteException every entry
     * point returns early, even for URIs that never touch the database.
     */
    var isDbWritable = true

    companion object {
        /**
         * Codes returned by uriMatcher for each registered path; NO_MATCH (-1) covers everything
         * else.
         */
        const val CODE_EVENTS = 1
        const val CODE_CACHE_SIZE = 2
        const val CODE_INSTALL_ID = 3
        const val CODE_PROJECT_VERSION = 4
        const val CODE_SUSPICIOUS_ANR = 5
    }

    override fun attachInfo(context: Context?, info: ProviderInfo?) {
        // The platform's attachInfo calls onCreate, so internal logger init runs after onCreate; a
        // null context fails here with an NPE.
        super.attachInfo(context, info)
        AppLogger.internalInit(context!!)
    }

    override fun onCreate(): Boolean {
        try {
            context?.let { context ->
                val packageName = try {
                    context.applicationContext.packageName
                } catch (e: UnsupportedOperationException) {
                    //don't care the value on test case
                    "com.naver.nelo.sdk.android.test"
                }
                val authority = packageName + ".NeloDataContentProvider"
                uriMatcher.addURI(authority, "events", CODE_EVENTS)
                uriMatcher.addURI(authority, "events_cache_size", CODE_CACHE_SIZE)
                uriMatcher.addURI(authority, "project_version", CODE_PROJECT_VERSION)
                uriMatcher.addURI(authority, "install_id", CODE_INSTALL_ID)
                uriMatcher.addURI(authority, "suspicious_anr", CODE_SUSPICIOUS_ANR)
                dbHelper = NeloDBHelper(context)
            }
            context?.let { PersistentLoader.init(it) }
            // The cast throws if the loader returns another type; the catch below only logs it.
            persistentCacheSize = PersistentLoader.loadPersistent("logs_cache_size") as PersistentCacheSize
        } catch (t: Throwable) {
            innerLogger.e("NeloDataContentProvider, onCreate error", t)
        }
        // Reports success even when setup failed, so the provider stays registered with partly
        // initialized state.
        return true
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        if (!isDbWritable) {
            innerLogger.w("insert: The current DB is not writable! ")
            return uri
        }
        // An empty set is caught by the first test; a null set makes it false and is caught by the
        // second.
        if (values?.size() == 0 || values == null) {
            innerLogger.w("insert: ContentValues error!")
            return uri
        }
        try {
            when (val matchCode = uriMatcher.match(uri)) {
                CODE_EVENTS -> {
                    val writeDB: SQLiteDatabase
                    try {
                        writeDB = dbHelper!!.writableDatabase
                    } catch (e: SQLiteException) {
                        isDbWritable = false
                        innerLogger.w("db for insert turn not writable", e)
                        return uri
                    }

                    // An event row is written only when all five columns are present; otherwise
                    // the URI comes back unchanged.
                    if (values.containsKey("data")
                        && values.containsKey("upload_mark")
                        && values.containsKey("created_at")
                        && values.containsKey("url")
                        && values.containsKey("log_type")
                    ) {
                        // SQLiteDatabase.insert returns -1 on failure, so a failed row yields a
                        // URI ending in "/-1".
                        val id = writeDB.insert("events", "_id", values)
                        return ContentUris.withAppendedId(uri, id)
                    } else {
                        innerLogger.w("insert: ContentValues missing necessary key! ")
                        return uri
                    }
                }
                else -> {
                    // Non-event codes, including NO_MATCH, go to the private helper, which writes
                    // nothing for codes it has no branch for.
                    insert(matchCode, uri, values)
                    return uri
                }
            }
        } catch (t: Throwable) {
            innerLogger.w("db insert error", t)
            return uri
        }
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        var cursor: Cursor? = null
        if (!isDbWritable) {
            innerLogger.w("query: The current DB is not available! ")
            return cursor
        }
        try {
            val matchCode = uriMatcher.match(uri)
            when (matchCode) {
                CODE_EVENTS -> {
                    try {
                        // Reads also open the writable database, so a failure here disables writes
                        // too.
                        val readDB = dbHelper!!.writableDatabase
                        cursor = readDB.query(
                            "events",
                            projection, selection, selectionArgs,
                            null, null, sortOrder
                        )
                    } catch (ex: SQLiteException) {
                        isDbWritable = false
                        innerLogger.w("db for query turn not writable", ex)
                        return null
                    }
                }
                else -> {
                    // Unmatched URIs still get a cursor, with one null cell.
                    cursor = query(matchCode, selection)
                }
            }
        } catch (e: Exception) {
            innerLogger.w("db query error", e)
        }
        return cursor
    }

    private fun query(code: Int, selection: String?): Cursor {
        // Every branch below assigns it before the return.
        lateinit var matrixCursor: MatrixCursor

        when (code) {
            CODE_CACHE_SIZE -> {
                // The boxed code constant is the lock, so the query and insert branches for the
                // same code exclude each other.
                synchronized(CODE_CACHE_SIZE as Any) {
                    val cacheSize = persistentCacheSize.get()
                    matrixCursor = MatrixCursor(arrayOf("events_cache_size"))
                    matrixCursor.addRow(arrayOf<Any?>(cacheSize))
                }
            }
            CODE_INSTALL_ID -> {
                synchronized(CODE_INSTALL_ID as Any) {
                    val id: String?
                    if (context!!.getInstallIdFile().exists()) {
                        id = NeloEncoding.decodeFromFile(context!!.getInstallIdFile(), "-")
                    } else {
                        AppLogger.isFirstInstalled = true
                        val reUsefulId = StringUtils.defaultIsNull(UUID.randomUUID(), "-")
                        if (!TextUtils.isEmpty(reUsefulId)) {
                            id = reUsefulId
                            NeloEncoding.encodeToFile(id, context!!.getInstallIdFile())
                        } else {
                            id = reUsefulId
                        }
                        checkAndClearOldLocalData(context!!)
                    }
                    matrixCursor = MatrixCursor(arrayOf("install_id"))
                    matrixCursor.addRow(arrayOf<Any?>(id))
                }
            }

            CODE_PROJECT_VERSION -> {
                synchronized(CODE_PROJECT_VERSION as Any) {
                    // The selection carries the project token and must not be null; it is encoded
                    // to pick the version file, just as the project-version insert branch does.
                    val version = NeloEncoding.decodeFromFile(context!!.getVersionFile(NeloEncoding.encodeString(selection!!)), "NoSavedVersion")

                    matrixCursor = MatrixCursor(arrayOf("project_version"))
                    matrixCursor.addRow(arrayOf<Any?>(version))
                }
            }
            CODE_SUSPICIOUS_ANR -> {
                synchronized(CODE_SUSPICIOUS_ANR as Any) {
                    // Yields a null cell when there is no context or no stored value.
                    val suspicious =
                        context?.getSharedPreferences("Nelo_prefs", Context.MODE_PRIVATE)
                            ?.getString("suspicious_anr", null)
                    // Single-column, single-row cursor; callers read column "suspicious_anr".
                    matrixCursor = MatrixCursor(arrayOf("suspicious_anr"))
                    matrixCursor.addRow(arrayOf<Any?>(suspicious))
                }
            }
            else -> {
                // Unknown codes yield a single-cell cursor with no column name and no value
                matrixCursor = MatrixCursor(arrayOf<String?>(null))
                matrixCursor.addRow(arrayOf<Any?>(null))
            }
        }

        return matrixCursor
    }

    private fun insert(code: Int, uri: Uri, values: ContentValues) {
        when (code) {
            CODE_CACHE_SIZE -> {
                synchronized(CODE_CACHE_SIZE as Any) {
                    // getAsLong returns null when the key is absent or not convertible.
                    val cacheSize = values.getAsLong("events_cache_size")
                    persistentCacheSize.commit(cacheSize)
                }
            }

            CODE_INSTALL_ID -> {
                synchronized(CODE_INSTALL_ID as Any) {
                    val token = values.getAsString("install_id")
                    NeloEncoding.encodeToFile(token, context!!.getInstallIdFile())
                }
            }

            CODE_PROJECT_VERSION -> {
                synchronized(CODE_PROJECT_VERSION as Any) {
                    val version = values.getAsString("project_version")
                    val token = values.getAsString("project_token")
                    // The token is encoded the same way the version query encodes its selection,
                    // so a write and a later read hit the same file.
                    NeloEncoding.encodeToFile(version, context!!.getVersionFile(NeloEncoding.encodeString(token)))
                }
            }

            CODE_SUSPICIOUS_ANR -> {
                synchronized(CODE_SUSPICIOUS_ANR as Any) {
                    val suspicious = values.getAsString("suspicious_anr")
                    // commit writes synchronously, so a following query in the same process sees
                    // the new value.
                    context!!.getSharedPreferences("Nelo_prefs", Context.MODE_PRIVATE)
                        .edit()
                        .putString("suspicious_anr", suspicious)
                        .commit()
                }
            }

        }
    }

    /**
     * All rows go through insert in one transaction; the count returned is the array length
     * whatever each insert did.
     */
    override fun bulkInsert(uri: Uri, values: Array<ContentValues>): Int {
        var writeDB: SQLiteDatabase? = null
        var count = 0
        if (!isDbWritable) {
            innerLogger.w("bulkInsert: The current DB is not writable! ")
            return count
        }
        try {
            try {
                writeDB = dbHelper!!.writableDatabase
            } catch (e: SQLiteException) {
                isDbWritable = false
                innerLogger.w("db for bulk insert turn not writable", e)
                return count
            }
            writeDB.beginTransaction()
            count = values.size
            for (value in values) {
                insert(uri, value)
            }
            // Reached only if no exception escapes, since insert catches its own errors.
            writeDB.setTransactionSuccessful()
        } catch (e: Exception) {
            innerLogger.w("db bulk insert error", e)
        } finally {
            // endTransaction without setTransactionSuccessful rolls the batch back.
            if (writeDB != null) {
                writeDB.endTransaction()
            }
        }
        return count
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        var count = 0
        if (!isDbWritable) {
            innerLogger.w("delete: The current DB is not writable! ")
            return count
        }
        try {
            // Only the events path deletes; other URIs return 0.
            if (CODE_EVENTS == uriMatcher.match(uri)) {
                try {
                    val writableDatabase = dbHelper!!.writableDatabase
                    count = writableDatabase.delete("events", selection, selectionArgs)
                } catch (e: SQLiteException) {
                    isDbWritable = false
                    innerLogger.w("db for delete turn not writable", e)
                }
            }
        } catch (t: Throwable) {
            innerLogger.w("db delete error", t)
        }
        return count
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        var count = 0
        if (!isDbWritable) {
            innerLogger.w("update: The current DB is not writable! ")
            return count
        }
        try {
            val writableDatabase: SQLiteDatabase
            try {
                writableDatabase = dbHelper!!.writableDatabase
            } catch (e: SQLiteException) {
                isDbWritable = false
                innerLogger.w("db for update turn not writable", e)
                return count
            }
            // Always updates the "events" table; the URI is not matched.
            count = writableDatabase.update("events", values, selection, selectionArgs)
        } catch (ex: Exception) {
            innerLogger.w("db update error", ex)
        }
        return count
    }

    override fun getType(uri: Uri): String? {
        // No MIME type is reported for any URI.
        return null
    }
}
