/*
 * Wraps the view-based TintSwitchCompat for Compose. The factory builds it once, update pushes the
 * caller's checked value into it on every recomposition, and user toggles flow back out through
 * onCheckedChange.
 */
package com.nhn.android.calendar.feature.mobile.setting.base.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.nhn.android.calendar.core.mobile.ui.view.TintSwitchCompat

@Composable
fun SettingTintSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    AndroidView(
        factory = { context ->
            TintSwitchCompat(context).apply {
                setOnCheckedChangeListener { _, isChecked -> onCheckedChange(isChecked) }
                setChecked(checked)
            }
        },
        modifier = modifier,
        update = { it.setChecked(checked) },
    )
}
