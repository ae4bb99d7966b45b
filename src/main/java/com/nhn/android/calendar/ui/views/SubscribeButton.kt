/*
 * Drives a subscribe button made of views found inside a given parent view. A single boolean flag
 * picks which label and icon are shown and which background drawable the container uses.
 * setSubscribing writes the flag and then refreshes both, and toggleSubscribing goes through it.
 */
package com.nhn.android.calendar.ui.views

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.nhn.android.calendar.R
import com.nhn.android.calendar.support.extensions.gone
import com.nhn.android.calendar.support.extensions.visible

class SubscribeButton(view: View) {
    val container = view.findViewById<ConstraintLayout>(R.id.subscribe)
    /**
     * The views are not updated at construction, so they show their layout defaults until the
     * first setSubscribing or toggleSubscribing call.
     */
    private var subscribing = false
    private val plusIcon = view.findViewById<AppCompatImageView>(R.id.plusIcon)
    private val subscribeText = view.findViewById<AppCompatTextView>(R.id.subscribeText)
    private val subscribingText = view.findViewById<AppCompatTextView>(R.id.subscribingText)

    private fun updateBackground() {
        container.setBackgroundResource(
            if (subscribing) R.drawable.subscribing_background
            else R.drawable.subscribe_background
        )
    }

    private fun updateTextVisibility() {
        if (subscribing) {
            gone(subscribeText)
            gone(plusIcon)
            visible(subscribingText)
        } else {
            visible(subscribeText)
            visible(plusIcon)
            gone(subscribingText)
        }
    }

    fun setSubscribing(subscribing: Boolean) {
        this.subscribing = subscribing
        updateTextVisibility()
        updateBackground()
    }

    fun toggleSubscribing() {
        setSubscribing(!subscribing)
    }
}
