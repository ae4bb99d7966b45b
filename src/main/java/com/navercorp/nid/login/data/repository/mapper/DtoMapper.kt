/*
 * Converts the login server's JSON DTOs into domain VOs, turning nulls into defaults so the VOs
 * need fewer null checks. The LoginInfo and UserInfo mappers accept a missing part and still yield
 * a VO; a missing timestamp becomes 0.
 */
package com.navercorp.nid.login.data.repository.mapper

import com.navercorp.nid.login.api.model.LoginResult as ApiLoginResult
import com.navercorp.nid.login.data.remote.dto.LoginResult
import com.navercorp.nid.login.domain.vo.NidLoginInfo
import com.navercorp.nid.login.domain.vo.NidOAuth
import com.navercorp.nid.login.domain.vo.NidRSAKey
import com.navercorp.nid.login.domain.vo.NidUserInfo

/**
 * A missing result code reads as an unknown failure.
 */
internal fun LoginResult.LoginInfo?.toVO() = NidLoginInfo(
    code = ApiLoginResult.LoginResultType.fromString(this?.result),
    title = this?.title,
    text = this?.text,
    inAppUrl = this?.inAppUrl,
    redirectUrl = this?.redirectUrl,
    timestamp = this?.timestamp ?: 0L,
)

/**
 * The id the user typed stands in for an effective id the answer lacks.
 */
internal fun LoginResult.UserInfo?.toVO(userInputId: String = "") = NidUserInfo(
    effectiveId = this?.effectiveId ?: userInputId,
    naverFullId = this?.naverFullId.orEmpty(),
    idNo = this?.idNo,
    idType = this?.idType,
    confidentialId = this?.confidentialId,
)

/**
 * Unlike the LoginInfo and UserInfo mappers, this mapper and the RsaKey one need a non-null
 * receiver, so the caller must check for an absent oAuth or rsaKey block. Null strings inside the
 * block become empty strings.
 */
internal fun LoginResult.OAuth.toVO() = NidOAuth(token = token.orEmpty(), tokenSecret = tokenSecret.orEmpty())

internal fun LoginResult.RsaKey.toVO() = NidRSAKey(n = n.orEmpty(), e = e.orEmpty(), key = key.orEmpty(), sessionKey = sessionKey.orEmpty())
