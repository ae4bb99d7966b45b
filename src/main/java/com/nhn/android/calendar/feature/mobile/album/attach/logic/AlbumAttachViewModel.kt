/*
 * Drives the album attach sheet for one selected date, letting the user attach photos to that date
 * by writing a diary, creating a new schedule, or adding to an existing schedule. Choosing a date
 * loads its attach targets, whether a diary can be added, and that month's album data, all written
 * into one UI state flow. Attaching to a schedule runs in stages: a click stores the target in
 * private fields, the host is told through the command channel to open the picker and then start
 * an upload, and the upload result is attached and reported back as a command. Repeating schedules
 * add a dialog step (edit type, then maybe a recurring-exception alert) whose state lives in
 * sheetTarget, pendingEditType and isFromNudge until enterPicker clears it. One-shot signals to
 * the UI go through separate channels rather than the state flow.
 */
package com.nhn.android.calendar.feature.mobile.album.attach.logic

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.common.support.emptyImmutableList
import com.nhn.android.calendar.core.common.support.toImmutableList
import com.nhn.android.calendar.core.datetime.support.LocalDateTimeSupport
import com.nhn.android.calendar.feature.mobile.album.attach.logic.model.toAttachTargetUiState
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.mobile.caldav.common.CalDavPathUtils
import com.nhn.android.calendar.core.mobile.data.mapper.toFileResource
import com.nhn.android.calendar.core.mobile.domain.album.usecase.AlbumScheduleStore
import com.nhn.android.calendar.core.mobile.domain.album.usecase.DismissAlbumNudgeUseCase
import com.nhn.android.calendar.core.mobile.domain.album.usecase.GetAlbumAttachTargetsUseCase
import com.nhn.android.calendar.core.mobile.domain.album.usecase.GetAlbumSelectedCalendarIdsUseCase
import com.nhn.android.calendar.core.mobile.domain.album.usecase.LoadAlbumAttachMonthUseCase
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.GetCalendarUseCase
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.GetLastUsedCalendarUseCase
import com.nhn.android.calendar.core.mobile.domain.configuration.ConfigurationRepository
import com.nhn.android.calendar.core.mobile.domain.diary.usecase.LoadDiaryWithDateUseCase
import com.nhn.android.calendar.core.mobile.domain.file.RemoveLocalUploadFileDeleteIfNotTrashFileUseCase
import com.nhn.android.calendar.core.mobile.domain.file.UpdateLocalUploadFileDeleteUseCase
import com.nhn.android.calendar.core.mobile.domain.schedule.usecase.AddAlbumScheduleUseCase
import com.nhn.android.calendar.core.mobile.domain.schedule.usecase.AttachFilesToScheduleUseCase
import com.nhn.android.calendar.core.mobile.domain.schedule.usecase.GetRepeatMasterStartDateUseCase
import com.nhn.android.calendar.core.mobile.domain.schedule.usecase.HasDeletableRecurringExceptionUseCase
import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.feature.mobile.album.attach.logic.model.AlbumAttachCommand
import com.nhn.android.calendar.feature.mobile.album.attach.logic.model.AlbumAttachUiState
import com.nhn.android.calendar.feature.mobile.album.attach.logic.model.AttachTargetUiState
import com.nhn.android.calendar.feature.mobile.album.logic.SelectedDateHandler
import com.nhn.android.calendar.feature.mobile.album.logic.UploadedPhotoLocalUris
import com.nhn.android.calendar.feature.mobile.album.logic.nlog.AlbumNds
import com.nhn.android.calendar.feature.mobile.album.logic.nlog.AlbumSheetDismissSource
import com.nhn.android.calendar.feature.mobile.album.logic.nlog.dismissAction
import com.nhn.android.calendar.feature.mobile.file.FilePickerItem
import com.nhn.android.calendar.feature.mobile.file.upload.ui.FileUploadResult
import com.nhn.android.calendar.feature.mobile.file.upload.ui.toCalendarFile
import com.nhn.android.calendar.legacy.model.db.file.File
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt-injected; the use cases hold the data work, while this class keeps the multi-step attach
 * flow in mutable fields that are only read and written from its own callbacks and viewModelScope
 * coroutines.
 */
@HiltViewModel
class AlbumAttachViewModel @Inject constructor(
    private val loadDiaryWithDate: LoadDiaryWithDateUseCase,
    private val getLastUsedCalendar: GetLastUsedCalendarUseCase,
    private val getCalendar: GetCalendarUseCase,
    private val addAlbumSchedule: AddAlbumScheduleUseCase,
    private val attachFilesToSchedule: AttachFilesToScheduleUseCase,
    private val getRepeatMasterStartDate: GetRepeatMasterStartDateUseCase,
    private val hasDeletableRecurringException: HasDeletableRecurringExceptionUseCase,
    private val removeLocalUploadFileDeleteIfNotTrashFile: RemoveLocalUploadFileDeleteIfNotTrashFileUseCase,
    private val updateLocalUploadFileDelete: UpdateLocalUploadFileDeleteUseCase,
    private val dismissAlbumNudge: DismissAlbumNudgeUseCase,
    private val getAlbumAttachTargets: GetAlbumAttachTargetsUseCase,
    private val getAlbumSelectedCalendarIds: GetAlbumSelectedCalendarIdsUseCase,
    private val loadAlbumAttachMonth: LoadAlbumAttachMonthUseCase,
    private val albumScheduleStore: AlbumScheduleStore,
    private val configurationRepository: ConfigurationRepository,
    private val selectedDateHandler: SelectedDateHandler,
    private val uploadedPhotoLocalUris: UploadedPhotoLocalUris,
    @param:ApplicationContext private val context: Context,
    @param:IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Starts on today with no targets and canAddDiary false; targets and the diary flag are filled
     * only after applyDate runs for a date.
     */
    private val _uiState = MutableStateFlow(
        AlbumAttachUiState(
            date = LocalDateSupport.today(),
            targets = emptyImmutableList(),
            canAddDiary = false,
        )
    )
    val uiState: StateFlow<AlbumAttachUiState> = _uiState.asStateFlow()

    /**
     * Buffered so several commands sent before the UI collects are all kept and delivered in
     * order.
     */
    private val _commands = Channel<AlbumAttachCommand>(Channel.BUFFERED)
    val commands: Flow<AlbumAttachCommand> = _commands.receiveAsFlow()

    /**
     * Conflated: several attach signals sent before collection merge into one, so collectors see
     * at most one pending event.
     */
    private val _attachedEvents = Channel<Unit>(Channel.CONFLATED)
    val attachedEvents: Flow<Unit> = _attachedEvents.receiveAsFlow()

    /**
     * Conflated like attachedEvents; sent with trySend from onScreenLeft, which does not suspend.
     */
    private val _resetEvents = Channel<Unit>(Channel.CONFLATED)
    val resetEvents: Flow<Unit> = _resetEvents.receiveAsFlow()

    /**
     * Buffered so every sheet dismissal request sent from enterPicker is delivered.
     */
    private val _dismissEvents = Channel<Unit>(Channel.BUFFERED)
    val dismissEvents: Flow<Unit> = _dismissEvents.receiveAsFlow()

    private val _showSheetEvents = Channel<Unit>(Channel.CONFLATED)
    val showSheetEvents: Flow<Unit> = _showSheetEvents.receiveAsFlow()

    /**
     * Set before the picker opens and consumed by onImagesPicked and onUploadFinished; null means
     * no attach is in progress and those callbacks do nothing.
     */
    private var pendingTarget: AttachingTarget? = null
    /**
     * Remembers which date the diary editor was opened for, so onDiaryWriteFinished reloads that
     * date even if the selection has changed meanwhile.
     */
    private var pendingDiaryDate: LocalDate? = null
    /**
     * Repeating schedule waiting on the edit-type dialog or the recurring-exception alert.
     */
    private var sheetTarget: AttachTargetUiState? = null
    /**
     * Whether the waiting repeating schedule came from a nudge; passed on as focusOnEnter so the
     * picker gets a focus time.
     */
    private var isFromNudge: Boolean = false
    /**
     * Edit type chosen in the dialog, kept until the user confirms the recurring-exception alert.
     */
    private var pendingEditType: EditType? = null

    /**
     * Held so a new date cancels the previous target observation and month load instead of running
     * both.
     */
    private var targetsJob: Job? = null
    private var monthJob: Job? = null

    init {
        // Opens the sheet for the tapped date when it has nothing attached yet.
        viewModelScope.launch {
            selectedDateHandler.dateTapFlow
                .filter { !it.hasAttachedPhoto }
                .collect { tap ->
                    onDateSelected(tap.date)
                    _showSheetEvents.send(Unit)
                }
        }
    }

    fun onOpenDatePicker() {
        AlbumNds.logAttach(NdsEvents.Category.HEADER, NdsEvents.Action.OPEN_DATE_PICKER)
    }

    /**
     * Reselecting the current date returns early, so nothing is reloaded.
     */
    fun onDateSelected(date: LocalDate) {
        if (date == uiState.value.date) return
        applyDate(date)
    }

    /**
     * Sets the date first, because refreshCanAddDiary and startCollectTargets drop results whose
     * date no longer matches the state.
     */
    private fun applyDate(date: LocalDate) {
        _uiState.update { it.copy(date = date) }
        refreshCanAddDiary(date)
        startCollectTargets(date)
        loadMonthFor(date)
    }

    fun onDiaryClick() {
        AlbumNds.logAttach(NdsEvents.Category.LIST, NdsEvents.Action.ADD_DIARY)
        val date = uiState.value.date
        viewModelScope.launch {
            // Recorded before the command is sent so the value is present when the diary editor
            // reports back.
            pendingDiaryDate = date
            _commands.send(AlbumAttachCommand.OpenDiaryWrite(date))
        }
    }

    fun onDiaryWriteFinished() {
        val date = pendingDiaryDate ?: return
        pendingDiaryDate = null
        viewModelScope.launch {
            // A missing diary or one without images ends here with no attach signal and no reload.
            val diary = loadDiaryWithDate(date).getOrNull() ?: return@launch
            if (diary.imageFiles.isEmpty()) return@launch
            signalAttached()
            albumScheduleStore.reloadMonth(YearMonth.from(date))
            // Uses the diary's own calendar id to decide whether the focused date is shown in the
            // album's selected calendars.
            focusAttachedDate(date, diary.calendarId)
        }
    }

    fun onNewScheduleClick() {
        AlbumNds.logAttach(NdsEvents.Category.LIST, NdsEvents.Action.ADD_EVENT)
        viewModelScope.launch {
            // Without a last-used calendar nothing happens and no picker opens.
            val lastUsed = getLastUsedCalendar(Unit).getOrNull() ?: return@launch
            pendingTarget = AttachingTarget.NewSchedule(calendar = lastUsed)
            // The full configured maximum, since a new schedule has no existing attachments to
            // subtract.
            val maxCount = pickerMaxCount()
            _commands.send(AlbumAttachCommand.OpenImagePicker(maxCount = maxCount))
        }
    }

    fun onNudgeAddClick(uniqueKey: String) {
        AlbumNds.logAttach(NdsEvents.Category.LIST, NdsEvents.Action.NUDGE_ADD)
        onExistingScheduleClick(uniqueKey, true)
    }

    fun onNudgeDeleteClick(nudgeId: Long) {
        AlbumNds.logAttach(NdsEvents.Category.LIST, NdsEvents.Action.NUDGE_CANCEL)
        viewModelScope.launch {
            dismissAlbumNudge(nudgeId)
        }
    }

    fun onSheetDismissed(source: AlbumSheetDismissSource) {
        AlbumNds.logAttach(NdsEvents.Category.HEADER, dismissAction(source))
    }

    /**
     * Runs after the recurring-exception alert is confirmed, using the target and edit type saved
     * before the alert; if either is missing it does nothing.
     */
    fun onRemoveRecurringExceptionConfirmed() {
        val target = sheetTarget ?: return
        val editType = pendingEditType ?: return
        viewModelScope.launch {
            enterPicker(
                state = target,
                editType = editType,
                maxCount = pickerMaxCount(),
                focusOnEnter = isFromNudge,
            )
        }
    }

    fun onScheduleSelect(uniqueKey: String) {
        AlbumNds.logAttach(NdsEvents.Category.LIST, NdsEvents.Action.SELECT_EVENT)
        onExistingScheduleClick(uniqueKey, false)
    }

    @JvmOverloads
    fun onExistingScheduleClick(uniqueKey: String, fromNudge: Boolean = false) {
        // Keys not in the currently loaded targets are ignored.
        val uiTarget = uiState.value.targets.map { it.value }.firstOrNull { it.scheduleKey == uniqueKey } ?: return
        viewModelScope.launch {
            val maxCount = pickerMaxCount()
            // Example: with a maximum of 10 and 10 files attached, the limit alert shows and no
            // picker opens.
            if (uiTarget.attachedFileCount >= maxCount) {
                _commands.send(AlbumAttachCommand.ShowFileLimitAlert)
                return@launch
            }
            // Non-repeating schedules and anniversaries skip the dialog and always attach with
            // EditType.ALL.
            if (!uiTarget.isRepeat || uiTarget.isAnniversary) {
                enterPicker(uiTarget, EditType.ALL, maxCount, fromNudge)
            } else {
                sheetTarget = uiTarget
                isFromNudge = fromNudge
                val masterStartDate = getRepeatMasterStartDate(uiTarget.scheduleId).getOrNull()
                // True when the tapped occurrence starts on the master's start date; a failed
                // lookup gives null, so the dialog gets false.
                val originalIsAnniversary = masterStartDate == uiTarget.startDate
                _commands.send(AlbumAttachCommand.ShowRepeatEditDialog(originalIsAnniversary))
            }
        }
    }

    /**
     * Reads the user configuration on the IO dispatcher; the caller resumes with the value.
     */
    private suspend fun pickerMaxCount(): Int = withContext(ioDispatcher) {
        configurationRepository.getUserData().fileMaxCount
    }

    /**
     * If the calendar lookup fails it returns silently, leaving the dialog state as it was and
     * opening no picker.
     */
    private suspend fun enterPicker(
        state: AttachTargetUiState,
        editType: EditType,
        maxCount: Int,
        focusOnEnter: Boolean,
    ) {
        val calendar = getCalendar.getCalendar(state.calendarId).getOrNull() ?: return
        // focusDate stays null for a repeating schedule edited as ALL, so no single date is
        // focused after attaching.
        pendingTarget = AttachingTarget.Existing(
            calendar = calendar,
            eventId = state.scheduleId,
            editType = editType,
            occurrenceStartDate = state.startDate,
            focusDate = if (state.isRepeat && editType == EditType.ALL) null else state.startDate,
        )
        // The dialog state is cleared here because pendingTarget now carries everything the upload
        // steps need.
        sheetTarget = null
        isFromNudge = false
        pendingEditType = null
        // The sheet is asked to close before the picker opens.
        _dismissEvents.send(Unit)
        // The picker limit is the remaining space: maximum 10 with 3 already attached allows 7.
        _commands.send(
            AlbumAttachCommand.OpenImagePicker(
                maxCount = maxCount - state.attachedFileCount,
                focusAtMillis = if (focusOnEnter) state.startAtMillis else null,
            )
        )
    }

    /**
     * Ignored when no attach is pending; an empty selection counts as a cancel and clears the
     * pending target.
     */
    fun onImagesPicked(items: List<FilePickerItem>) {
        val calendar = pendingTarget?.calendar ?: return
        if (items.isEmpty()) {
            pendingTarget = null
            return
        }
        // pendingTarget is kept so onUploadFinished can find where the uploaded files go.
        viewModelScope.launch {
            _commands.send(
                AlbumAttachCommand.StartUpload(
                    CalDavPathUtils.getCalendarId(calendar.calendarPath),
                    calendar.ownerId,
                    ArrayList(items),
                )
            )
        }
    }

    /**
     * Clears the pending target before launching, so a repeated callback finds null and returns.
     */
    fun onUploadFinished(uploadResults: List<FileUploadResult>, totalCount: Int) {
        val target = pendingTarget ?: return
        pendingTarget = null
        // Each download URL is mapped to the picker's local content URI, and this is recorded
        // whether or not the later attach succeeds.
        uploadedPhotoLocalUris.putAll(uploadResults.associate { it.downloadUrl to it.pickerItem.contentUri.toString() })
        // Read now, so a new schedule uses the date shown when the upload finished.
        val currentDate = uiState.value.date
        viewModelScope.launch {
            val result = when (target) {
                is AttachingTarget.Existing -> attachToExisting(target, uploadResults, totalCount)
                is AttachingTarget.NewSchedule -> attachToNewSchedule(target, currentDate, uploadResults, totalCount)
            }
            result?.let { _commands.send(it) }
        }
    }

    /**
     * Attaches uploaded files to an existing schedule, updates the album store and local upload
     * records, and returns a snackbar command only for partial uploads.
     */
    private suspend fun attachToExisting(
        target: AttachingTarget.Existing,
        uploadResults: List<FileUploadResult>,
        totalCount: Int,
    ): AlbumAttachCommand? {
        val existingEventId = target.eventId
        val editType = target.editType
        val occurrenceStartDate = target.occurrenceStartDate

        // With no successful uploads nothing is attached; if any file was requested,
        // buildUploadResult still returns the partial-result snackbar (0 of totalCount).
        if (uploadResults.isEmpty()) {
            return buildUploadResult(existingEventId, uploadResults.size, totalCount, occurrenceStartDate)
        }

        val calendarFiles = uploadResults.map { it.toCalendarFile(target.calendar.calendarPath) }
        val attachedEventId = attachFilesToSchedule.attachFiles(
            eventId = existingEventId,
            files = calendarFiles,
            editType = editType,
            selectedDate = occurrenceStartDate,
        ).getOrNull()

        // Only a positive id counts as success; on failure the original event id is reported
        // instead.
        val isSuccess = attachedEventId != null && attachedEventId > 0
        val resolvedEventId = if (isSuccess) attachedEventId else existingEventId
        // Success removes the local upload records; failure only marks them deleted.
        clearUploadFileLog(calendarFiles, deleteFromLocal = isSuccess)

        // A single-occurrence edit reloads from the occurrence's month, while an ALL edit that
        // kept the same event id updates the attached count in place; other cases leave the store
        // as is.
        if (editType != EditType.ALL) {
            albumScheduleStore.reloadFrom(YearMonth.from(occurrenceStartDate))
        } else if (attachedEventId != null && attachedEventId == existingEventId) {
            albumScheduleStore.applyAttachedFiles(existingEventId, calendarFiles.size)
        }

        if (isSuccess) {
            signalAttached()
            target.focusDate?.let { focusAttachedDate(it, target.calendar.calendarId) }
        }

        return buildUploadResult(resolvedEventId, uploadResults.size, totalCount, occurrenceStartDate)
    }

    /**
     * Creates a schedule on the page date with the uploaded files and always returns a snackbar
     * command describing the outcome.
     */
    private suspend fun attachToNewSchedule(
        target: AttachingTarget.NewSchedule,
        pageDate: LocalDate,
        uploadResults: List<FileUploadResult>,
        totalCount: Int,
    ): AlbumAttachCommand {
        // No uploaded files means no schedule is created.
        if (uploadResults.isEmpty()) {
            return AlbumAttachCommand.ShowNewScheduleFailedSnackbar
        }
        val calendar = target.calendar
        val calendarFiles = uploadResults.map { it.toCalendarFile(calendar.calendarPath) }
        // Items without a creation time are skipped, so this list can be shorter than the files
        // list.
        val mediaStartAts = uploadResults.mapNotNull { it.pickerItem.toLocalDateTime() }
        val newEventId = addAlbumSchedule.addAlbumSchedule(
            date = pageDate,
            calendarId = calendar.calendarId,
            files = calendarFiles,
            capturedAt = mediaStartAts,
        ).getOrNull()

        val isSuccess = newEventId != null && newEventId > 0
        clearUploadFileLog(calendarFiles, deleteFromLocal = isSuccess)
        // The month is reloaded whether or not creation succeeded.
        albumScheduleStore.reloadMonth(YearMonth.from(pageDate))

        if (isSuccess) {
            signalAttached()
            focusAttachedDate(pageDate, calendar.calendarId)
        }

        return buildNewScheduleResult(newEventId, uploadResults.size, totalCount, pageDate)
    }

    /**
     * Returns a snackbar only for a partial upload: totalCount 5 and successCount 3 gives the
     * 3-of-5 snackbar, while 5 of 5 returns null and shows nothing.
     */
    private fun buildUploadResult(
        eventId: Long,
        successCount: Int,
        totalCount: Int,
        occurrenceStartDate: LocalDate,
    ): AlbumAttachCommand? = when {
        successCount < totalCount -> AlbumAttachCommand.ShowUploadResultSnackbar(totalCount, successCount, eventId, occurrenceStartDate)
        else -> null
    }

    /**
     * A missing or non-positive id is checked first, so a failed creation shows the failure
     * snackbar even if every upload succeeded.
     */
    private fun buildNewScheduleResult(
        eventId: Long?,
        successCount: Int,
        totalCount: Int,
        occurrenceStartDate: LocalDate,
    ): AlbumAttachCommand = when {
        eventId == null || eventId <= 0 -> AlbumAttachCommand.ShowNewScheduleFailedSnackbar
        successCount < totalCount -> AlbumAttachCommand.ShowUploadResultSnackbar(totalCount, successCount, eventId, occurrenceStartDate)
        else -> AlbumAttachCommand.ShowNewScheduleAddedSnackbar(eventId)
    }

    /**
     * Takes the current selected calendar ids once, and tells the handler whether the attached
     * calendar is among them.
     */
    private suspend fun focusAttachedDate(date: LocalDate, calendarId: Long) {
        val selectedCalendarIds = getAlbumSelectedCalendarIds().first()
        selectedDateHandler.attachDate(date, calendarId in selectedCalendarIds)
    }

    /**
     * Resets the repeating-schedule dialog state; pendingTarget is left alone.
     */
    private fun clearPending() {
        sheetTarget = null
        pendingEditType = null
        isFromNudge = false
    }

    /**
     * Does nothing if no repeating schedule is waiting on the dialog.
     */
    fun onRepeatEditTypeSelected(editType: EditType) {
        val target = sheetTarget ?: return
        viewModelScope.launch {
            // A failed check counts as having a deletable exception, so the user still sees the
            // removal alert.
            val hasDeletableException = hasDeletableRecurringException.checkDeletable(target.scheduleId, target.startDate).getOrNull() ?: true
            if (hasDeletableException) {
                pendingEditType = editType
                _commands.send(AlbumAttachCommand.ShowRemoveRecurringExceptionAlert)
                return@launch
            }

            enterPicker(target, editType, pickerMaxCount(), isFromNudge)
        }
    }

    /**
     * Drops any pending attach or dialog state and re-applies the handler's selected date;
     * applyDate skips the same-date check in onDateSelected, so data reloads even when the date is
     * unchanged.
     */
    fun onScreenLeft() {
        AlbumNds.sendScreen(NdsEvents.Screen.ALBUM_ATTACH)
        pendingTarget = null
        clearPending()
        applyDate(selectedDateHandler.selectedDateFlow.value)
        _resetEvents.trySend(Unit)
    }

    /**
     * Cancels the previous observation so targets from an earlier date stop arriving.
     */
    private fun startCollectTargets(date: LocalDate) {
        targetsJob?.cancel()
        targetsJob = viewModelScope.launch {
            getAlbumAttachTargets.observeTargets(date)
                .collect { targets ->
                    _uiState.update {
                        // Emissions for a date no longer selected are discarded, leaving the
                        // current targets as they are.
                        if (it.date == date) it.copy(targets = targets.map { target -> target.toAttachTargetUiState(context, date) }.toImmutableList()) else it
                    }
                }
        }
    }

    /**
     * Not cancelled on a date change, so the date check below is what drops a stale result.
     */
    private fun refreshCanAddDiary(date: LocalDate) {
        viewModelScope.launch {
            val existing = loadDiaryWithDate(date).getOrNull()
            // True only when no diary exists for the date; a failed load also gives null and so
            // allows adding.
            val canAdd = existing == null
            _uiState.update {
                if (it.date == date) it.copy(canAddDiary = canAdd) else it
            }
        }
    }

    private fun loadMonthFor(date: LocalDate) {
        val month = YearMonth.from(date)
        // Only the load for the latest requested month keeps running.
        monthJob?.cancel()
        monthJob = viewModelScope.launch {
            loadAlbumAttachMonth(month)
        }
    }

    // On success the local upload records are removed; otherwise they are only marked as deleted.
    private suspend fun clearUploadFileLog(files: List<File>, deleteFromLocal: Boolean) {
        val fileResources = files.map { it.toFileResource() }
        if (deleteFromLocal) {
            removeLocalUploadFileDeleteIfNotTrashFile.removeFiles(fileResources)
        } else {
            fileResources.forEach { file ->
                updateLocalUploadFileDelete.updateDelete(file, true)
            }
        }
    }

    // A non-positive timestamp means no creation time is known.
    private fun FilePickerItem.toLocalDateTime(): LocalDateTime? =
        creationTimestamp.takeIf { it > 0 }?.let(LocalDateTimeSupport::of)

    /**
     * trySend on a conflated channel does not suspend, so this can be called without a coroutine.
     */
    private fun signalAttached() {
        _attachedEvents.trySend(Unit)
    }
}
