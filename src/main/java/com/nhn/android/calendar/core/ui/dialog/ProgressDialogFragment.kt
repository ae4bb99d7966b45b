/*
 * Shows a progress dialog built from the progress_dialog layout with a transparent window
 * background, and lets callers show or dismiss it through a fragment's child fragment manager or a
 * given FragmentManager. Show and dismiss both use the class's simple name as the tag, so dismiss
 * finds what show added on the same manager. A dismiss with no matching dialog does nothing.
 */
package com.nhn.android.calendar.core.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.nhn.android.calendar.core.ui.R
import kotlin.jvm.JvmStatic

class ProgressDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a context the default DialogFragment dialog is returned, so the layout, cancel
        // settings and transparent background are not applied.
        context?.let {
            val dialog = Dialog(it)
            dialog.setContentView(R.layout.progress_dialog)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            // The transparent background leaves only the layout's own content visible instead of
            // the default window frame.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            return dialog
        } ?: return super.onCreateDialog(savedInstanceState)
    }

    companion object {
        /**
         * Searches only the fragment's child manager, so it finds a dialog shown through
         * show(fragment) on that same fragment.
         */
        @JvmStatic
        fun dismiss(fragment: Fragment) {
            (fragment.childFragmentManager.findFragmentByTag(ProgressDialogFragment::class.java.simpleName) as? ProgressDialogFragment)
                ?.dismiss()
                ?: return
        }

        @JvmStatic
        fun show(fragment: Fragment): DialogFragment {
            // Each call adds a new instance under the shared tag, and dismiss by tag closes only
            // the one findFragmentByTag returns.
            val dialog = ProgressDialogFragment()
            dialog.show(fragment.childFragmentManager, ProgressDialogFragment::class.java.simpleName)
            return dialog
        }

        @JvmStatic
        fun show(fragmentManager: FragmentManager): DialogFragment {
            val dialog = ProgressDialogFragment()
            dialog.show(fragmentManager, ProgressDialogFragment::class.java.simpleName)
            return dialog
        }

        @JvmStatic
        fun dismiss(fragmentManager: FragmentManager) {
            (fragmentManager.findFragmentByTag(ProgressDialogFragment::class.java.simpleName) as? ProgressDialogFragment)
                ?.dismiss()
                ?: return
        }
    }
}
