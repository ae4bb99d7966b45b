/*
 * Finds one event in the activated stored data by its key and a type, emitting Success with that
 * event or Empty when the store, the events map, the key or a matching type is absent.
 */
package com.navercorp.liveops.core.usecase

import com.navercorp.liveops.core.data.local.LocalStorageDataSource
import com.navercorp.liveops.core.model.DataResult
import com.navercorp.liveops.core.model.EventModel

import io.reactivex.Single

class GetEventUseCase (
    private val activatedStorageDataSource: LocalStorageDataSource,
){
    operator fun invoke(key: String, type: String): Single<DataResult<EventModel>> {
        return activatedStorageDataSource.get().map { dataResult ->
            when (dataResult) {
                is DataResult.Success -> {
                    // The type comparison ignores case, so type "popup" matches an event typed
                    // "POPUP"; when several events match, the first in list order wins.
                    val eventItem = dataResult.data.eventsMap?.get(key)?.find { type.equals(it.type, ignoreCase = true)
                    }
                    if(eventItem != null) {
                        DataResult.Success(eventItem)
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
