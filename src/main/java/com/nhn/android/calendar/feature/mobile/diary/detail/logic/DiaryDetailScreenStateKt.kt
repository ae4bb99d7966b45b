/*
 * Builds and remembers a DiaryDetailScreenState for the diary detail screen from a network
 * monitor, a snackbar host and manager, top bar, pager and content states, a coroutine scope,
 * resources and the screen's callbacks. Every collaborator except the snackbar manager has a
 * default, and most defaults are themselves remembered, so a caller can pass only the manager.
 * Without a monitor, the state gets an always-online monitor. The resources default comes from the
 * private helper below.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.logic

import android.content.res.Resources
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import com.nhn.android.calendar.core.mobile.model.file.FileResource
import com.nhn.android.calendar.core.mobile.uilogic.support.SnackbarManager
import com.nhn.android.calendar.core.network.monitor.AlwaysOnlineNetworkMonitor
import com.nhn.android.calendar.core.network.monitor.NetworkMonitor
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.component.DiaryDetailPagerState
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.component.DiaryDetailTopBarState
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.component.DiaryDetailTopBarValue
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.component.rememberDiaryDetailPagerState
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.component.rememberDiaryDetailTopBar
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.DiaryDetailContentState
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.rememberDiaryDetailContentState
import com.nhn.android.calendar.legacy.model.db.file.File
import kotlinx.coroutines.CoroutineScope

/**
 * Some defaults depend on earlier parameters: isPagerEditable copies isTopBarEditable, topBarState
 * is built from topBarValue, and pagerState is built from isPagerEditable. So passing only
 * isTopBarEditable = true gives true to both. The state's editable flag takes isTopBarEditable,
 * not the pager flag. Only the values listed in remember are keys; topBarValue and every callback
 * are not. A new lambda passed on recomposition therefore does not reach the existing state until
 * some key changes and a new state is built.
 */
@Composable
fun rememberDiaryDetailScreenState(
    snackBarManager: SnackbarManager,
    monitor: NetworkMonitor = AlwaysOnlineNetworkMonitor(),
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    isTopBarEditable: Boolean = false,
    topBarValue: DiaryDetailTopBarValue = DiaryDetailTopBarValue.MORE,
    isPagerEditable: Boolean = isTopBarEditable,
    topBarState: DiaryDetailTopBarState = rememberDiaryDetailTopBar(topBarValue),
    pagerState: DiaryDetailPagerState = rememberDiaryDetailPagerState(isPagerEditable),
    scope: CoroutineScope = rememberCoroutineScope(),
    resources: Resources = currentResources(),
    contentState: DiaryDetailContentState = rememberDiaryDetailContentState(),
    onCancelConfirm: () -> Unit = { },
    onImageDeleteClick: (File) -> Unit = { },
    onFlagClick: (Boolean) -> Unit = { },
    onStickerClick: () -> Unit = { },
    onCoachClick: () -> Unit = { },
    onBackdropClick: () -> Unit = { },
    onImageAttachClick: () -> Unit = { },
    onImageFileClick: () -> Unit = { },
    onFileMaxCountConfirm: () -> Unit = { },
    onFileResourceSelected: (List<FileResource>, FileResource) -> Unit = { _, _ -> },
    onSaveClick: () -> Unit = { },
): DiaryDetailScreenState = remember(
    monitor,
    snackbarHostState,
    isTopBarEditable,
    isPagerEditable,
    topBarState,
    pagerState,
    snackBarManager,
    scope,
    resources,
    contentState,
) {
    // Parameter names differ here: scope becomes coroutineScope and the callbacks take the
    // state's own names.
    DiaryDetailScreenState(
        networkMonitor = monitor,
        editable = isTopBarEditable,
        snackbarHostState = snackbarHostState,
        topBarState = topBarState,
        contentState = contentState,
        pagerState = pagerState,
        coroutineScope = scope,
        resources = resources,
        snackbarManager = snackBarManager,
        setCancelConfirm = onCancelConfirm,
        imageAttachClick = onImageAttachClick,
        removeImage = onImageDeleteClick,
        onFocusChanged = onFlagClick,
        stickerClick = onStickerClick,
        dismissDiaryImageCoachMark = onCoachClick,
        hideStickerPicker = onBackdropClick,
        setFileMaxCountConfirm = onFileMaxCountConfirm,
        imageFileClick = onFileResourceSelected,
        onSaveClick = onSaveClick,
    )
}

/**
 * It is marked read-only composable because it only reads composition locals. It returns the
 * Resources of the current Context.
 */
@Composable
@ReadOnlyComposable
private fun currentResources(): Resources {
    // Reading the configuration makes callers recompose on configuration changes.
    LocalConfiguration.current
    // The configuration value is discarded; only the read of it matters.
    return LocalContext.current.resources
}
