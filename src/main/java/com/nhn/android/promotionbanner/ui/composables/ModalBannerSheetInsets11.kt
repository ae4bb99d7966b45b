/*
 * Holds a WindowInsets value and returns that same instance unchanged from a composable call.
 */
package com.nhn.android.promotionbanner.ui.composables

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable

internal class ModalBannerSheetInsets11(
    private val insets: WindowInsets,
) {
    @Composable
    fun provideWindowInsets(): WindowInsets {
        return insets
    }
}
