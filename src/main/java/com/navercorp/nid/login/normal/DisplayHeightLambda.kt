/*
 * Returns the display height in pixels, read from the resources of the activity's root view
 * context.
 */
package com.navercorp.nid.login.normal

class DisplayHeightLambda(
    private val activity: NidLoginActivity,
) : Function0<Int> {
    override fun invoke(): Int {
        return NidLoginActivity@activity.binding.root.context.resources.displayMetrics.heightPixels
    }
}
