/*
 * Drives the diary detail screen. It picks one of three load paths from the navigation args,
 * combines the diary calendar flow with a diary flow (and, for one path, a paging flow), and
 * publishes the result as Compose state in uiState. A copy kept in originalState is the baseline
 * for hasChanges and saveDiary. Edits to content, sticker, images and weather replace uiState with
 * copies and advance editState. Remove, cancel and save run in coroutines that call the use cases
 * and then set errorState to true. Picker and upload requests go out through stickerPickerState,
 * imagePickerState and fileUploadState, and the screen resets them through the hide and clear
 * methods.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.logic

import android.content.Intent
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.common.usecase.getOrThrow
import com.nhn.android.calendar.core.datetime.extension.isWithinSolarRange
import com.nhn.android.calendar.core.mobile.caldav.common.CalDavPathUtils
import com.nhn.android.calendar.core.mobile.data.mapper.toFileResource
import com.nhn.android.calendar.core.mobile.data.mapper.toLegacyCalendar
import com.nhn.android.calendar.core.mobile.data.mapper.toLegacyFile
import com.nhn.android.calendar.core.mobile.datastore.CoachMarkPreferences
import com.nhn.android.calendar.core.mobile.domain.diary.usecase.DiaryFilter
import com.nhn.android.calendar.core.mobile.domain.diary.usecase.SaveDiaryUseCase
import com.nhn.android.calendar.core.mobile.domain.weather.WeatherRepository
import com.nhn.android.calendar.core.mobile.file.ExternalStorageUtils
import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerResponse
import com.nhn.android.calendar.core.mobile.sticker.StickerManager
import com.nhn.android.calendar.core.mobile.sticker.StickerUtils
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.uilogic.support.SnackbarManager
import com.nhn.android.calendar.feature.mobile.diary.detail.R
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.DiaryDetailArgs
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.isNavigateFromDiaryHomeAndStartWithId
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.DiaryDetailEditState
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.DiaryDetailUiState
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.FileUploadTargetData
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.FileUploadUiState
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.ImagePickerUiState
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.StickerPickerUiState
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.WeatherUiState
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.hasContentChanged
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.toDiaryDetailUiState
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.toLegacyDiary
import com.nhn.android.calendar.feature.mobile.file.document.logic.FilePicker
import com.nhn.android.calendar.feature.mobile.file.upload.ui.FileUploadResult
import com.nhn.android.calendar.feature.mobile.file.upload.ui.toCalendarFile
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.location.WeatherResLoader
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.diary.Diary
import com.nhn.android.calendar.legacy.model.db.file.File
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import java.time.LocalDate
import javax.inject.Inject

/**
 * Hilt creates this ViewModel and supplies the constructor dependencies. Construction reads the
 * navigation args from the SavedStateHandle, and init starts loading right away.
 */
@HiltViewModel
class DiaryDetailViewModel
@Inject
constructor(
    handle: SavedStateHandle,
    private val diaryUseCases: DiaryUseCases,
    private val stickerManager: StickerManager,
    private val filePicker: FilePicker,
    private val externalStorageUtils: ExternalStorageUtils,
    private val coachMarkPreferences: CoachMarkPreferences,
    private val settings: Settings,
    private val weatherRepository: WeatherRepository,
) : ViewModel() {
    // Holds PagingData.empty() until loadAllDiary assigns the mapped, cached paging data. The
    // other load paths leave it empty.
    private val _pagingData = MutableStateFlow<PagingData<DiaryDetailUiState.Success>>(PagingData.empty())
    var pagingData: StateFlow<PagingData<DiaryDetailUiState.Success>> = _pagingData
    // Starts as Loading and is replaced by a Success or Error value. Most public methods return
    // early unless it is Success, so they do nothing while loading or after an error.
    var uiState by mutableStateOf<DiaryDetailUiState>(DiaryDetailUiState.Loading)
    // Only loadAllDiary changes this from -1. setEditable shows the feed button only while it is
    // still -1, so on that path the button stays hidden.
    var diaryId by mutableStateOf(-1L)
    // Baseline snapshot taken when a loaded diary is applied. initNewDiary never sets it, so a new
    // diary compares against null in hasChanges and saves with a null originalDiary.
    private var originalState: DiaryDetailUiState.Success? = null
    // Once any load path sets this, loadFromArgs does nothing on later calls.
    private var diaryLoaded = false
    private var imagePickerRequested = false // 사진 첨부 피커가 한 번만 열리도록
    // True only when the on-start picker request actually opened the picker. startFileUpload and
    // retryAttachImage clear it, and notifyErrorIfPending turns a leftover true into errorState.
    private var pendingImageAttach = false

    // Returns the slots left under the per-user file count limit, never below zero. With a limit of
    // 10, 3 images leave 7 and 12 images leave 0. Returns 0 while not in Success.
    private fun remainingAttachmentCount(): Int {
        val uiState = uiState as? DiaryDetailUiState.Success ?: return 0
        val remainingAttachmentCount = settings.caldavFileMaxCount - uiState.diaryImageFiles.size
        return if (remainingAttachmentCount < 0) 0 else remainingAttachmentCount
    }

    // Set only by loadAllDiary, to the opened diary's position in the paged list. It is re-set on
    // every emission.
    var selectedIndex by mutableStateOf<Int?>(null)
        private set
    val stickerPickerState = MutableStateFlow(StickerPickerUiState(false, 501))
    val imagePickerState = MutableLiveData(ImagePickerUiState(false, 10))
    // Carries a one-shot request to start an upload, with its target data. clearFileUploadState
    // resets it after the screen handles it.
    val fileUploadState = MutableLiveData(FileUploadUiState(false))
    // Set to true by applyDiaryAndCalendar, and by initNewDiary only for dates where
    // isWithinSolarRange is false. clearCalendarLoaded resets it.
    val calendarLoaded = MutableLiveData(false)
    // Set to true on load failures, but also after a remove, save or cancel finishes. An observer
    // has to check uiState or editState to tell these cases apart. dismissError resets it.
    val errorState = MutableLiveData(false)
    val snackbarManager = SnackbarManager()

    // Written by every load path. Remove, save, startFileUpload and addFileUploadResults silently
    // return while it is null.
    var diaryCalendar: Calendar? = null
    var editState: DiaryDetailEditState = DiaryDetailEditState.VIEW

    // Besides choosing the load path, maybeRequestImageAttach reads openImagePickerOnStart from
    // it.
    val args = DiaryDetailArgs(handle)

    // The cleanup and the load are launched as separate coroutines in viewModelScope.
    init {
        deleteGarbageLocalUploadFiles()
        loadFromArgs(args)
    }

    @VisibleForTesting
    fun loadFromArgs(argument: DiaryDetailArgs) {
        viewModelScope.launch {
            if (!diaryLoaded) {
                // The first matching branch wins. A start from diary home with an id goes to
                // loadAllDiary, any other start with an id goes to loadDiary, and a start without
                // an id loads by date.
                when {
                    argument.isNavigateFromDiaryHomeAndStartWithId() ->
                        loadAllDiary(argument.diaryEventId)

                    argument.isStartWithId ->
                        loadDiary(argument.diaryEventId)

                    else ->
                        loadOrNewDiary(argument.diaryEventDate)
                }
            }
        }
    }

    @VisibleForTesting
    suspend fun loadAllDiary(diaryId: Long) {
        this.diaryId = diaryId
        // A null index means the diary no longer exists. The error is shown and no flows are
        // collected.
        val diaryIndex = diaryUseCases.getDiaryIndex.getDiaryIndex(diaryId, false) ?: run {
            showAlreadyDeletedError()
            return
        }
        // combine re-runs on every upstream emission, resetting the paging data and selected index
        // each time. The loaded diary becomes the ui state unless it is the one already shown.
        combine(getCalendarFlow(), getDiaryFlow(diaryId), getDiaryPagingData(diaryIndex)) { calendar, diary, pagingData ->
            diaryCalendar = calendar
            // Because of the same-id check, later emissions for the diary already on screen leave
            // the user's edits and editState alone.
            applyUiState(diary.toDiaryDetailUiState())
            _pagingData.value = pagingData
            selectedIndex = diaryIndex
            // collect() keeps this coroutine suspended for as long as the upstream flows stay
            // open. A failure in any of the three flows ends in handleCalendarLoadError.
            diaryLoaded = true
        }.catch { e ->
            handleCalendarLoadError(e)
        }.collect()
    }

    @VisibleForTesting
    suspend fun loadDiary(diaryId: Long) {
        // Unlike loadAllDiary, this path keeps diaryId at -1. Each emission calls applyDiary,
        // which overwrites uiState and originalState and returns to VIEW mode.
        combine(getCalendarFlow(), getDiaryFlow(diaryId)) { calendar, diary ->
            diaryCalendar = calendar
            applyDiary(diary, false)
            diaryLoaded = true
        }.catch { e ->
            handleCalendarLoadError(e)
        }.collect()
    }

    @VisibleForTesting
    suspend fun loadOrNewDiary(date: LocalDate) {
        // combine runs this block only once the by-date flow emits a diary. When no diary exists
        // for the date, onEmpty runs initNewDiary instead, so the snackbar and applyDiary happen
        // only for an existing diary.
        combine(getCalendarFlow(), getDiaryOrNewFlow(date)) { calendar, diary ->
            diaryCalendar = calendar
            snackbarManager.showMessage(R.string.toast_already_exist_diary)
            // isEdit true opens the existing diary in EDIT mode with initial focus.
            applyDiary(diary, true)
            diaryLoaded = true
            maybeRequestImageAttach()
        }.catch { e ->
            handleCalendarLoadError(e)
        }.collect()
    }

    @VisibleForTesting
    fun maybeRequestImageAttach() {
        // Only runs when the args ask for the picker on start. The result of the request decides
        // whether a picker is now pending.
        if (args.openImagePickerOnStart && !imagePickerRequested) {
            imagePickerRequested = true
            pendingImageAttach = requestImageAttachment()
        }
    }

    fun retryAttachImage() {
        // The retry ignores the request's result, so pendingImageAttach stays false after a retry.
        pendingImageAttach = false
        requestImageAttachment()
    }

    // 저장 공간과 첨부 개수 제한을 확인한 뒤 이미지 피커를 연다
    private fun requestImageAttachment(): Boolean {
        // The storage check comes before the Success check, so the snackbar can appear even while
        // still loading.
        if (!externalStorageUtils.isStorageAvailable()) {
            snackbarManager.showMessage(R.string.file_attach_over_memory)
            return false
        }
        // Opening the picker dismisses the coach mark, even when the count check below then
        // refuses.
        clearCoachMark()
        val uiState = uiState as? DiaryDetailUiState.Success ?: return false
        // At or over the limit, the picker state is closed with a count of 0 and the max-count
        // dialog flag is raised. With a limit of 10 and 10 images attached, this returns false.
        if (uiState.diaryImageFiles.size >= settings.caldavFileMaxCount) {
            imagePickerState.value = imagePickerState.value?.copy(false, 0)
            this.uiState = uiState.copy(
                shouldShowFileMaxCountDialog = true,
            )
            return false
        }
        // availableFileCount is the remaining allowance: a limit of 10 with 4 attached gives 6.
        imagePickerState.value = imagePickerState.value?.copy(true, remainingAttachmentCount())
        return true
    }

    fun showStickerPicker() {
        val uiState = uiState as? DiaryDetailUiState.Success ?: return
        // currentStickerId is filled from the diary's revisionStickerId, so the picker receives
        // the sticker already chosen.
        stickerPickerState.update {
            stickerPickerState.value.copy(
                isStickerPickerVisible = true,
                currentStickerId = uiState.revisionStickerId,
            )
        }
    }

    // pendingImageAttach is cleared before launching. Without a calendar nothing is requested.
    // Otherwise the picked items for requestCode and data are sent with the calendar id from its
    // path and its ownerId, which becomes empty when null.
    fun startFileUpload(requestCode: Int, data: Intent?) {
        pendingImageAttach = false
        viewModelScope.launch {
            val calendar = diaryCalendar ?: return@launch
            val uploadTargetData = FileUploadTargetData(
                calendarIdInPath = CalDavPathUtils.getCalendarId(calendar.path.orEmpty()),
                calendarOwnerId = calendar.ownerId.orEmpty(),
                filePickerItemList = ArrayList(filePicker.getPickedItems(requestCode, data)),
            )
            fileUploadState.value = fileUploadState.value?.copy(
                needToStartFileUpload = true,
                fileUploadTargetData = uploadTargetData,
            )
        }
    }

    fun clearCoachMark() {
        val uiState = uiState as? DiaryDetailUiState.Success ?: return
        // The preference is written only when the coach mark is currently showing, so repeated
        // calls cost nothing.
        if (uiState.shouldShowImageAttachCoachMark) {
            this.uiState = uiState.copy(
                shouldShowImageAttachCoachMark = false,
            )
            coachMarkPreferences.setNeedToDiaryImageCoachMark(false)
        }
    }

    fun hideStickerPicker() {
        stickerPickerState.update {
            stickerPickerState.value.copy(
                isStickerPickerVisible = false,
            )
        }
    }

    fun hideImagePicker() {
        // Only visibility changes; the last availableFileCount is kept.
        imagePickerState.value = imagePickerState.value?.let { it.copy(false, it.availableFileCount) }
    }

    fun hasChanges(): Boolean {
        val uiState = uiState as? DiaryDetailUiState.Success ?: return false
        // Delegates to hasContentChanged with the snapshot, which is null for a new diary.
        return uiState.hasContentChanged(originalState)
    }

    @VisibleForTesting
    fun applyDiaryAndCalendar(diary: Diary, diaryCalendar: Calendar) {
        val diaryDetailUiState = diary.toDiaryDetailUiState().copy(
            diaryImageFiles = diary.imageFiles.map { it.toFileResource() },
            shouldShowImageAttachCoachMark = coachMarkPreferences.isNeedToDiaryImageCoachMark(),
        )
        uiState = diaryDetailUiState
        // The snapshot is a separate copy, so later replacements of uiState leave the baseline
        // unchanged.
        originalState = (uiState as DiaryDetailUiState.Success).copy()
        this.diaryCalendar = diaryCalendar
        calendarLoaded.value = true
        diaryLoaded = true
    }

    @VisibleForTesting
    fun getCalendarFlow(): Flow<Calendar> =
        diaryUseCases.getDiaryCalendar().map { it.toLegacyCalendar() }

    // A load error is logged and sets errorState, and the flow then completes without emitting.
    // onEmpty then also fires, so an error also ends in the already-deleted error state.
    private fun getDiaryFlow(diaryId: Long): Flow<Diary> =
        diaryUseCases.getDiary.execute(DiaryFilter.ById(diaryId))
            .catch { e -> handleDiaryLoadError(e) }
            .onEmpty {
                showAlreadyDeletedError()
            }

    // Here an empty or failed lookup leads to initNewDiary, so the date opens a fresh diary
    // instead of an error.
    private fun getDiaryOrNewFlow(date: LocalDate): Flow<Diary> =
        diaryUseCases.getDiary.execute(DiaryFilter.ByDate(date))
            .catch { e -> handleDiaryLoadError(e) }
            .onEmpty { initNewDiary(date) }

    // Each page is mapped to Success states before cachedIn, so the mapped pages are cached in
    // viewModelScope.
    private fun getDiaryPagingData(diaryIndex: Int): Flow<PagingData<DiaryDetailUiState.Success>> =
        diaryUseCases.getDiaryPagingData.getPagingData(diaryIndex, false)
            .map { pagingData -> pagingData.map { it.toDiaryDetailUiState() } }
            .cachedIn(viewModelScope)

    // 이번 편집 중에 새로 업로드된 첨부 파일
    private fun getAttachedFiles() =
        (uiState as? DiaryDetailUiState.Success)?.let { uiState ->
            uiState.diaryImageFiles.filter { it.isLocalUploadFile }.map { it.toLegacyFile() }
        }.orEmpty()

    // The state below is built only after the calendar flow completes. Calendar errors go to
    // handleCalendarLoadError, which the Success state then replaces.
    private suspend fun initNewDiary(date: LocalDate) {
        getCalendarFlow().catch { e -> handleCalendarLoadError(e) }
            .collect { calendar ->
                diaryCalendar = calendar
            }
        // No originalState is recorded here, so any content makes hasChanges depend on comparing
        // against null.
        uiState = DiaryDetailUiState.Success(
            date = date,
            weatherUiState = loadWeatherState(date),
            shouldShowImageAttachCoachMark = coachMarkPreferences.isNeedToDiaryImageCoachMark(),
            shouldSetInitialFocus = true,
        )
        // calendarLoaded is raised only for out-of-range dates here; in-range dates leave it
        // unchanged.
        if (date.isWithinSolarRange().not()) {
            calendarLoaded.value = true
        }
        // A new diary starts in EDIT, which is the only state that saveDiary accepts.
        editState = DiaryDetailEditState.EDIT
        diaryLoaded = true
        maybeRequestImageAttach()
    }

    // Weather is only looked up inside the solar range; outside it weatherUiState is null.
    private fun loadWeatherState(date: LocalDate) =
        if (date.isWithinSolarRange()) {
            // The icon resource is derived from the same code that weatherRepository returns for
            // the date.
            val weatherCode = weatherRepository.getWeatherCodeOn(date)
            val icon = WeatherResLoader.getIconResource(weatherCode)
            WeatherUiState(weatherCode = weatherCode, drawableResId = icon)
        } else {
            null
        }

    private fun applyDiary(diary: Diary, isEdit: Boolean) {
        val nextEditState = if (isEdit) DiaryDetailEditState.EDIT else DiaryDetailEditState.VIEW
        // editState passes through IMAGE_LOADING and reaches its final value within this same
        // call.
        editState = DiaryDetailEditState.IMAGE_LOADING
        // The feed button is always on for a loaded diary, and initial focus follows isEdit.
        uiState = diary.toDiaryDetailUiState().copy(
            shouldShowDiaryFeedButton = true,
            shouldShowImageAttachCoachMark = coachMarkPreferences.isNeedToDiaryImageCoachMark(),
            shouldSetInitialFocus = isEdit,
        )
        editState = nextEditState
        originalState = (uiState as DiaryDetailUiState.Success).copy()
        diaryLoaded = true
    }

    private fun applyUiState(uiState: DiaryDetailUiState.Success) {
        // Skipping a same-id state keeps originalState, uiState and editState exactly as they are.
        if (isSameUiState(uiState)) return

        originalState = uiState.copy()
        this.uiState = uiState
        editState = DiaryDetailEditState.VIEW
    }

    private fun isSameUiState(uiState: DiaryDetailUiState.Success): Boolean {
        val currentUiState = this.uiState as? DiaryDetailUiState.Success
        // Only diaryEventId is compared. A state with the same id but different content counts as
        // the same, while a Loading or Error current state never matches.
        return currentUiState != null && currentUiState.diaryEventId == uiState.diaryEventId
    }

    private fun handleDiaryLoadError(e: Throwable) {
        Timber.w(e, "Failed to load diary")
        errorState.value = true
    }

    private fun handleCalendarLoadError(e: Throwable) {
        // The message combines the sync_not_completed_normal string with the diary string as its
        // argument.
        uiState = DiaryDetailUiState.Error(
            UiText.StringResourceWithStringResourceArguments(R.string.sync_not_completed_normal, R.string.diary)
        )
        errorState.value = true
        Timber.w(e, "Failed to load diary calendar")
    }

    private fun showAlreadyDeletedError() {
        uiState = DiaryDetailUiState.Error(UiText.StringResource(R.string.already_deleted_diary))
        errorState.value = true
    }

    // Once the attach button is shown, it stays shown. If the button is already true and editable
    // is false, isEditMode is still true. The feed button appears only when diaryId is -1 and not
    // in edit mode.
    fun setEditable(editable: Boolean) {
        val uiState = uiState as? DiaryDetailUiState.Success ?: return
        val isEditMode = if (uiState.shouldShowImageAttachButton) true else editable
        this.uiState = uiState.copy(
            shouldShowImageAttachButton = isEditMode,
            shouldShowDiaryFeedButton = diaryId == -1L && !isEditMode,
        )
        // editState advances only when editing is requested; passing false never moves it back.
        if (editable) {
            editState = editState.nextStateWithEdit()
        }
    }

    fun removeDiary() {
        // The state to delete is captured before launching, so edits made afterwards are not used.
        val source = (uiState as? DiaryDetailUiState.Success) ?: return
        viewModelScope.launch {
            val prevEditState = editState
            try {
                editState = DiaryDetailEditState.REMOVING
                val calendar = diaryCalendar ?: return@launch
                val calendarId = calendar.calendarId
                val diary = source.toLegacyDiary()
                // getOrThrow turns a failed Result into an exception. The catch below handles it
                // and restores the previous editState.
                diaryUseCases.removeDiary.removeDiary(diary, calendarId).getOrThrow()
                editState = DiaryDetailEditState.REMOVED
                errorState.value = true
            } catch (e: Exception) {
                Timber.w(e)
                editState = prevEditState
            }
        }
    }

    fun removeImage(imageFile: File) {
        val uiState = uiState as? DiaryDetailUiState.Success ?: return
        viewModelScope.launch {
            editState = editState.nextStateWithEdit()
            // Matches by converting each resource to a legacy File and comparing with equals, so
            // every equal entry is dropped.
            val newFiles = uiState.diaryImageFiles.filterNot { it.toLegacyFile().equals(imageFile) }

            this@DiaryDetailViewModel.uiState = uiState.copy(
                diaryImageFiles = newFiles,
                shouldShowImageAttachButton = true,
                shouldShowDiaryFeedButton = false,
            )

            // Only local uploads are flagged for deletion right away; other images are only
            // removed from the state.
            if (imageFile.isLocalUpload) {
                val legacyFile = imageFile.toFileResource()
                diaryUseCases.updateLocalUploadFileDelete.updateDelete(legacyFile, delete = true)
            }
        }
    }

    fun loadWeather(locationCode: String) {
        val uiState = uiState as? DiaryDetailUiState.Success ?: return
        viewModelScope.launch {
            // A failed lookup gives null from getOrNull, which becomes WeatherUiState.UNKNOWN.
            val weatherUiState = diaryUseCases.getWeatherCode.getWeatherCode(
                locationCode,
                uiState.date,
            ).getOrNull()?.let { weatherCode ->
                WeatherUiState(
                    weatherCode = weatherCode,
                    drawableResId = WeatherResLoader.getIconResource(weatherCode),
                )
            } ?: WeatherUiState.UNKNOWN
            // uiState is read again after the suspending call, so edits made meanwhile are kept
            // and only the weather is replaced.
            val currentUiState = this@DiaryDetailViewModel.uiState as? DiaryDetailUiState.Success ?: return@launch
            this@DiaryDetailViewModel.uiState = currentUiState.copy(
                weatherUiState = weatherUiState,
            )
        }
    }

    fun updateImageFiles(imageViewerResultFileList: List<File>) {
        val uiState = uiState as? DiaryDetailUiState.Success ?: return
        viewModelScope.launch {
            // The viewer hands back the images left after its deletions. The files to drop are
            // the current images missing from it: current [a, b, c] with result [a, c] leaves [a, c].
            val currentFiles = uiState.diaryImageFiles.map { it.toLegacyFile() }
            val willRemoveFiles = currentFiles.subtractFileList(imageViewerResultFileList)

            // The copy starts from the state captured before launch, and the flag asks the screen
            // to scroll to the last image.
            this@DiaryDetailViewModel.uiState = uiState.copy(
                diaryImageFiles = currentFiles.subtractFileList(willRemoveFiles)
                    .map { it.toFileResource() },
                shouldScrollToLastImage = true,
            )
        }
    }

    // Returns the receiver's files that are absent from otherFileList, in the receiver's order,
    // using equals. For example, [a, b, c] minus [b] gives [a, c].
    private fun List<File>.subtractFileList(otherFileList: List<File>): List<File> {
        val existNeedRemoveFileViewImages = ArrayList<File>()
        for (byDate in this) {
            if (otherFileList.contains(byDate).not()) {
                existNeedRemoveFileViewImages.add(byDate)
            }
        }

        return existNeedRemoveFileViewImages
    }

    fun updateContent(changedContent: String) {
        val uiState = uiState as? DiaryDetailUiState.Success ?: return
        // Identical text neither truncates nor advances editState.
        if (changedContent == uiState.content) return
        // The stored content is passed through truncateContent, so it can end up shorter than
        // changedContent.
        this.uiState = uiState.copy(
            content = diaryUseCases.applyDiaryContentLengthLimit.truncateContent(changedContent),
        )
        editState = editState.nextStateWithEdit()
    }

    fun selectSticker(sticker: NeoStickerResponse) {
        // A missing or non-numeric stickerId returns before the final hide, so the picker stays
        // open. An unknown sticker hides the picker and returns. A NumberFormatException falls
        // through to the hide.
        try {
            val stickerId = sticker.stickerId ?: return
            val stickerNumber = stickerId.toIntOrNull() ?: return
            val foundSticker = findSticker(stickerNumber) ?: run {
                hideStickerPicker()
                return
            }
            val prevState = uiState as? DiaryDetailUiState.Success ?: return
            // The stored revision id comes from the sticker found by the lookup, not from the
            // picked sticker.
            val revisionId = foundSticker.stickerId?.toIntOrNull() ?: return
            uiState = prevState.copy(
                revisionStickerId = revisionId,
                shouldShowImageAttachButton = true,
                shouldShowDiaryFeedButton = false,
            )
            editState = editState.nextStateWithEdit()
        } catch (e: NumberFormatException) {
            Timber.w(e)
        }
        hideStickerPicker()
    }

    private fun findSticker(revisionId: Int): NeoStickerResponse? {
        // The number is first converted with StickerUtils.revisionStickerId, then looked up in
        // stickerManager.
        return stickerManager.findSticker(StickerUtils.revisionStickerId(revisionId))
    }

    fun clearCalendarLoaded() {
        calendarLoaded.value = false
    }

    fun dismissError() {
        errorState.value = false
    }

    @VisibleForTesting
    fun cancelEditingDiary() {
        viewModelScope.launch {
            editState = DiaryDetailEditState.CANCELED
            getAttachedFiles().forEach {
                diaryUseCases.updateLocalUploadFileDelete.updateDelete(it.toFileResource(), delete = true)
            }
            clearCoachMark()
            errorState.value = true
        }
    }

    private fun deleteGarbageLocalUploadFiles() {
        viewModelScope.launch {
            diaryUseCases.updateAllLocalUploadFileDeleteAsDeleted.updateAll()
        }
    }

    fun saveDiary() {
        // Saving is accepted only in EDIT; calls in VIEW, SAVING or any other state do nothing.
        if (editState != DiaryDetailEditState.EDIT) return
        val uiState = uiState as? DiaryDetailUiState.Success ?: return

        viewModelScope.launch {
            val calendar = diaryCalendar ?: return@launch
            val calendarId = calendar.calendarId
            val prevEditState = editState
            editState = DiaryDetailEditState.SAVING

            // The snapshot goes in as originalDiary, and it is null for a new diary.
            val result = diaryUseCases.saveDiary
                .save(
                    originalDiary = originalState?.toLegacyDiary(),
                    diary = uiState.toLegacyDiary(),
                    diaryCalendarId = calendarId,
                )

            when (result) {
                is Result.Error -> {
                    // Only the empty-content and expired-sticker errors show a message. Every
                    // error restores the previous editState so the user can try again.
                    when (result.exception) {
                        is SaveDiaryUseCase.SaveTargetDiaryContentEmptyException ->
                            snackbarManager.showMessage(R.string.require_content)

                        is SaveDiaryUseCase.SaveTargetStickerExpiredException ->
                            snackbarManager.showMessage(R.string.sticker_toast_invalid)
                    }
                    editState = prevEditState
                }

                is Result.Success -> {
                    clearCoachMark()

                    // After a successful save, this edit's local uploads are passed to
                    // removeLocalUploadFileDeleteIfNotTrashFile.
                    val attachedFiles = getAttachedFiles().map { it.toFileResource() }
                    diaryUseCases.removeLocalUploadFileDeleteIfNotTrashFile.removeFiles(attachedFiles)

                    editState = DiaryDetailEditState.SAVED
                    errorState.value = true
                }
            }
        }
    }

    fun addFileUploadResults(fileUploadResults: List<FileUploadResult>) {
        val uiState = uiState as? DiaryDetailUiState.Success ?: return
        viewModelScope.launch {
            val calendar = diaryCalendar ?: return@launch
            // A calendar without a path drops the results, since each one is turned into a
            // calendar file under that path.
            val calendarPath = calendar.path ?: return@launch
            val prevEditState = editState
            editState = DiaryDetailEditState.IMAGE_LOADING

            val currentImageFiles = fileUploadResults.map { it.toCalendarFile(calendarPath) }

            // New images are appended after the existing ones, which is why the screen is asked to
            // scroll to the last image.
            this@DiaryDetailViewModel.uiState = uiState.copy(
                diaryImageFiles = uiState.diaryImageFiles + currentImageFiles.map { it.toFileResource() },
                shouldScrollToLastImage = true,
            )

            // The next state is derived from the state before IMAGE_LOADING, not from
            // IMAGE_LOADING itself.
            editState = prevEditState.nextStateWithEdit()
        }
    }

    fun cancelEditing() {
        // A public entry point that delegates to cancelEditingDiary.
        cancelEditingDiary()
    }

    fun notifyErrorIfPending() {
        // The flag is cleared first, so a pending attach raises errorState only once.
        if (pendingImageAttach) {
            pendingImageAttach = false
            errorState.value = true
        }
    }

    fun clearTransientFlags() {
        val uiState = uiState as? DiaryDetailUiState.Success ?: return
        // Resets the scroll request set by addFileUploadResults and updateImageFiles once the
        // screen has scrolled.
        this.uiState = uiState.copy(
            shouldScrollToLastImage = false,
        )
    }

    fun clearFileUploadState() {
        // A null current value leaves fileUploadState unchanged.
        fileUploadState.value = fileUploadState.value?.copy(
            needToStartFileUpload = false,
            fileUploadTargetData = null,
        )
    }

    fun dismissImageAttachLimitExceeded() {
        val uiState = uiState as? DiaryDetailUiState.Success ?: return
        this.uiState = uiState.copy(
            shouldShowFileMaxCountDialog = false,
        )
    }

    // A null state is ignored; otherwise it goes through the same-id check in applyUiState.
    fun applyUiStateIfChanged(uiState: DiaryDetailUiState.Success?) {
        uiState ?: return
        applyUiState(uiState)
    }

    override fun onCleared() {
        super.onCleared()
        // Clears the snackbar manager's messages when the ViewModel is cleared.
        snackbarManager.clear()
    }
}
