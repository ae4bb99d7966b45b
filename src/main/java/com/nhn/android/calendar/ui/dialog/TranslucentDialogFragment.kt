/*
 * Dialog fragment with no frame that applies the translucent_dialog theme in onCreate. When
 * dimBackground is true, onStart passes the dialog window to ApiCompatUtils.applyDimBackground.
 * The flag is read only in onStart and is kept in a plain field.
 */
package com.nhn.android.calendar.ui.dialog

import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.nhn.android.calendar.R
import com.nhn.android.calendar.support.util.ApiCompatUtils

open class TranslucentDialogFragment : BaseDialogFragment() {

    private var dimBackground: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.translucent_dialog)
    }

    override fun onStart() {
        super.onStart()
        if (dimBackground) ApiCompatUtils.applyDimBackground(dialogWindow)
    }

    fun getDimBackground(): Boolean = dimBackground

    /**
     * Takes effect only if set before onStart runs.
     */
    fun setDimBackground(dimBackground: Boolean) {
        this.dimBackground = dimBackground
    }
}
