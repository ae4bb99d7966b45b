/*
 * Renders the diary detail screen, where a diary can be viewed, paged through and edited. The
 * internal overload takes state and callbacks from DiaryDetailViewModel and wraps them in a
 * DiaryDetailScreenState, then calls the stateless overload. The stateless overload starts effects
 * that keep the screen state in step with the UI state, the unsaved-changes flag and the keyboard.
 * It also handles system back and lays out a scaffold with a top bar, a paged body, an image
 * attach button and an overlaid feed button. Dialogs are drawn last, and top-bar and attach clicks
 * also send Nds analytics events.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.mobile.appsflyer.Appsflyer
import com.nhn.android.calendar.core.mobile.designsystem.component.DialogState
import com.nhn.android.calendar.core.mobile.designsystem.component.showDialog
import com.nhn.android.calendar.core.mobile.model.file.FileResource
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.component.common.ListDialog
import com.nhn.android.calendar.core.mobile.ui.compose.Keyboard
import com.nhn.android.calendar.core.mobile.ui.compose.keyboardAsState
import com.nhn.android.calendar.core.network.monitor.NetworkMonitor
import com.nhn.android.calendar.feature.mobile.diary.detail.R
import com.nhn.android.calendar.feature.mobile.diary.detail.logic.DiaryDetailScreenState
import com.nhn.android.calendar.feature.mobile.diary.detail.logic.DiaryDetailViewModel
import com.nhn.android.calendar.feature.mobile.diary.detail.logic.rememberDiaryDetailScreenState
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.component.ImageAttachmentButton
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.component.DiaryDetailTopBar
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.component.DiaryFeedButton as diaryFeedButton
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.DiaryDetailUiState
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.StickerPickerUiState
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.isDiaryFeedButtonShown
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.isImageAttachButtonShown
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.isNewDiary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The model defaults to viewModel(), so it comes from the nearest ViewModelStoreOwner unless a
 * caller supplies one.
 */
@Composable
internal fun DiaryDetailScreen(
    networkMonitor: NetworkMonitor,
    onImageFileClick: (List<FileResource>, FileResource) -> Unit,
    onDiaryFeedClick: () -> Unit,
    model: DiaryDetailViewModel = viewModel(),
) {
    val snackbarManager = model.snackbarManager
    // Decides whether the top bar starts editable. It is derived once from the navigation
    // arguments.
    val isNavigateFromDiaryHome = model.args.isNavigateFromDiaryHomeAndStartWithId()

    // The screen state receives the view model's methods as callbacks, so events raised inside it
    // go back to the model. Only onFileResourceSelected is passed straight through to the caller's
    // onImageFileClick.
    val diaryDetailScreenState = rememberDiaryDetailScreenState(
        snackBarManager = snackbarManager,
        monitor = networkMonitor,
        isTopBarEditable = isNavigateFromDiaryHome,
        onCancelConfirm = model::cancelEditing,
        onImageDeleteClick = model::removeImage,
        onFlagClick = model::setEditable,
        onSaveClick = model::saveDiary,
        onStickerClick = model::showStickerPicker,
        onCoachClick = model::clearCoachMark,
        onBackdropClick = model::hideStickerPicker,
        onImageAttachClick = model::retryAttachImage,
        onFileMaxCountConfirm = model::dismissImageAttachLimitExceeded,
        onFileResourceSelected = onImageFileClick,
    )


    // Collected only while the lifecycle is at least STARTED. The value is read later by
    // BackHandler to decide whether back should close the sticker picker.
    val stickerPicker by model.stickerPickerState.collectAsStateWithLifecycle()

    // The list parameter is not passed, so stickerIds in the content stays an empty list here.
    DiaryDetailScreen(
        screenState = diaryDetailScreenState,
        modifier = Modifier.fillMaxSize(),
        uiState = model.uiState,
        pagingData = model.pagingData,
        selectedIndex = model.selectedIndex,
        stickerPickerUiState = stickerPicker,
        onPageChanged = model::applyUiStateIfChanged,
        onContentChanged = model::updateContent,
        onScrollConsumed = model::clearTransientFlags,
        onDiaryFeedClick = onDiaryFeedClick,
        onRemoveDiary = model::removeDiary,
        onContentChangedCheck = model::hasChanges,
    )
}

/**
 * Holds no view model, so every input has a default. With the defaults, uiState is Loading and
 * pagingData is an empty flow, so the pager gets no pages.
 */
@Composable
fun DiaryDetailScreen(
    screenState: DiaryDetailScreenState,
    modifier: Modifier = Modifier,
    uiState: DiaryDetailUiState = DiaryDetailUiState.Loading,
    selectedIndex: Int? = null,
    pagingData: Flow<PagingData<DiaryDetailUiState.Success>> = flowOf(),
    list: List<Int> = emptyList(),
    stickerPickerUiState: StickerPickerUiState = StickerPickerUiState(),
    onPageChanged: (DiaryDetailUiState.Success) -> Unit = {},
    onContentChanged: (String) -> Unit = {},
    onScrollConsumed: () -> Unit = {},
    onDiaryFeedClick: () -> Unit = {},
    onRemoveDiary: () -> Unit = {},
    onContentChangedCheck: () -> Boolean = { false },
) {
    val context = LocalContext.current

    // UiState를 화면 스테이트에 바인딩한다.
    LaunchedEffect((uiState as? DiaryDetailUiState.Success)?.diaryEventId) {
        // The key is the diary id of a Success state and null for any other state. Binding
        // therefore reruns only when the shown diary changes, not for every new Success copy of
        // the same diary.
        screenState.bindUiState(uiState = uiState)
    }

    // onContentChangedCheck() runs on every recomposition, but the effect only restarts when its
    // Boolean result flips. It then calls the check again to set the busy flag.
    LaunchedEffect(onContentChangedCheck()) {
        screenState.updateBusy(onContentChangedCheck())
    }

    val keyboardState = keyboardAsState()
    // Keyed on the current keyboard value, so each open or close restarts the effect once and
    // reports the new state.
    LaunchedEffect(keyboardState.getKeyboard()) {
        screenState.onKeyboardChanged(keyboard = keyboardState.getKeyboard())
    }

    // Intercepts system back for as long as this screen is composed. The screen state chooses the
    // action from whether the sticker picker is visible and from the current UI state.
    BackHandler {
        screenState.onBack(
            stickerShown = stickerPickerUiState.isStickerPickerVisible,
            uiState = uiState,
        )
    }

    // Read when Save is pressed, so the save request knows whether the device is offline at that
    // moment.
    val isOffline by screenState.offlineState.collectAsStateWithLifecycle()
    val snackbarHostState = screenState.snackbarHostState

    DiaryDetailScaffold(
        modifier = modifier,
        snackbarHostState = snackbarHostState,
        topBar = {
            val topBarState = screenState.topBarState
            DiaryDetailTopBar(
                modifier = Modifier.statusBarsPadding(),
                onClose = {
                    screenState.onBackRequested(uiState)
                    logCancelClick()
                },
                onSave = {
                    screenState.onSaveRequested(isOffline)
                    logSaveClick()

                    if (uiState.isNewDiary) {
                        // Sent only when the shown state is a new diary, and after the save
                        // request.
                        Appsflyer.sendAppEvent(context, "af_diary_submit")
                    }
                },
                onMore = { screenState.showMoreMenu(onRemoveDiary) },
                state = topBarState,
            )
        },
        floatingAction = {
            DiaryDetailBody(
                contentState = screenState.contentState,
                detailPagerState = screenState.pagerState,
                currentUiState = uiState,
                modifier = Modifier.fillMaxSize(),
                onPageChanged = onPageChanged,
                detailId = selectedIndex,
                pagingItems = pagingData.collectAsLazyPagingItems(),
                detailPagingEnabled = screenState.editable,
                content = { contentState, uiStateSuccess, _ ->
                    val diaryUiStateSuccess = uiStateSuccess as DiaryDetailUiState.Success
                    DiaryDetailContent(
                        contentState = contentState,
                        state = diaryUiStateSuccess,
                        isEditing = contentState.editing,
                        onContentChange = onContentChanged,
                        onScrollImageList = onScrollConsumed,
                        stickerIds = list,
                        onStickerClick = screenState::onStickerClick,
                        onImageFileClick = screenState::onImageFileSelected,
                        onImageFileRemoveClick = screenState::onRemoveImageRequest,
                        onShowSyncFailedDialog = screenState::showSyncFailedDialog,
                        onShowFileMaxCountDialog = screenState::showFileLimitDialog,
                        onFocusChanged = screenState::onFocusChange,
                    )
                },
            )
        },
        bottomBar = {
            if (uiState.isImageAttachButtonShown()) {
                // The coach-mark tooltip shows only for a Success state that asks for it; any
                // other state falls back to false.
                ImageAttachmentButton(
                    onClick = {
                        screenState.onImageAttachClick()
                        logAddPhotoClick()
                    },
                    isImeVisible = keyboardState.getKeyboard() == Keyboard.Opened,
                    showTooltip = (uiState as? DiaryDetailUiState.Success)
                        ?.shouldShowImageAttachCoachMark
                        ?: false,
                )
            }
        },
        overlay = {
            if (uiState.isDiaryFeedButtonShown()) {
                // The overlay's BoxScope receiver is passed on so the button can align itself
                // inside that box.
                DiaryFeedButton(
                    scope = this,
                    onClick = onDiaryFeedClick,
                )
            }
        },
    )

    // Both dialogs are driven only by screen state. When dialogState is null nothing is shown, and
    // a null listDialogState skips the list dialog.
    DiaryDetailAlertDialog(dialogState = screenState.dialogState)
    screenState.listDialogState?.let { data ->
        ListDialog(
            text = data.text,
            list = data.items,
            onItemSelected = data.onItemClick,
            onDismiss = data.onDismiss,
        )
    }
}

/**
 * Public wrapper that delegates straight to the design-system showDialog.
 */
@Composable
fun DiaryDetailAlertDialog(
    dialogState: DialogState?,
) {
    showDialog(dialogState)
}

/**
 * Places the feed button at the bottom-start of the given box, with a margin from dimension
 * resources.
 */
@Composable
private fun DiaryFeedButton(
    scope: BoxScope,
    onClick: () -> Unit,
) {
    // Animates the bottom margin when the resolved dimension changes. On first composition the
    // value starts at its target, so nothing moves.
    val bottomPadding by animateDpAsState(
        targetValue = dimensionResource(
            id = R.dimen.diary_fab_bottom_margin,
        ),
        label = "DiaryFeedButton bottom padding animation",
    )
    // diaryFeedButton is the imported component under an alias, so it does not clash with this
    // private function's name.
    diaryFeedButton(
        with(scope) {
            // with(scope) is needed because align is only available inside BoxScope. Padding is
            // applied before align, and the click handler shows no indication.
            Modifier
                .padding(
                    start = dimensionResource(
                        id = R.dimen.diary_image_attach_fab_start_margin,
                    ),
                    bottom = bottomPadding,
                )
                .align(Alignment.BottomStart)
        }
            .clickableWithOutIndication { onClick() },
    )
}

/**
 * Reads State.value, so a caller reading it during composition recomposes when the keyboard state
 * changes.
 */
private fun State<Keyboard>.getKeyboard(): Keyboard {
    return value
}

private fun logCancelClick() {
    // Logged when the top bar's close action is pressed, after the back request.
    Nds.sendEvent(NdsEvents.Screen.DIARY_ADD, NdsEvents.Category.HEADER, NdsEvents.Action.CANCEL)
}

private fun logAddPhotoClick() {
    // Logged after the attach button forwards its click to the screen state.
    Nds.sendEvent(NdsEvents.Screen.DIARY_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.FILE_ADD_PHOTO)
}

private fun logSaveClick() {
    // Logged for every save click, before the new-diary check.
    Nds.sendEvent(NdsEvents.Screen.DIARY_ADD, NdsEvents.Category.HEADER, NdsEvents.Action.SAVE)
}
