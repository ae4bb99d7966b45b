/*
 * Keeps the Compose-observable UI state of a diary detail screen and routes user actions to the
 * callbacks supplied by the caller. It tracks a busy flag, an editable flag, a private
 * modification flag, and which alert or list dialog is open. Each dialog is a DialogState.Normal
 * or DiaryListDialogUiState value, and its own lambdas set the field back to null to close it. The
 * init block drains the SnackbarManager queue on the given scope. Back, focus, keyboard and
 * sticker events update the content, top bar and pager states before calling out.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.logic

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.nhn.android.calendar.core.mobile.designsystem.component.DialogState
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.model.file.FileResource
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.compose.Keyboard
import com.nhn.android.calendar.core.mobile.uilogic.support.SnackbarManager
import com.nhn.android.calendar.core.network.monitor.NetworkMonitor
import com.nhn.android.calendar.feature.mobile.diary.detail.R
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.component.DiaryDetailPagerState
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.component.DiaryDetailTopBarState
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.DiaryDetailContentState
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.DiaryDetailUiState
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.DiaryListDialogUiState
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.isBlankDiary
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.isSavedDiary
import com.nhn.android.calendar.legacy.model.db.file.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted

/**
 * Every action callback defaults to a no-op, so a caller passes only the ones it handles. The
 * editable parameter only seeds the Compose-backed property of the same name.
 */
@Suppress("LongParameterList", "TooManyFunctions")
@Stable
class DiaryDetailScreenState(
    networkMonitor: NetworkMonitor,
    editable: Boolean,
    val snackbarHostState: SnackbarHostState,
    val topBarState: DiaryDetailTopBarState,
    val contentState: DiaryDetailContentState,
    val pagerState: DiaryDetailPagerState,
    val coroutineScope: CoroutineScope,
    val resources: Resources,
    private val snackbarManager: SnackbarManager,
    val setCancelConfirm: () -> Unit = { },
    val removeImage: (File) -> Unit = {},
    val onFocusChanged: (Boolean) -> Unit = {},
    val onSaveClick: () -> Unit = {},
    val stickerClick: () -> Unit = {},
    val dismissDiaryImageCoachMark: () -> Unit = {},
    val hideStickerPicker: () -> Unit = {},
    val imageAttachClick: () -> Unit = {},
    val imageFileClick: (List<FileResource>, FileResource) -> Unit = { _, _ -> },
    val setFileMaxCountConfirm: () -> Unit = {},
) {

    // true while the network is not available
    val offlineState: StateFlow<Boolean> = networkMonitor.isOnline().map { !it }
        .stateIn(coroutineScope, SharingStarted.WhileSubscribed(5000), false)

    // onBackRequested reads this flag: while it is false, back leaves directly without the discard
    // dialog. updateBusy sets it, but the setter is also public.
    var busy: Boolean by mutableStateOf(false)

    // The setter is private and no method here assigns it, so the value stays as given at
    // construction.
    var editable: Boolean by mutableStateOf(editable)
        private set

    // bindUiState sets this to true when initial focus is requested, and cancelModification clears
    // it. onFocusChange reads it to decide whether to cancel.
    private var isModified: Boolean by mutableStateOf(false)

    // A non-null value means the list dialog is showing. It is independent of dialogState, so an
    // alert can open while the list closes.
    var listDialogState: DiaryListDialogUiState? by mutableStateOf(null)

    // A non-null value means an alert is showing. dismissAlertDialog clears it.
    var dialogState: DialogState.Normal? by mutableStateOf(null)

    init {
        // shows the first pending message as a snackbar, then drops it from the queue
        coroutineScope.launch {
            // Each emission is the whole queue, and only its head is handled. showSnackbar
            // suspends until the snackbar goes away, so a message is removed from the queue only
            // after it has been shown.
            snackbarManager.messages.collect { messages ->
                if (messages.isEmpty()) return@collect
                val message = messages[0]
                val text = resources.getText(message.resourceId).toString()
                snackbarHostState.showSnackbar(text)
                snackbarManager.removeMessage(message.idValue)
            }
        }
    }

    // Clears both the modification flag and the image-loading flag that bindUiState and markEdited
    // set.
    private fun cancelModification() {
        isModified = false
        contentState.setImageLoading(false)
    }

    private fun dismissAlertDialog() {
        dialogState = null
    }

    private fun dismissListDialog() {
        listDialogState = null
    }

    private fun showNetworkNotConnectedDialog() {
        dialogState = DialogState.Normal(
            title = UiText.StringResource(R.string.disconnect_network_title),
            message = UiText.StringResource(R.string.disconnect_network_message),
            hasDismissButton = false,
            onConfirmClick = ::dismissAlertDialog,
        )
    }

    private fun showRemoveDialog(uiText: UiText, onDiaryTrashClick: () -> Unit) {
        // The delete dialog opens only when the tapped item's text equals the more-menu delete
        // text. Any other item closes the list without showing an alert.
        val isMoreMenuDialog = uiText == DiaryListDialogUiState.MoreMenuDialog.deleteItemText
        if (isMoreMenuDialog) {
            dialogState = DialogState.Normal(
                title = UiText.StringResource(R.string.delete),
                message = UiText.StringResource(R.string.alert_delete_diary),
                onConfirmClick = {
                    dismissAlertDialog()
                    onDiaryTrashClick()
                },
                onDismissClick = ::dismissAlertDialog,
            )
        }
    }

    private fun showRemoveImageConfirmDialog(file: File) {
        dialogState = DialogState.Normal(
            message = UiText.StringResource(R.string.file_delete_confirm),
            onConfirmClick = {
                dismissAlertDialog()
                removeImageFile(file)
            },
            onDismissClick = ::dismissAlertDialog,
        )
    }

    // True when focus was lost while the content is still saving. onFocusChange must check this
    // before it calls stopSaving.
    private fun shouldShowExitDialog(isFocused: Boolean) = !isFocused && contentState.saving

    private fun showDiscardDialog() {
        // Confirming hands off to setCancelConfirm and does not clear dialogState itself. Only the
        // dismiss path closes the alert here.
        dialogState = DialogState.Normal(
            message = UiText.StringResource(R.string.alert_delete_contents),
            onConfirmClick = {
                setCancelConfirm()
                trackEditBackDelete()
            },
            onDismissClick = {
                dismissAlertDialog()
                trackEditBackCancel()
            },
        )
    }

    private fun trackMoreDelete() {
        Nds.sendEvent(
            screen = NdsEvents.Screen.DIARY_ADD,
            category = NdsEvents.Category.HEADER,
            action = NdsEvents.Action.MORE_DELETE,
        )
    }

    private fun trackEditBackCancel() {
        Nds.sendEvent(
            screen = NdsEvents.Screen.DIARY_ADD,
            category = NdsEvents.Category.ALERT,
            action = NdsEvents.Action.EDIT_BACK_CANCEL,
        )
    }

    private fun trackEditBackDelete() {
        Nds.sendEvent(
            screen = NdsEvents.Screen.DIARY_ADD,
            category = NdsEvents.Category.ALERT,
            action = NdsEvents.Action.EDIT_BACK_DELETE,
        )
    }

    fun showFileLimitDialog() {
        // The limit of 10 is passed as the format argument of the message. Confirm notifies the
        // caller first and then closes the alert.
        dialogState = DialogState.Normal(
            message = UiText.StringResource(R.string.upload_file_limit_over, 10),
            hasDismissButton = false,
            onConfirmClick = {
                setFileMaxCountConfirm()
                dismissAlertDialog()
            },
        )
    }

    fun showMoreMenu(onRemove: () -> Unit = {}) {
        Nds.sendEvent(
            screen = NdsEvents.Screen.DIARY_ADD,
            category = NdsEvents.Category.HEADER,
            action = NdsEvents.Action.MORE,
        )
        // An item click queues the delete alert, logs the event and closes the list, in that
        // order.
        listDialogState = DiaryListDialogUiState.MoreMenuDialog(
            onItemClick = {
                showRemoveDialog(it, onRemove)
                trackMoreDelete()
                dismissListDialog()
            },
            onDismiss = ::dismissListDialog,
        )
    }

    fun showSyncFailedDialog() {
        dialogState = DialogState.Normal(
            title = UiText.StringResource(R.string.sync_fail_diary_title),
            message = UiText.StringResource(R.string.sync_fail_diary_desc),
            hasDismissButton = false,
            onConfirmClick = ::dismissAlertDialog,
        )
    }

    fun updateBusy(busy: Boolean) {
        // Once the top bar is in save mode, a request to clear busy is ignored. For example, if
        // isSave() is true and busy is false, the method returns and both the top bar and busy
        // stay unchanged. busy = true is always applied.
        if (topBarState.isSave() && !busy) return
        topBarState.setSave(busy)
        this.busy = busy
    }

    fun bindUiState(uiState: DiaryDetailUiState) {
        // Loading or error states leave everything unchanged.
        val state = uiState as? DiaryDetailUiState.Success ?: return
        if (state.shouldSetInitialFocus) {
            contentState.setImageLoading(true)
            isModified = true
        }
        // Save mode is on for a diary that has not been saved yet and off for a saved one.
        topBarState.setSave(!state.isSavedDiary())
    }

    fun onBack(stickerShown: Boolean, uiState: DiaryDetailUiState) {
        coroutineScope.launch {
            // An open sticker picker takes precedence: back only hides it and does not run the
            // exit logic.
            if (stickerShown) {
                hideStickerPicker()
            } else {
                onBackRequested(uiState)
            }
        }
    }

    fun onBackRequested(uiState: DiaryDetailUiState) {
        val state = uiState as? DiaryDetailUiState.Success
        // The cases are checked in order. A non-Success state, not being busy, or a blank unsaved
        // diary all leave at once. For example, a busy, saved diary with content reaches the
        // discard dialog.
        when {
            state == null -> setCancelConfirm()
            !busy -> setCancelConfirm()
            state.isBlankDiary() && !state.isSavedDiary() -> setCancelConfirm()
            else -> showDiscardDialog()
        }
    }

    fun onFocusChange(isFocused: Boolean) {
        onFocusChanged(isFocused)
        contentState.setEditing(isFocused)
        // Modification is cancelled when nothing was modified, or when focus was lost while
        // saving. For example, isModified true, isFocused false and saving true gives a cancel.
        if (!isModified || shouldShowExitDialog(isFocused)) {
            cancelModification()
        }
        // This runs after the check above on every focus change, so the saving flag set by
        // onStickerClick lasts only until the next focus event.
        contentState.stopSaving()
        // Gaining focus hides the pager, and losing focus leaves it as it is.
        if (isFocused) pagerState.hide()
    }

    fun markEdited() {
        contentState.setImageLoading(true)
    }

    fun onImageAttachClick() {
        imageAttachClick()
    }

    fun onImageFileSelected(
        diaryImageFileUiStateList: List<FileResource>,
        diaryImageFileUiState: FileResource,
    ) {
        imageFileClick(diaryImageFileUiStateList, diaryImageFileUiState)
    }

    fun onRemoveImageRequest(file: File) {
        showRemoveImageConfirmDialog(file)
    }

    // Public only for tests. In the screen, removal arrives through the confirm dialog from
    // onRemoveImageRequest.
    @VisibleForTesting
    fun removeImageFile(file: File) {
        removeImage(file)
    }

    fun onKeyboardChanged(keyboard: Keyboard) {
        // An opened keyboard cancels modification and stops saving. Any other keyboard value
        // dismisses the image coach mark instead.
        if (keyboard == Keyboard.Opened) {
            cancelModification()
            contentState.stopSaving()
        } else {
            dismissDiaryImageCoachMark()
        }
    }

    fun onSaveRequested(isOffline: Boolean) {
        // Offline, the alert replaces the save, and onSaveClick is not called.
        if (isOffline) {
            showNetworkNotConnectedDialog()
        } else {
            onSaveClick()
        }
    }

    fun onStickerClick() {
        // The saving flag is raised at once, and stickerClick fires 200 ms later on the scope. A
        // focus loss during that window meets saving = true, so onFocusChange cancels
        // modification.
        contentState.startSaving()
        coroutineScope.launch {
            delay(200)
            stickerClick()
        }
    }
}
