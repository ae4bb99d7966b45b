/*
 * Promotes the fetched config container into activated storage when it is newer and reports
 * whether that happened.
 */
package com.navercorp.liveops.core.usecase

import com.navercorp.liveops.core.data.local.LocalStorageDataSource
import com.navercorp.liveops.core.model.DataResult
import com.navercorp.liveops.core.model.LiveOpsContainer
import com.navercorp.liveops.core.utils.Logger
import io.reactivex.Single

/**
 * Fetch 한 Config 데이터를 Activate 합니다. fetchTime이 이미 존재하는 데이터와 같거나 더 과거일 경우 Activate 하지 않습니다.
 */
class ActiveUseCase(
    private val fetchedStorageDataSource: LocalStorageDataSource,
    private val activatedStorageDataSource: LocalStorageDataSource
) {
    operator fun invoke(): Single<Boolean> {
        // doOnSuccess below runs for both true and false results, so remove is called on the
        // fetched store even when nothing was activated; an error skips it.
        return fetchedStorageDataSource.get().flatMap {
            Logger.d(it.toString())
            // An empty fetched store yields false without touching activated storage.
            when (it) {
                is DataResult.Empty -> {
                    Single.just(false)
                }
                is DataResult.Success -> {
                    putIfFetchTimeIsUpdated(it.data)
                }
            }
        }.doOnSuccess {
            // 결과를 반환받은 뒤 fetchedStorage의 데이터는 바로 삭제함.
            fetchedStorageDataSource.remove()
        }
    }

    private fun putIfFetchTimeIsUpdated(data: LiveOpsContainer): Single<Boolean> {
        return activatedStorageDataSource.get().flatMap {
            when (it) {
                is DataResult.Empty -> {
                    // Whatever put emits is mapped to true.
                    activatedStorageDataSource.put(data).map { true }
                }
                is DataResult.Success -> {
                    // Strict comparison: with stored fetchTime 100, fetched 100 gives false and
                    // keeps the current data, while fetched 150 replaces it and gives true.
                    if (it.data.fetchTime < data.fetchTime) {
                        activatedStorageDataSource.put(data).map { true }
                    } else {
                        Single.just(false)
                    }
                }
            }
        }
    }
}
