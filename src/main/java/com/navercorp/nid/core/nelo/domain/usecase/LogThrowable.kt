/*
 * Logs an error using only the tag, with the throwable wrapped in an Exception.
 */
package com.navercorp.nid.core.nelo.domain.usecase

suspend fun logThrowable(
    tag: String,
    throwable: Throwable
) {
    NidNelo.repository.error(tag, Exception(throwable))
}
