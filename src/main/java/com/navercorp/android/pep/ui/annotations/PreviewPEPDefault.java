/*
 * Bundles two Compose previews under one annotation, both in Korean locale with a background, one
 * with night mode off and one with it on.
 */
package com.navercorp.android.pep.ui.annotations;

import android.content.res.Configuration;

import androidx.compose.ui.tooling.preview.Preview;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@Preview.Container({
        @Preview(locale = "ko", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO),
        @Preview(locale = "ko", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)})
public @interface PreviewPEPDefault {
}
