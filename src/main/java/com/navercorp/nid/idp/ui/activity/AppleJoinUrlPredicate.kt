/*
 * Accepts a URL only when AppleLoginViewModel.isJoinSuccessUrl does; setUrlFilter pairs it with
 * AppleJoinSuccessListener.
 */
package com.navercorp.nid.idp.ui.activity

import com.navercorp.nid.idp.ui.viewmodel.AppleLoginViewModel
import com.navercorp.nid.webkit.listeners.UrlPredicate

internal class AppleJoinUrlPredicate(private val activity: NidAppleLoginActivity) : UrlPredicate {
    override fun predicate(url: String): Boolean {
        return AppleLoginViewModel.isJoinSuccessUrl(url)
    }
}
