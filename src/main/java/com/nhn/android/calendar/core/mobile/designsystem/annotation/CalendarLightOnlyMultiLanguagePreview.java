/*
 * Annotation that groups five light-mode Compose previews with a background, identical except for
 * locale: Korean, English, Japanese and two Chinese variants written in the Android resource
 * qualifier form such as zh-rCN.
 */
package com.nhn.android.calendar.core.mobile.designsystem.annotation;

import android.content.res.Configuration;

import androidx.compose.ui.tooling.preview.Preview;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention keeps the annotation readable through reflection, not only during compilation.
 */
@Retention(RetentionPolicy.RUNTIME)
@Preview.Container({
    @Preview(
        showBackground = true,
        uiMode = Configuration.UI_MODE_NIGHT_NO,
        locale = "ko"
    ),
    @Preview(
        showBackground = true,
        uiMode = Configuration.UI_MODE_NIGHT_NO,
        locale = "en"
    ),
    @Preview(
        showBackground = true,
        uiMode = Configuration.UI_MODE_NIGHT_NO,
        locale = "ja"
    ),
    @Preview(
        showBackground = true,
        uiMode = Configuration.UI_MODE_NIGHT_NO,
        locale = "zh-rCN"
    ),
    @Preview(
        showBackground = true,
        uiMode = Configuration.UI_MODE_NIGHT_NO,
        locale = "zh-rTW"
    )
})
public @interface CalendarLightOnlyMultiLanguagePreview {
}
