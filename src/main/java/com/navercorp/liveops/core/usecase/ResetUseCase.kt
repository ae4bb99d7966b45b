/*
 * Clears the activated data, the fetched data and the stored ETag as one Completable, so the next
 * fetch starts with no cached state.
 */
package com.navercorp.liveops.core.usecase

import com.navercorp.liveops.core.data.local.LocalStorageDataSource
import com.navercorp.liveops.core.data.local.MetaStorageDataSource

import io.reactivex.Completable

class ResetUseCase(
    private val activatedStorageDataSource: LocalStorageDataSource,
    private val fetchedStorageDataSource: LocalStorageDataSource,
    private val metaStorageDataSource: MetaStorageDataSource,
) {
    operator fun invoke(): Completable {
        val resetActivated = activatedStorageDataSource.remove()
        val resetFetched = fetchedStorageDataSource.remove()
        // Completable.merge subscribes to all three at once and completes only after each one
        // finishes; the first error ends the result and disposes the rest.
        val resetETag = Completable.fromCallable { metaStorageDataSource.removeETag() }
        return Completable.merge(listOf(resetActivated, resetFetched, resetETag))
    }
}
