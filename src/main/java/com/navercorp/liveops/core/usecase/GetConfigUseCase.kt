/*
 * Looks up one config value by key in the activated stored data and wraps it as a DataResult,
 * turning an empty store, a null configs map or an absent key into Empty.
 */
package com.navercorp.liveops.core.usecase

import com.navercorp.liveops.core.data.local.LocalStorageDataSource
import com.navercorp.liveops.core.model.DataResult

import io.reactivex.Single

class GetConfigUseCase (
    private val activatedStorageDataSource: LocalStorageDataSource,
){
    operator fun invoke(key: String): Single<DataResult<String>> {
        return activatedStorageDataSource.get().map { dataResult ->
            when (dataResult) {
                is DataResult.Success -> {
                    // With configsMap {"color": "red"}, key "color" gives Success("red") and key
                    // "size" gives Empty.
                    val configValue = dataResult.data.configsMap?.get(key)
                    if (configValue != null) {
                        DataResult.Success(configValue)
                    } else {
                        DataResult.Empty()
                    }
                }
                is DataResult.Empty -> {
                    DataResult.Empty()
                }
            }
        }
    }
}
