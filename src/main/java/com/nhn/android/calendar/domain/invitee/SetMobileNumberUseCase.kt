/*
 * Fills in each invitee's mobile number by looking up the contacts that match the invitee's email
 * through the repository, and passes the IO dispatcher to its coroutine use case base.
 */
package com.nhn.android.calendar.domain.invitee

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.domain.invitee.RawContactsRepository
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class SetMobileNumberUseCase @Inject constructor(
    private val repository: RawContactsRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : CoroutinesUseCase<List<Invitee>, Unit>(ioDispatcher) {

    override suspend fun execute(parameters: List<Invitee>) {
        // Updates the passed Invitee objects in place; if no contact matches, or none of them has
        // a number, the field is set to null and any earlier value is lost.
        parameters.forEach { invitee ->
            // Take the number of the first matching contact that has one
            invitee.mobileNumber = repository.getRawContactsByEmail(invitee.email)
                .firstOrNull { !it.mobileNumber.isNullOrEmpty() }
                ?.mobileNumber
        }
    }
}
