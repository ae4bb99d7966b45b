/*
 * Exposes shared sans-serif typefaces. The medium, medium-bold and bold variants are built once,
 * when the object is first used, and each getter falls back to a platform default when creation
 * failed.
 */
package com.nhn.android.calendar.core.common.support.util

import android.graphics.Typeface
import timber.log.Timber

object TypefaceUtils {
    private const val SANS_SERIF_MEDIUM_NAME = "sans-serif-medium"

    private val sansSerifTypeface = Typeface.SANS_SERIF

    @JvmStatic
    val sansSerif: Typeface
        get() = sansSerifTypeface

    @JvmStatic
    val sansSerifMedium: Typeface
        get() {
            return mediumTypeface ?: Typeface.SANS_SERIF
        }

    @JvmStatic
    val sansSerifMediumBold: Typeface
        get() {
            return mediumBoldTypeface ?: Typeface.DEFAULT_BOLD
        }

    @JvmStatic
    val sansSerifBold: Typeface
        get() {
            return sansSerifBoldTypeface ?: Typeface.DEFAULT_BOLD
        }

    /**
     * These null initializers must stay above the init block: initializers run in declaration
     * order, so placing them after it would reset the created typefaces to null.
     */
    private var mediumTypeface: Typeface? = null
    private var mediumBoldTypeface: Typeface? = null
    private var sansSerifBoldTypeface: Typeface? = null

    init {
        try {
            mediumTypeface = Typeface.create(SANS_SERIF_MEDIUM_NAME, Typeface.NORMAL)
            mediumBoldTypeface = Typeface.create(SANS_SERIF_MEDIUM_NAME, Typeface.BOLD)
            sansSerifBoldTypeface = Typeface.create(sansSerif, Typeface.BOLD)
        } catch (e: Exception) {
            Timber.w(e, "TypefacesInitializerError")
        }
    }
}
