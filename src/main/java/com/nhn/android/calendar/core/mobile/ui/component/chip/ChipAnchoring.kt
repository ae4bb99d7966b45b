package com.nhn.android.calendar.core.mobile.ui.component.chip

/**
 * Where a chip group keeps the selected chip when it scrolls.
 */
sealed interface ChipAnchoring {
    data object CenterAnchoring : ChipAnchoring

    data object DefaultAnchoring : ChipAnchoring

    data object None : ChipAnchoring
}
