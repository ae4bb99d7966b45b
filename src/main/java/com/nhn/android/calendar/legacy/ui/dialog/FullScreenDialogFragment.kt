/*
 * Makes the shared dialog fragment base open as a frameless full-screen dialog. onCreate picks the
 * no-frame style with the full-screen theme, and once the view exists, onViewCreated tints the
 * window's status bar from the theme.
 */
package com.nhn.android.calendar.legacy.ui.dialog

import android.os.Bundle
import android.view.View
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils
import com.nhn.android.calendar.core.mobile.ui.extension.applyStatusBarColor
import com.nhn.android.calendar.legacy.ui.R

open class FullScreenDialogFragment : BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if it is called before the dialog is created, which is why it
        // is called here in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.full_screen_dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateStatusBarColor()
    }

    // Tints the dialog window's status bar with the neutral background color
    private fun updateStatusBarColor() {
        dialog?.apply {
            applyStatusBarColor(
                window,
                ThemeResourceUtils.getColor(this@FullScreenDialogFragment, R.color.greenNeutralBackgroundDefault)
            )
        }
    }
}
