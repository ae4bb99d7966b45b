/*
 * Every method ends in Snackbar.make on the given view plus show, and show only forwards to
 * showSnackbarText. @JvmStatic lets Java callers skip INSTANCE.
 */
package com.nhn.android.calendar.legacy.ui

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils

/**
 * Snackbars anchored to a view of the current screen.
 */
object AppSnackbar {

    @JvmStatic
    fun show(view: View, text: CharSequence, duration: Int) {
        showSnackbarText(view, text, duration)
    }

    /**
     * Java also gets a two-argument form that uses LENGTH_SHORT.
     */
    @JvmStatic
    @JvmOverloads
    fun showSnackbarRes(view: View, @StringRes resId: Int, duration: Int = Snackbar.LENGTH_SHORT) {
        Snackbar.make(view, resId, duration).show()
    }

    @JvmStatic
    fun showSnackbarText(view: View, text: CharSequence, duration: Int) {
        Snackbar.make(view, text, duration).show()
    }

    /**
     * ResourceUtils.fromHtml turns the string resource into styled text, which is shown for
     * LENGTH_SHORT.
     */
    @JvmStatic
    fun showQuickStickerSettingSnackbar(view: View) {
        Snackbar.make(view, ResourceUtils.fromHtml(R.string.quick_sticker_setting_message), Snackbar.LENGTH_SHORT).show()
    }
}
