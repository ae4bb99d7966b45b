/*
 * Groups eleven use cases for diaries, local upload files and weather into one object that a
 * javax.inject-aware injector builds in a single step. A consumer can then receive all of them
 * through one parameter and call each one by its property name.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.logic

import com.nhn.android.calendar.core.mobile.domain.diary.usecase.ApplyDiaryContentLengthLimitUseCase
import com.nhn.android.calendar.core.mobile.domain.diary.usecase.GetDiaryCalendarFlowUseCase
import com.nhn.android.calendar.core.mobile.domain.diary.usecase.GetDiaryIndexUseCase
import com.nhn.android.calendar.core.mobile.domain.diary.usecase.GetDiaryPagingDataFlowUseCase
import com.nhn.android.calendar.core.mobile.domain.diary.usecase.GetDiaryUseCase
import com.nhn.android.calendar.core.mobile.domain.diary.usecase.RemoveDiaryUseCase
import com.nhn.android.calendar.core.mobile.domain.diary.usecase.SaveDiaryUseCase
import com.nhn.android.calendar.core.mobile.domain.file.RemoveLocalUploadFileDeleteIfNotTrashFileUseCase
import com.nhn.android.calendar.core.mobile.domain.file.UpdateAllLocalUploadFileDeleteAsDeletedUseCase
import com.nhn.android.calendar.core.mobile.domain.file.UpdateLocalUploadFileDeleteUseCase
import com.nhn.android.calendar.core.mobile.domain.weather.GetWeatherCodeUseCase
import javax.inject.Inject

/**
 * Because this is a data class, equals, hashCode, toString and copy all use the eleven properties.
 * None has a default value, so the injector must supply every one. Each is a read-only val, so a
 * different set of use cases needs a copy.
 */
data class DiaryUseCases @Inject constructor(
    val removeLocalUploadFileDeleteIfNotTrashFile: RemoveLocalUploadFileDeleteIfNotTrashFileUseCase,
    val updateAllLocalUploadFileDeleteAsDeleted: UpdateAllLocalUploadFileDeleteAsDeletedUseCase,
    val updateLocalUploadFileDelete: UpdateLocalUploadFileDeleteUseCase,
    val applyDiaryContentLengthLimit: ApplyDiaryContentLengthLimitUseCase,
    val removeDiary: RemoveDiaryUseCase,
    val saveDiary: SaveDiaryUseCase,
    val getWeatherCode: GetWeatherCodeUseCase,
    val getDiary: GetDiaryUseCase,
    val getDiaryCalendar: GetDiaryCalendarFlowUseCase,
    val getDiaryPagingData: GetDiaryPagingDataFlowUseCase,
    val getDiaryIndex: GetDiaryIndexUseCase
)
