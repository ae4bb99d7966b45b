/*
 * Wraps a detail-screen section in a full-width column with the theme's horizontal padding,
 * optionally headed by top spacing and a section title before the caller's content.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.nhn.android.calendar.core.compose.common.VSpacer
import com.nhn.android.calendar.core.mobile.designsystem.component.settingitems.SectionTitle
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.designsystem.dimen.Dimens

/**
 * 캘린더 상세 화면의 섹션 레이아웃입니다. [titleResId]가 있으면 위에 섹션 제목을 표시합니다.
 */
@Composable
fun CalendarDetailLayer(
    @StringRes titleResId: Int? = null,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = CalendarTheme.appDimens.horizontalPadding),
    ) {
        // With a null titleResId neither the spacer nor the title is emitted, so the content
        // starts at the column's top edge.
        if (titleResId != null) {
            VSpacer(Dimens.sectionTopSpacing)
            SectionTitle(
                stringResource(id = titleResId),
                Modifier.fillMaxWidth(),
            )
        }
        // Content runs in the ColumnScope after any title, so its children stack below the heading
        // with the same padding.
        content()
    }
}
