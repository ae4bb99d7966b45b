package com.navercorp.nid.legacy.util

import android.content.Context

/**
 * The one-time password that goes with a login request. The SDK ships no OTP generator, so there
 * is none to send and the request leaves the otp parameter out.
 */
object OTPUtil {
    @JvmStatic
    fun getOTP(@Suppress("UNUSED_PARAMETER") context: Context): String? = null
}
