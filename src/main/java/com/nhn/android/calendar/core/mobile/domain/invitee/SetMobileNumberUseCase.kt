/*
 * Fills in each invitee's nickname from the raw contacts that match its email, as a
 * CoroutinesUseCase built with the IO dispatcher.
 */
package com.nhn.android.calendar.core.mobile.domain.invitee

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Invitee에 대한 모바일 전화번호를 설정하는 UseCase<br>
 * [execute]
 */
class SetMobileNumberUseCase @Inject constructor(
    private val repository: RawContactsRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<List<Invitee>, Unit>(ioDispatcher) {
    override suspend fun execute(parameters: List<Invitee>) {
        // Each nickname is overwritten with the extraInfo of the first matched contact whose
        // extraInfo is neither null nor empty, or with null if none has one. A null email is
        // queried as an empty string.
        parameters.forEach { invitee ->
            invitee.nickname =
                repository.queryRawContacts(invitee.email.orEmpty()).firstOrNull { !it.extraInfo.isNullOrEmpty() }?.extraInfo
        }
    }
}
