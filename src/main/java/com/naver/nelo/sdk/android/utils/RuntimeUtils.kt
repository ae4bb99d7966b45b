/*
 * Holds process-wide helpers for the SDK: constants naming its on-disk folders and files, a shared
 * internal logger, a SharedPreferences record of the last crash time, process shutdown,
 * crash-context checks, unit and text helpers, and creation of the SDK directory tree. Every
 * directory helper builds on getNeloDir, so each path they return sits under
 * filesDir/nelo_proj_data. Every mkdir call here runs inside a synchronized block on
 * neloFolderLock. Leftover files and preferences from the older nelo2 layout are removed by
 * checkAndClearOldLocalData.
 */
@file:JvmName("RuntimeUtils")

package com.naver.nelo.sdk.android.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import com.naver.nelo.sdk.android.crash.ActivityDetector
import com.naver.nelo.sdk.android.logger.InternalLogger
import com.naver.nelo.sdk.android.logger.loghandler.LogcatLogHandler
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.FilenameFilter
import java.io.IOException
import java.util.Date
import java.util.Locale

const val DEFAULT_TAG = "[NeloLog]"
const val FILE_VERSION = 3
const val INTERNAL_LOG_TAG = "[NeloIn]"
const val NELO_FOLDER_NAME = "nelo_proj_data"
const val LAUNCH_FOLDER = "launch"
const val NELO_NDK_FOLDER_NAME = "nelo_ndk"
const val NELO_NDK_CRASH_DUMP_FOLDER_NAME = "nelo_ndk_crash_dump"
const val NELO_ENVELOPE_FOLDER_NAME = "nelo_envelope"
const val TEMP_FOLDER = "temp"
/**
 * With FILE_VERSION at 3 this resolves to nelo_install_id_v3; changing FILE_VERSION renames this
 * file and the version files together.
 */
const val INSTALL_ID_FILE_NAME = "nelo_install_id_v$FILE_VERSION"
/**
 * The %s is filled by getVersionFile with a project name, e.g. project abc gives
 * nelo_proj_version_v3_abc.
 */
const val PROJECT_VERSION_FILE_NAME = "nelo_proj_version_v${FILE_VERSION}_%s"

private const val SHARED_PREFERENCES_FILE = "custom_dialog_on_crash"
private const val SHARED_PREFERENCES_FIELD_TIMESTAMP = "last_crash_timestamp"
/**
 * Every directory creation below synchronizes on this object, so concurrent callers don't both run
 * mkdir on the same folder.
 */
val neloFolderLock = Object()

/**
 * Declared var, so it can be reassigned; buildInternalLogger supplies the default, which writes to
 * logcat under INTERNAL_LOG_TAG.
 */
internal var innerLogger: InternalLogger = buildInternalLogger()

internal fun buildInternalLogger(): InternalLogger {
    return InternalLogger(LogcatLogHandler(INTERNAL_LOG_TAG))
}

fun getLastCrashTimestamp(context: Context): Long {
    val preferences =
        context.getSharedPreferences(SHARED_PREFERENCES_FILE, Context.MODE_PRIVATE)
    // Returns -1 when no crash time has been stored.
    return preferences.getLong(SHARED_PREFERENCES_FIELD_TIMESTAMP, -1L)
}

@SuppressLint("ApplySharedPref")
fun setLastCrashTimestamp(context: Context, lastFetchTimestamp: Long) {
    val preferences =
        context.getSharedPreferences(SHARED_PREFERENCES_FILE, Context.MODE_PRIVATE)
    // commit() writes synchronously, so the timestamp is stored before this function returns,
    // unlike apply().
    preferences.edit()
        .putLong(SHARED_PREFERENCES_FIELD_TIMESTAMP, lastFetchTimestamp)
        .commit()
}

fun hasCrashedInTheLastSeconds(context: Context): Boolean {
    val crashTimestamp: Long = getLastCrashTimestamp(context)
    val crashTime: Long = Date().time
    // The stored time must not be in the future and must be under 2000 ms old, e.g. stored 10000
    // and now 11500 differ by 1500, giving true. The unset value -1 makes the difference far
    // larger than 2000, giving false.
    return crashTimestamp <= crashTime && crashTime - crashTimestamp < 2000
}

fun endApplication() {
    // The top activity comes through a reference that may already be cleared; a null result skips
    // straight to killing the process.
    val activity: Activity? = ActivityDetector.mTopActivity?.get()
    if (activity != null) {
        activity.finish()
        // Clearing the reference keeps the finished activity from being returned again.
        ActivityDetector.mTopActivity?.clear()
    }
    // Kills the current process; System.exit with status 10 follows in case execution continues.
    android.os.Process.killProcess(android.os.Process.myPid())
    System.exit(10)
}

// True when running in the crash activity process or when the crash happened while binding the application
fun isStackTraceConflict(throwable: Throwable): Boolean {
    var procName: String? = null
    try {
        // cmdline holds the process name padded with NUL characters, and trimming every char up to
        // a space removes them so the suffix check works. An IOException leaves procName null, and
        // only the stack check runs.
        val reader = BufferedReader(FileReader("/proc/self/cmdline"))
        val line: String = reader.readLine().trim { it <= ' ' }
        reader.close()
        procName = line
    } catch (_: IOException) {
    }
    if (procName != null && procName.endsWith(":crash_error_activity")) {
        return true
    }
    var th: Throwable? = throwable
    while (th != null) {
        // Walks the throwable and then each cause in turn, so a bind-time frame in any wrapped
        // exception also counts.
        for (ste in th.getStackTrace()) {
            if (ste.className == "android.app.ActivityThread" && ste.methodName == "handleBindApplication") {
                return true
            }
        }
        th = th.cause
    }
    return false
}

fun Context.dp2px(dp: Float): Int {
    val scale: Float = this.resources.displayMetrics.density
    // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10 dp at density 2.75 gives
    // 28.0, so 28.
    return (dp * scale + 0.5f).toInt()
}

fun shrinkAttrKey(input: String): String {
    val MAX_TEXT_SIZE = 64
    // Keys over 64 chars keep their first 64 and gain "...", so 70 chars become 67; shorter keys
    // are returned unchanged.
    if (input.length > MAX_TEXT_SIZE) {
        return input.substring(0, MAX_TEXT_SIZE) + "..."
    }
    return input
}

fun isWearOS(context: Context?): Boolean {
    // A null context yields false.
    return context?.let { context.packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH) } ?: false
}

fun Context.getOldFilesDirInternal(): String {
    val dir = this.filesDir
    // Falls back to the system data directory when filesDir is null.
    return dir?.absolutePath ?: Environment.getDataDirectory().absolutePath
}

fun checkAndClearOldLocalData(context: Context) {
    try {
        // The old v2 install id file acts as a marker: cleanup runs only while it exists, and it
        // is deleted last, so a run that fails partway is retried on the next call.
        val oldInstallIdFile = File(context.getOldFilesDirInternal() + File.separator + "nelo2_install.id_v2")
        if (oldInstallIdFile.exists()) {
            for (oldFile in File(context.getOldFilesDirInternal()).listFiles(FilenameFilter { dir: File?, name: String -> name.startsWith("nelo2_app_version_") })) {
                deleteFile(oldFile)
            }
            deleteSharedPreferences(context, "_neloSdk_log_crypto_pref_")
            deleteFile(oldInstallIdFile)
        }
    } catch (e: Throwable) {
        // Any failure, including a null directory listing, is logged as a warning and never
        // propagates.
        innerLogger.w("checkAndClearOldLocalData error", e)
    }
}

fun deleteFile(file: File) {
    // The outcome is only logged at info level; callers get no result.
    val deleted = file.delete()
    if (deleted) {
        innerLogger.i("deleteFile, ${file.name} deleted successfully")
    } else {
        innerLogger.i("deleteFile, ${file.name} deleted failed")
    }
}

@SuppressLint("ApplySharedPref")
fun deleteSharedPreferences(context: Context, name: String) {
    val deleted = context.deleteSharedPreferences(name)
    if (deleted) {
        innerLogger.i(
            "deleteSharedPreferences, $name deleted successfully"
        )
    } else {
        innerLogger.i(
            "deleteSharedPreferences, $name deleted failed"
        )
    }
}

fun getNeloDir(context: Context): File {
    // Uses mkdir rather than mkdirs, so it relies on filesDir already existing.
    val dir = File(context.filesDir, NELO_FOLDER_NAME)
    if (!dir.exists()) {
        // Checked again inside the lock, so a thread that waited doesn't retry a folder another
        // thread just made. A failed mkdir is only logged and the File is still returned, so
        // callers must cope with a missing folder.
        synchronized(neloFolderLock) {
            if (!dir.exists()) {
                val created = dir.mkdir()
                if (created) {
                    innerLogger.i(
                        "checkAndMakeNeloDir, Dir $NELO_FOLDER_NAME created successfully"
                    )
                } else {
                    innerLogger.w(
                        "checkAndMakeNeloDir, Dir $NELO_FOLDER_NAME created failed",
                    )
                }
            }
        }
    }
    return dir
}

fun getNeloNdkCrashDumpDir(context: Context): File {
    val neloDir = getNeloDir(context)
    // Each level is made separately with mkdir, parent first, giving
    // filesDir/nelo_proj_data/nelo_ndk/nelo_ndk_crash_dump.
    val ndkDir = File(neloDir, NELO_NDK_FOLDER_NAME)
    if (!ndkDir.exists()) {
        synchronized(neloFolderLock) {
            if (!ndkDir.exists()) {
                val created = ndkDir.mkdir()
                if (created) {
                    innerLogger.i(
                        "getNeloNdkCrashDumpDir, Dir $NELO_NDK_FOLDER_NAME created successfully"
                    )
                } else {
                    innerLogger.w(
                        "getNeloNdkCrashDumpDir, Dir $NELO_NDK_FOLDER_NAME created failed",
                    )
                }
            }
        }
    }
    val neloNdkDir = File(ndkDir, NELO_NDK_CRASH_DUMP_FOLDER_NAME)
    if (!neloNdkDir.exists()) {
        synchronized(neloFolderLock) {
            if (!neloNdkDir.exists()) {
                val created = neloNdkDir.mkdir()
                if (created) {
                    innerLogger.i(
                        "getNeloNdkCrashDumpDir, Dir $NELO_NDK_CRASH_DUMP_FOLDER_NAME created successfully"
                    )
                } else {
                    innerLogger.w(
                        "getNeloNdkCrashDumpDir, Dir $NELO_NDK_CRASH_DUMP_FOLDER_NAME created failed",
                    )
                }
            }
        }
    }
    return neloNdkDir
}

fun Context.getVersionFile(project: String): File {
    // Locale.US keeps the formatted name independent of the device locale.
    return File(getNeloDir(this), String.format(Locale.US, PROJECT_VERSION_FILE_NAME, project))
}

fun Context.getInstallIdFile(): File {
    // Calling this also creates the SDK folder if it is missing.
    return File(getNeloDir(this), INSTALL_ID_FILE_NAME)
}
