/*
 * Holds a bottom sheet's current value and an anchor-position flag as a Parcelable, so the sheet's
 * state can be saved.
 */
package com.nhn.android.calendar.feature.common.ui.compose.sheet

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import qi.d_2

@d_2
@StabilityInferred(parameters = 1)
data class TopBarIntegrationBottomSheetSavedData(
    val currentValue: ExpandableLayoutController,
    val relativeAnchorPositionForSheetContent: Boolean,
) : Parcelable
