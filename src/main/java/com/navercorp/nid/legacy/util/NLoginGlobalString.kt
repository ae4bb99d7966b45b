/*
 * Maps each fixed login-screen message to a string resource, which is read through a context when
 * asked.
 */
package com.navercorp.nid.legacy.util

import android.content.Context
import androidx.annotation.StringRes
import com.navercorp.nid.core.R

/**
 * Fixed messages of the login screens.
 */
enum class NLoginGlobalString(@StringRes private val resId: Int) {
    NETWORK_STATE_NOT_AVAILABLE(R.string.nid_network_not_available_dialog_message);

    /**
     * A null context gives null instead of the text.
     */
    fun getValue(context: Context?): String? = context?.getString(resId)
}
