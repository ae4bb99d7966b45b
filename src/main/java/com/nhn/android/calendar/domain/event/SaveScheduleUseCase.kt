/*
 * Saves a schedule edit and reports the outcome as a SaveResult. execute turns the original and
 * target UI data into update data, validates it, and then takes one of two paths. An AI schedule
 * edit is handed to the AI repository. Any other edit is written to the local database through
 * EventDbUpdater, after which the invitee toast message is fetched, repeat edits are logged, the
 * schedule type and calendar are recorded, a sync start is announced and a sticker analytics event
 * is sent. Work runs through the CoroutinesUseCase base, which is given the IO dispatcher.
 */
package com.nhn.android.calendar.domain.event

import android.content.Context
import com.naver.android.calendar.core.mobile.domain.ai.repository.CalendarAIRepository
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.ResourcesProvider
import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.mobile.appsflyer.Appsflyer
import com.nhn.android.calendar.core.mobile.appstate.event.AppEventNotification
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.SaveLastUsedCalendarUseCase
import com.nhn.android.calendar.core.mobile.domain.schedule.usecase.SetLatestScheduleTypeUseCase
import com.nhn.android.calendar.core.mobile.domain.sticker.StickerRepository
import com.nhn.android.calendar.core.mobile.sticker.StickerUtils
import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.domain.invitee.GetInviteeConfirmToastMessageUseCase
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUpdateData
import com.nhn.android.calendar.legacy.database.EventDbUpdater
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber

class SaveScheduleUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val eventDbUpdater: EventDbUpdater,
    private val getScheduleUpdateData: GetEventUpdateDataUseCase,
    private val setLatestScheduleType: SetLatestScheduleTypeUseCase,
    private val saveLastUsedCalendar: SaveLastUsedCalendarUseCase,
    private val checkScheduleUpdateData: CheckScheduleUpdateDataUseCase,
    private val getInviteeConfirmToastMessage: GetInviteeConfirmToastMessageUseCase,
    private val appEventNotification: AppEventNotification,
    private val resourcesProvider: ResourcesProvider,
    private val stickerRepository: StickerRepository,
    private val calendarAIRepository: CalendarAIRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<SaveScheduleUseCase.Parameter, SaveScheduleUseCase.SaveResult>(ioDispatcher) {

    /**
     * Both UI data values may be null and are passed as they are to GetEventUpdateDataUseCase.
     * isAIScheduleEdit sends the save to the AI repository instead of the local database.
     */
    data class Parameter(
        val original: ScheduleUiData?,
        val saveTarget: ScheduleUiData?,
        val isAIScheduleEdit: Boolean = false,
    )

    sealed class SaveResult {
        /**
         * invitationMessage is null when the invitee toast use case fails, and on the AI path.
         */
        data class Success(val eventId: Long, val invitationMessage: String? = null) : SaveResult()

        /**
         * message is an empty string when update data can't be built or the validation call fails.
         * It is the save-failed resource string when the database returns an id below 1.
         */
        data class Failed(val message: String) : SaveResult()
    }

    /**
     * Used only for the repeat-edit log. Any EditType not listed here gets an empty label.
     */
    private fun getEditTypeLabel(editType: EditType) = when (editType) {
        EditType.THIS,
        -> resourcesProvider.getString(R.string.schedule_repeat_edit_this)

        EditType.AFTER,
        -> resourcesProvider.getString(R.string.schedule_repeat_edit_after_all)

        EditType.ALL,
        -> resourcesProvider.getString(R.string.schedule_repeat_edit_all)

        else
        -> ""
    }

    /**
     * Returns null when the data passes. If the check call itself does not succeed, the result is
     * Failed(""). If it runs but returns a non-Success validation result, that result's message is
     * used.
     */
    private suspend fun processValidation(updateData: ScheduleUpdateData): SaveResult.Failed? {
        when (val result = checkScheduleUpdateData(updateData)) {
            is Result.Success,
            -> {
                val validationResult = result.data
                if (validationResult !is CheckScheduleUpdateDataUseCase.Result.Success) {
                    return SaveResult.Failed(validationResult.message)
                }
            }

            else
            -> return SaveResult.Failed("")
        }
        return null
    }

    private suspend fun savePostAction(
        isAllDay: Boolean,
        saveTargetUiData: ScheduleUiData?,
    ) {
        setLatestScheduleType(isAllDay)
        saveTargetUiData?.let {
            // Only newly created events update the last used calendar. Edits leave it unchanged.
            if (it.editType == EditType.NEW) {
                it.calendarInfo?.let { calendar ->
                    saveLastUsedCalendar(calendar.calendarId)
                }
            }
        }
        // Called last, and only after a successful local database save in execute.
        appEventNotification.onSyncStarted()
    }

    /**
     * Logs every edit type except NEW and MODIFY, for example THIS, AFTER or ALL.
     */
    private fun logRepeatEdit(saveTargetUiData: ScheduleUiData?) {
        saveTargetUiData?.let { scheduleUiData ->
            if (scheduleUiData.editType != EditType.NEW && scheduleUiData.editType != EditType.MODIFY) {
                Timber.tag(LOG_TAG).i(
                    buildString {
                        append("반복 일정 저장 성공")
                        append("\n")
                        append("수정 타입 : ${getEditTypeLabel(scheduleUiData.editType)},")
                        append("\n")
                        append("선택한 날짜 : ${scheduleUiData.scheduleDetailArgument.selectedDate},")
                        append("\n")
                        append("반복 시작 날짜 : ${scheduleUiData.eventDataRef?.event?.start},")
                        append("\n")
                    },
                )
            }
        }
    }

    /**
     * 새 일정 생성 시 스티커 적용에 대한 appsflyer 이벤트 발송
     */
    private fun sendStickerAppsflyerEvent(updateData: ScheduleUpdateData) {
        if (updateData.editType != EditType.NEW) {
            return
        }
        // The default sticker means no sticker, so no event is sent.
        val stickerId = updateData.saveTarget.event.stickerId.takeUnless { StickerUtils.isDefaultSticker(it) } ?: return
        // Repository and Appsflyer failures are logged here rather than thrown. A null sticker
        // path is sent as "none".
        runCatching {
            val stickerPath = stickerRepository.getStickerPath(stickerId)
            Appsflyer.sendAppEvent(context, "af_sticker_apply", mapOf("sticker_type" to (stickerPath ?: "none")))
        }.onFailure {
            Timber.tag(LOG_TAG).w(it, "af_sticker_apply 전송 실패")
        }
    }

    override suspend fun execute(parameter: Parameter): SaveResult {
        // A failed or null update-data result stops here with an empty failure message.
        val updateData = getScheduleUpdateData(parameter.original, parameter.saveTarget).getOrNull()
            ?: return SaveResult.Failed("")

        // A validation failure returns from execute immediately, so nothing is saved.
        processValidation(updateData)?.let { return it }

        // This path skips sticker removal, the database save and all post-save steps. The returned
        // id is the target event's own id, not one issued by the database.
        if (parameter.isAIScheduleEdit) {
            // AI 일정 편집의 경우는 로컬 DB에 저장하지 않습니다.
            calendarAIRepository.setEventDataEditTarget(updateData.saveTarget)
            calendarAIRepository.sendEventDataEdited(true)
            return SaveResult.Success(updateData.saveTarget.event.eventId)
        }

        val isAllDay = updateData.saveTarget.event.scheduleType == ScheduleType.ALLDAY

        // Runs for every non-AI save with the target event's sticker id, before the database write
        // and whether or not that write succeeds.
        stickerRepository.removeSticker(updateData.saveTarget.event.stickerId)
        // splitForSimpleEdit follows isRRuleChanged, so a changed recurrence rule is passed to the
        // updater as a split request.
        val eventId = eventDbUpdater.save(
            currentData = updateData.original,
            saveTarget = updateData.saveTarget,
            editType = updateData.editType,
            splitForSimpleEdit = updateData.isRRuleChanged,
        )

        // The updater reports failure as an id of 0 or less. Returning here skips logging and
        // post-save actions.
        if (eventId < 1) {
            return SaveResult.Failed(ResourceUtils.getString(R.string.save_schedule_failed))
        }

        // Uses the raw parameter UI data rather than updateData. A failure only leaves the message
        // null and does not fail the save.
        val invitationMessage = getInviteeConfirmToastMessage.getConfirmToastMessage(
            parameter.original,
            parameter.saveTarget,
        ).getOrNull()

        // The result is fixed before the side effects below, so none of them can change what the
        // caller receives.
        val result = SaveResult.Success(eventId, invitationMessage)

        logRepeatEdit(parameter.saveTarget)

        savePostAction(isAllDay, parameter.saveTarget)

        // This outer wrapper also catches exceptions from the edit-type and sticker-id checks, so
        // analytics can never turn a completed save into an error.
        runCatching {
            sendStickerAppsflyerEvent(updateData)
        }

        return result
    }

    /**
     * A convenience entry that builds a Parameter and goes through the base class invoke, so
     * callers don't call execute directly.
     */
    suspend fun saveSchedule(
        originUiData: ScheduleUiData?,
        targetUiData: ScheduleUiData?,
        isAIScheduleEditFlag: Boolean = false,
    ) = invoke(
        Parameter(
            original = originUiData,
            saveTarget = targetUiData,
            isAIScheduleEdit = isAIScheduleEditFlag,
        ),
    )

    companion object {
        private const val LOG_TAG = "SaveScheduleUseCase"
    }
}
