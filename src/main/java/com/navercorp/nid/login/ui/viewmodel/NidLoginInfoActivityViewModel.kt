/*
 * Holds the login info screen's state: the referrer read from the launching intent, and a flag
 * that observers watch. updateSimpleLoginIdList runs updateIdStatus on viewModelScope with this
 * ViewModel and the device id, so the work is cancelled when the ViewModel is cleared. An uncaught
 * error from that coroutine goes to NidNelo under TAG instead of crashing the app.
 */
package com.navercorp.nid.login.ui.viewmodel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.login.NidLoginFeatureModule
import com.navercorp.nid.login.domain.usecase.GetIdStatusData
import com.navercorp.nid.login.domain.usecase.UpdateAccountStatus

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * ViewModel for the login info screen. Observers read isUpdateView, which starts as false; the
 * login referrer comes from the screen's intent.
 */
class NidLoginInfoActivityViewModel : ViewModel() {

    companion object {
        const val TAG = "NidLoginInfoActivityViewModel"
    }

    internal val idStatusUseCase: GetIdStatusData =
        GetIdStatusData(
            NidLoginFeatureModule.provideLoginRepository()
        )
    internal val accountStatusUseCase =
        UpdateAccountStatus(
            NidLoginFeatureModule.provideLoginRepository()
        )
    /**
     * Writable anywhere in the module, but read-only to observers through isUpdateView.
     */
    internal val updateView: MutableLiveData<Boolean> = MutableLiveData(false)
    private var loginReferrer: String? = null

    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        NidNelo.error(TAG, throwable)
    }

    val isUpdateView: LiveData<Boolean>
        get() = updateView

    fun parseIntent(intent: Intent?) {
        // A null intent or a missing extra sets the referrer to null, replacing any earlier value.
        loginReferrer = intent?.getStringExtra("login_referrer")
    }

    fun getLoginReferrer(): String? = loginReferrer

    fun updateSimpleLoginIdList(deviceId: String) {
        viewModelScope.launch(exceptionHandler) {
            updateIdStatus(this@NidLoginInfoActivityViewModel, deviceId)
        }
    }
}
