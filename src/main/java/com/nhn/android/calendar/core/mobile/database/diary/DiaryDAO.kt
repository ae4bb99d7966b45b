/*
 * Reads and writes diary entries by event id, by date and in pages whose order follows the
 * descending flag.
 */
package com.nhn.android.calendar.core.mobile.database.diary

import android.database.Cursor
import androidx.paging.PagingSource
import com.nhn.android.calendar.legacy.model.db.diary.Diary
import java.time.LocalDate

interface DiaryDAO {
    fun insert(diary: Diary): Diary

    fun count(): Int

    fun countByEvent(eventId: Long, descending: Boolean): Int?

    fun findByDate(date: LocalDate): Diary?

    fun findDateBefore(date: LocalDate): LocalDate?

    fun select(eventId: Long): Diary?

    fun queryDateRange(start: LocalDate, end: LocalDate): Cursor

    /**
     * offset and limit count rows; descending has a default of true only here, while the other
     * ordered calls take it explicitly.
     */
    fun selectPage(offset: Int, limit: Int, descending: Boolean = true): List<Diary>

    fun selectAllIds(descending: Boolean): List<Long>

    fun pagingSource(descending: Boolean): PagingSource<Int, Diary>
}
