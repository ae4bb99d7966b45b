package com.naver.common.multiplatform.uns.usecase

import com.naver.common.multiplatform.uns.datastore.UNSDataStorePreference
import com.naver.common.multiplatform.uns.di.unsDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SaveSkipNoticeIdUseCase(
    private val dataStore: UNSDataStorePreference = unsDataStore,
) {
    // Ids are stored comma-separated, the newest one first.
    private suspend fun saveSkipNoticeInfo(noticeId: Int) {
        val ids = dataStore.get<String>(key = "skip_notice_ids")
        if (ids.isNullOrEmpty()) {
            dataStore.saveOrUpdate(key = "skip_notice_ids", value = noticeId.toString())
        } else {
            val idArray = ids.split(",").map { it.trim() }
            if (idArray.size >= 500) {
                val newIds = idArray.dropLast(1).toMutableList().apply {
                    this.add(0, noticeId.toString())
                }.joinToString(",")

                dataStore.saveOrUpdate(key = "skip_notice_ids", value = newIds)
            } else {
                val newIds = idArray.toMutableList().apply {
                    this.add(0, noticeId.toString())
                }.joinToString(",")

                dataStore.saveOrUpdate(key = "skip_notice_ids", value = newIds)
            }
        }
    }

    suspend operator fun invoke(noticeId: Int) {
        return withContext(Dispatchers.IO) {
            saveSkipNoticeInfo(noticeId)
        }
    }
}
