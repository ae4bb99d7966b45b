/*
 * Holds the photo album screen state: the visible month and selected date come from
 * SelectedDateHandler, and local flows hold feed visibility, page index and zoom level. On
 * creation it picks a starting date from the navigation arguments. That date is either a parsed
 * focus date or the start date looked up for the focus schedule. It also starts a collector that
 * pushes each visible month to the album base month and clears recommended photos when device
 * photo linking is off or media permission is denied. UI callbacks move between months, toggle the
 * feed and log analytics, and onResumed refreshes the permission status that feeds that collector.
 */
package com.nhn.android.calendar.feature.mobile.album.logic

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.core.common.support.extension.stateInViewModel
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.mobile.domain.album.usecase.ClearRecommendedPhotosUseCase
import com.nhn.android.calendar.core.mobile.domain.album.usecase.GetDevicePhotoLinkEnabledFlowUseCase
import com.nhn.android.calendar.core.mobile.domain.album.usecase.ReloadAlbumSchedulesUseCase
import com.nhn.android.calendar.core.mobile.domain.album.usecase.SetAlbumBaseMonthUseCase
import com.nhn.android.calendar.core.mobile.domain.configuration.ConfigurationRepository
import com.nhn.android.calendar.core.mobile.domain.schedule.usecase.GetRepeatMasterStartDateUseCase
import com.nhn.android.calendar.core.mobile.model.permission.MediaImagesPermissionStatus
import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigatorStartPhotoAlbumArgs
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.permission.getMediaImagesPermissionStatus
import com.nhn.android.calendar.feature.mobile.album.logic.nlog.AlbumFeedTransitionSource
import com.nhn.android.calendar.feature.mobile.album.logic.nlog.AlbumNds
import com.nhn.android.calendar.feature.mobile.album.logic.nlog.feedTransitionAction
import com.nhn.android.calendar.feature.mobile.album.logic.nlog.monthSwipeAction
import com.nhn.android.calendar.feature.mobile.album.month.logic.AlbumMonthPages
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PhotoAlbumViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    configurationRepository: ConfigurationRepository,
    private val selectedDateHandler: SelectedDateHandler,
    private val getRepeatMasterStartDateUseCase: GetRepeatMasterStartDateUseCase,
    private val setAlbumBaseMonthUseCase: SetAlbumBaseMonthUseCase,
    private val getDevicePhotoLinkEnabledFlowUseCase: GetDevicePhotoLinkEnabledFlowUseCase,
    private val clearRecommendedPhotosUseCase: ClearRecommendedPhotosUseCase,
    private val reloadAlbumSchedulesUseCase: ReloadAlbumSchedulesUseCase,
    uploadedPhotoLocalUris: UploadedPhotoLocalUris,
) : ViewModel() {

    val uploadedPhotoUris: StateFlow<Map<String, String>> = uploadedPhotoLocalUris.entries

    val monthUserData = configurationRepository.getMonthUserData().stateInViewModel(this, null)
    val visibleYearMonth = selectedDateHandler.monthFlow
    val selectedDate = selectedDateHandler.selectedDateFlow

    private val _visibleFlow = MutableStateFlow(false)
    val visibleFlow = _visibleFlow.asStateFlow()

    private val _pageIndexFlow = MutableStateFlow(0)
    val pageIndexFlow = _pageIndexFlow.asStateFlow()

    private val _zoomLevelFlow = MutableStateFlow(0f)
    val zoomLevelFlow = _zoomLevelFlow.asStateFlow()

    /**
     * Read once at construction and refreshed only in onResumed; each new value re-runs the
     * collector in observeVisibleMonth.
     */
    private val permissionStatus = MutableStateFlow(getMediaImagesPermissionStatus())
    /**
     * Stays false until the first onResumed call.
     */
    private var hasResumed = false

    private val startArgs = CalendarNavigatorStartPhotoAlbumArgs.fromSavedStateHandle(savedStateHandle, 0L, "")
    private val startScheduleId = startArgs.focusEventId
    private val startDate = startArgs.focusDate.parseLocalDate()

    init {
        observeFocusStart()
        observeVisibleMonth()
    }

    /**
     * An explicit focus date wins over the schedule id. The schedule lookup runs asynchronously,
     * so the selection lands after init returns, and a failed or null result leaves the selection
     * untouched.
     */
    private fun observeFocusStart() {
        val date = startDate
        if (date != null) {
            selectedDateHandler.selectAttachedDate(date)
            return
        }

        // A zero id, matching the 0L passed to fromSavedStateHandle, means there is no schedule to
        // focus.
        if (startScheduleId == 0L) return

        viewModelScope.launch {
            val startDate = getRepeatMasterStartDateUseCase(startScheduleId)
                .getOrNull() ?: return@launch
            selectedDateHandler.selectAttachedDate(startDate)
        }
    }

    /**
     * combine waits until all three flows have emitted, then fires on any change. collectLatest
     * cancels an unfinished step when a newer triple arrives. The base month is set on every
     * emission, even when only the permission changed.
     */
    private fun observeVisibleMonth() {
        viewModelScope.launch {
            combine(
                visibleYearMonth,
                getDevicePhotoLinkEnabledFlowUseCase.observeEnabled(),
                permissionStatus,
            ) { month, enabled, status -> Triple(month, enabled, status) }
                .collectLatest { (month, enabled, status) ->
                    setAlbumBaseMonthUseCase.setBaseMonth(month)
                    // For example, linking enabled with status DENIED clears the photos, while
                    // linking enabled with any other status keeps them.
                    if (!enabled || status == MediaImagesPermissionStatus.DENIED) {
                        clearRecommendedPhotosUseCase.clearRecommendedPhotos()
                    }
                }
        }
    }

    // ISO dates only (e.g. 2024-01-05); anything else gives null.
    private fun String.parseLocalDate(): LocalDate? =
        runCatching { LocalDate.parse(this, DateTimeFormatter.ISO_LOCAL_DATE) }.getOrNull()

    /**
     * Clearing asks the handler for today instead of leaving the selection empty.
     */
    fun clearSelection() {
        selectedDateHandler.requestToday()
    }

    /**
     * The swipe action is computed from the old month before moveToMonth changes it. A null action
     * skips logging, but the move still happens.
     */
    fun onMonthPageSelected(index: Int) {
        val yearMonth = AlbumMonthPages.monthAt(index)
        monthSwipeAction(visibleYearMonth.value, yearMonth)?.let { action ->
            AlbumNds.logDualView(category = NdsEvents.Category.VIEW, action = action)
        }
        moveToMonth(yearMonth)
    }

    fun setPageIndex(index: Int) {
        _pageIndexFlow.update { index }
    }

    fun setVisible(visible: Boolean) {
        // This runs before the flag update, so dismissVisible still sees the feed as visible and
        // scrolls to the selected date when the feed hides.
        if (visible.not()) {
            dismissVisible()
        }
        _visibleFlow.update { visible }
    }

    fun setZoomLevel(zoomLevel: Float) {
        _zoomLevelFlow.update { zoomLevel }
    }

    fun moveToMonth(yearMonth: YearMonth) {
        // Repeated page callbacks for the same month do not reach the handler.
        if (yearMonth == visibleYearMonth.value) return
        selectedDateHandler.setMonth(yearMonth)
    }

    fun dismissVisible() {
        // Only acts while the feed is shown.
        if (visibleFlow.value.not()) return
        selectedDateHandler.scrollToSelectedDate()
    }

    /**
     * Showing the feed logs a dual view event and hiding it logs a feed view event, both under
     * VIEW_LIST. sendViewScreen runs even when no action is found.
     */
    fun onFeedVisibilityChanged(visible: Boolean, source: AlbumFeedTransitionSource) {
        setVisible(visible)
        feedTransitionAction(visible, source)?.let { action ->
            if (visible) {
                AlbumNds.logDualView(category = NdsEvents.Category.VIEW_LIST, action = action)
            } else {
                AlbumNds.logFeedView(category = NdsEvents.Category.VIEW_LIST, action = action)
            }
        }
        AlbumNds.sendViewScreen(visible)
    }

    fun onResumed() {
        // Picks up permission changes made while the screen was paused.
        permissionStatus.value = getMediaImagesPermissionStatus()
        // The first resume follows creation; schedules are reloaded only on later resumes.
        if (!hasResumed) {
            hasResumed = true
            return
        }
        viewModelScope.launch {
            reloadAlbumSchedulesUseCase()
        }
    }
}
