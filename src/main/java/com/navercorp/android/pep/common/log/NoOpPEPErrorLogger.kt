/*
 * Implements PEPErrorLogger with an empty code map and discards every reported error.
 */
package com.navercorp.android.pep.common.log

object NoOpPEPErrorLogger : PEPErrorLogger {
    override val errorCodeMap: Map<String, String>
        get() = emptyMap()
    override fun logHttpError(errorCode: String, error: PEPError) = Unit
}
