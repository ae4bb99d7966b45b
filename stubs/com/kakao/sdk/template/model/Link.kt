// Stand-in for the Kakao SDK (not served by any registry): only the members the app calls.
package com.kakao.sdk.template.model

data class Link(
    val webUrl: String? = null,
    val mobileWebUrl: String? = null,
)
