/*
 * Looks up the bottom sheet behavior of the login modal's dialog. It returns null when the dialog
 * is not a BottomSheetDialog or has no design_bottom_sheet view.
 */
package com.navercorp.nid.login.ui.modal

import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetBehaviorProvider(private val view: NidLoginModalView) : () -> BottomSheetBehavior<View>? {
    override fun invoke(): BottomSheetBehavior<View>? {
        return (view.dialog as? BottomSheetDialog)?.findViewById<View>(R.id.design_bottom_sheet)
            ?.let { BottomSheetBehavior.from(it) }
    }
}
