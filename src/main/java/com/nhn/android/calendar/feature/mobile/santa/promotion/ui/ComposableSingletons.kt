/*
 * Stores three composable lambdas that render CalendarSantaPromotionButton in its default state,
 * its loading state, and its loading state with the leading icon hidden. Each lambda centers the
 * button in a Box sized by getContainerWidth() and getContainerHeight(), so every variant takes
 * the same space.
 */
package com.nhn.android.calendar.feature.mobile.santa.promotion.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Promotion button contents, each laid out in a box of the button's container size.
internal object ComposableSingletons {
    /**
     * Sets both leadingIconHidden and loading, so the button shows the loading state without its
     * leading icon.
     */
    val loadingWithoutLeadingIcon: @Composable () -> Unit = {
        Box(
            modifier = Modifier.size(width = getContainerWidth(), height = getContainerHeight()),
            contentAlignment = Alignment.Center,
        ) {
            CalendarSantaPromotionButton(
                leadingIconHidden = true,
                loading = true,
            )
        }
    }

    val defaultButton: @Composable () -> Unit = {
        Box(
            modifier = Modifier.size(width = getContainerWidth(), height = getContainerHeight()),
            contentAlignment = Alignment.Center,
        ) {
            // Every parameter keeps the button's own default.
            CalendarSantaPromotionButton()
        }
    }

    /**
     * Leaves leadingIconHidden at the button's default, which is where this variant differs from
     * loadingWithoutLeadingIcon.
     */
    val loadingButton: @Composable () -> Unit = {
        Box(
            modifier = Modifier.size(width = getContainerWidth(), height = getContainerHeight()),
            contentAlignment = Alignment.Center,
        ) {
            CalendarSantaPromotionButton(
                loading = true,
            )
        }
    }
}
