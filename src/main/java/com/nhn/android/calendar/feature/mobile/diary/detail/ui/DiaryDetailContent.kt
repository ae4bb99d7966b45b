/*
 * Renders the diary detail body as one vertically scrolling Compose column: the header, the
 * editable text, the image list and a bottom spacer. The scroll state in textFieldState is shared
 * by the column, the last-image scroll effect and cursor tracking. The column writes its root
 * bounds into textFieldState.boundWrapper and the text field writes its own bounds into a separate
 * wrapper. Cursor moves then pass through processScrollToCursorPosition with that wrapper. Dialog
 * flags on the Success state reach the caller through launched effects, and taps, sticker clicks
 * and photo actions also send Nds events.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.ui

import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp

import com.nhn.android.calendar.core.mobile.data.mapper.toLegacyFile
import com.nhn.android.calendar.core.mobile.model.file.FileResource
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.component.textfield.BoundWrapper
import com.nhn.android.calendar.core.mobile.ui.component.textfield.rememberCustomTextFieldState
import com.nhn.android.calendar.feature.mobile.diary.detail.R
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.component.DiaryHeaderLayer
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.component.DiaryImage
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.component.DiaryInputText
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.DiaryDetailContentState
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.DiaryDetailUiState
import com.nhn.android.calendar.legacy.model.db.file.File

/**
 * Chooses the column's bottom padding: the cursor-scroll dimension when true, otherwise the
 * image-layer bottom dimension. DiaryDetailContent passes contentState.editing, so the larger
 * scroll room applies only in that state.
 */
@Composable
internal fun getDiaryBottomSpace(isCursorScroll: Boolean): Dp = if (isCursorScroll) {
    dimensionResource(id = R.dimen.diary_content_cursor_extra_bottom_space_for_scroll)
} else {
    dimensionResource(id = R.dimen.diary_image_layer_space_bottom)
}

/**
 * Sends an Nds event with DIARY_ADD, EDIT and DESCRIPTION. Both the column tap handler and the
 * text field click call it.
 */
private fun logDescriptionEdit() {
    Nds.sendEvent(
        NdsEvents.Screen.DIARY_ADD,
        NdsEvents.Category.EDIT,
        NdsEvents.Action.DESCRIPTION,
    )
}

@Composable
fun DiaryDetailContent(
    contentState: DiaryDetailContentState,
    state: DiaryDetailUiState.Success,
    isEditing: Boolean,
    onContentChange: (String) -> Unit = {},
    onScrollImageList: () -> Unit,
    onStickerClick: () -> Unit,
    stickerIds:List<Int> = emptyList(),
    onImageFileClick: (List<FileResource>, FileResource) -> Unit,
    onImageFileRemoveClick: (File) -> Unit,
    onShowFileMaxCountDialog: () -> Unit,
    onShowSyncFailedDialog: () -> Unit,
    onFocusChanged: (Boolean) -> Unit = {},
    onContentTap: () -> Unit = {},
) {
    val textFieldState = rememberCustomTextFieldState()
    val diaryImageLayerVerticalSpace = dimensionResource(id = R.dimen.diary_space_height_between_content_and_image)
    val diaryImageLayerItemVerticalSpace = dimensionResource(id = R.dimen.diary_image_layer_space_between_items)
    // Remembered so the same instance survives recomposition. It holds the text field's root
    // bounds, separate from the column bounds kept in textFieldState.boundWrapper.
    val wrapper = remember { BoundWrapper(null) }
    // The onValueChange lambda reads .value at call time, so it sees the current isEditing even if
    // the text field still holds an older lambda.
    val isCurrentEditing = rememberUpdatedState(isEditing)

    // 다이어리 상세 동기화 실패 시 얼럿 표시
    LaunchedEffect(state.shouldShowSyncFailedDialog, isEditing) {
        // Keyed on both values, so a sync-failure flag that is already true still shows the dialog
        // when editing begins later.
        if (state.shouldShowSyncFailedDialog && isEditing) {
            onShowSyncFailedDialog()
        }
    }

    LaunchedEffect(state.shouldShowFileMaxCountDialog) {
        // Keyed only on the flag, so the callback runs when the flag turns true; staying true
        // across recompositions does not repeat it.
        if (state.shouldShowFileMaxCountDialog) {
            onShowFileMaxCountDialog()
        }
    }

    if (state.shouldScrollToLastImage && state.diaryImageFiles.isNotEmpty()) {
        // Keyed on the last file's URL, so appending an image re-runs the scroll, while
        // recompositions with the same last image do not. Clearing shouldScrollToLastImage removes
        // the effect and cancels any unfinished animation.
        LaunchedEffect(state.diaryImageFiles.last().fileUrl) {
            // animateScrollTo suspends until the animation ends, so onScrollImageList runs only
            // after the view reaches the bottom, bottom spacer included.
            textFieldState.scrollState.animateScrollTo(textFieldState.scrollState.maxValue)
            onScrollImageList()
        }
    }

    Column(
        modifier = Modifier
            .padding(horizontal = dimensionResource(id = R.dimen.diary_content_horizontal_padding))
            .pointerInput(true) {
                detectTapGestures(
                    onTap = {
                        onContentTap()
                        logDescriptionEdit()
                    },
                )
            }
            .fillMaxSize()
            .verticalScroll(
                textFieldState.scrollState,
                flingBehavior = ScrollableDefaults.flingBehavior(),
            )
            .onGloballyPositioned { layoutCoordinates ->
                textFieldState.boundWrapper.bound = layoutCoordinates.boundsInRoot()
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Caps every section at the max-width dimension; fillMaxWidth fills the screen only up to
        // that cap.
        val diaryBaseModifier = Modifier
            .widthIn(max = dimensionResource(id = R.dimen.diary_content_max_width))
            .fillMaxWidth()
            .wrapContentHeight()

        DiaryHeaderLayer(
            modifier = diaryBaseModifier,
            diaryDate = state.date,
            state = state.weatherUiState,
            stickerId = state.revisionStickerId,
            onClick = {
                onStickerClick()
                logSticker()
            },
        )

        DiaryInputText(
            modifier = diaryBaseModifier.onGloballyPositioned { layoutCoordinates ->
                wrapper.bound = layoutCoordinates.boundsInRoot()
            },
            diaryText = state.content,
            onValueChange = { text ->
                if (isCurrentEditing.value) {
                    onContentChange(text)
                }
            },
            onFocusChange = onFocusChanged,
            onClick = {
                logDescriptionEdit()
            },
            onCursorRectChanged = { rect, focused ->
                textFieldState.processScrollToCursorPosition(
                    delayScroll = focused,
                    rect = rect,
                    targetBoundWrapper = wrapper,
                )
            },
        )

        Spacer(modifier = Modifier.height(diaryImageLayerVerticalSpace))

        state.diaryImageFiles.forEachIndexed { index, diaryImageFile ->
            key(diaryImageFile.fileUrl) {
                Box(
                    modifier = diaryBaseModifier,
                    contentAlignment = Alignment.TopStart,
                ) {
                   // drawableRes cycles through stickerIds by index. With 3 ids and 5 images,
                   // index 4 gets stickerIds[1]. An empty list gives 0.
                   DiaryImage(
                        modifier = Modifier.wrapContentSize().align(Alignment.TopStart),
                        fileResource = diaryImageFile,
                        onClick = {
                            onImageFileClick(state.diaryImageFiles, diaryImageFile)
                            logViewPhoto()
                        },
                        onRemoveClick = {
                            onImageFileRemoveClick(diaryImageFile.toLegacyFile())
                            logDeletePhoto()
                        },
                       showRemoveButton = isEditing,
                       drawableRes = if(stickerIds.isNotEmpty()) stickerIds[index % stickerIds.size] else 0
                    )
                }

                // 각 이미지 아이템 간 간격
                if (index != state.diaryImageFiles.lastIndex) {
                    Spacer(modifier = Modifier.height(diaryImageLayerItemVerticalSpace))
                }
            }
        }

        // The bottom space is chosen from contentState.editing, not from the isEditing parameter.
        val diaryBottomSpace = getDiaryBottomSpace(contentState.editing)
        Spacer(modifier = Modifier.height(diaryBottomSpace))
    }
}

/**
 * Sends the STICKER event for the header sticker click, after onStickerClick has run.
 */
private fun logSticker() {
    Nds.sendEvent(
        NdsEvents.Screen.DIARY_ADD,
        NdsEvents.Category.EDIT,
        NdsEvents.Action.STICKER,
    )
}

/**
 * Sends FILE_VIEW_PHOTO after onImageFileClick has received the full image list and the clicked
 * file.
 */
private fun logViewPhoto() {
    Nds.sendEvent(
        NdsEvents.Screen.DIARY_ADD,
        NdsEvents.Category.EDIT,
        NdsEvents.Action.FILE_VIEW_PHOTO,
    )
}

/**
 * Sends FILE_DELETE_PHOTO after onImageFileRemoveClick has received the file converted by
 * toLegacyFile.
 */
private fun logDeletePhoto() {
    Nds.sendEvent(
        NdsEvents.Screen.DIARY_ADD,
        NdsEvents.Category.EDIT,
        NdsEvents.Action.FILE_DELETE_PHOTO,
    )
}
