package com.nhn.android.calendar.core.mobile.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalInspectionMode
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import java.time.LocalDate

// In previews the system date is used instead of the app's date source.
@Composable
@ReadOnlyComposable
fun getToday(): LocalDate {
    // Reading a CompositionLocal is allowed inside a ReadOnlyComposable function.
    val inspectionMode = LocalInspectionMode.current
    return if (inspectionMode) LocalDate.now() else LocalDateSupport.today()
}
