/*
 * Turns a list of invitees into an ArrayList of SparseArray<String> rows, one per kept invitee,
 * using the toSparseArray extension. For the SMS group contact type, invitees without a nickname
 * are dropped first; every other type keeps the whole list. Callers use createSpareArrayList,
 * which wraps its arguments in Parameters and runs execute through the base use case, built with
 * the default dispatcher.
 */
package com.nhn.android.calendar.domain.invitee

import android.util.SparseArray
import com.nhn.android.calendar.core.common.di.DefaultDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.mobile.data.repository.toSparseArray
import com.nhn.android.calendar.feature.invitee.ui.InviteeGroupContactActivity
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class CreateSpareArrayListUseCase @Inject constructor(
    @DefaultDispatcher dispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<CreateSpareArrayListUseCase.Parameters, ArrayList<SparseArray<String>>>(dispatcher) {

    override suspend fun execute(parameters: Parameters): ArrayList<SparseArray<String>> {
        // For SMS, both null and empty nicknames are dropped, and the input order is kept.
        val invitees = if (parameters.groupContactType == InviteeGroupContactActivity.GroupContactType.SMS) {
            parameters.inviteeList.filterNot { invitee ->
                invitee.nickname.isNullOrEmpty()
            }
        } else {
            parameters.inviteeList
        }

        return invitees.mapTo(arrayListOf()) { it.toSparseArray() }
    }

    suspend fun createSpareArrayList(
        inviteeList: List<Invitee>,
        groupContactType: InviteeGroupContactActivity.GroupContactType,
    ): Result<ArrayList<SparseArray<String>>> {
        return invoke(Parameters(inviteeList, groupContactType))
    }

    data class Parameters(
        val inviteeList: List<Invitee>,
        val groupContactType: InviteeGroupContactActivity.GroupContactType,
    )
}
