/*
 * Requests remote config with the stored ETag, writes any new payload into fetched storage and
 * reports whether the caller should go on to activate. A NotModified reply or an empty save result
 * gives false, and a failed save still gives true. A successful save gives true only if storing
 * the new ETag returns that same value.
 */
package com.navercorp.liveops.core.usecase

import com.navercorp.liveops.core.data.local.LocalStorageDataSource
import com.navercorp.liveops.core.data.local.MetaStorageDataSource
import com.navercorp.liveops.core.data.remote.RemoteApiDataSource
import com.navercorp.liveops.core.model.DataSaveResult
import com.navercorp.liveops.core.model.LiveOpsApiResult
import com.navercorp.liveops.core.model.LiveOpsContainer
import com.navercorp.liveops.core.utils.Logger
import io.reactivex.Single

/**
 * 원격 Config 데이터를 가져와 fetchedStorage에 저장하고, 저장에 성공하면 ETag를 갱신합니다.
 */
class FetchUseCase(
    private val remoteApiDataSource: RemoteApiDataSource,
    private val fetchedStorageDataSource: LocalStorageDataSource,
    private val metaStorageDataSource: MetaStorageDataSource
) {
    operator fun invoke(appId: String, factors: String, extra: Map<String, Any> = mapOf()): Single<Boolean> {
        // The ETag is read when invoke runs, not when the Single is subscribed, so a Single built
        // earlier sends the value current at build time.
        return remoteApiDataSource.callLiveOpsApi(appId, metaStorageDataSource.eTag, factors)
            .flatMap {
                Logger.d(it.toString())
                when (it) {
                    is LiveOpsApiResult.NotModified -> {
                        Single.just(false)
                    }
                    is LiveOpsApiResult.Data -> {
                        // extra defaults to an empty map and is stored alongside the configs,
                        // events and response time.
                        fetchedStorageDataSource
                            .put(LiveOpsContainer(it.configsJson, it.eventsJson, it.responseTime, extra))
                            .map { dataSaveResult ->
                                when (dataSaveResult) {
                                    is DataSaveResult.Empty -> false
                                    is DataSaveResult.SaveFailed -> true // 이전 Etag를 이용하여 데이터 활성화
                                    is DataSaveResult.SaveSuccess -> it.etag == metaStorageDataSource.putETag(it.etag)
                                }
                            }
                    }
                }
            }
    }
}
