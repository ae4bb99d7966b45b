package com.navercorp.nid.core.cookie.domain.repository

/**
 * Where the login SDK gets its browser cookie from.
 */
interface CookieRepository
