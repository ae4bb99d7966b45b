/*
 * Holds an Int dualViewHeight and a Long selectedDate and restores them from an Intent, a Bundle
 * or a SavedStateHandle, each with caller-supplied defaults. Both values are primitives. Intent
 * and Bundle getters therefore take the default as a parameter and return it when the key is
 * missing, while the SavedStateHandle path gets a nullable result and applies the default with the
 * elvis.
 */
package com.nhn.android.calendar.core.mobile.navigation.navigator

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

data class CalendarNavigatorStartQuickStickerArgs(
    val dualViewHeight: Int,
    val selectedDate: Long,
) {
    companion object {
        /**
         * An Intent without "dualViewHeight" and a default of 0 gives dualViewHeight 0, and
         * selectedDate is still read independently of it.
         */
        fun fromIntent(intent: Intent, dualViewHeightDefaultValue: Int, selectedDateDefaultValue: Long): CalendarNavigatorStartQuickStickerArgs {
            return CalendarNavigatorStartQuickStickerArgs(
                dualViewHeight = intent.getIntExtra("dualViewHeight", dualViewHeightDefaultValue),
                selectedDate = intent.getLongExtra("selectedDate", selectedDateDefaultValue),
            )
        }

        fun fromBundle(bundle: Bundle, dualViewHeightDefaultValue: Int, selectedDateDefaultValue: Long): CalendarNavigatorStartQuickStickerArgs {
            return CalendarNavigatorStartQuickStickerArgs(
                dualViewHeight = bundle.getInt("dualViewHeight", dualViewHeightDefaultValue),
                selectedDate = bundle.getLong("selectedDate", selectedDateDefaultValue),
            )
        }

        /**
         * Both lookups are nullable and fall back to the defaults. A key stored as null also ends
         * up with the default.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle, dualViewHeightDefaultValue: Int, selectedDateDefaultValue: Long): CalendarNavigatorStartQuickStickerArgs {
            return CalendarNavigatorStartQuickStickerArgs(
                dualViewHeight = savedStateHandle.get<Int>("dualViewHeight") ?: dualViewHeightDefaultValue,
                selectedDate = savedStateHandle.get<Long>("selectedDate") ?: selectedDateDefaultValue,
            )
        }
    }
}
