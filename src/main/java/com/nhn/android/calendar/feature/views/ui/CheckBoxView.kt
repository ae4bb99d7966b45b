/*
 * Wraps an inflated check-box layout in a FrameLayout so callers can swap its check image. The
 * binding is created during construction, so setCheckImageDrawable works as soon as the view
 * exists.
 */
package com.nhn.android.calendar.feature.views.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import databinding.CheckBoxBinding

class CheckBoxView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: CheckBoxBinding

    init {
        initBinding()
    }

    private fun initBinding() {
        // Passing this as the parent attaches the inflated views directly under this FrameLayout.
        binding = CheckBoxBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    fun setCheckImageDrawable(drawable: Drawable) {
        binding.checkImage.setImageDrawable(drawable)
    }

}
