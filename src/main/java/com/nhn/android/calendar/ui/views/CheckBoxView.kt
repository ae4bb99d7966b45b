/*
 * Frame layout that inflates the check box layout into itself when constructed and lets callers
 * swap the drawable shown by its check image.
 */
package com.nhn.android.calendar.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import databinding.CheckBoxBinding

@StabilityInferred(parameters = 0)
class CheckBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: CheckBoxBinding

    /**
     * The binding is assigned during construction, so setCheckImageDrawable can read the lateinit
     * field without hitting an uninitialized property.
     */
    init {
        initBinding()
    }

    private fun initBinding() {
        binding = CheckBoxBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setCheckImageDrawable(drawable: Drawable) {
        binding.checkImage.setImageDrawable(drawable)
    }
}
