/*
 * Passes a pair's first and second values to the id-add activity's setErrorMessage.
 */
package com.navercorp.nid.login.simple

internal class IdAddErrorLambda(private val activity: NidSimpleIdAddActivity) : (Pair<String, String>) -> Unit {
    override fun invoke(value: Pair<String, String>) {
        activity.setErrorMessage(value.first, value.second)
    }
}
