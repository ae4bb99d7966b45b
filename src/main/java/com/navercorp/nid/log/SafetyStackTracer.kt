package com.navercorp.nid.log

/**
 * Writes a caught exception to the SDK log instead of letting it out.
 */
object SafetyStackTracer {
    @JvmStatic
    fun print(tag: String?, throwable: Throwable?) {
        NidLog.w(tag, throwable)
    }
}
