/*
 * Parcelable pair of a view state value and a canvas height.
 */
package com.navercorp.android.pep.ui.util

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

@Immutable
@Parcelize
data class PEPViewSavedState(
    val pepViewStateValue: PEPViewStateValue,
    val canvasHeightValue: Float
) : Parcelable
