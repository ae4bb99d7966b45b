package com.nhn.android.calendar.feature.mobile.album.viewer.logic

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.mobile.domain.album.usecase.GetAlbumPhotoWithSchedulePagingDataUseCase
import com.nhn.android.calendar.core.mobile.domain.album.usecase.GetAlbumPhotosWithScheduleUseCase
import com.nhn.android.calendar.core.mobile.domain.album.usecase.GetAlbumSelectedCalendarIdsUseCase
import com.nhn.android.calendar.core.mobile.domain.file.FileRepository
import com.nhn.android.calendar.core.mobile.model.album.PhotoWithSchedule
import com.nhn.android.calendar.core.mobile.model.file.FileResource
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.feature.mobile.album.feed.logic.monthRangeOf
import com.nhn.android.calendar.feature.mobile.album.logic.nlog.AlbumNds
import com.nhn.android.calendar.feature.mobile.album.logic.nlog.swipeAction
import com.nhn.android.calendar.feature.mobile.album.viewer.logic.model.PhotoViewerCommand
import com.nhn.android.calendar.feature.mobile.album.viewer.logic.model.PhotoViewerPageItem
import com.nhn.android.calendar.feature.mobile.album.viewer.logic.model.PhotoViewerUiState
import com.nhn.android.calendar.feature.mobile.album.viewer.logic.model.ViewerAttachedContentUiState
import com.nhn.android.calendar.feature.mobile.album.viewer.logic.model.toPageItem
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import java.util.concurrent.CancellationException
import javax.inject.Inject

@HiltViewModel
internal class PhotoViewerViewModel @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val savedStateHandle: SavedStateHandle,
    getAlbumSelectedCalendarIds: GetAlbumSelectedCalendarIdsUseCase,
    private val photosWithScheduleUseCase: GetAlbumPhotosWithScheduleUseCase,
    private val pagingDataUseCase: GetAlbumPhotoWithSchedulePagingDataUseCase,
    private val fileRepository: FileRepository,
    @param:IoDispatcher
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    private val source: PhotoViewerSource =
        PhotoViewerSource.from(
            savedStateHandle.get<String>(SOURCE_ARG),
            savedStateHandle.get<String>(YEAR_MONTH_ARG),
        )
    /**
     * A missing photo key becomes an empty string.
     */
    private val photoKey: String = savedStateHandle.get<String>(PHOTO_KEY_ARG).orEmpty()
    /**
     * A saved current position wins over the navigation argument, so after state restoration both
     * sources reopen at the last viewed page. If neither key is set, the start is 0.
     */
    private val startIndex: Int =
        savedStateHandle.get<Int>(CURRENT_INDEX_KEY)
            ?: savedStateHandle.get<Int>(START_INDEX_ARG)
            ?: 0

    // 초기 위치([computeInitialIndex]). null 이면 목록이 로드될 때 [rememberStartIndex] 가 정한다.
    // 이후 위치 보고([onPageSelected])는 [CURRENT_INDEX_KEY] 에 기록된다.
    private val currentIndexState: MutableStateFlow<Int?> = MutableStateFlow(computeInitialIndex())

    val currentIndex: StateFlow<Int?> = currentIndexState.asStateFlow()

    private val mutableUiState = MutableStateFlow(PhotoViewerUiState())
    val uiState: StateFlow<PhotoViewerUiState> = mutableUiState.asStateFlow()

    /**
     * Commands sent while nothing collects wait in the buffer. Each command goes to only one
     * collector.
     */
    private val commandChannel = Channel<PhotoViewerCommand>(Channel.BUFFERED)
    val commands: Flow<PhotoViewerCommand> = commandChannel.receiveAsFlow()

    // 페이지 이동(스와이프) NDS 송신 대상인 직전 인덱스. null 이면 다음 위치 보고가 기준점 시딩.
    private var lastReportedIndex: Int? = savedStateHandle.get<Int>(CURRENT_INDEX_KEY)

    // 다운로드가 진행 중인지. [onDownloadFinished] 가 호출될 때까지 중복 다운로드를 막는다.
    private var downloadInProgress = false

    // 화면 재구성/configChange 를 넘어 동일한 PagingData 가 공급되도록 cachedIn 으로 캐시한다.
    val pagingData: Flow<PagingData<PhotoViewerPageItem>> =
        getAlbumSelectedCalendarIds()
            .flatMapLatest { calendarIds ->
                photosOf(calendarIds.toList())
            }
            .cachedIn(viewModelScope)
            .map { pagingData ->
                pagingData.map { it.toPageItem(context) }
            }

    /**
     * [source] 별로 초기 페이지를 고른다. [PhotoViewerSource.Month] 는 저장된 현재 위치를
     * (없으면 null), [PhotoViewerSource.Full] 은 [startIndex] 를 쓴다.
     */
    private fun computeInitialIndex(): Int? = when (source) {
        is PhotoViewerSource.Month -> savedStateHandle.get<Int>(CURRENT_INDEX_KEY)
        PhotoViewerSource.Full -> startIndex
    }

    /**
     * 아직 인덱스를 확정하지 못했다면([currentIndexState] == null) 로드된 목록에서 [photoKey]
     * 에 해당하는 위치로 시작 위치를 결정한다.
     */
    private fun rememberStartIndex(list: List<PhotoWithSchedule>) {
        // Only the first emitted list sets the start. Later emissions, such as after a calendar
        // filter change, do not move the position.
        if (currentIndexState.value != null) return
        currentIndexState.value = list.indexOfPhotoKey(photoKey)
    }

    /**
     * 기준점([lastReportedIndex])이 없으면 [currentIndexState] 와 같은 위치가 보고될 때만 시딩하고
     * 이벤트는 송신하지 않는다. 이후 위치 변경은 [swipeAction] 이 돌려주는 액션으로 기록한다.
     */
    private fun trackIndexChange(index: Int) {
        val previous = lastReportedIndex
        if (previous == null) {
            // This sets the baseline only when the reported index equals the initial index, and it
            // logs nothing. For example, with an initial index of 5, a report of 0 is ignored, 5
            // sets the baseline, and a later 6 logs a swipe from 5 to 6.
            if (index == currentIndexState.value) lastReportedIndex = index
            return
        }
        swipeAction(previous, index)?.let { action ->
            AlbumNds.logImageViewer(NdsEvents.Category.VIEW, action)
        }
        lastReportedIndex = index
    }

    /**
     * [item] 의 이벤트 첨부 파일 중 [PhotoViewerPageItem.imageUrl] 이 같은 파일을 찾는다.
     * 없으면 `null` 을 돌려준다.
     */
    private fun findFileResource(item: PhotoViewerPageItem): FileResource? {
        // This is a blocking repository call, so the caller runs it on `ioDispatcher`.
        val files: List<FileResource> = fileRepository.getFiles(item.eventId)

        return files.firstOrNull { it.fileUrl == item.imageUrl }
    }

    // 월별: 해당 월 범위의 사진 목록 전체를 받아 시작 위치를 정한 뒤 PagingData 로 감싼다.
    // 전체: 페이징 유스케이스에 [startIndex] 를 넘긴다.
    private fun photosOf(visibleCalendarIds: List<Long>): Flow<PagingData<PhotoWithSchedule>> =
        when (val current = source) {
            is PhotoViewerSource.Month -> photosWithScheduleUseCase.execute(
                GetAlbumPhotosWithScheduleUseCase.Params(
                    dates = monthRangeOf(current.yearMonth),
                    calendarIds = visibleCalendarIds,
                ),
            )
                .onEach { rememberStartIndex(it) }
                .map { PagingData.from(it) }

            // This branch never calls `rememberStartIndex`. `currentIndexState` is already
            // non-null from `startIndex`.
            PhotoViewerSource.Full -> pagingDataUseCase.execute(
                GetAlbumPhotoWithSchedulePagingDataUseCase.Params(visibleCalendarIds, startIndex),
            )
        }

    /** 복원할 위치([anchor])를 저장한다. */
    fun saveRestoreAnchor(anchor: PhotoViewerRestoreAnchor) {
        savedStateHandle[RESTORE_INDEX_KEY] = anchor.index
        // The keys are copied into an `ArrayList` so the list can be stored in the saved state.
        savedStateHandle[RESTORE_PRECEDING_KEYS_KEY] = ArrayList(anchor.precedingKeysInEvent)
    }

    /** 저장된 복원 위치. 저장된 인덱스가 없으면 `null`. */
    fun restoreAnchor(): PhotoViewerRestoreAnchor? {
        // If only the index was saved, the preceding keys default to empty.
        val index = savedStateHandle.get<Int>(RESTORE_INDEX_KEY) ?: return null
        return PhotoViewerRestoreAnchor(
            index,
            savedStateHandle.get<List<String>>(RESTORE_PRECEDING_KEYS_KEY) ?: emptyList(),
        )
    }

    fun onPageSelected(index: Int, item: PhotoViewerPageItem?) {
        trackIndexChange(index)
        // The position is saved even when `item` is null. Only the UI state update is skipped.
        savedStateHandle[CURRENT_INDEX_KEY] = index
        item ?: return
        mutableUiState.update { state -> state.copy(currentPage = item) }
    }

    /** UI 표시 여부를 토글한다. */
    fun toggleUiVisibility() {
        mutableUiState.update { state -> state.copy(isOverlayVisible = !state.isOverlayVisible) }
    }

    fun clearRestoreAnchor() {
        savedStateHandle.remove<Int>(RESTORE_INDEX_KEY)
        savedStateHandle.remove<List<Long>>(RESTORE_PRECEDING_KEYS_KEY)
    }

    // 푸터 탭: 첨부 유형별(schedule vs diary) NDS 액션을 송신한다.
    fun onFooterClick() {
        // Nothing is logged when there is no current item.
        val action =
            when (mutableUiState.value.currentPage?.attachedContent ?: return) {
                is ViewerAttachedContentUiState.Schedule ->
                    NdsEvents.Action.EVENT_DETAIL

                is ViewerAttachedContentUiState.Diary ->
                    NdsEvents.Action.DIARY_DETAIL
            }
        AlbumNds.logImageViewer(NdsEvents.Category.FOOTER, action)
    }

    // 취소 탭: NDS 액션만 송신한다.
    fun onHeaderCancelClick() {
        AlbumNds.logImageViewer(NdsEvents.Category.HEADER, NdsEvents.Action.CANCEL)
    }

    fun onDownloadClick() {
        // This is logged before the item and in-progress checks, so ignored clicks are logged too.
        AlbumNds.logImageViewer(NdsEvents.Category.HEADER, NdsEvents.Action.DOWNLOAD)

        // Without a current item, no download starts and the in-progress flag is left unchanged.
        val item = mutableUiState.value.currentPage ?: return

        // 이미 다운로드가 진행 중이면 중복 요청을 무시한다.
        if (downloadInProgress) return

        downloadInProgress = true

        viewModelScope.launch {
            val result =
                runCatching {
                    withContext(ioDispatcher) {
                        findFileResource(item)
                    }
                }

            // Cancellation is rethrown so that `runCatching` does not swallow it. Any other
            // exception falls through to `getOrNull() == null` and is shown as a download failure.
            result.exceptionOrNull()?.let { throwable ->
                if (throwable is CancellationException) throw throwable
            }

            // When the file is found, `downloadInProgress` stays true until the UI calls
            // `onDownloadFinished`. Until then, every later download click is ignored.
            result.getOrNull()?.let { file ->
                // 파일을 찾음: 다운로드를 요청한다.
                commandChannel.send(PhotoViewerCommand.Download(file))
            } ?: run {
                // 파일을 찾지 못함: 진행 상태를 풀고 실패를 알린다.
                onDownloadFinished()
                commandChannel.send(PhotoViewerCommand.ShowDownloadFailed)
            }
        }
    }

    /**
     * The UI must call this once a `Download` command is handled. Otherwise no further downloads
     * start.
     */
    fun onDownloadFinished() {
        downloadInProgress = false
    }

    fun onZoomInClick() {
        AlbumNds.logImageViewer(NdsEvents.Category.VIEW, NdsEvents.Action.ZOOM_IN)
    }

    companion object {
        private const val CURRENT_INDEX_KEY = "currentIndex"

        // [saveRestoreAnchor]/[clearRestoreAnchor] 가 쓰는 복원 위치 키.
        private const val RESTORE_INDEX_KEY = "restoreIndex"
        private const val RESTORE_PRECEDING_KEYS_KEY = "restorePrecedingKeys"

        // 네비게이션 argument 키.
        const val SOURCE_ARG = "source"
        const val YEAR_MONTH_ARG = "yearMonth"
        const val PHOTO_KEY_ARG = "photoKey"
        const val START_INDEX_ARG = "startIndex"
    }
}
