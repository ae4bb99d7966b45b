package com.navercorp.nid.login.api.model

import com.navercorp.nid.login.domain.vo.NidLoginResult

/**
 * The login server's answer to one request, as the login API reads it.
 */
typealias ResponseData = NidLoginResult
