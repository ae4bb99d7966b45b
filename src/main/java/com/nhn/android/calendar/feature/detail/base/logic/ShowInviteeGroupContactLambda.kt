/*
 * Runs createSpareArrayList over all invitees for the given type. It then posts the result as a UI
 * event, together with the background colour and the event texts.
 */
package com.nhn.android.calendar.feature.detail.base.logic

import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import com.nhn.android.calendar.feature.invitee.ui.InviteeGroupContactActivity

class ShowInviteeGroupContactLambda(
    private val data: ScheduleUiData,
    private val model: ScheduleDetailViewModel,
    private val type: InviteeGroupContactActivity.GroupContactType,
) {

    suspend fun invoke() {
        // If the use case fails or yields null, the function returns early and posts no event.
        data.allInvitees.let { model.createSpareArrayListUseCase.createSpareArrayList(it,
            type
        ).getOrNull() ?: return }
            .apply {
                // LiveData.setValue must run on the main thread, or it throws.
                model.uiEventLiveData.value = ScheduleDetailViewModel.UiEvent.ShowInviteeGroupContactActivity(
                    type,
                    this,
                    model.backgroundColorId,
                    model.getEventText().orEmpty(),
                    model.getEventDetailValueOf().orEmpty()
                )
            }
    }
}
