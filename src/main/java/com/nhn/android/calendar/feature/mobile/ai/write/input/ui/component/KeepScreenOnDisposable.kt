/*
 * Compose effect result that clears the keep-screen-on window flag from the given activity when
 * the effect is disposed.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.input.ui.component

import android.app.Activity
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult

class KeepScreenOnDisposable(private val activity: Activity?) : DisposableEffectResult {
    override fun dispose() {
        // A null activity or window skips the call, so disposing does nothing.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
