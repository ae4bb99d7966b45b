/*
 * Holds one IDP status as non-null strings, with an empty string standing for any value the server
 * left out.
 */
package com.navercorp.nid.idp.domain.model

data class NidIDPStatus(
    val status: String,
    val message: String,
    val buttonText: String,
    val cancelButtonText: String,
    val contactUsButtonText: String,
    val contactUsLink: String,
    val timestamp: String,
)
