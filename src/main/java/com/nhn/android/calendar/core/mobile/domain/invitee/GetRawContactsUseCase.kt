/*
 * Looks up raw contacts for a search keyword through RawContactsRepository, running on the
 * injected IO dispatcher.
 */
package com.nhn.android.calendar.core.mobile.domain.invitee

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.model.search.SearchResultItem
import com.nhn.android.calendar.core.model.contacts.RawContacts
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class GetRawContactsUseCase @Inject constructor(
    private val repository: RawContactsRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<String, SearchResultItem<RawContacts>>(ioDispatcher) {

    override suspend fun execute(keyword: String): SearchResultItem<RawContacts> {
        // The result pairs the exact keyword with its items, so each result records which query
        // produced it.
        return SearchResultItem(
            searchKeyword = keyword,
            items = repository.queryRawContacts(keyword),
        )
    }
}
