/*
 * Loads rows from a raw CSV resource into SQLite. Each line of the resource is split on commas,
 * and its fields are bound in order as string parameters of one precompiled insert statement,
 * which runs once per line. One overload compiles the statement from SQL on a framework
 * SQLiteDatabase; the other takes an already compiled SupportSQLiteStatement. Both overloads log
 * and swallow any failure, then close the reader.
 */
package com.nhn.android.calendar.core.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import timber.log.Timber

object FileResolver {
    private const val CSV_SEPARATOR = ","

    @JvmStatic
    fun fileToDB(context: Context, fileId: Int, db: SQLiteDatabase, sql: String) {
        var bufferedReader: BufferedReader? = null
        try {
            bufferedReader =
                BufferedReader(InputStreamReader(context.resources.openRawResource(fileId)))
            // The statement is compiled once and reused for every line, and use closes it even
            // when a line throws.
            db.compileStatement(sql).use { statement ->
                bufferedReader.readLines().forEach { line ->
                    val data = line.split(CSV_SEPARATOR)
                    // Field i goes to parameter i + 1 because SQLite parameter indexes start at 1,
                    // so the line "a,b" binds "a" to ?1 and "b" to ?2.
                    data.indices.forEach { statement.bindString(it + 1, data[it]) }
                    statement.execute()
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "파일 데이터 db 생성 실패, 실패한 sql : %s", sql)
        } finally {
            try {
                bufferedReader?.close()
            } catch (e: IOException) {
            }
        }
    }

    @JvmStatic
    fun fileToDB(context: Context, fileId: Int, insert: SupportSQLiteStatement) {
        var bufferedReader: BufferedReader? = null
        try {
            bufferedReader =
                BufferedReader(InputStreamReader(context.resources.openRawResource(fileId)))
            bufferedReader.readLines().forEach {
                val data = it.split(CSV_SEPARATOR)
                data.indices.forEach { index ->
                    insert.bindString(index + 1, data[index])
                }
                insert.execute()
            }
        } catch (e: Exception) {
            Timber.d(e, "fileToDB initialize failed!!")
        } finally {
            try {
                bufferedReader?.close()
            } catch (e: IOException) {
            }
        }
    }
}
