package com.naver.common.multiplatform.uns.di

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import com.naver.common.multiplatform.uns.UNSPlatform
import com.naver.common.multiplatform.uns.datastore.UNSDataStorePreference
import com.naver.common.multiplatform.uns.repository.DefaultNoticeRepository
import com.naver.common.multiplatform.uns.repository.NoticeRepository
import com.naver.common.multiplatform.uns.usecase.CleanSkipNoticeIdsUseCase
import com.naver.common.multiplatform.uns.usecase.GetLatestNoticeUseCase
import com.naver.common.multiplatform.uns.usecase.GetNoticeListWebUrlUseCase
import com.naver.common.multiplatform.uns.usecase.IsSkippedNoticeUseCase

/**
 * One data store for the process, opened on first use after UNSInitializer.init.
 */
val unsDataStore: UNSDataStorePreference by lazy {
    UNSDataStorePreference(
        PreferenceDataStoreFactory.create { UNSPlatform.applicationContext.preferencesDataStoreFile("uns_preferences") }
    )
}

fun getNoticeRepository(): NoticeRepository = DefaultNoticeRepository()

internal fun isSkippedNoticeIdUseCase(): IsSkippedNoticeUseCase = IsSkippedNoticeUseCase()

internal val getLatestNoticeUseCase: GetLatestNoticeUseCase by lazy { GetLatestNoticeUseCase() }

val getNoticeListWebUrlUseCase: GetNoticeListWebUrlUseCase by lazy { GetNoticeListWebUrlUseCase() }

val cleanSkipNoticeIdsUseCase: CleanSkipNoticeIdsUseCase by lazy { CleanSkipNoticeIdsUseCase() }
