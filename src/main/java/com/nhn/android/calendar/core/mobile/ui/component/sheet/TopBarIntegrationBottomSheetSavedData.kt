/*
 * Parcelable snapshot of the sheet's current value and a flag, written and restored by the state's
 * Saver.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TopBarIntegrationBottomSheetSavedData(

    val currentValue: TopBarIntegrationBottomSheetValue,

    val relativeAnchorPositionForSheetContent: Boolean,

) : Parcelable
