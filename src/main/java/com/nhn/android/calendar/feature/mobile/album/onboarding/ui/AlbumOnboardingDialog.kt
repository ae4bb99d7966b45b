/*
 * Shows the album onboarding content as a modal dialog anchored to the bottom of the screen. The
 * Material3 BasicAlertDialog hosts the content. After composition, the dialog's own window is
 * adjusted to dim what lies behind it, sit at the bottom center and draw transparent system bars.
 * Inside, a padded column shows either the intro page or the link page, chosen from
 * uiState.isIntroPage, and passes each page only the click callbacks it needs.
 */
package com.nhn.android.calendar.feature.mobile.album.onboarding.ui

import android.os.Build
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarPreviewScreenSizes
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.feature.mobile.album.onboarding.logic.AlbumOnboardingPage
import com.nhn.android.calendar.feature.mobile.album.onboarding.logic.AlbumOnboardingUiState

/**
 * Dim fraction for the area behind the dialog, where 0 leaves it undimmed and 1 makes it fully
 * dark.
 */
private const val dimAmount = 0.4f

@OptIn(ExperimentalMaterial3Api::class)
@Suppress("TestFunctionName")
@Composable
fun AlbumOnboardingDialog(
    uiState: AlbumOnboardingUiState,
    onNextClick: () -> Unit,
    onLaterClick: () -> Unit,
    onLinkClick: () -> Unit,
    onBackRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Taps outside are ignored, so only a back request reaches onBackRequest. Dropping the
    // platform default width lets the content size itself and add its own side padding.
    val dialogProperties = DialogProperties(
        dismissOnClickOutside = false,
        usePlatformDefaultWidth = false,
    )
    BasicAlertDialog(
        onDismissRequest = onBackRequest,
        modifier = modifier,
        properties = dialogProperties,
    ) {
        // Runs inside the dialog content so that LocalView resolves to the dialog's view rather
        // than the host screen's.
        AlbumOnboardingDialogWindowEffect()
        AlbumOnboardingCanvas(
            uiState = uiState,
            onNextClick = onNextClick,
            onLaterClick = onLaterClick,
            onLinkClick = onLinkClick,
        )
    }
}

@Composable
private fun AlbumOnboardingDialogWindowEffect() {
    // The content view's parent exposes the dialog window only when it is a DialogWindowProvider.
    // Otherwise the function returns and the window keeps its defaults.
    val dialogWindowProvider = LocalView.current.parent as? DialogWindowProvider ?: return
    val dialogWindow = dialogWindowProvider.window
    // SideEffect runs after each successful composition, so the same window settings are applied
    // again each time.
    SideEffect {
        dialogWindow.configureDialogWindow()
    }
}

private fun Window.configureDialogWindow() {
    addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    setDimAmount(dimAmount)
    // Show the dialog anchored to the bottom center of the screen.
    setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
    // Once the bars are transparent, the canvas's safeDrawingPadding keeps the content clear of
    // the bar areas.
    transparentSystemBars()
}

private fun Window.transparentSystemBars() {
    statusBarColor = Color.Transparent.toArgb()
    navigationBarColor = Color.Transparent.toArgb()
    // Both contrast-enforcement properties exist only from API 29, so older versions just get the
    // colors set.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        return
    }

    isStatusBarContrastEnforced = false
    isNavigationBarContrastEnforced = false
}

internal val contentPadding = 8.dp

@OptIn(ExperimentalComposeUiApi::class)
@Suppress("TestFunctionName")
@Composable
private fun AlbumOnboardingCanvas(
    uiState: AlbumOnboardingUiState,
    onNextClick: () -> Unit,
    onLaterClick: () -> Unit,
    onLinkClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The padding modifiers stack: the safe-drawing insets come first and the 8dp is added after
    // them. For example, a 24dp navigation bar gives 24 + 8 = 32dp of bottom space.
    Column(
        modifier = modifier
            .testTag(dialogTestTag)
            .semantics(mergeDescendants = false) {
                // Exposes the test tags as Android resource IDs, so tools outside Compose testing
                // can find the nodes.
                testTagsAsResourceId = true
            }
            .safeDrawingPadding()
            .padding(horizontal = contentPadding)
            .padding(bottom = contentPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only one page is shown at a time, so onNextClick is never wired into the link page.
        if (uiState.isIntroPage) {
            AlbumOnboardingIntroPage(
                onNextClick = onNextClick,
            )
        } else {
            AlbumOnboardingLinkPage(
                onLaterClick = onLaterClick,
                onLinkClick = onLinkClick,
            )
        }
    }
}

/**
 * Previews call the canvas directly, so the dialog window, dimming and bottom gravity do not
 * appear in them.
 */
@Suppress("TestFunctionName")
@CalendarPreviewScreenSizes
@Composable
private fun AlbumOnboardingDialogIntroPreview() {
    CalendarThemeContent {
        AlbumOnboardingCanvas(
            uiState = AlbumOnboardingUiState(visible = true, page = AlbumOnboardingPage.INTRO),
            onNextClick = {},
            onLaterClick = {},
            onLinkClick = {},
        )
    }
}

@Suppress("TestFunctionName")
@CalendarPreviewScreenSizes
@Composable
private fun AlbumOnboardingDialogLinkPreview() {
    CalendarThemeContent {
        AlbumOnboardingCanvas(
            uiState = AlbumOnboardingUiState(visible = true, page = AlbumOnboardingPage.LINK),
            onNextClick = {},
            onLaterClick = {},
            onLinkClick = {},
        )
    }
}

/**
 * These tag strings are internal, so other code in the module can match the exact values without
 * copying them.
 */
internal const val dialogTestTag = "albumOnboardingDialog"
internal const val nextButtonTestTag = "albumOnboardingNext"
internal const val laterButtonTestTag = "albumOnboardingLater"
internal const val linkTestTag = "albumOnboardingLink"
