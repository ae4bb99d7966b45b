/*
 * Refreshes the activity's view only when given true; false does nothing.
 */
package com.navercorp.nid.login.info

internal class UpdateViewOnTrueLambda(private val activity: NidLoginInfoActivity) :
    (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) activity.updateView()
    }
}
