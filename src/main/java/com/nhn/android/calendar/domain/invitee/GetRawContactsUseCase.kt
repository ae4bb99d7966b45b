/*
 * Searches raw contacts for a keyword and returns the matches together with the keyword that
 * produced them, in one SearchResultItem.
 */
package com.nhn.android.calendar.domain.invitee

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.domain.invitee.RawContactsRepository
import com.nhn.android.calendar.core.model.contacts.RawContacts
import com.nhn.android.calendar.feature.detail.data.ui.SearchResultItem
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class GetRawContactsUseCase @Inject constructor(
    private val repository: RawContactsRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<String, SearchResultItem<RawContacts>>(ioDispatcher) {

    override suspend fun execute(parameter: String): SearchResultItem<RawContacts> {
        // The keyword is not trimmed or checked here. The same string goes to the repository and
        // into the result.
        return SearchResultItem(parameter, repository.getRawContacts(keyword = parameter))
    }
}
