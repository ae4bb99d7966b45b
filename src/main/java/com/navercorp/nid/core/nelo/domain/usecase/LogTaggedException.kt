/*
 * Logs an error whose text is tag::message, e.g. "Auth::fail".
 */
package com.navercorp.nid.core.nelo.domain.usecase

suspend fun logTaggedException(
    tag: String,
    message: String,
    exception: Exception
) {
    NidNelo.repository.error("$tag::$message", exception)
}
