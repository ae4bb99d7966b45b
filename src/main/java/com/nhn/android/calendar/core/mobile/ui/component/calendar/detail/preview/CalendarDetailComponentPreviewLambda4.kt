/*
 * Assembles the full preview by stacking the three layer contents in a centred column over a theme
 * background colour. Each layer calls its object's ColumnScope render through with. This compiles
 * only because CalendarDetailLayer's content lambda supplies the ColumnScope receiver. A
 * LayerDivider sits between consecutive layers but not after the last one.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.CalendarDetailLayer
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.LayerDivider
import com.nhn.android.calendar.core.mobile.ui.R

internal object CalendarDetailComponentPreviewLambda4 {
    @Composable
    fun render() {
        Column(
            modifier = Modifier.background(BonUiTheme.colorScheme.green.neutral.background.default),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CalendarDetailLayer {
                with(CalendarDetailComponentPreviewLambda1) { render() }
            }
            LayerDivider()
            // Only the alarm layer passes a title resource; the other two layers are called
            // without one.
            CalendarDetailLayer(R.string.setting_alarm) {
                with(CalendarDetailComponentPreviewLambda2) { render() }
            }
            LayerDivider()
            CalendarDetailLayer {
                with(CalendarDetailComponentPreviewLambda3) { render() }
            }
        }
    }

}
