package com.navercorp.nid.login.api.model

import android.content.Context
import com.nhn.android.login.R

/**
 * Internal and network error codes of a login. getValue gives the text shown for the code; NONE has none.
 */
enum class LoginErrorCode(private val messageResId: Int) {
    COMMON_ERROR_NONE(0),
    COMMON_SIGNIN_EXCEPTIONAL_ERROR(R.string.nloginresource_connection_error_exceptional),
    COMMON_SIGNIN_USER_CANCEL_ERROR(R.string.nloginresource_connection_error_user_cancel),
    COMMON_SIGNIN_CONNECTION_FAIL(R.string.nloginresource_connection_error_fail),
    COMMON_SIGNIN_CONNECTION_TIMEOUT(R.string.nloginresource_connection_error_timeout),
    COMMON_NO_PEER_CERTIFICATE_ERROR(R.string.nloginresource_connection_error_certificate),
    COMMON_SIGNIN_SESSION_ERROR(R.string.nloginresource_connection_error_session),
    COMMON_SIGNIN_XML_PARSING_ERROR(R.string.nloginresource_connection_error_parsing);

    fun getValue(context: Context): String = if (messageResId == 0) "" else context.getString(messageResId)
}
