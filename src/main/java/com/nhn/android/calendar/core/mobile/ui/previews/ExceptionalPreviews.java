/*
 * Applies a single preview on a background, using the 904 by 2316 px, 373 dpi values that the
 * ExceptionalDevices constant also holds.
 */
package com.nhn.android.calendar.core.mobile.ui.previews;

import androidx.compose.ui.tooling.preview.Preview;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Preview(
        device = "spec:shape=Normal,width=904,height=2316,unit=px,dpi=373",
        showBackground = true,
        name = "galaxy_fold_4_cover"
)
@Retention(RetentionPolicy.RUNTIME)
public @interface ExceptionalPreviews {
}
