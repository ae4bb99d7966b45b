package com.navercorp.nid.core.cookie.domain.usecase

import com.navercorp.nid.NidCoreFeatureModule
import com.navercorp.nid.core.cookie.domain.repository.CookieRepository
import kotlinx.coroutines.runBlocking

/**
 * Cookie requests of the login SDK.
 */
class CookieUseCase(val repository: CookieRepository) {
    companion object {
        /**
         * Asks the cookie server for the browser cookie of this app; blocks the calling worker
         * thread until it answers or fails.
         */
        @JvmStatic
        fun fetchBCookie() = runBlocking {
            GetBCookieLambda(CookieUseCase(NidCoreFeatureModule.provideCookieRepository()))()
        }
    }
}
