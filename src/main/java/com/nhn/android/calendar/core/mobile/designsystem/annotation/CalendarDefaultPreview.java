/*
 * Annotation that bundles two Compose previews, both drawn with a background in the Korean locale,
 * one in light mode and one in night mode, so a single tag yields both renderings.
 */
package com.nhn.android.calendar.core.mobile.designsystem.annotation;

import android.content.res.Configuration;

import androidx.compose.ui.tooling.preview.Preview;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@Preview.Container({
  @Preview(
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_NO,
    locale = "ko"
  ),
  @Preview(
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    locale = "ko"
  )
})
public @interface CalendarDefaultPreview {
}
