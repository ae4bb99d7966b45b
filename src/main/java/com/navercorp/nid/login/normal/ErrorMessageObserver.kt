/*
 * Passes a pair to the activity's error display, using the first element as the title and the
 * second as the text.
 */
package com.navercorp.nid.login.normal

class ErrorMessageObserver(
    private val activity: NidLoginActivity,
) : Function1<Pair<String, String>, Unit> {
    override fun invoke(
        pair: Pair<String, String>,
    ) {
        NidLoginActivity@activity.setErrorMessage(
            title = pair.first,
            text = pair.second,
        )
    }
}
