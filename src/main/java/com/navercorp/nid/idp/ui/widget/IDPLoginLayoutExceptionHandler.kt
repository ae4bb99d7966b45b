/*
 * Acts as the coroutine exception handler for the IDP login layout. An uncaught failure is logged
 * through NidNelo under the IDPLoginLayout tag. A popup then shows the network-unavailable message
 * and the provider error button, with the other fields empty.
 */
package com.navercorp.nid.idp.ui.widget

import android.content.Context
import com.navercorp.nid.core.R
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.idp.R as IDPR
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class IDPLoginLayoutExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val context: Context,
    private val layout: IdpLoginLayout,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        NidNelo.error("IDPLoginLayout", exception, "")
        // this.context is the constructor's Context. The parameter with the same name is the
        // coroutine context.
        val message = this.context.getString(R.string.nid_network_not_available_dialog_message)
        val button = this.context.getString(IDPR.string.nid_idp_error_popup_button)
        layout.showErrorPopup(message, button, "", "", "")
    }
}
