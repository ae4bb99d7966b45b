/*
 * Logs info text made from the tag, two colons, then the message.
 */
package com.navercorp.nid.core.nelo.domain.usecase

suspend fun logTaggedInfo(
    tag: String,
    message: String
) {
    NidNelo.repository.info("$tag::$message")
}
