/*
 * Annotation for one Compose preview in light mode with a background and Korean locale; unlike the
 * container variants it yields exactly one rendering.
 */
package com.nhn.android.calendar.core.mobile.designsystem.annotation;

import android.content.res.Configuration;

import androidx.compose.ui.tooling.preview.Preview;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@Preview(
  showBackground = true,
  uiMode = Configuration.UI_MODE_NIGHT_NO,
  locale = "ko"
)
public @interface CalendarLightOnlyPreview {
}
