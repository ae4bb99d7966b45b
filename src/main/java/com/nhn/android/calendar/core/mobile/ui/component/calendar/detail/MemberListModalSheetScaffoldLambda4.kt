/*
 * Adds empty vertical space of height Dimens.listBottomSpacing inside a lazy list item; it draws
 * nothing, and the height is its only setting.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.nhn.android.calendar.designsystem.dimen.Dimens

internal object MemberListModalSheetScaffoldLambda4 {

    @Composable
    fun LazyItemScope.renderSpacer() {
        Spacer(Modifier.height(Dimens.listBottomSpacing))
    }
}
