/*
 * Passes a plain message to the NidNelo repository's info log.
 */
package com.navercorp.nid.core.nelo.domain.usecase

suspend fun logInfo(
    message: String
) {
    NidNelo.repository.info(message)
}
