/*
 * Builds detail-screen top bars on the shared TopBar, with a fixed close icon on the leading side.
 * The CalendarDetailTopBarEndIcon value supplies the trailing icon and its optional label, and
 * also decides which caller callback a trailing tap reaches. The previews render the Save and More
 * variants.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.designsystem.component.topbar.TopBar
import com.nhn.android.calendar.core.mobile.designsystem.component.topbar.TopBarType
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarIcons
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.ui.R

/**
 * 캘린더 상세 화면 상단 바(타이틀+닫기 등)를 공통 [TopBar]로 구성하고, 끝 아이콘은 저장 또는 더보기로 동작합니다.
 */
@Composable
fun CalendarDetailTopBar(
    @StringRes titleResId: Int,
    endIcon: CalendarDetailTopBarEndIcon,
    modifier: Modifier = Modifier,
    onLeadingClick: () -> Unit = {},
    onSaveClick: () -> Unit = {},
    onMoreClick: () -> Unit = {},
    trailingEnabled: Boolean = true,
) {
    // The title goes in as a resource-backed UiText, while both content descriptions are resolved
    // here, and a null labelResId leaves the trailing description null. A trailing tap is routed
    // by endIcon: More calls onMoreClick, Save calls onSaveClick and None does nothing, so unused
    // callbacks can keep their empty defaults.
    TopBar(
        topBarType = TopBarType.Basic,
        title = UiText.StringResource(resId = titleResId),
        leadingIcon = CalendarIcons.topbarCloseIcon,
        leadingContentDescription = stringResource(R.string.accessibility_close),
        trailingIcon = endIcon.iconResId,
        trailingContentDescription = endIcon.labelResId?.let { stringResource(id = it) },
        trailingEnabled = trailingEnabled,
        modifier = modifier,
        onLeadingClick = onLeadingClick,
        onTrailingClick = {
            when (endIcon) {
                is CalendarDetailTopBarEndIcon.More -> onMoreClick()
                is CalendarDetailTopBarEndIcon.Save -> onSaveClick()
                is CalendarDetailTopBarEndIcon.None -> Unit
            }
        },
    )
}

/**
 * Create-screen preview, with the create title and a Save icon.
 */
@CalendarDefaultPreview
@Composable
fun CalendarWritePreview() = CalendarThemeContent {
    CalendarDetailTopBar(
        titleResId = R.string.calendar_detail_title_create,
        endIcon = CalendarDetailTopBarEndIcon.Save,
    )
}

@CalendarDefaultPreview
@Composable
fun CalendarModifiyPreview() = CalendarThemeContent {
    CalendarDetailTopBar(
        titleResId = R.string.calendar_detail_title_edit,
        endIcon = CalendarDetailTopBarEndIcon.Save,
    )
}

/**
 * Management preview, with the edit title and a More icon in place of Save.
 */
@CalendarDefaultPreview
@Composable
fun CalendarManagementPreview() = CalendarThemeContent {
    CalendarDetailTopBar(
        titleResId = R.string.calendar_detail_title_edit,
        endIcon = CalendarDetailTopBarEndIcon.More,
    )
}
