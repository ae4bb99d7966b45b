/*
 * Renders the legal notice settings screen from the view model's UI state.
 * SettingLegalNoticeScreen passes each collected state to LegalNoticeContent. LegalNoticeContent
 * shows a progress spinner while loading and, once loaded, two license sections built by
 * LoadedContent and LegalNoticeItem. The system back gesture and the top bar's back action both
 * call the same onBack callback.
 */
package com.nhn.android.calendar.feature.mobile.setting.legalnotice.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.designsystem.dimen.Dimens
import com.nhn.android.calendar.feature.mobile.setting.R
import com.nhn.android.calendar.feature.mobile.setting.base.ui.composables.SettingTopBar
import com.nhn.android.calendar.feature.mobile.setting.legalnotice.logic.LegalNoticeUiState
import com.nhn.android.calendar.feature.mobile.setting.legalnotice.logic.SettingLegalNoticeViewModel

@Composable
fun SettingLegalNoticeScreen(
    viewModel: SettingLegalNoticeViewModel,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Collection is lifecycle-aware, so it pauses while the lifecycle is below STARTED and resumes
    // with the latest value.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    // Takes over system back while this composable is in composition, so the caller decides what
    // back means instead of the default handler.
    BackHandler(onBack = onBack)
    // The caller's modifier goes to the Scaffold only, and the content gets a fresh modifier
    // carrying innerPadding, so the top bar does not overlap it and the caller's modifier is not
    // applied twice.
    Scaffold(
        topBar = {
            SettingTopBar(R.string.legal_notice, onBack)
        },
        containerColor = BonUiTheme.colorScheme.green.neutral.background.default,
        modifier = modifier
    ) { innerPadding ->
        LegalNoticeContent(state.value, modifier = Modifier.padding(innerPadding))
    }
}

@Composable
private fun LegalNoticeContent(state: LegalNoticeUiState, modifier: Modifier = Modifier) {
    // Padding comes after verticalScroll, so it sits inside the scrolled content and scrolls with
    // the text; the whole box scrolls as one, not each license separately.
    Box(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(Dimens.defaultSpacing),
        contentAlignment = Alignment.TopCenter
    ) {
        when (state) {
            is LegalNoticeUiState.Loading -> {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }

            is LegalNoticeUiState.Loaded -> {
                LoadedContent(state)
            }
        }
    }
}

@Composable
private fun LoadedContent(loaded: LegalNoticeUiState.Loaded) {
    // This horizontal padding adds to the Box's defaultSpacing, so text is inset by both on each
    // side.
    Column(modifier = Modifier.padding(horizontal = Dimens.horizontalPadding)) {
        Spacer(modifier = Modifier.height(Dimens.defaultSpacing))
        LegalNoticeItem(
            title = "[Mobile]",
            content = loaded.mobileLicense
        )
        Spacer(modifier = Modifier.height(Dimens.defaultSpacing))
        LegalNoticeItem(
            title = "[Watch]",
            content = loaded.wearLicense
        )
    }
}

/**
 * Title and body share size and color and differ only in weight; the body is a single Text, so
 * line breaks in the license string carry through.
 */
@Composable
private fun LegalNoticeItem(title: String, content: String, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        Text(
            text = title,
            color = CalendarTheme.calendarColors.primaryText,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(Dimens.defaultSpacing))
        Text(
            text = content,
            color = CalendarTheme.calendarColors.primaryText,
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal
        )
    }
}
