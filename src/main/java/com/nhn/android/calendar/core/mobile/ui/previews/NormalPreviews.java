/*
 * Applies one unnamed preview on a background at 360 by 640 dp and 480 dpi, the same values as the
 * dpi480Spec string in DpiDevices.
 */
package com.nhn.android.calendar.core.mobile.ui.previews;

import androidx.compose.ui.tooling.preview.Preview;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Preview(device = "spec:shape=Normal,width=360,height=640,unit=dp,dpi=480", showBackground = true)
@Retention(RetentionPolicy.RUNTIME)
public @interface NormalPreviews {
}
