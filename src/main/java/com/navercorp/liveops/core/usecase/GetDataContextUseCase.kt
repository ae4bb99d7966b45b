/*
 * Reads the stored DataContext lazily, so the read runs on each subscription to the returned
 * Single, and an exception thrown by the storage reaches subscribers as an error.
 */
package com.navercorp.liveops.core.usecase

import com.navercorp.liveops.core.data.local.DataContextStorageDataSource
import com.navercorp.liveops.core.model.DataContext

import io.reactivex.Single

class GetDataContextUseCase(
    private val dataContextStorageDataSource: DataContextStorageDataSource,
) {
    operator fun invoke(): Single<DataContext> {
        return Single.fromCallable {
            dataContextStorageDataSource.getDataContext()
        }
    }
}
