package com.navercorp.nid.login.passkey.domain.exception

/**
 * A failed passkey step, with its type and, where kept, the failure that caused it.
 */
class PasskeyException private constructor(
    val type: PasskeyErrorType,
    cause: Throwable?,
) : Exception(type.name, cause) {
    val code: Int get() = type.code

    companion object {
        fun from(
            type: PasskeyErrorType,
            cause: Throwable? = null,
            stackTraceElements: Array<StackTraceElement>? = null,
        ): PasskeyException = PasskeyException(type, cause).apply {
            if (stackTraceElements != null) stackTrace = stackTraceElements
        }
    }
}
