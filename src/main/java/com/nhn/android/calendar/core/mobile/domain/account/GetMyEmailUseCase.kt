/*
 * Resolves an email address for an account id on the injected IO dispatcher through the
 * CoroutinesUseCase base. It uses the matching external account's name if there is one, then the
 * login info converted to an email address, and finally an empty string.
 */
package com.nhn.android.calendar.core.mobile.domain.account

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.domain.login.LoginRepository
import com.nhn.android.calendar.core.model.toEmailAddress
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetMyEmailUseCase @Inject constructor(
    private val repository: ExternalAccountRepository,
    private val loginRepository: LoginRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<Long, String>(ioDispatcher) {

    override suspend fun execute(parameter: Long): String {
        val externalAccount = repository.findExternalAccount(parameter)
        // A found account whose accountName is null also falls back to the login email.
        val externalEmail = externalAccount?.accountName
        // The login email is always looked up, even when an external account email exists.
        val loginEmail = loginRepository.loginInfo?.toEmailAddress() ?: ""
        return externalEmail ?: loginEmail
    }
}
