/*
 * Helpers for NumericTableCountLogWorker that count rows per listed table and format the storage
 * line. The storage line estimates the space a database of a given size needs as size times
 * SIZE_FACTOR plus EXTRA_BYTES.
 */
@file:JvmName("NumericTableCountLogWorkerKt")

package com.nhn.android.calendar.work.mobile.error.logging

import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import timber.log.Timber

/**
 * 지정된 테이블 각각의 총 row count를 하나의 로그 문자열로 만든다.
 *
 * @see NumericTableCountLogWorker
 */
fun buildTableCountLog(appDatabase: AppDatabase): String {
    return tableNames.joinToString(
        separator = ", ",
        prefix = "[NumericTableCount] ",
    ) { tableName -> "$tableName=${countRows(appDatabase, tableName)}" }
}

/**
 * Returns the first column of COUNT(*), or 0 if the cursor has no row; when the query throws it
 * logs a warning and returns -1, so one failing table does not stop the rest.
 */
fun countRows(appDatabase: AppDatabase, tableName: String): Int {
    return try {
        appDatabase.rawQuery3("SELECT COUNT(*) FROM $tableName", null).use { cursor ->
            if (cursor.moveToFirst()) cursor.getInt(0) else 0
        }
    } catch (e: Exception) {
        Timber.w(e, "[NumericTableCount] failed to count table=$tableName")
        -1
    }
}

/**
 * For a 100 MB database: 100 MB × 1.2 = 120 MB, plus 20 MB extra, gives 140 MB.
 */
fun estimateNeededBytes(dbSizeBytes: Long): Long {
    return (dbSizeBytes * SIZE_FACTOR).toLong() + EXTRA_BYTES
}

fun buildStorageLog(dbSizeBytes: Long, freeBytes: Long, allocatableBytes: Long): String {
    val estNeed = estimateNeededBytes(dbSizeBytes)
    val feasible = isFeasible(allocatableBytes, dbSizeBytes)
    return "[NumericTableCount] storage dbSizeBytes=$dbSizeBytes, freeBytes=$freeBytes, " +
            "allocatableBytes=$allocatableBytes, estNeedBytes=$estNeed, feasible=$feasible"
}

/**
 * 예상 소요 용량 계산 시 db 크기에 SIZE_FACTOR를 곱한 값에 더하는 여유 byte.
 */
const val EXTRA_BYTES = 20L * 1024 * 1024 // 20 MB

const val SIZE_FACTOR = 1.2

const val LOG_TAG = "NumericTableCount"

/**
 * db 크기가 유효하고 할당 가능한 용량이 예상 소요 용량 이상인지 판단한다.
 */
fun isFeasible(allocatableBytes: Long, dbSizeBytes: Long): Boolean {
    // An unknown size (-1) is never feasible; otherwise allocatable must reach the estimate, so
    // 150 MB allocatable against a 100 MB database passes (needs 140 MB), while 130 MB does not.
    return dbSizeBytes >= 0 && allocatableBytes >= estimateNeededBytes(dbSizeBytes)
}

/**
 * The tables counted, in the order they appear in the log line.
 */
val tableNames: List<String> = listOf(
    "calendarChange",
    "eventChange",
    "todoCalendarChange",
    "todoGroupChange",
    "todoChange",
    "categoryColorChange",
    "localAlarmHistory",
    "stickerHistory",
    "stickerBookmark",
    "timetable",
)
