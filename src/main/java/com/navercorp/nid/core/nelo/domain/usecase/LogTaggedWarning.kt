/*
 * Sends a warning whose text joins the tag and message with "::".
 */
package com.navercorp.nid.core.nelo.domain.usecase

suspend fun logTaggedWarning(
    tag: String,
    message: String
) {
    NidNelo.repository.warn("$tag::$message")
}
