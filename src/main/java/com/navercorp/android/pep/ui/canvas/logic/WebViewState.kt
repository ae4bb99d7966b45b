package com.navercorp.android.pep.ui.canvas.logic

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so the state can be written to a Bundle; with a 320 height and all flags false,
 * INITIAL counts as loading.
 */
@Immutable
@Parcelize
internal data class WebViewState(
    val height: Int = 320,
    val isHeightReady: Boolean = false,
    val isPageFinished: Boolean = false,
    val isLoadingDelayFinished: Boolean = false,
    val hasError: Boolean = false,
    val isDismissed: Boolean = false
) : Parcelable {
    // On error only the loading delay matters; otherwise height, page and delay must all be done.
    val isLoading: Boolean
        get() = if (hasError) !isLoadingDelayFinished
        else !isHeightReady || !isPageFinished || !isLoadingDelayFinished
    /**
     * An errored state is never visible, even after its loading delay ends.
     */
    val isVisible: Boolean
        get() = !isLoading && !hasError

    companion object {
        val INITIAL = WebViewState()
    }
}
