/*
 * Defines fixed composable lambdas that show AlbumSnackbar with preset messages.
 */
package com.nhn.android.calendar.feature.mobile.album.ui.component

import androidx.compose.runtime.Composable

/**
 * Snackbar Content
 */
internal val snackbarSavedContent: @Composable () -> Unit = {
    AlbumSnackbar(message = "사진이 저장되었습니다.")
}

/**
 * Also passes an action label, unlike the saved variant.
 */
internal val snackbarAddedContent: @Composable () -> Unit = {
    AlbumSnackbar(message = "새 일정에 사진이 추가되었습니다.", action = "일정 보기")
}
