package com.navercorp.nid.account

/**
 * Id forms of a login account: the full id ("id@naver.com"), the effective id ("id") and group
 * ids, which carry a domain of their own ("id@group").
 */
object NaverAccount {
    private const val NAVER_EMAIL = "@naver.com"

    @JvmStatic
    fun getRidOfNaverEmail(fullId: String?): String? =
        if (fullId != null && fullId.endsWith(NAVER_EMAIL, ignoreCase = true)) fullId.dropLast(NAVER_EMAIL.length) else fullId

    @JvmStatic
    fun isGroupId(id: String?): Boolean = getRidOfNaverEmail(id)?.contains('@') == true

    @JvmStatic
    fun getEffectiveIdFromFullId(fullId: String?): String? = getRidOfNaverEmail(fullId)?.substringBefore('@')
}
