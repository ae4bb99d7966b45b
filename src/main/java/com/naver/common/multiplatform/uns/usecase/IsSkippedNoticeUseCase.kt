package com.naver.common.multiplatform.uns.usecase

import com.naver.common.multiplatform.uns.datastore.UNSDataStorePreference
import com.naver.common.multiplatform.uns.di.unsDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class IsSkippedNoticeUseCase(
    private val dataStore: UNSDataStorePreference = unsDataStore,
) {
    private suspend fun isSkippedNoticeId(noticeId: Int): Boolean {
        val ids = dataStore.get<String>(key = "skip_notice_ids")
        if (ids.isNullOrEmpty()) {
            return false
        }
        val splitIds = ids.split(",").map { it.trim() }
        return splitIds.any { it == noticeId.toString() }
    }

    suspend operator fun invoke(noticeId: Int): Boolean {
        return withContext(Dispatchers.IO) {
            isSkippedNoticeId(noticeId)
        }
    }
}
