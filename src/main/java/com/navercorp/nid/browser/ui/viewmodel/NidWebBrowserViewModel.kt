/*
 * Runs a login-token exchange off the main thread and exposes its outcome to the UI.
 * getLoginResult hands the token to GetLoginResultUseCase on Dispatchers.Default. A non-null
 * result goes to NidLoginProcess and may set the loggedIn flag, while a thrown error is routed to
 * errorHandling. Either way isLoginCompleted ends up true, so an observer should wait for it
 * before reading isLoggedIn().
 */
package com.navercorp.nid.browser.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.browser.NidWebBrowserFeatureModule
import com.navercorp.nid.browser.domain.usecase.GetLoginResultUseCase
import com.navercorp.nid.core.R
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.NidLoginProcess
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class NidWebBrowserViewModel: ViewModel() {

    private val loginResultUseCase: GetLoginResultUseCase = GetLoginResultUseCase(NidWebBrowserFeatureModule.provideNidWebBrowserRepository())
    /**
     * Set to false in init, so observers see a defined value before any request finishes.
     */
    private val loginCompleted = MutableLiveData<Boolean>()
    val isLoginCompleted: LiveData<Boolean> get() = loginCompleted

    /**
     * Only a successful result sets this to true; a non-null result that reports failure leaves
     * the previous value unchanged.
     */
    private var loggedIn: Boolean = false

    fun isLoggedIn(): Boolean {
        return loggedIn
    }

    init {
        loginCompleted.value = false
    }

    fun getLoginResult(loginToken: String) {

        // Logs only the token's length, not its contents.
        NidLog.d(TAG, """
            getLoginResult()
            loginToken length : ${loginToken.length}
        """.trimIndent())

        viewModelScope.launch(Dispatchers.Default) {

            runCatching {

                loginResultUseCase.invoke(
                    requestParam = loginToken
                )

            }.onSuccess {

                NidLog.d(TAG, """
                    getLoginResult()
                    loginResult : $it
                """.trimIndent())

                if (it == null) {

                    loggedIn = false

                } else {

                    NidLoginProcess.processAfterFindIdLogin(it)

                    NidLog.d(TAG, "isLoginSuccess : ${it.isLoginSuccess()}")
                    if (it.isLoginSuccess()) {

                        loggedIn = it.isLoginSuccess()

                    }

                }

                // postValue is required here because this block runs on a background dispatcher,
                // and LiveData.setValue must be called on the main thread.
                loginCompleted.postValue(true)

            }.onFailure {

                it.printStackTrace()

                // Completion is signalled on failure too, so an observer still learns that the
                // request ended.
                loginCompleted.postValue(true)

                loggedIn = false

                errorHandling(it)

            }

        }

    }

    // Shows a network toast when the host can't be resolved, otherwise reports the error.
    private fun errorHandling(throwable: Throwable) {

        if (throwable is UnknownHostException) {

            NidAppContext.toast(R.string.nid_network_not_available_dialog_message)

        } else {

            NidNelo.error("NidWebBrowserViewModel::errorHandling()", throwable)

        }

    }

    companion object {
        const val TAG = "NidWebBrowserViewModel"
    }

}
