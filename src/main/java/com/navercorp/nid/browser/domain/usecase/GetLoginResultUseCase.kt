/*
 * Domain entry point that asks the repository for the raw OAuth response for an access token and
 * converts it to a LoginResult through NidWebBrowserMapper.
 */
package com.navercorp.nid.browser.domain.usecase

import com.navercorp.nid.browser.data.repository.mapper.NidWebBrowserMapper
import com.navercorp.nid.browser.domain.respository.NidWebBrowserRepository
import com.navercorp.nid.login.api.model.LoginResult

class GetLoginResultUseCase(private val nidWebBrowserRepository: NidWebBrowserRepository) {
    suspend operator fun invoke(accessToken: String): LoginResult {
        val result = nidWebBrowserRepository.getLoginResult(accessToken)
        return NidWebBrowserMapper.toLoginResult(result)
    }
}
