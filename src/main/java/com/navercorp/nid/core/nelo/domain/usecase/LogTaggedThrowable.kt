/*
 * Logs a tagged error, wrapping the throwable in an Exception for the repository.
 */
package com.navercorp.nid.core.nelo.domain.usecase

suspend fun logTaggedThrowable(
    tag: String,
    message: String,
    throwable: Throwable
) {
    NidNelo.repository.error("$tag::$message", Exception(throwable))
}
