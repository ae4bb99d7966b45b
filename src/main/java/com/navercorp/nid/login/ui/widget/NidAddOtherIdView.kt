package com.navercorp.nid.login.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.navercorp.nid.login.databinding.NidAddOtherIdViewBinding

/**
 * The header option of the simple-login modal that adds another account.
 */
class NidAddOtherIdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val binding = NidAddOtherIdViewBinding.inflate(LayoutInflater.from(context), this, true)
}
