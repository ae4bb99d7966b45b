package com.navercorp.nid.idp.ext

import androidx.annotation.Keep
import com.navercorp.nid.idp.DefaultIDPViewProvider
import com.navercorp.nid.idp.NidIDPInjector
import com.navercorp.nid.login.NaverLoginSdk

/**
 * 소셜로그인을 활성화합니다.
 */
@Keep
fun NaverLoginSdk.enableSocialLogin() {
    // Only turns the flag on; nothing here sets it back to false, and the view provider is
    // injected on every call.
    NaverLoginSdk.setEnableSocialLogin(true)
    // 소셜로그인을 활성화 할 때 따라오는 Injection
    NidIDPInjector.injectIDPViewProvider(DefaultIDPViewProvider)
}

/**
 * 소셜로그인 약관팝업을 활성화합니다.
 */
@Keep
fun NaverLoginSdk.enableSocialLoginTermsPopup() {
    NaverLoginSdk.setEnableSocialLoginTermsPopup(true)
}
