package com.navercorp.liveops.core.provider

import com.navercorp.nelo2.android.NeloLog

/**
 * UserId 값에 사용될 값을 제공해 줍니다.
 * 현재는 NELO SDK의 InstallId를 가져와 사용합니다.
 */
class DefaultUserIdProvider : UserIdProvider {

    /**
     * Read on every access, so the value is never cached here.
     */
    override fun getUserId(): String = NeloLog.getNeloInstallId()
}
