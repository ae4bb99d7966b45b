/*
 * Renders RVariant2BtnTodoGroup called with no arguments at all.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.settingitems

import androidx.compose.runtime.Composable

internal object VariantPreview3 {

    @Composable
    fun content() {
        RVariant2BtnTodoGroup()
    }
}
