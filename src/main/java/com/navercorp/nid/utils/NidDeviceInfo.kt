package com.navercorp.nid.utils

import android.content.res.Configuration
import com.navercorp.nid.NidAppContext

/**
 * What the device has attached, as the login screens need to know it.
 */
object NidDeviceInfo {
    /**
     * True when a hardware keyboard is attached and not hidden.
     */
    @JvmStatic
    fun hasExternalKeyboard(): Boolean {
        val config = NidAppContext.getCtx().resources.configuration
        return config.keyboard != Configuration.KEYBOARD_NOKEYS &&
            config.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO
    }
}
