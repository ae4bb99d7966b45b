package com.navercorp.nid.login.api.model

/**
 * The login server's answer to one request: the HTTP status and the body as text.
 */
class ResponseData(
    @JvmField val statusCode: Int,
    @JvmField val content: String?,
)
