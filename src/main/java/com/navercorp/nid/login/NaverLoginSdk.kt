package com.navercorp.nid.login

import androidx.annotation.Keep
import com.navercorp.nid.idp.domain.usecase.IDProviderAction

/**
 * Settings of the login SDK, set by the service through initialize and the enable extensions.
 */
@Keep
object NaverLoginSdk {
    private var serviceCode: String = ""
    private var version: String = ""
    private var fidoVersion: String = ""
    private var notInitialized = false
    private var enableSocialLogin = false
    private var enableSocialLoginTermsPopup = false
    private var enableAutofill = false
    private var enableModalViewAutofill = false

    /**
     * Social login providers; each stays null until the service hands one in.
     */
    @JvmStatic var googleIDProvider: IDProviderAction? = null
    @JvmStatic var lineIDProvider: IDProviderAction? = null
    @JvmStatic var facebookIDProvider: IDProviderAction? = null

    /**
     * Told whether moving the old login preferences to the current store went through.
     */
    interface MigrationCallback {
        fun onResult(isSuccess: Boolean)
    }

    @JvmStatic fun getServiceCode(): String = serviceCode

    @JvmStatic fun setServiceCode(svc: String) {
        serviceCode = svc
    }

    @JvmStatic fun getVersion(): String = version

    @JvmStatic fun setVersion(version: String) {
        this.version = version
    }

    @JvmStatic fun getFidoVersion(): String = fidoVersion

    @JvmStatic fun isNotInitialized(): Boolean = notInitialized

    @JvmStatic fun setNotInitialized(notInitialized: Boolean) {
        this.notInitialized = notInitialized
    }

    @JvmStatic fun isEnableSocialLogin(): Boolean = enableSocialLogin

    @JvmStatic fun setEnableSocialLogin(enable: Boolean) {
        enableSocialLogin = enable
    }

    @JvmStatic fun isEnableSocialLoginTermsPopup(): Boolean = enableSocialLoginTermsPopup

    @JvmStatic fun setEnableSocialLoginTermsPopup(enable: Boolean) {
        enableSocialLoginTermsPopup = enable
    }

    @JvmStatic fun isEnableAutofill(): Boolean = enableAutofill

    @JvmStatic fun setEnableAutofill(enable: Boolean) {
        enableAutofill = enable
    }

    @JvmStatic fun isEnableModalViewAutofill(): Boolean = enableModalViewAutofill

    @JvmStatic fun setEnableModalViewAutofill(enable: Boolean) {
        enableModalViewAutofill = enable
    }

    /**
     * True once social login is on and at least one provider was handed in.
     */
    @JvmStatic fun isIDPInitialized(): Boolean =
        enableSocialLogin && (googleIDProvider != null || lineIDProvider != null || facebookIDProvider != null)
}
