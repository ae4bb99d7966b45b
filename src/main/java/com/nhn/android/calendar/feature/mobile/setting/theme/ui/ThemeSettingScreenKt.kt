/*
 * Renders the theme settings screen: a list of basic app themes, an optional seasonal-theme switch
 * and downloadable skin themes, with a spinner while the selection is still loading. The public
 * composable collects the view model's flows and snackbar messages, then passes plain values and
 * view-model method references to a private stateless overload. That overload builds the
 * LazyColumn through small helper functions that each append keyed items to the same
 * LazyListScope. The order of those calls is the on-screen order. Tapping a skin's info opens a
 * bottom sheet of its previews, and that sheet's state lives only in this composition.
 */
@file:JvmName("ThemeSettingScreenKt")

package com.nhn.android.calendar.feature.mobile.setting.theme.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.common.locale.LangMap
import com.nhn.android.calendar.core.common.support.ImmutableData
import com.nhn.android.calendar.core.common.support.ImmutableList
import com.nhn.android.calendar.core.common.support.toImmutableList
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.dimen.localAppDimens
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.rememberCalendarSheetState
import com.nhn.android.calendar.core.mobile.ui.component.ComposeAppSnackbarHost
import com.nhn.android.calendar.core.mobile.uilogic.state.common.rememberSnackbarState
import com.nhn.android.calendar.feature.mobile.setting.R
import com.nhn.android.calendar.feature.mobile.setting.theme.logic.SeasonalThemeSwitchUiState
import com.nhn.android.calendar.feature.mobile.setting.theme.logic.SelectedTheme
import com.nhn.android.calendar.feature.mobile.setting.theme.logic.SkinThemeUIModel
import com.nhn.android.calendar.feature.mobile.setting.theme.logic.ThemeSettingViewModel
import com.nhn.android.calendar.feature.mobile.setting.theme.ui.component.BasicThemeItem
import com.nhn.android.calendar.feature.mobile.setting.theme.ui.component.SeasonalThemeItem
import com.nhn.android.calendar.feature.mobile.setting.theme.ui.component.SectionHeader
import com.nhn.android.calendar.feature.mobile.setting.theme.ui.component.SkinThemeItem
import com.nhn.android.calendar.legacy.ui.theme.AppThemeType

import java.time.LocalDateTime

/**
 * Applied as LazyColumn content padding, so the 12dp gap sits above the first item and scrolls
 * away with the list.
 */
private val ThemeSettingScreenContentPadding = PaddingValues(top = 12.dp)

/**
 * Stateful entry point; the view model comes from Hilt by default, and a caller can pass one in
 * for tests.
 */
@Composable
fun ThemeSettingScreen(
    modifier: Modifier = Modifier,
    viewModel: ThemeSettingViewModel = hiltViewModel(),
) {
    // Each flow is collected with lifecycle awareness, so collection pauses while the screen is
    // below the started state and the last value is kept.
    val appThemeType by viewModel.appThemeTypeState.collectAsStateWithLifecycle()
    val skinThemes by viewModel.skinThemes.collectAsStateWithLifecycle()
    val selectedTheme by viewModel.selectedTheme.collectAsStateWithLifecycle()
    val seasonalTheme by viewModel.seasonalThemeSwitch.collectAsStateWithLifecycle()
    // Connects the view model's snackbar manager to a host state, so messages the view model emits
    // appear in the host below.
    val snackbarState = rememberSnackbarState(LocalContext.current.resources, viewModel.snackbarManager)

    Box(
        modifier = modifier
            .fillMaxSize()
            // Swallows taps on the screen background
            .pointerInput(Unit) {
                // The pointerInput key is Unit, so the detector is installed once and is not
                // restarted on recomposition.
                detectTapGestures(onTap = {})
            },
    ) {
        // Copying the delegated state into a local means the value that is checked is the same one
        // passed down. Any non-Loading value, Basic or Skin, shows the list.
        when (val theme = selectedTheme) {
            SelectedTheme.Loading -> LoadingScreen()
            else -> ThemeSettingScreen(
                selectedTheme = theme,
                appThemeTypes = appThemeType,
                skinThemes = skinThemes,
                seasonalThemeSwitchUiState = seasonalTheme,
                onAppThemeTypeChange = viewModel::setAppThemeType,
                onSeasonalThemeSwitchCheckedChange = viewModel::setSeasonalThemeEnabled,
                onSkinThemeDownloadRequested = viewModel::downloadSkinTheme,
                onSkinThemeSelected = viewModel::selectSkinTheme,
            )
        }
        // Declared after the content inside the Box, so the snackbar draws above the list, pinned
        // to the bottom centre.
        ComposeAppSnackbarHost(
            hostState = snackbarState.snackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter),
        )
    }
}

/**
 * Stateless overload; the no-op default callbacks let the preview call it without a view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ThemeSettingScreen(
    selectedTheme: SelectedTheme,
    appThemeTypes: ImmutableList<AppThemeType>,
    skinThemes: ImmutableList<SkinThemeUIModel>,
    seasonalThemeSwitchUiState: SeasonalThemeSwitchUiState?,
    modifier: Modifier = Modifier,
    onAppThemeTypeChange: (AppThemeType) -> Unit = {},
    onSeasonalThemeSwitchCheckedChange: (Boolean) -> Unit = {},
    onSkinThemeDownloadRequested: (String) -> Unit = {},
    onSkinThemeSelected: (String) -> Unit = {},
) {
    // Sheet visibility and the tapped skin are kept with remember, so they survive recomposition
    // but not a configuration change.
    val skinThemeSheetState = rememberCalendarSheetState()
    var selectedSkinTheme by remember { mutableStateOf<SkinThemeUIModel?>(null) }
    val basicThemeTitle = stringResource(R.string.setting_theme_category1)
    val skinThemeTitle = stringResource(R.string.setting_theme_category2)

    LazyColumn(
        modifier = modifier.themeSettingScreenModifier(),
        contentPadding = ThemeSettingScreenContentPadding,
    ) {
        // Every key in this LazyColumn must be unique across all sections. The two section titles,
        // "divider", "seasonalTheme", the basic type names and the skin ids share one key space,
        // and a duplicate key fails at runtime.
        sectionHeader(this, basicThemeTitle)
        basicAppThemesGroup(
            scope = this,
            selectedTheme = selectedTheme,
            themes = appThemeTypes,
            onThemeSelected = onAppThemeTypeChange,
        )
        seasonalThemeItem(
            scope = this,
            switchState = seasonalThemeSwitchUiState,
            onSwitchChanged = onSeasonalThemeSwitchCheckedChange,
        )
        addDivider(this)
        sectionHeader(this, text = skinThemeTitle)
        // Only the info click is handled locally: it records which skin to preview and then shows
        // the sheet. Download and select requests go straight up by skin id.
        skinThemesGroup(
            scope = this,
            selectedTheme = selectedTheme,
            skinThemes = skinThemes,
            onSkinThemeClick = { skinTheme ->
                selectedSkinTheme = skinTheme
                skinThemeSheetState.show()
            },
            onSkinThemeDownloadRequested = onSkinThemeDownloadRequested,
            onSkinThemeSelect = onSkinThemeSelected,
        )
        addNoticeSection(this)
    }

    // The sheet is composed only once a skin has been tapped and while the sheet is visible. The
    // tapped skin stays set after dismissal until another skin is tapped.
    selectedSkinTheme?.let { skinTheme ->
        if (skinThemeSheetState.isVisible) {
            SkinThemePreviewBottomSheet(
                state = skinThemeSheetState,
                previews = skinTheme.previews,
                onDismiss = skinThemeSheetState::dismiss,
            )
        }
    }
}

/**
 * Fixed key "divider", so only one divider may be added per list.
 */
private fun addDivider(scope: LazyListScope) {
    scope.item(
        key = "divider",
    ) {
        Divider(
            modifier = Modifier.padding(vertical = 16.dp),
            color = BonUiTheme.colorScheme.green.neutral.stroke.subtle.`3`,
            thickness = 0.5.dp,
        )
    }
}

/**
 * Adds one full-width box that carries only the top rule and padding from infoColumnModifier.
 */
private fun addNoticeSection(scope: LazyListScope) {
    scope.item(
        key = "안내 문구",
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .infoColumnModifier()
        )
    }
}

/**
 * Composable because it reads theme colours and the local dimensions.
 */
@Composable
private fun Modifier.infoColumnModifier(
): Modifier {
    val colors = BonUiTheme.colorScheme.green.neutral.stroke.subtle.`3`
    // drawBehind comes before padding, so the line spans the whole width, padding included. For
    // example, on a 360px-wide row it runs from x=0 to x=360 at the top edge.
    return this.drawBehind {
        drawLine(
            color = colors,
            start = Offset(x = 0f, y = 0f),
            end = Offset(x = size.width, y = 0f),
            strokeWidth = 1.dp.toPx(),
        )
    }
        .padding(
            horizontal = localAppDimens.current.horizontalPadding,
            vertical = 16.dp
        )
}

/**
 * Shared by the list and the loading state, so both fill the screen with the same default
 * background.
 */
@Composable
private fun Modifier.themeSettingScreenModifier(): Modifier = this
    .fillMaxSize()
    .background(BonUiTheme.colorScheme.green.neutral.background.default)

/**
 * Shown while the selected theme is Loading; a 40dp spinner centred on the themed background.
 */
@Composable
private fun LoadingScreen(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.themeSettingScreenModifier(),
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(40.dp)
                .align(Alignment.Center)
        )
    }
}

/**
 * theme setting screen 에서 사용하는
 * seasonalTheme
 */
private fun seasonalThemeItem(
    scope: LazyListScope,
    switchState: SeasonalThemeSwitchUiState?,
    onSwitchChanged: (Boolean) -> Unit,
) {
    // With no switch state, no item is added at all, so the row vanishes instead of showing a
    // disabled switch.
    switchState ?: return
    scope.item(
        key = "seasonalTheme",
    ) {
        SeasonalThemeItem(
            checked = switchState.checked,
            enabled = switchState.enabled,
            onCheckedChange = onSwitchChanged,
        )
    }
}

/**
 * 기본 theme 설정에서 사용하는
 * basic theme [AppThemeType]
 */
private fun basicAppThemesGroup(
    scope: LazyListScope,
    selectedTheme: SelectedTheme,
    themes: ImmutableList<AppThemeType>,
    onThemeSelected: (AppThemeType) -> Unit = {},
) {
    // A basic row is marked selected only when the current selection is Basic with the same type.
    // For Skin("2"), the cast yields null, so no basic row is highlighted.
    scope.items(
        items = themes,
        key = { data -> data.basicThemeKey() },
        itemContent = { data ->
            val isSelected = (selectedTheme as? SelectedTheme.Basic)?.type == data.value
            BasicThemeItem(
                appThemeType = data.value,
                isSelected = isSelected,
                onClick = { onThemeSelected(data.value) },
            )
        },
    )
}

/**
 * skin theme
 */
private fun skinThemesGroup(
    scope: LazyListScope,
    selectedTheme: SelectedTheme,
    skinThemes: ImmutableList<SkinThemeUIModel>,
    onSkinThemeClick: (SkinThemeUIModel) -> Unit = {},
    onSkinThemeDownloadRequested: (String) -> Unit = {},
    onSkinThemeSelect: (String) -> Unit = {},
) {
    // Mirrors the basic group: a skin row is selected only when the selection is Skin with a
    // matching id. Rows are keyed by id, so ids must be unique within the list.
    scope.items(
        items = skinThemes,
        key = { data -> data.skinThemeKey() },
        itemContent = { data ->
            SkinThemeItem(
                id = data.value.id,
                thumbnailUrl = data.value.thumbnailUrl,
                name = data.value.name,
                authorName = data.value.creator,
                dueDate = data.value.downloadEndDateTime,
                isSelected = (selectedTheme as? SelectedTheme.Skin)?.id == data.value.id,
                skinDownloadState = data.value.skinDownloadState,
                onInfoClick = { onSkinThemeClick(data.value) },
                onDownloadClick = { onSkinThemeDownloadRequested(data.value.id) },
                onSelectClick = { onSkinThemeSelect(data.value.id) },
            )
        },
    )
}

/**
 * Keys basic rows by type name, so the key stays stable when the list is reordered.
 */
private fun ImmutableData<AppThemeType>.basicThemeKey(): Any = value.typeName

/**
 * Keys skin rows by id, which is the same value passed to the download and select callbacks.
 */
private fun ImmutableData<SkinThemeUIModel>.skinThemeKey(): Any = value.id

/**
 * section header
 */
private fun sectionHeader(
    scope: LazyListScope,
    text: String,
) {
    // Uses the title text itself as the key, so two headers with identical text would collide.
    scope.item(key = text) {
        SectionHeader(text = text)
    }
}

/**
 * Preview with three basic types and three skins, selecting the AUTOMATIC basic theme: that row is
 * highlighted, no skin is, and the seasonal switch shows as checked and enabled.
 */
@CalendarDefaultPreview
@Composable
private fun ThemeSettingScreenPreview(
    modifier: Modifier = Modifier,
) {
    CalendarThemeContent {
        ThemeSettingScreen(
            appThemeTypes = listOf(
                AppThemeType.AUTOMATIC,
                AppThemeType.LIGHT,
                AppThemeType.DARK,
            ).toImmutableList(),
            skinThemes = listOf(
                SkinThemeUIModel(
                    "1",
                    "",
                    name = LangMap.empty.copy("망그러진 곰", "망그러진 곰"),
                    creator = LangMap.empty.copy("샘플 작가", "샘플 작가"),
                    downloadEndDateTime = LocalDateTime.of(2026, 7, 21, 0, 0, 0),
                ),
                SkinThemeUIModel(
                    "2",
                    "",
                    name = LangMap.empty.copy("내 이름은 김햄찌", "내 이름은 김햄찌"),
                ),
                SkinThemeUIModel(
                    "3",
                    "",
                    name = LangMap.empty.copy("여행을 떠나요", "여행을 떠나요"),
                ),
            ).toImmutableList(),
            selectedTheme = SelectedTheme.Basic(AppThemeType.AUTOMATIC),
            seasonalThemeSwitchUiState = SeasonalThemeSwitchUiState(
                checked = true,
                enabled = true,
            ),
            modifier = modifier,
        )
    }
}
