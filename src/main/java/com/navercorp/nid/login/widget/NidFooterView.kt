package com.navercorp.nid.login.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.navercorp.nid.login.databinding.NidViewFooterBinding

/**
 * The footer of the login screens: the account and help links.
 */
class NidFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val binding = NidViewFooterBinding.inflate(LayoutInflater.from(context), this, true)
}
