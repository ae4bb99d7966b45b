package com.navercorp.nid.login.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.navercorp.nid.login.databinding.NidViewFoundAndJoinBinding

/**
 * The find id, find password and sign-up links under the login form.
 */
class NidFoundAndJoinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val binding = NidViewFoundAndJoinBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Whether the page was opened for a real-name check, which keeps the sign-up link.
     */
    var isRealName: Boolean = false
        private set

    fun setRealName(isRealName: Boolean) {
        this.isRealName = isRealName
    }
}
