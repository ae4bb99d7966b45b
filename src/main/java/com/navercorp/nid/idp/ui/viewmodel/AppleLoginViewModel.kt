/*
 * Holds the Apple sign-in start URL and static checks that classify URLs seen during that flow.
 * The redirect check parses the URL and needs the host, the path and two query parameters to
 * match. The join checks are case-insensitive substring tests that treat null as false.
 */
package com.navercorp.nid.idp.ui.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel

internal class AppleLoginViewModel : ViewModel() {

    val url = "https://nid.login.example/login/initSns?idp_cd=apple"

    companion object {
        fun isAppleLoginRedirect(url: String?): Boolean {
            if (url == null) return false
            return runCatching {
                val uri = Uri.parse(url)
                // A URI with no host, such as a relative path, returns false from the whole
                // function. A parse failure inside runCatching also gives false.
                val host = uri.host ?: return false
                val type = uri.getQueryParameter("mode")
                val idpCd = uri.getQueryParameter("idp_cd")

                host.contains("nid.login.example") &&
                        uri.path?.contains("login.oauth") == true &&
                        type == "req_sns_xauth" &&
                        idpCd == "apple"
            }.getOrElse { false }
        }

        fun isJoinRequestUpdateUrl(url: String?) = url?.contains("inweb/join.requestupdate", true) == true

        fun isJoinSuccessUrl(url: String?) = url?.contains("inweb/join.success", true) == true
    }
}
