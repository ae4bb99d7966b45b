package com.navercorp.nid.nclicks

import com.navercorp.nid.log.NidLog

/**
 * Click statistics of the login screens. The statistics collector is not part of this build:
 * each click code is only written to the SDK log.
 */
object NidNClicks {
    @JvmStatic
    fun send(code: String) {
        NidLog.d("NidNClicks", "send() | code : $code")
    }
}
