/*
 * Keeps the WindowInsets given at construction and returns it as is whenever composition asks for
 * insets.
 */
package com.nhn.android.promotionbanner.ui.composables

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable

internal class ModalBannerSheetInsets6(
    private val insets: WindowInsets,
) {
    @Composable
    fun provideWindowInsets(): WindowInsets {
        return insets
    }
}
