/*
 * Supplies the current display height in pixels, read from the root view's resources on every
 * call.
 */
package com.navercorp.nid.login.ui.modal

class ScreenHeightProvider(private val view: NidLoginModalView) : () -> Int {
    override fun invoke(): Int = view.binding.root.context.resources.displayMetrics.heightPixels
}
