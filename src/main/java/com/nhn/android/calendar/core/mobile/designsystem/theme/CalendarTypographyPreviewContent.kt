/*
 * Renders a preview table of the calendar text styles: a header row, then one row for each style
 * found by reflection on CalendarTypography. For each declared field, it looks up a getter named
 * "get" plus the capitalized field name. It calls that getter on the instance from
 * CalendarTheme.getCalendarTypography() and draws the field name, the size, line height and
 * weight, and a sample string in that style. A field is skipped when it has no such getter or its
 * value is not a TextStyle.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

@Composable
fun CalendarTypographyPreviewContent() {
    Column {
        // The column weights 1 : 2 : 1.5 match the style rows below, so header cells line up with
        // their columns.
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text("Label", modifier = Modifier.weight(1f))
            Text(
                "Font size / Line height / Font Weight",
                modifier = Modifier.weight(2f),
            )
            Text("Example", modifier = Modifier.weight(1.5f))
        }

        Spacer(modifier = Modifier.height(10.dp))

        // Each style is read through its generated getter on CalendarTypography
        CalendarTypography::class.java.declaredFields.forEach { field ->
            val getterMethod = runCatching {
                // A field named body maps to getBody; runCatching turns a missing method into a
                // failed Result instead of a crash.
                CalendarTypography::class.java.getDeclaredMethod("get${capitalizeFirst(field.name)}")
            }

            if (getterMethod.isSuccess) {
                val textStyle =
                    getterMethod.getOrThrow().invoke(CalendarTheme.getCalendarTypography()) as? TextStyle

                if (textStyle != null) {
                    Row(
                        modifier = Modifier
                            .padding(vertical = 10.dp)
                            .fillMaxWidth()
                            .wrapContentHeight(),
                    ) {
                        Text(field.name, modifier = Modifier.weight(1f), style = textStyle)
                        Text(
                            "${textStyle.fontSize.value.toInt()} / ${textStyle.lineHeight.value.toInt()} / ${textStyle.fontWeight}",
                            modifier = Modifier.weight(2f),
                        )
                        Text(
                            text = getTypographyLabels()[field.name] ?: "샘플 문구",
                            modifier = Modifier.weight(1.5f),
                            style = textStyle,
                        )
                    }
                }
            }
        }
    }
}
