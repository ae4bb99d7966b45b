/*
 * Accepts a URL only when AppleLoginViewModel.isAppleLoginRedirect does; setUrlFilter pairs it
 * with AppleAuthRedirectListener.
 */
package com.navercorp.nid.idp.ui.activity

import com.navercorp.nid.idp.ui.viewmodel.AppleLoginViewModel
import com.navercorp.nid.webkit.listeners.UrlPredicate

internal class AppleAuthUrlPredicate(private val activity: NidAppleLoginActivity) : UrlPredicate {
    override fun predicate(url: String): Boolean {
        return AppleLoginViewModel.isAppleLoginRedirect(url)
    }
}
