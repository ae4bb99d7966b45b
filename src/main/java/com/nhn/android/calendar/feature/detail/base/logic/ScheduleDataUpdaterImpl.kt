/*
 * Applies edits from a schedule detail screen to the delegate's current ScheduleUiData and
 * publishes each result. Most update methods follow one pattern: read delegate.scheduleUiData,
 * return if it is null, pass it to one of dataBinder's binders, and assign the returned value to
 * delegate.scheduleUiDataLiveData. Work that goes through other use cases runs in coroutines on
 * delegate.scope and writes back only when it finishes. This covers removal, completion, D-Day,
 * recommendations, calendar reload, place history and file attach. Calendar changes also feed
 * calendarLiveData, which bindDelegate switch-maps into myEmail, so an email lookup starts for
 * each calendar set.
 */
package com.nhn.android.calendar.feature.detail.base.logic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.mobile.auth.LoginSupport
import com.nhn.android.calendar.core.mobile.data.ext.isDocumentFile
import com.nhn.android.calendar.core.mobile.datastore.ScheduleWritePreference
import com.nhn.android.calendar.core.mobile.domain.account.GetMyEmailUseCase
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.GetCalendarUseCase
import com.nhn.android.calendar.core.mobile.domain.place.SetPlaceHistoryUseCase
import com.nhn.android.calendar.core.mobile.domain.schedule.usecase.RemoveScheduleUseCase
import com.nhn.android.calendar.core.mobile.domain.schedule.usecase.UpdateCompleteUseCase
import com.nhn.android.calendar.core.mobile.model.color.CategoryColor
import com.nhn.android.calendar.core.mobile.model.place.PlaceInfo
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderData
import com.nhn.android.calendar.core.mobile.model.repeat.RepeatEndOption
import com.nhn.android.calendar.core.mobile.model.schedule.ScheduleLink
import com.nhn.android.calendar.core.mobile.model.timezone.TimeZoneViewInfo
import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.domain.detail.bind.BindDDayUseCase
import com.nhn.android.calendar.domain.detail.bind.BindNotificationsUseCase
import com.nhn.android.calendar.domain.detail.bind.BindRepetitionUseCase
import com.nhn.android.calendar.domain.detail.bind.CoroutineDataBindUseCase
import com.nhn.android.calendar.domain.detail.bind.ScheduleDataBindUseCase
import com.nhn.android.calendar.domain.event.recommend.MakeRecommendBindModelData
import com.nhn.android.calendar.domain.event.recommend.MakeRecommendBindModelUseCase
import com.nhn.android.calendar.feature.detail.anniversary.logic.AnniversaryRepeatData
import com.nhn.android.calendar.feature.detail.data.ui.EditStatus
import com.nhn.android.calendar.feature.detail.data.ui.RefreshField
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import com.nhn.android.calendar.feature.detail.date.logic.DateTimePickerData
import com.nhn.android.calendar.feature.detail.recommend.ui.RecommendEvent
import com.nhn.android.calendar.feature.detail.recommend.ui.RecommendEventBindModel
import com.nhn.android.calendar.feature.mobile.file.upload.ui.FileUploadResult
import com.nhn.android.calendar.feature.mobile.file.upload.ui.toCalendarFile
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.file.File
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee
import com.nhn.android.calendar.legacy.model.domain.reminder.AlarmSetPair
import com.nhn.android.calendar.legacy.model.domain.reminder.toAlarmSetPair
import com.nhn.android.calendar.legacy.model.domain.reminder.withoutReminder
import com.nhn.android.calendar.legacy.model.ext.toCalendar
import com.nhn.android.calendar.legacy.model.ui.RepetitionUiModel
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Applies each edit to the delegate's schedule UI data and pushes the result to its LiveData.
 * bindDelegate must run before any other member, since delegate and myEmail are lateinit.
 */
internal class ScheduleDataUpdaterImpl @Inject constructor(
    private val getMyEmail: GetMyEmailUseCase,
    private val dataBinder: ScheduleDataBindUseCase,
    private val getCalendar: GetCalendarUseCase,
    private val setPlaceHistory: SetPlaceHistoryUseCase,
    private val makeRecommendBindModel: MakeRecommendBindModelUseCase,
    private val updateComplete: UpdateCompleteUseCase,
    private val removeSchedule: RemoveScheduleUseCase,
    private val scheduleWritePreference: ScheduleWritePreference,
) : ScheduleDataUpdater {

    /**
     * Shared state for every update. scheduleUiData is the input, scheduleUiDataLiveData receives
     * the output, and scope runs the coroutines.
     */
    private lateinit var delegate: ScheduleDetailViewModelDelegate

    /**
     * Assigned only in bindDelegate. Its value follows the last calendar given to setCalendar.
     * switchMap and the liveData builder run only while something observes the result, so the
     * value can still be null when getScheduleText reads it.
     */
    private lateinit var myEmail: LiveData<String>
    /**
     * Holds the last calendar passed to updateCalendar. It is the source that myEmail is
     * switch-mapped from.
     */
    private val calendarLiveData = MutableLiveData<Calendar>()

    /**
     * Returns null when no event is loaded, which makes updateRecommendEvent stop early. getOrNull
     * turns a failed invokeSafely result into null, so a failed build is skipped in the same way.
     */
    private fun ScheduleUiData.bindRecommendEvent(recommendEvent: RecommendEvent): RecommendEventBindModel? {
        val event = eventDataRef?.event ?: return null
        val startDatetime = event.start!!
        return makeRecommendBindModel.invokeSafely(
            MakeRecommendBindModelData(startDatetime, recommendEvent)
        ).getOrNull()
    }

    /**
     * Runs getMyEmail on the IO dispatcher inside the delegate's scope context. It emits only on
     * Result.Success, so a failed lookup emits nothing and myEmail keeps whatever value it last
     * held.
     */
    private fun emailLiveData(
        delegate: ScheduleDetailViewModelDelegate,
        calendar: Calendar,
    ): LiveData<String> =
        liveData(delegate.scope.coroutineContext + Dispatchers.IO) {
            when (val result = getMyEmail.invoke(calendar.accountId.toLong())) {
                is Result.Success -> {
                    emit(result.data)
                }
                else -> Unit
            }
        }

    /**
     * Compares text with the event's content on reservation calendars and with its place
     * otherwise. Example: on a reservation calendar whose event content is "Room A", the text
     * "Room A" gives true and updateUrl skips the rebind. With no event, null is compared against
     * a non-null String, so the result is false.
     */
    private fun ScheduleUiData.isSameText(text: String): Boolean {
        val isReservation = calendarInfo.isReservation()
        return eventDataRef?.event?.let {
            if (isReservation) it.content else it.place
        } == text
    }

    private fun setCalendar(calendar: Calendar) {
        calendarLiveData.value = calendar
    }

    /**
     * Replaces the notifications with the given pair. updateReminder also ends here after removing
     * one reminder.
     */
    override fun updateAlarm(selectedAlarmSetPair: AlarmSetPair) {
        val data = delegate.scheduleUiData ?: return
        delegate.scheduleUiDataLiveData.value =
            dataBinder.bindNotifications.execute(
                data,
                BindNotificationsUseCase.Parameters(
                    alarmSetPair = selectedAlarmSetPair,
                )
            )
    }

    /**
     * The event to remove comes from currentScheduleUiData, while the fallback status and the
     * selected date come from scheduleUiData.
     */
    override fun updateEditType(removeOption: EditType) {
        val data = delegate.scheduleUiData ?: return
        val currentData = delegate.currentScheduleUiData ?: return
        val eventData = currentData.eventDataRef ?: return
        // An absent selected date is sent as an empty string. Otherwise the date is sent in ISO
        // local-date form.
        val date = data.scheduleDetailArgument.selectedDate?.format(DateTimeFormatters.isoLocalDate) ?: ""

        delegate.scope.launch {

            // The status from before REMOVING is kept so a failed removal can restore it. Each
            // updateEditStatus call re-reads scheduleUiData, so other fields changed meanwhile are
            // preserved.
            val before = data.editStatus
            updateEditStatus(EditStatus.REMOVING)

            val result = removeSchedule.removeSchedule(
                eventData = eventData,
                removeOption = removeOption,
                selectedDate = date,
            )

            when (result) {
                is Result.Success -> updateEditStatus(EditStatus.REMOVED)
                is Result.Error -> {
                    Timber.w(result.exception)
                    updateEditStatus(before)
                }
            }
        }
    }

    /**
     * Toggles D-Day in a coroutine. afterAction receives the requested isDDay whether or not the
     * bind succeeded.
     */
    override fun updateEditTypeWithResult(isDDay: Boolean, afterAction: (Boolean) -> Unit) {
        val data = delegate.scheduleUiData ?: return
        val eventDataRef = data.eventDataRef ?: return
        val event = eventDataRef.event ?: return

        delegate.scope.launch {
            val result = dataBinder.bindDDay.invoke(
                CoroutineDataBindUseCase.Parameter(
                    data = data,
                    parameter = BindDDayUseCase.Parameter(
                        eventId = event.eventId,
                        isDDay = isDDay,
                    )
                )
            )

            // On any non-success result the LiveData is left unchanged.
            if (result is Result.Success) {
                delegate.scheduleUiDataLiveData.value = result.data
            }

            afterAction(isDDay)
        }
    }

    /**
     * Only records in ScheduleWritePreference that the recent tooltip was shown. The UI data is
     * not touched.
     */
    override fun reset() {
        scheduleWritePreference.setRecentTooltipShown()
    }

    override fun setColorId(colorId: Int) {
        val data = delegate.scheduleUiData ?: return
        delegate.scheduleUiDataLiveData.value = dataBinder.bindSticker.execute(data, colorId)
    }

    /**
     * The calendar is stored first so the email lookup for it starts. The refresh flag is passed
     * straight to the binder.
     */
    override fun updateCalendar(calendar: Calendar, refresh: Boolean) {
        val data = delegate.scheduleUiData ?: return
        setCalendar(calendar)

        delegate.scheduleUiDataLiveData.value =
            dataBinder.bindCalendar.withCalendar(data, calendar, refresh)
    }

    /**
     * Falls back to LoginSupport.email while myEmail has no value.
     */
    override fun getScheduleText(): String = myEmail.value ?: LoginSupport.email

    /**
     * refreshFields is cleared so that a status change does not ask observers to redraw any field.
     */
    override fun updateEditStatus(editStatus: EditStatus) {
        val data = delegate.scheduleUiData ?: return
        delegate.scheduleUiDataLiveData.value =
            data.copy(refreshFields = listOf(), editStatus = editStatus)
    }

    /**
     * Drops every file equal to file from the event's list. It reads scheduleUiData inside the
     * coroutine, so it uses the state current when the coroutine runs.
     */
    override fun attachFile(file: File) {
        delegate.scope.launch {
            val data = delegate.scheduleUiData ?: return@launch
            val list =
                (data.eventDataRef?.files ?: listOf()).filter { it != file }

            // Only local uploads get the delete flag through the delegate. Other files are just
            // left out of the list.
            if (file.isLocalUpload) {
                delegate.updateFileDeleteFlag(file, true)
            }

            delegate.scheduleUiDataLiveData.value =
                dataBinder.bindFiles.execute(data, ArrayList<File>().apply { addAll(list) })
        }
    }

    override fun updateInvitees(inviteeList: List<Invitee>) {
        val data = delegate.scheduleUiData ?: return
        delegate.scheduleUiDataLiveData.value =
            dataBinder.bindInviteeList.execute(data, inviteeList)
    }

    override fun updateCategoryColor(categoryColor: CategoryColor) {
        val data = delegate.scheduleUiData ?: return
        delegate.scheduleUiDataLiveData.value =
            dataBinder.bindCategoryColor.execute(data, categoryColor)
    }

    /**
     * Marks one occurrence complete or incomplete. All inputs are checked before launching, and a
     * missing selected date or event returns without calling afterAction.
     */
    override fun updateVisibilityWithResult(isComplete: Boolean, afterAction: (Boolean) -> Unit) {
        val data = delegate.scheduleUiData ?: return
        val event = data.eventDataRef?.event ?: return
        val beforeScheduleId = event.eventId
        val startDate = data.scheduleDetailArgument.selectedDate ?: return
        val scheduleUiData = delegate.currentScheduleUiData ?: return
        val scheduleEvent = scheduleUiData.eventDataRef?.event ?: return

        delegate.scope.launch {
            // The occurrence's time of day is taken from the current event's start, and its date
            // from the selected date.
            val startTime = scheduleEvent.start.let {
                LocalTime.of(it.hourOfDay, it.minute, it.second)
            }

            // Example: a selected date with a start at 09:30:00 and startTimezone "Asia/Seoul"
            // yields 09:30 on that date in that zone. This is converted by DatetimeSupport into
            // the exception date-time.
            val start = ZonedDateTime.of(
                startDate,
                startTime,
                ZoneId.of(scheduleEvent.startTimezone)
            )

            val result = updateComplete.updateComplete(
                eventId = beforeScheduleId,
                isComplete = isComplete,
                exceptionDateTime = DatetimeSupport.datetime(start)
            )
            // -1 marks failure. A failed result becomes -1, and so does a successful result whose
            // id is -1.
            val newId = result.getOrNull() ?: -1L
            val success = newId != -1L

            if (success) {
                // A changed id means a new event was split off the repetition; reload it.
                if (newId != beforeScheduleId) {
                    delegate.loadSchedule(
                        newId,
                        listOf(RefreshField.Repetition),
                        data.scheduleDetailArgument,
                    )
                } else {
                    // Same id means the event was updated in place, so only the complete flag is
                    // rebound.
                    delegate.scheduleUiDataLiveData.value =
                        dataBinder.bindComplete.execute(data, isComplete)
                }
            } else {
                // On failure the data is republished unchanged except for refreshFields, asking
                // observers to redraw the complete field.
                delegate.scheduleUiDataLiveData.value =
                    data.copy(refreshFields = listOf(RefreshField.Complete))
            }

            // afterAction runs after the LiveData update in all three branches.
            afterAction(success)
        }
    }

    /**
     * Writes memoContent, returning without an emission when it equals the stored value.
     */
    override fun updateTitle(memoContent: String) {
        val data = delegate.scheduleUiData ?: return
        val content = data.eventDataRef?.eventDetail?.memoContent
        if (content == memoContent) {
            return
        }
        delegate.scheduleUiDataLiveData.value =
            dataBinder.bindMemoContent.execute(data, memoContent)
    }

    override fun updateLink(link: ScheduleLink) {
        val data = delegate.scheduleUiData ?: return
        // When the event detail has no link list, the link is not added at all. Otherwise it is
        // appended to the end.
        val links = data.eventDataRef?.eventDetail?.links ?: return
        delegate.scheduleUiDataLiveData.value =
            dataBinder.bindLinks.execute(data, links + link)
    }

    override fun clearLocation() {
        val data = delegate.scheduleUiData ?: return
        // Clears through the clearTimeZone binder, which takes no parameter beyond the data.
        delegate.scheduleUiDataLiveData.value =
            dataBinder.clearTimeZone.execute(data, Unit)
    }

    /**
     * Reloads the calendar by id. On success with a calendar it goes through updateCalendar
     * without refresh, and an error result is ignored.
     */
    override fun refreshSchedule() {
        val scheduleUiData = delegate.scheduleUiData ?: return

        delegate.scope.launch {
            val result = getCalendar.getCalendar(scheduleUiData.calendarInfo.calendarId)

            if (result is Result.Success) {
                result.data?.let {
                    updateCalendar(it.toCalendar(), false)
                } ?: run {
                    // The calendar no longer exists, so the schedule is treated as removed.
                    delegate.scheduleUiDataLiveData.value =
                        delegate.scheduleUiDataLiveData.value?.copy(editStatus = EditStatus.REMOVED)
                }
            }
        }
    }

    override fun updateMemo(url: String) {
        val data = delegate.scheduleUiData ?: return
        delegate.scheduleUiDataLiveData.value =
            dataBinder.bindShortUrl.execute(data, url)
    }

    override fun updateDateTime(dateTimePickerData: DateTimePickerData) {
        val data = delegate.scheduleUiData ?: return
        delegate.scheduleUiDataLiveData.value =
            dataBinder.bindDateTime.execute(data, dateTimePickerData)
    }

    override fun updateRepeat(model: RepetitionUiModel?, repeatEndOption: RepeatEndOption) {
        val data = delegate.scheduleUiData ?: return
        val parameters = BindRepetitionUseCase.Parameters(
            repetitionUiModel = model,
            repeatEndOption = repeatEndOption
        )

        delegate.scheduleUiDataLiveData.value =
            dataBinder.bindRepetition.execute(data, parameters)
    }

    /**
     * Binds placeName through bindPlaceName. It skips when isSameText finds the value already
     * stored.
     */
    override fun updateUrl(placeName: String) {
        val data = delegate.scheduleUiData ?: return
        if (data.isSameText(placeName)) return

        delegate.scheduleUiDataLiveData.value =
            dataBinder.bindPlaceName.execute(data, placeName)
    }

    override fun updateAnniversaryRepeat(anniversaryRepeatData: AnniversaryRepeatData) {
        val data = delegate.scheduleUiData ?: return
        delegate.scheduleUiDataLiveData.value =
            dataBinder.bindAnniversaryRepeat.execute(data, anniversaryRepeatData)
    }

    /**
     * nextStatusWithEdit decides the status after an edit. The LiveData is written only when the
     * status actually changes, which avoids a redundant emission.
     */
    override fun apply() {
        val data = delegate.scheduleUiData ?: return
        val before = data.editStatus
        val after = before.nextStatusWithEdit()

        if (before != after) {
            delegate.scheduleUiDataLiveData.value =
                data.copy(editStatus = after, refreshFields = listOf())
        }
    }

    override fun updateLocationName(content: String) {
        val data = delegate.scheduleUiData ?: return

        // Only the event content is compared here, regardless of calendar type.
        if (data.eventDataRef?.event?.content == content) return

        delegate.scheduleUiDataLiveData.value =
            dataBinder.bindContent.execute(data, content)
    }

    override fun updateEndDate(dateTimePickerData: DateTimePickerData) {
        val data = delegate.scheduleUiData ?: return
        delegate.scheduleUiDataLiveData.value =
            dataBinder.bindDateTime.execute(data, dateTimePickerData)
    }

    /**
     * Keeps only the document files from the current list and appends photoUriList after them. Any
     * other existing files are replaced by the new list.
     */
    override fun updateFiles(photoUriList: List<File>) {
        val data = delegate.scheduleUiData ?: return
        val list = (data.eventDataRef?.files ?: listOf()).filter {
            it.isDocumentFile
        } + photoUriList

        delegate.scheduleUiDataLiveData.value =
            dataBinder.bindFiles.execute(data, ArrayList<File>().apply { addAll(list) })
    }

    override fun updateEditScope(editType: EditType) {
        val data = delegate.scheduleUiData ?: return
        // The selected date may be null and is passed on as is.
        val startDate = data.scheduleDetailArgument.selectedDate
        delegate.scheduleUiDataLiveData.value =
            dataBinder.bindEditType.bindEditType(data, editType, startDate)
    }

    /**
     * The bind model is built synchronously first; if that fails, no coroutine is launched. On a
     * non-success bind result the LiveData stays unchanged.
     */
    override fun updateRecommendEvent(recommendEvent: RecommendEvent) {
        val data = delegate.scheduleUiData ?: return
        val recommendBindModel = data.bindRecommendEvent(recommendEvent) ?: return

        delegate.scope.launch {
            val result = dataBinder.bindRecommend.invoke(
                CoroutineDataBindUseCase.Parameter(
                    data = data,
                    parameter = recommendBindModel,
                )
            )

            if (result is Result.Success) {
                delegate.scheduleUiDataLiveData.value = result.data
            }
        }
    }

    override fun updateEndDateTime(dateTimePickerData: DateTimePickerData) {
        val data = delegate.scheduleUiData ?: return
        delegate.scheduleUiDataLiveData.value =
            dataBinder.bindLunar.execute(data, dateTimePickerData)
    }

    /**
     * Returns when isShowRecentTooltip is already false, otherwise clears shouldShowRecentTooltip.
     */
    override fun markUpdated() {
        val data = delegate.scheduleUiData ?: return
        if (!data.isShowRecentTooltip) return

        delegate.scheduleUiDataLiveData.value =
            data.copy(shouldShowRecentTooltip = false)
    }

    override fun updateTimeZone(tzInfo: TimeZoneViewInfo) {
        val data = delegate.scheduleUiData ?: return
        delegate.scheduleUiDataLiveData.value =
            dataBinder.bindTimeZone.execute(data, tzInfo)
    }

    /**
     * The UI is updated first. The place history is then saved asynchronously, and its result is
     * not used.
     */
    override fun updatePlace(placeInfo: PlaceInfo) {
        val data = delegate.scheduleUiData ?: return
        delegate.scheduleUiDataLiveData.value =
            dataBinder.bindPlace.execute(data, placeInfo)

        delegate.scope.launch {
            setPlaceHistory.invoke(placeInfo)
        }
    }

    override fun updateUploadedFiles(fileUploadResults: List<FileUploadResult>) {
        val data = delegate.scheduleUiData ?: return
        val beforeFiles = data.eventDataRef?.files.orEmpty()

        // A calendar without a path converts files with an empty path.
        val path = data.calendarInfo.path.orEmpty()
        val updatedFiles = fileUploadResults
            .map {
                it.toCalendarFile(path)
            }

        // Uploaded files are appended after the existing ones without removing duplicates.
        val files = beforeFiles + updatedFiles
        delegate.scheduleUiDataLiveData.value =
            dataBinder.bindFiles.execute(data, ArrayList<File>().apply { addAll(files) })
    }

    /**
     * Must run before any other member. Each call creates a new myEmail, so observers of an
     * earlier instance do not follow later calendar changes.
     */
    override fun bindDelegate(delegate: ScheduleDetailViewModelDelegate) {
        this.delegate = delegate

        myEmail = calendarLiveData.switchMap {
            emailLiveData(delegate, it)
        }
    }

    override fun updateSubject(subject: String?) {
        val data = delegate.scheduleUiData ?: return
        // A null subject becomes an empty name. All other PlaceInfo fields take their defaults, so
        // the stored place is replaced by a name-only place.
        val placeInfo = PlaceInfo().copy(placeName = subject.orEmpty())
        delegate.scheduleUiDataLiveData.value =
            dataBinder.bindPlace.execute(data, placeInfo)
    }

    override fun updateReminder(reminderData: ReminderData) {
        // Runs before the null checks, so the delegate is notified even when no data or
        // notifications are present.
        delegate.onAlarmDeleteClick()

        val data = delegate.scheduleUiData ?: return
        val notifications = data.eventDataRef?.eventNotifications ?: return
        // The current notifications are converted to an AlarmSetPair, reminderData is removed, and
        // the remainder is bound through updateAlarm.
        val beforeNotifications = notifications.toAlarmSetPair()
        val afterNotifications = beforeNotifications.withoutReminder(reminderData)

        updateAlarm(afterNotifications)
    }
}
