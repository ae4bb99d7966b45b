package com.naver.common.multiplatform.uns.usecase

import com.naver.common.multiplatform.uns.datastore.UNSDataStorePreference
import com.naver.common.multiplatform.uns.di.unsDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CleanSkipNoticeIdsUseCase(
    private val dataStore: UNSDataStorePreference = unsDataStore,
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            dataStore.clean("skip_notice_ids")
        }
    }
}
