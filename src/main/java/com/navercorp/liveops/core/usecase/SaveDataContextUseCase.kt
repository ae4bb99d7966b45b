/*
 * Writes a DataContext to storage only when the returned Completable is subscribed, so nothing is
 * written without a subscriber, and a failing write reaches the subscriber as an error.
 */
package com.navercorp.liveops.core.usecase

import com.navercorp.liveops.core.data.local.DataContextStorageDataSource
import com.navercorp.liveops.core.model.DataContext

import io.reactivex.Completable

class SaveDataContextUseCase(
    private val dataContextStorageDataSource: DataContextStorageDataSource,
) {
    operator fun invoke(dataContext: DataContext): Completable {
        return Completable.fromCallable {
            dataContextStorageDataSource.putDataContext(dataContext)
        }
    }
}
