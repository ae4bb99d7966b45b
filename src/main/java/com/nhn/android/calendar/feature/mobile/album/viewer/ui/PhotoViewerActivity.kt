/*
 * Shows album photos one per page in a ViewPager2, feeding the paging data from
 * PhotoViewerViewModel into a PhotoViewerPagerAdapter and reporting each selected page back so the
 * Compose top bar and footer overlays can read it from uiState. Before opening a schedule or diary
 * detail, the activity stores a restore anchor: the current index plus the keys of earlier photos
 * from the same event. After every adapter page update, that anchor is turned into a page to move
 * to, or into closing the viewer, before the current page is republished. Download commands from
 * the view model go through a permission request to FileAttachmentViewModel, whose events drive a
 * progress dialog and snackbar messages.
 */
package com.nhn.android.calendar.feature.mobile.album.viewer.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.nhn.android.calendar.core.common.support.extension.collectLatestInLifecycle
import com.nhn.android.calendar.core.mobile.data.mapper.toLegacyFile
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.model.file.FileResource
import com.nhn.android.calendar.core.mobile.model.permission.AppPermission
import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.permission.PermissionAllowTask
import com.nhn.android.calendar.core.mobile.ui.component.ComposeAppSnackbarHost
import com.nhn.android.calendar.core.mobile.ui.extension.propagateInsetsToChildren
import com.nhn.android.calendar.core.mobile.ui.extension.setNavigationBarDarkIcons
import com.nhn.android.calendar.core.resource.R
import com.nhn.android.calendar.core.ui.dialog.ProgressDialogFragment
import com.nhn.android.calendar.feature.mobile.album.databinding.ActivityPhotoViewerBinding
import com.nhn.android.calendar.feature.mobile.album.feed.logic.formatAlbumDate
import com.nhn.android.calendar.feature.mobile.album.logic.nlog.AlbumNds
import com.nhn.android.calendar.feature.mobile.album.viewer.logic.PhotoViewerRestoreAnchor
import com.nhn.android.calendar.feature.mobile.album.viewer.logic.PhotoViewerRestoreTarget
import com.nhn.android.calendar.feature.mobile.album.viewer.logic.PhotoViewerViewModel
import com.nhn.android.calendar.feature.mobile.album.viewer.logic.model.PhotoViewerCommand
import com.nhn.android.calendar.feature.mobile.album.viewer.logic.model.PhotoViewerPageItem
import com.nhn.android.calendar.feature.mobile.album.viewer.logic.model.ViewerAttachedContentUiState
import com.nhn.android.calendar.feature.mobile.album.viewer.logic.restoreTargetFor
import com.nhn.android.calendar.feature.mobile.file.document.logic.FileAttachmentViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.time.YearMonth
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

private const val defaultIndex = 0

/**
 * 주어진 인덱스의 사진 `PhotoViewerPageItem`을 반환한다.
 *
 * 인덱스가 범위를 벗어나면 `null`을 반환한다.
 */
private fun PhotoViewerPagerAdapter.photoAt(index: Int): PhotoViewerPageItem? =
    if (index in 0 until itemCount) itemAt(index) else null

/**
 * 주어진 인덱스의 사진 `key`를 반환한다. 범위를 벗어나면 `null`.
 */
private fun PhotoViewerPagerAdapter.photoKeyAt(index: Int): String? = photoAt(index)?.photoKey

/** 루트 레이아웃의 WindowInsets를 자식 뷰로 전파해 edge-to-edge 레이아웃을 구성한다. */
internal fun applyEdgeToEdge(root: View) = root.propagateInsetsToChildren()

/**
 * [index] 바로 앞에서부터 같은 이벤트에 연속해 속한 항목들의 키 목록을 가까운 순서대로 반환한다.
 *
 * 다른 이벤트의 항목을 만나면 그 지점에서 멈춘다.
 *
 * [index]가 범위를 벗어나면 빈 목록을 반환한다.
 */
internal fun PhotoViewerPagerAdapter.precedingKeysInEventOf(index: Int): List<String> {
    // An index outside the adapter's range gives null here, so the result is an empty list.
    val target = photoAt(index) ?: return emptyList()
    val eventId = target.eventId
    // Walks backward from the item just before index and stops at the first slot that is out of
    // range or has a different eventId. For example, with events [A, B, B, B] and index 3, the
    // walk collects the keys at 2 and then 1, and stops at 0, giving [key2, key1].
    return (index - 1 downTo 0)
        .asSequence()
        .map(this::photoAt)
        .takeWhile { p -> p != null && p.eventId == eventId }
        .mapNotNull { it?.photoKey }
        .toList()
}

/**
 * [index]가 범위 안이면 해당 페이지의 인덱스와 아이템으로 [onPage]를 호출한다.
 *
 * @param onPage 대상 페이지의 인덱스와 아이템을 전달받는 콜백
 */
internal fun PhotoViewerPagerAdapter.preloadAdjacentPages(index: Int, onPage: (Int, PhotoViewerPageItem) -> Unit) {
    // Only the one given index is handled; an out-of-range index, or an itemAt that returns null,
    // skips the callback.
    if (index in 0 until itemCount) {
        itemAt(index)?.let { onPage(index, it) }
    }
}

/**
 * [ViewPager2]의 첫 레이아웃 이후 복원 타겟을 계산하고 현재 페이지를 이동한다.
 *
 * [androidx.core.view.OneShotPreDrawListener]로 첫 레이아웃 pass 이후에 복원한다.
 * [anchor]가 null이면 no-op이다.
 *
 * @param anchor          복원 기준 앵커
 * @param adapter         복원 대상 페이지 어댑터
 * @param onClose         복원 타겟이 닫기일 때 호출되는 콜백
 */
internal fun ViewPager2.restorePageAt(
    anchor: PhotoViewerRestoreAnchor?,
    adapter: PhotoViewerPagerAdapter,
    onClose: () -> Unit,
) {
    // With no anchor, nothing is registered and the pager keeps whatever page it already holds.
    if (anchor == null) return
    // The target is computed at the next pre-draw, so itemCount and the key lookup reflect the
    // page update that has just been applied; the listener removes itself after running once.
    OneShotPreDrawListener.add(this) {
        // The key lookup uses photoKeyAt, which returns null for indexes past the new total
        // instead of throwing.
        when (val target = anchor.restoreTargetFor(
            nextTotal = adapter.itemCount,
            photoKeyAt = adapter::photoKeyAt,
        )) {
            is PhotoViewerRestoreTarget.MoveTo -> setCurrentItem(target.index, /* smoothScroll = */ false)
            // In this activity the callback finishes the viewer.
            PhotoViewerRestoreTarget.Close -> onClose()
        }
    }
}

/**
 * 앨범 사진을 페이지 단위로 넘겨 보는 뷰어 화면.
 */
@AndroidEntryPoint
class PhotoViewerActivity : Hilt_PhotoViewerActivity() {

    /**
     * Inflated in onCreate; every bind and restore method reads the pager through it, so none may
     * run before onCreate.
     */
    private lateinit var binding: ActivityPhotoViewerBinding
    private val viewModel: PhotoViewerViewModel by viewModels()
    private val fileAttachmentViewModel: FileAttachmentViewModel by viewModels()
    /**
     * The snackbar overlay and showMessage share this host, so messages from any coroutine appear
     * in that overlay.
     */
    private val snackbarHostState = SnackbarHostState()

    /**
     * Injected by Hilt; used only to open the schedule and diary detail screens.
     */
    @Inject
    lateinit var navigator: CalendarNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window is edge-to-edge before any content is
        // attached.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityPhotoViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyEdgeToEdge(binding.root)
        setNavigationBarDarkIcons(window)

        // savedInstanceState is null only on a fresh start, so the jump to the start page is
        // skipped when the activity is recreated.
        bindPhotoPager(savedInstanceState == null)
        bindTopOverlay()
        bindBottomOverlay()
        bindSnackbarOverlay()
        // Commands and download events are collected through collectLatestInLifecycle, tied to
        // this activity's lifecycle.
        observeCommands()
        observeDownloadEvents()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the detail screens and the permission flow.
        AlbumNds.sendScreen(NdsEvents.Screen.ALBUM_IMAGE_VIEWER)
    }

    override fun showPermissionExplanation(permission: AppPermission) {
        super.showPermissionExplanation(permission)
        // For OPEN_FILE, this makes the same onDownloadFinished call that the view model receives
        // when a download ends.
        if (permission == AppPermission.OPEN_FILE) {
            viewModel.onDownloadFinished()
        }
    }

    private fun bindPhotoPager(isFirstCreate: Boolean) {
        // Taps and zoom requests on a page go straight to the view model.
        val adapter = PhotoViewerPagerAdapter(
            viewModel::toggleUiVisibility,
            viewModel::onZoomInClick,
        )
        binding.photoPager.adapter = adapter
        binding.photoPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    // A user drag drops the saved anchor, so a later page update does not pull the
                    // user back to the anchored photo.
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        viewModel.clearRestoreAnchor()
                    }
                }

                // Every selection, whether made by the user or by setCurrentItem, reports the
                // current page to the view model.
                override fun onPageSelected(position: Int) = publishCurrentPage(adapter)
            },
        )
        // Restore runs before publish so the page reported to the view model is the restored one,
        // not the page the pager held before the restore. Both run after every page update.
        adapter.addOnPagesUpdatedListener {
            restoreCurrentPage(adapter)
            publishCurrentPage(adapter)
        }
        // Collection runs only while the activity is at least STARTED, and repeatOnLifecycle
        // starts it again on each return to that state.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.pagingData.collect { adapter.submitData(it) }
            }
        }
        // Waits for the view model's start index and the matching page, then jumps to it.
        if (isFirstCreate) lifecycleScope.launch { moveToStartPage(adapter) }
    }

    private fun bindTopOverlay() {
        binding.topOverlay.setContent {
            CalendarTheme(darkTheme = true) {
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                // Nothing is drawn while the overlay is toggled off.
                if (!uiState.isOverlayVisible) return@CalendarTheme
                val context = LocalContext.current
                val date = uiState.currentPage?.date
                // The date text is reformatted only when the context or the current page's date
                // changes.
                val dateText = remember(context, date) {
                    date?.let { formatAlbumDate(context, it) }
                }
                val inset = photoViewerInset()
                PhotoViewerTopBar(
                    title = dateText,
                    onCloseClick = {
                        viewModel.onHeaderCancelClick()
                        finish()
                    },
                    onDownloadClick = viewModel::onDownloadClick,
                    modifier = Modifier.semantics { testTagsAsResourceId = true },
                    inset = inset,
                )
            }
        }
    }

    private fun bindBottomOverlay() {
        binding.bottomOverlay.setContent {
            CalendarTheme(darkTheme = true) {
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                val currentItem = uiState.currentPage
                val attachedContent = currentItem?.attachedContent
                // The footer is shown only while the overlay is visible and the current item has
                // attached content.
                if (uiState.isOverlayVisible && currentItem != null && attachedContent != null) {
                    // The footer click is recorded first, and then the matching detail screen is
                    // opened.
                    PhotoViewerAttachedContent(
                        content = attachedContent,
                        onClick = {
                            viewModel.onFooterClick()
                            showAttachedContent(attachedContent, currentItem)
                        },
                        modifier = Modifier
                            .safeDrawingPadding()
                            .semantics { testTagsAsResourceId = true },
                        inset = photoViewerInset(),
                    )
                }
            }
        }
    }

    /**
     * 현재 위치를 저장한 뒤 사진이 첨부된 일정 또는 다이어리 상세 화면을 연다.
     */
    private fun showAttachedContent(
        state: ViewerAttachedContentUiState,
        item: PhotoViewerPageItem,
    ) {
        // The anchor must be stored before leaving, because the page update that follows the
        // return is what triggers restoreCurrentPage.
        saveRestoreAnchor()
        when (state) {
            is ViewerAttachedContentUiState.Schedule -> {
                navigator.startScheduleDetail(
                    this,
                    item.eventId,
                    0,
                )
            }
            is ViewerAttachedContentUiState.Diary -> {
                // Both branches pass the page's eventId, so schedules and diaries are both looked
                // up by that id.
                navigator.startDiaryDetailById(this, item.eventId)
            }
        }
    }

    private fun bindSnackbarOverlay() {
        binding.snackbarOverlay.setContent {
            CalendarTheme(darkTheme = true) {
                ComposeAppSnackbarHost(
                    hostState = snackbarHostState,
                    modifier = Modifier.safeDrawingPadding(),
                )
            }
        }
    }

    private fun observeCommands() {
        viewModel.commands.collectLatestInLifecycle(this) { command ->
            when (command) {
                is PhotoViewerCommand.Download -> requestOpenFile(command.file)
                is PhotoViewerCommand.ShowDownloadFailed -> showMessage(R.string.image_download_fail)
            }
        }
    }

    private fun observeDownloadEvents() {
        fileAttachmentViewModel.downloadEvents.collectLatestInLifecycle(this) { event ->
            when (event) {
                // A null event carries nothing to show and is ignored.
                null -> Unit
                is FileAttachmentViewModel.FileDownloadEvent.Loading -> {
                    // The dialog shown here is dismissed by each of the three end events below.
                    ProgressDialogFragment.show(supportFragmentManager)
                }
                is FileAttachmentViewModel.FileDownloadEvent.Completed ->
                    dismissProgressAndShowMessage(R.string.image_download_complete)
                is FileAttachmentViewModel.FileDownloadEvent.DownloadFail ->
                    dismissProgressAndShowMessage(R.string.image_download_fail)
                is FileAttachmentViewModel.FileDownloadEvent.FileNotFound ->
                    dismissProgressAndShowMessage(R.string.file_not_found)
            }
        }
    }

    private fun dismissProgressAndShowMessage(@StringRes messageRes: Int) {
        ProgressDialogFragment.dismiss(supportFragmentManager)
        // The view model is told the download ended before the result message is queued.
        viewModel.onDownloadFinished()
        showMessage(messageRes)
    }

    private fun requestOpenFile(resource: FileResource) {
        // openFile runs only through the PermissionAllowTask handed to requestPermission for
        // OPEN_FILE.
        requestPermission(PermissionAllowTask { openFile(resource) }, AppPermission.OPEN_FILE)
    }

    private fun openFile(resource: FileResource) {
        fileAttachmentViewModel.openFile(this, resource.toLegacyFile())
    }

    private fun showMessage(@StringRes messageRes: Int) {
        // showSnackbar suspends until the snackbar is dismissed, so each message runs in its own
        // coroutine.
        lifecycleScope.launch {
            snackbarHostState.showSnackbar(getString(messageRes))
        }
    }

    private suspend fun moveToStartPage(adapter: PhotoViewerPagerAdapter) {
        // Waits for the first non-null index the view model exposes; it may still be beyond the
        // loaded pages.
        val targetIndex = viewModel.currentIndex.filterNotNull().first()
        // 시작 페이지가 어댑터에 로드될 때까지 기다린다.
        if (adapter.itemCount <= targetIndex) {
            adapter.onPagesUpdatedFlow.first { adapter.itemCount > targetIndex }
        }
        // Selecting the page fires onPageSelected, which publishes it to the view model.
        binding.photoPager.setCurrentItem(targetIndex, false)
    }

    private fun publishCurrentPage(adapter: PhotoViewerPagerAdapter) {
        val index = binding.photoPager.currentItem
        // Before data arrives, currentItem can be outside the loaded range, so a null item is sent
        // along with the index.
        val item = if (index in 0 until adapter.itemCount) adapter.itemAt(index) else null
        viewModel.onPageSelected(index, item)
    }

    private fun saveRestoreAnchor() {
        // If no pager adapter is set, nothing is saved and the return from the detail screen does
        // not restore a page.
        val adapter = binding.photoPager.adapter as? PhotoViewerPagerAdapter ?: return
        val currentIndex = binding.photoPager.currentItem
        viewModel.saveRestoreAnchor(
            PhotoViewerRestoreAnchor(
                index = currentIndex,
                precedingKeysInEvent = adapter.precedingKeysInEventOf(currentIndex),
            ),
        )
    }

    private fun restoreCurrentPage(adapter: PhotoViewerPagerAdapter) {
        // The anchor is read again on each page update, so it keeps applying until a drag clears
        // it.
        binding.photoPager.restorePageAt(viewModel.restoreAnchor(), adapter) { finish() }
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Composable
    private fun photoViewerInset(): PhotoViewerInset {
        // Only the Compact width class uses the compact inset; Medium and Expanded share the other
        // one.
        val widthSizeClass = calculateWindowSizeClass(this).widthSizeClass
        return if (widthSizeClass == WindowWidthSizeClass.Compact) {
            PhotoViewerInset.COMPACT
        } else {
            PhotoViewerInset.MEDIUM_EXPANDED
        }
    }

    companion object {
        /**
         * Builds an intent for the full album, starting at initialIndex, under the source value
         * "FULL".
         */
        fun createFullScreenIntent(context: Context, initialIndex: Int): Intent =
            Intent(context, PhotoViewerActivity::class.java)
                .putExtra("source", "FULL")
                .putExtra("startIndex", initialIndex)

        /**
         * Builds an intent for one month under the source value "MONTH", starting at the photo
         * with photoKey; yearMonth is sent as its ISO year-month string.
         */
        fun createMonthIntent(context: Context, yearMonth: YearMonth, photoKey: String): Intent =
            Intent(context, PhotoViewerActivity::class.java)
                .putExtra("source", "MONTH")
                .putExtra("yearMonth", yearMonth.toString())
                .putExtra("photoKey", photoKey)
    }
}
