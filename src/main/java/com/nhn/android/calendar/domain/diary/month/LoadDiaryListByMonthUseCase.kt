/*
 * Builds a month-keyed cache of diaries for the requested months. Each month gets its own IO
 * coroutine, which fetches the diaries in the whole weeks the month spans. For each diary it then
 * loads the image files, stamps them with the diary's schedule data and attaches the sticker.
 * GetDiaryMonthMapUseCase turns each month's list into a month map, and the maps are stored in a
 * LongSparseArray wrapped in DiaryLoadedMap.
 */
package com.nhn.android.calendar.domain.diary.month

import android.util.LongSparseArray
import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.datetime.extension.endOfMonth
import com.nhn.android.calendar.core.datetime.extension.monthsSinceMinimumDate
import com.nhn.android.calendar.core.datetime.extension.nextOrSameDayOfWeek
import com.nhn.android.calendar.core.datetime.extension.previousOrSameDayOfWeek
import com.nhn.android.calendar.core.mobile.caldav.common.CalDavPathUtils
import com.nhn.android.calendar.core.mobile.domain.diary.model.DiaryLoadedMap
import com.nhn.android.calendar.core.mobile.domain.diary.model.DiaryMonthMap
import com.nhn.android.calendar.core.mobile.domain.diary.model.LoadRequestTargetMonths
import com.nhn.android.calendar.core.mobile.domain.diary.repository.DiaryRepository
import com.nhn.android.calendar.core.mobile.domain.diary.usecase.GetDiaryMonthMapUseCase
import com.nhn.android.calendar.core.mobile.domain.sticker.usecase.GetStickerUseCase
import com.nhn.android.calendar.domain.diary.GetImageFileListUseCase
import com.nhn.android.calendar.legacy.model.db.diary.Diary
import com.nhn.android.calendar.legacy.model.db.file.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class LoadDiaryListByMonthUseCase @Inject constructor(
    private val diaryRepository: DiaryRepository,
    private val getDiaryMonthMap: GetDiaryMonthMapUseCase,
    private val getImageFileList: GetImageFileListUseCase,
    private val getSticker: GetStickerUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Months are fetched concurrently, and coroutineScope returns only after every fetch finishes;
     * a failure in one cancels the others and is rethrown here.
     */
    suspend fun loadDiaryListByMonth(months: LoadRequestTargetMonths): DiaryLoadedMap {
        // The key is monthsSinceMinimumDate. awaitAll keeps the order of the deferreds, so result
        // i is stored under getMonthAt(i), and a null month at that index drops its result.
        val array = LongSparseArray<DiaryMonthMap>()

        coroutineScope {
            months.mapAsync { date ->
                val startDate = date
                    .previousOrSameDayOfWeek()
                // The range is widened to whole weeks: it starts on or before date and ends on or
                // after the month's last day. This way, diaries on days of the adjacent months
                // inside the first and last weeks are also loaded.
                val endDate = date
                    .endOfMonth()
                    .nextOrSameDayOfWeek()

                async(ioDispatcher) {
                    // Within one month, each diary's file and sticker lookups run one after
                    // another.
                    diaryRepository.getDiariesBetween(startDate, endDate)
                        .map { diary ->
                            getImageFileList.loadImageFiles(diary.diaryEventId)
                                .also { files ->
                                    assignFileInfo(diary, files)
                                }.let { files ->
                                    diary.copy(
                                        sticker = getSticker.getSticker(diary.stickerId),
                                        imageFiles = files,
                                    )
                                }
                        }
                }
            }.awaitAll().map(getDiaryMonthMap::toMonthMap).forEachIndexed { index, monthMap ->
                months.getMonthAt(index)?.let { date ->
                    array.put(
                        /*key=*/
                        date.monthsSinceMinimumDate(),
                        /*value=*/
                        monthMap,
                    )
                }
            }
        }

        return DiaryLoadedMap(array)
    }

    /**
     * Mutates each File in place, setting its CalDAV path from the diary's schedule path and
     * schedule id, and copying the schedule id. A null list does nothing.
     */
    private fun assignFileInfo(diary: Diary, files: List<File>?) {
        files?.forEach { file ->
            file.calendarPath = CalDavPathUtils.buildScheduleFilePath(diary.diarySchedulePath, diary.diaryScheduleId)
            file.scheduleId = diary.diaryScheduleId
        }
    }
}
