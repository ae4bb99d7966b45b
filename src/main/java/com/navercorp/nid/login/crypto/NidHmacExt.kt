package com.navercorp.nid.login.crypto

import com.navercorp.nid.crypto.NidHmac

/**
 * The login request signature over the query string as it stands, without URL-encoding it first.
 */
fun NidHmac.loginHmacSignatureWithoutUrlEncoder(query: String, consumerSecret: String, tokenSecret: String?): String =
    sign(query, consumerSecret, tokenSecret)
