/*
 * Builds a comparator that orders strings by the collation rules of the app locale.
 */
package com.nhn.android.calendar.core.common.locale

import android.content.Context
import java.text.Collator
import java.util.Comparator

fun localeCollator(context: Context): Comparator<String> {
    val collator = Collator.getInstance(LocaleInfo.getLocale(context)).apply {
        // SECONDARY strength ignores case but not accents, so "a" equals "A" but not "á".
        strength = Collator.SECONDARY
    }

    return Comparator {
            s1: String,
            s2: String,
        ->
        collator.compare(s1, s2)
    }
}
