/*
 * Drives the schedule detail screen, keeping little state of its own. Most getters read the
 * current value from the delegate's scheduleUiDataLiveData. Actions post one-shot UiEvent objects
 * to uiEventLiveData, which the UI handles and then clears with clearUiEvent. Saving runs in a
 * single saveJob that marks the status SAVING, may check for a removed recurring exception, and
 * hands the delegate's previous and current data to the save use case. Removal takes two steps:
 * onRemoveClicked fills editTypeOptions or sets pendingEditType, and applyPendingRemoveOption
 * passes the chosen type to the delegate.
 */
package com.nhn.android.calendar.feature.detail.base.logic

import android.util.SparseArray
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.naver.android.calendar.core.mobile.domain.ai.repository.CalendarAIRepository
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.CollectionUtils
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.mobile.appstate.event.AppEventNotification
import com.nhn.android.calendar.core.mobile.data.repository.toSparseArray
import com.nhn.android.calendar.core.mobile.datastore.ScheduleWritePreference
import com.nhn.android.calendar.core.mobile.domain.album.usecase.DismissAlbumNudgeUseCase
import com.nhn.android.calendar.core.mobile.domain.invitee.GetMyInviteeInfoUseCase
import com.nhn.android.calendar.core.mobile.model.place.PlaceInfo
import com.nhn.android.calendar.core.mobile.model.schedule.ScheduleLink
import com.nhn.android.calendar.core.mobile.model.schedule.ScheduleAuthority
import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.core.mobile.model.write.WriteType
import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigatorStartAIScheduleEditArgs
import com.nhn.android.calendar.core.model.appointment.AppointmentType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.domain.event.GetMoreMenuItemListUseCase
import com.nhn.android.calendar.domain.event.IsRemoveRecurringExceptionUseCase
import com.nhn.android.calendar.domain.event.ReadOnlyOrSubscriberUseCase
import com.nhn.android.calendar.domain.event.SaveScheduleUseCase
import com.nhn.android.calendar.domain.invitee.CreateSpareArrayListUseCase
import com.nhn.android.calendar.domain.map.ShowMapViewInput
import com.nhn.android.calendar.domain.map.ShowMapViewUseCase
import com.nhn.android.calendar.domain.repeat.GetRepeatRemoveOptionArrayResUseCase
import com.nhn.android.calendar.feature.detail.album.logic.model.resolveNudgeTimeMillis
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailCreateMode
import com.nhn.android.calendar.feature.detail.data.ui.EditStatus
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import com.nhn.android.calendar.feature.invitee.ui.InviteeGroupContactActivity
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.db.event.EventDataUtils
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee
import com.nhn.android.calendar.legacy.ui.base.CoroutinesViewModel
import com.nhn.android.calendar.support.util.hasInvitees
import com.nhn.android.calendar.support.util.isNotGeneralAppointment
import com.nhn.android.calendar.support.util.hasValidEventId
import com.nhn.android.calendar.support.util.isCurrentUserOwner
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Hilt builds this ViewModel. Members of ScheduleDetailViewModelDelegate that are not declared
 * here are forwarded to viewModelDelegate, so unqualified calls such as scheduleUiData resolve
 * there.
 */
@HiltViewModel
class ScheduleDetailViewModel @Inject internal constructor(
    private val showMapView: ShowMapViewUseCase,
    private val saveSchedule: SaveScheduleUseCase,
    private val getMoreMenuItemList: GetMoreMenuItemListUseCase,
    private val getRepeatRemoveOptionArrayRes: GetRepeatRemoveOptionArrayResUseCase,
    private val createSpareArrayList: CreateSpareArrayListUseCase,
    private val getMyInviteeInfo: GetMyInviteeInfoUseCase,
    private val isReadOnlyOrSubscriberUseCase: ReadOnlyOrSubscriberUseCase,
    private val viewModelDelegate: com.nhn.android.calendar.feature.detail.base.logic.ScheduleDetailViewModelDelegateImpl,
    private val appEventNotification: AppEventNotification,
    private val isRemoveRecurringException: IsRemoveRecurringExceptionUseCase,
    private val calendarAIRepository: CalendarAIRepository,
    private val scheduleWritePreference: ScheduleWritePreference,
    private val dismissAlbumNudge: DismissAlbumNudgeUseCase,
    private val savedStateHandle: SavedStateHandle,
) : CoroutinesViewModel(), com.nhn.android.calendar.feature.detail.base.logic.ScheduleDetailViewModelDelegate by viewModelDelegate {

    /**
     * Falls back to 0 when the delegate has no current data.
     */
    val backgroundColorId: Int
        get() = viewModelDelegate.value()?.displayColor ?: 0

    val scheduleAuthority: ScheduleAuthority
        get() = viewModelDelegate.authority

    /**
     * Reads masterEmail from the event detail and gives an empty string when the data, the event
     * data or the detail is null.
     */
    val eventDetailContent: String
        get() = (viewModelDelegate.value()?.eventDataRef?.eventDetail?.masterEmail ?: "")

    /**
     * Falls back to 501 when there is no data, no event data or no event.
     */
    val eventKindOrDefault: Int
        get() = viewModelDelegate.value()?.eventDataRef?.event?.stickerId ?: 501

    val inviteeList: List<Invitee>
        get() = viewModelDelegate.value()?.inviteeList ?: emptyList()

    /**
     * Holds null when no event is pending. LiveData re-delivers its last value to new observers,
     * so the UI resets it through clearUiEvent once an event is handled.
     */
    val uiEventLiveData = MutableLiveData<ScheduleDetailViewModel.UiEvent?>()
    val placeNameLiveData = MutableLiveData<String>()
    val ddayToastLiveData = MutableLiveData<Int>()
    val modifiedToastLiveData = MutableLiveData<Int>()
    /**
     * This is the caller-controlled half of the remove button condition. It starts false, so the
     * button stays hidden until setRemoveButtonVisible(true) is called.
     */
    private val removeButtonVisibilityState = MutableLiveData(false)
    val saveResultLiveData = MutableLiveData<SaveScheduleUseCase.SaveResult>()
    /**
     * Kotlin runs property initializers from top to bottom. Both derived LiveData are built here,
     * after removeButtonVisibilityState exists, because the combine reads that field.
     */
    val moreMenuItemsLiveData = getMoreMenuItemListLiveData()
    val anniversaryLabelLiveData = MutableLiveData<Int>()
    val removeButtonVisibilityLiveData = getRemoveButtonVisibilityLiveData()

    /**
     * Only one save runs at a time, because each call to save or saveWithValidation cancels the
     * job that came before it.
     */
    private var saveJob: Job? = null

    /**
     * Holds the EditTypes that line up with the entries of the last remove option dialog, so a
     * selected position indexes straight into this list.
     */
    var editTypeOptions: List<EditType>? = null

    /**
     * Holds the removal choice until it is applied. It is set to ALL directly for non-repeating
     * removals, or through selectEditType.
     */
    var pendingEditType: EditType? = null

    /**
     * The init block runs after the property initializers above, so the derived LiveData already
     * exist when the delegate gets its scope and initializes.
     */
    init {
        viewModelDelegate.attachScope(viewModelScope)
        viewModelDelegate.init()
    }

    /**
     * True only when the current argument's create mode is Write. Missing data gives false.
     */
    private val isWriteMode: Boolean
        get() = viewModelDelegate.scheduleUiDataLiveData.value?.argument?.createMode is ScheduleDetailCreateMode.Write

    val eventData: EventData?
        get() = viewModelDelegate.value()?.eventDataRef

    val event: Event?
        get() = eventData?.event

    val isRepeatException: Boolean
        get() = eventData?.repeatException != null

    val calendar: Calendar?
        get() = viewModelDelegate.value()?.calendarInfo

    /**
     * Defaults to NEW when no data is loaded.
     */
    val editType: EditType
        get() = viewModelDelegate.value()?.editType ?: EditType.NEW

    val selectedDate: LocalDate?
        get() = viewModelDelegate.scheduleUiDataLiveData.value?.argument?.selectedDate

    private val appointmentType: AppointmentType
        get() = event?.appointmentType ?: AppointmentType.GENERAL

    /**
     * Re-reads the navigation arguments from SavedStateHandle on every access, with false as the
     * default.
     */
    val isAiScheduleEdit: Boolean
        get() = CalendarNavigatorStartAIScheduleEditArgs.fromSavedStateHandle(savedStateHandle, false).isAIScheduleEdit

    /**
     * Returns ANNIVERSARY only when isAnniversary is exactly true. Missing data yields EVENT.
     */
    val writeType: WriteType
        get() = if (viewModelDelegate.scheduleUiDataLiveData.value?.isAnniversary == true) WriteType.ANNIVERSARY else WriteType.EVENT

    /**
     * An error or a null result from the use case both count as false.
     */
    val isReadOnlyOrSubscriber: Boolean
        get() = isReadOnlyOrSubscriberUseCase.invokeSafely(viewModelDelegate.value()).getOrNull() == true

    /**
     * combine emits only after both sources have emitted. The button shows only when the caller
     * has set it visible and the data is removable or approve/reject, never on a subscribed or
     * associate calendar's event.
     */
    @JvmName("createRemoveButtonVisibilityLiveData")
    private fun getRemoveButtonVisibilityLiveData(): LiveData<Boolean> = combine(
        viewModelDelegate.scheduleUiDataLiveData.asFlow(),
        removeButtonVisibilityState.asFlow(),
    ) { uiData, isVisible ->
        (uiData?.isRemovable == true || uiData?.isApproveOrReject == true) && isVisible &&
            isReadOnlyOrSubscriberUseCase.invokeSafely(uiData).getOrNull() != true
    }.asLiveData()

    /**
     * Defaults to true when there is no data or no argument.
     */
    val isEditableArgument: Boolean
        get() = viewModelDelegate.scheduleUiDataLiveData.value?.scheduleDetailArgument?.isWriteOrCopyMode ?: true

    /**
     * Every emission of the delegate data recomputes the menu. A failed result gives an empty
     * list, and catch turns an exception thrown upstream into an empty list as well.
     */
    private fun getMoreMenuItemListLiveData(): LiveData<List<Int>> =
        viewModelDelegate.scheduleUiDataLiveData.asFlow()
            .map { uiData -> getMoreMenuItemList(uiData).getOrNull().orEmpty() }
            .catch { emit(emptyList()) }
            .asLiveData()

    /**
     * The delegate's currentScheduleUiData acts as the previous state and value() as the current
     * one. Only a SaveResult.Success goes on to delete upload files, dismiss the nudge and set
     * SAVED. Any other outcome restores the status the caller captured before SAVING, or EDIT when
     * that status was null.
     */
    private suspend fun executeInsertOrUpdate(editStatus: EditStatus?) {
        val aiScheduleEdit = CalendarNavigatorStartAIScheduleEditArgs.fromSavedStateHandle(savedStateHandle, false).isAIScheduleEdit
        val previous = viewModelDelegate.currentScheduleUiData
        val current = viewModelDelegate.value()
        val result = saveSchedule.saveSchedule(previous, current, aiScheduleEdit)

        // Every successful use case result is published here, including SaveResult variants other
        // than Success.
        if (result is Result.Success) {
            saveResultLiveData.value = result.data
        }

        // For example, a failed Result or a non-Success SaveResult leaves saveSuccess null, so the
        // edit status is rolled back.
        val saveSuccess = result.getOrNull() as? SaveScheduleUseCase.SaveResult.Success
        if (saveSuccess == null) {
            viewModelDelegate.updateEditStatus(editStatus ?: EditStatus.EDIT)
            return
        }

        // Upload files are deleted and the nudge is dismissed before SAVED is posted, so observers
        // see SAVED only after this cleanup.
        viewModelDelegate.deleteAllUploadFiles()
        dismissPhotoRemovalNudge(previous, current, saveSuccess.eventId)
        viewModelDelegate.updateEditStatus(EditStatus.SAVED)
    }

    private suspend fun dismissPhotoRemovalNudge(
        before: ScheduleUiData?,
        after: ScheduleUiData?,
        eventId: Long,
    ) {
        // When resolveNudgeTimeMillis gives null for this before/after pair, no nudge is dismissed.
        resolveNudgeTimeMillis(before, after, eventId)?.let { dismissAlbumNudge(it) }
    }


    /**
     * The argument comes from the LiveData's current value, while the option array is derived from
     * the scheduleData passed in. Nothing happens when there is no current data or the use case
     * gives no array.
     */
    private fun showRemoveOptionDialog(scheduleData: ScheduleUiData) {
        viewModelDelegate.scheduleUiDataLiveData.value?.let { currentScheduleData ->
            currentScheduleData.argument.let { argument ->
                val removeOptionArray = getRepeatRemoveOptionArrayRes.getRemoveOptionArray(scheduleData, argument).getOrNull()
                if (removeOptionArray != null) {
                    // The options are stored before the dialog event is posted, so a position
                    // reported by the dialog can be resolved by selectEditType.
                    editTypeOptions = EditType.getOptionsByArrayRes(removeOptionArray)
                    uiEventLiveData.value = ScheduleDetailViewModel.UiEvent.ShowRemoveOptionDialog(removeOptionArray)
                }
            }
        }
    }

    /**
     * Does nothing when no choice is pending.
     */
    fun applyPendingRemoveOption() {
        pendingEditType?.let { viewModelDelegate.updateEditType(it) }
    }

    /**
     * Resets both halves of the removal choice together, so a stale pendingEditType cannot be
     * applied later.
     */
    fun clearEditTypeOptions() {
        editTypeOptions = null
        pendingEditType = null
    }

    /**
     * A null options list, or a position that CollectionUtils judges invalid, leaves
     * pendingEditType unchanged. For example, with three options, position 3 is ignored.
     */
    fun selectEditType(position: Int) {
        editTypeOptions?.takeUnless { CollectionUtils.isInvalidCollectionPosition(it, position) }?.let {
            pendingEditType = it[position]
        }
    }

    /**
     * The status is captured before it is switched to SAVING, so a failed save can restore it.
     * Unlike saveWithValidation, this path skips the recurring exception check.
     */
    fun save() {
        saveJob?.cancel()
        saveJob = scope.launch {
            val currentEditStatus = editStatus
            viewModelDelegate.updateEditStatus(EditStatus.SAVING)
            executeInsertOrUpdate(currentEditStatus)
        }
    }

    /**
     * 반복 예외 상태의 일정에서 반복여부가 변경되었는지 검사.
     *  - 반복 예외 변경 유무 검사 후 보내기 다이얼로그를 노출
     */
    fun saveWithValidation() {
        // The check runs inside the same job, so a later save also cancels it. When the exception
        // would be removed, the status is restored and a confirm dialog is posted instead of
        // saving.
        saveJob?.cancel()
        saveJob = scope.launch {
            val currentEditStatus = editStatus
            viewModelDelegate.updateEditStatus(EditStatus.SAVING)
            val removeRecurringException = isRemoveRecurringException.execute(
                IsRemoveRecurringExceptionUseCase.Parameter(viewModelDelegate.currentScheduleUiData, viewModelDelegate.value()),
            )
            if (removeRecurringException) {
                viewModelDelegate.updateEditStatus(currentEditStatus ?: EditStatus.EDIT)
                uiEventLiveData.setValue(ScheduleDetailViewModel.UiEvent.ShowRemoveRecurringExceptionConfirmDialog)
            } else {
                executeInsertOrUpdate(currentEditStatus)
            }
        }
    }

    private val eventDetail: String?
        get() = eventData?.eventDetail?.memoContent

    val eventText: String?
        get() = event?.content

    val scheduleType2: ScheduleType?
        get() = event?.scheduleType

    val editStatus: EditStatus?
        get() = viewModelDelegate.value()?.editStatus

    /**
     * Reports false to the AI repository's edited flag.
     */
    fun sendEventDataEditedFalse() {
        calendarAIRepository.sendEventDataEdited(false)
    }


    /**
     * Ignored when editing only this occurrence (THIS) or when no data is loaded.
     */
    fun showCalendarFragment() {
        if (editType == EditType.THIS) {
            return
        }

        viewModelDelegate.value()?.let {
            // writeType is passed as its enum ordinal. When event data is missing,
            // isWrittenByLoginUser defaults to true and every other flag defaults to false.
            uiEventLiveData.value = ScheduleDetailViewModel.UiEvent.ShowCalendarFragment(
                calendarId = it.calendar.calendarId,
                writeType = writeType.ordinal,
                isAttachedFile = it.eventDataRef?.files?.isNotEmpty() ?: false,
                isSavedData = it.eventDataRef?.hasValidEventId ?: false,
                isWrittenByLoginUser = it.eventDataRef?.isCurrentUserOwner ?: true,
                isInvitation = it.eventDataRef?.isNotGeneralAppointment ?: false,
                isExistInvitees = it.eventDataRef?.hasInvitees ?: false,
            )
        }
    }

    fun showInviteeFragment() {
        uiEventLiveData.value = ScheduleDetailViewModel.UiEvent.ShowInviteeFragment(editType, appointmentType)
    }

    /**
     * Returns without posting anything when there is no data or the invitee list use case fails.
     */
    fun showInviteeGroupContactActivity(type: InviteeGroupContactActivity.GroupContactType) {
        val scheduleUiData = viewModelDelegate.value() ?: return

        scope.launch {
            val items = createSpareArrayList.createSpareArrayList(scheduleUiData.inviteeList, type).getOrNull() ?: return@launch

            uiEventLiveData.value = ScheduleDetailViewModel.UiEvent.ShowInviteeGroupContactActivity(
                type, items, scheduleUiData.displayColor, eventText.orEmpty(), eventDetail.orEmpty()
            )
        }
    }

    /**
     * Posts the dialog only when both the event data and the user's own invitee info are
     * available. A missing email or name becomes an empty string.
     */
    fun showInviteeProfileDialog(invitee: Invitee) {
        scope.launch {
            val eventData = eventData ?: return@launch
            val myInvitee = getMyInviteeInfo(calendar).getOrNull() ?: return@launch

            uiEventLiveData.value = ScheduleDetailViewModel.UiEvent.ShowInviteeProfileDialog(
                invitee.toSparseArray(), eventData, myInvitee.email.orEmpty(), myInvitee.name.orEmpty()
            )
        }
    }

    /**
     * The use case builds the UiEvent itself. A failure posts nothing.
     */
    fun showMapView(placeInfo: PlaceInfo) {
        val scheduleUiData = viewModelDelegate.value() ?: return

        val result = showMapView.invokeSafely(
            ShowMapViewInput(
                placeInfo = placeInfo,
                scheduleUiData = scheduleUiData,
                backgroundColorId = scheduleUiData.displayColor,
            )
        )
        if (result is Result.Success) {
            uiEventLiveData.value = result.data
        }
    }

    /**
     * Each of the three values must be present. moreMenuItemsLiveData comes from asLiveData, which
     * collects only while it has an active observer, so its value stays null until the menu is
     * observed.
     */
    fun showMoreMenu() {
        val eventId = eventData?.event?.eventId ?: return
        val selectedDate = viewModelDelegate.scheduleUiDataLiveData.value?.argument?.getSelectedDateOrToday() ?: return
        val moreMenuItemList = moreMenuItemsLiveData.value ?: return

        uiEventLiveData.value = ScheduleDetailViewModel.UiEvent.ShowMoreMenu(moreMenuItemList, eventId, selectedDate)
    }

    fun showPlaceSearchFragment() {
        // Opens the place search with an empty query.
        uiEventLiveData.value = ScheduleDetailViewModel.UiEvent.ShowPlaceSearchFragment("")
    }

    fun showRemoveConfirmDialog() {
        // Only the ANNIVERSARY type picks the anniversary string. Any other type, including null,
        // uses the schedule string.
        val resId = if (scheduleType2 == ScheduleType.ANNIVERSARY) {
            R.string.anniversary
        } else {
            R.string.schedule
        }

        uiEventLiveData.value = ScheduleDetailViewModel.UiEvent.ShowRemoveConfirmDialog(resId)
    }

    /**
     * Removal goes on only when the data is removable. Repeating schedules, except anniversaries,
     * ask which occurrences to remove; everything else removes ALL.
     */
    fun onRemoveClicked() {
        // Returns silently when there is no data, the data is not removable, or the event data or
        // event is missing.
        val scheduleData = scheduleUiData ?: return
        if (!scheduleData.isRemovable) return

        val eventData = scheduleData.eventDataRef ?: return
        val event = eventData.event ?: return

        // A repeating schedule that is not an anniversary asks which occurrences to remove. A
        // repeating anniversary skips that dialog and removes ALL.
        if (event.isRepeat && event.scheduleType != ScheduleType.ANNIVERSARY) {
            showRemoveOptionDialog(scheduleData)
        } else {
            pendingEditType = EditType.ALL
            showRemoveConfirmDialog()
        }
    }

    /**
     * Clearing the value stops a handled event from being replayed to a re-attached observer.
     */
    fun clearUiEvent() {
        uiEventLiveData.value = null
    }

    fun refreshPlaceName() {
        placeNameLiveData.value = viewModelDelegate.scheduleId
    }

    /**
     * '기념일' 문구를 처리하는 로직
     * 기념일이 아닐 경우에는 '일정'을 노출
     */
    fun setAnniversaryLabel(isDataRepeated: Boolean) {
        val resId = if (isDataRepeated) R.string.anniversary_label else R.string.schedule_text

        // Skips setting an equal value, so observers are not notified again for the same label.
        if (anniversaryLabelLiveData.value == resId) return

        anniversaryLabelLiveData.value = resId
    }

    fun startManagerCalendar() {
        calendar?.let {
            uiEventLiveData.value = ScheduleDetailViewModel.UiEvent.StartManagerCalendar(it.calendarId)
        }
    }

    /**
     * The toast and the notification fire only when the delegate's callback reports true.
     */
    fun requestModifiedCompletedToast(isModified: Boolean) {
        viewModelDelegate.updateVisibilityWithResult(isModified) {
            if (!it) return@updateVisibilityWithResult

            modifiedToastLiveData.value =
                if (isModified) R.string.modified_completed else R.string.modified_completed_uncheck

            appEventNotification.onSyncFailed()
        }
    }

    /**
     * The toast text follows isEnabled, not the value passed to the callback, and the toast always
     * fires once the callback runs.
     */
    fun requestDdayToast(isEnabled: Boolean) {
        viewModelDelegate.updateEditTypeWithResult(isEnabled) {
            ddayToastLiveData.value = if (isEnabled) R.string.schedule_viewer_dday_toast else R.string.schedule_viewer_dday_toast_off

            appEventNotification.onSyncEnded()
        }
    }

    /**
     * Combined with the schedule data in removeButtonVisibilityLiveData, so this alone cannot show
     * the button.
     */
    fun setRemoveButtonVisible(isVisible: Boolean) {
        removeButtonVisibilityState.value = isVisible
    }

    /**
     * Edits the links on the event data returned by EventDataUtils.copyEventData and then posts a
     * new ScheduleUiData built with it, so observers see the change. Does nothing when the data,
     * event data or detail is missing.
     */
    fun deleteLink(link: ScheduleLink) {
        val data = viewModelDelegate.value() ?: return
        val eventData = data.eventDataRef?.let(EventDataUtils::copyEventData) ?: return
        val eventDetail = eventData.eventDetail ?: return
        eventDetail.links = eventDetail.links - link
        viewModelDelegate.scheduleUiDataLiveData.value = data.copy(eventData = eventData)
    }

    /**
     * Lists the one-shot commands delivered through uiEventLiveData. The UI branches on the
     * subtype and then calls clearUiEvent.
     */
    sealed class UiEvent {
        object ShowRepeatFragment : ScheduleDetailViewModel.UiEvent()

        data object ShowRemoveRecurringExceptionConfirmDialog : ScheduleDetailViewModel.UiEvent()

        data class StartManagerCalendar(val calendarId: Long) : ScheduleDetailViewModel.UiEvent()

        data class ShowPlaceSearchFragment(val place: String) : ScheduleDetailViewModel.UiEvent()

        /**
         * The same array resource also feeds EditType.getOptionsByArrayRes, so dialog positions
         * match editTypeOptions.
         */
        data class ShowRemoveOptionDialog(@ArrayRes val optionArrayResId: Int) : ScheduleDetailViewModel.UiEvent()

        data class ShowRemoveConfirmDialog(@StringRes val typeResId: Int) : ScheduleDetailViewModel.UiEvent()

        data class ShowInviteeProfileDialog(
            val inviteeItem: SparseArray<String>,
            val eventData: EventData,
            val myEmail: String,
            val myName: String,
        ) : ScheduleDetailViewModel.UiEvent()

        /**
         * Its flags come from showCalendarFragment, which applies a default whenever event data is
         * missing.
         */
        data class ShowCalendarFragment(
            val calendarId: Long,
            val writeType: Int,
            val isAttachedFile: Boolean,
            val isSavedData: Boolean,
            val isWrittenByLoginUser: Boolean,
            val isInvitation: Boolean,
            val isExistInvitees: Boolean,
        ) : ScheduleDetailViewModel.UiEvent()

        data class ShowInviteeFragment(val editType: EditType, val appointmentType: AppointmentType) : ScheduleDetailViewModel.UiEvent()

        data class ShowInviteeGroupContactActivity(
            val type: InviteeGroupContactActivity.GroupContactType,
            val items: ArrayList<SparseArray<String>>,
            val colorId: Int,
            val content: String,
            val memoContent: String,
        ) : ScheduleDetailViewModel.UiEvent()

        data class ShowMoreMenu(
            val itemList: List<Int>,
            val eventId: Long,
            val selectedDate: LocalDate,
        ) : ScheduleDetailViewModel.UiEvent()

        /**
         * Created by the map view use case rather than in this ViewModel.
         */
        data class ShowMapViewFragment(
            val placeInfo: PlaceInfo,
            val isReadOnly: Boolean,
            val backgroundColorId: Int,
        ) : ScheduleDetailViewModel.UiEvent()
    }
}
