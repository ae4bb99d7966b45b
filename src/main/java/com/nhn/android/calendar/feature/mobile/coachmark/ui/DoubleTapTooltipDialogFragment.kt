/*
 * Shows the double-tap tooltip as a guide in a dialog that closes on any tap. newInstance binds
 * the fragment to the DOUBLE_TAP_TOOLTIP guide through withGuide. A tap on the root view calls
 * completeGuide.
 */
package com.nhn.android.calendar.feature.mobile.coachmark.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.nhn.android.calendar.feature.mobile.coachmark.R
import com.nhn.android.calendar.feature.mobile.coachmark.databinding.FragmentDoubleTapTooltipBinding

class DoubleTapTooltipDialogFragment : GuideFragment() {

    private lateinit var binding: FragmentDoubleTapTooltipBinding

    /**
     * Uses the same dialog style as the schedule coach mark.
     */
    override fun getThemeResId() = R.style.coachmark_dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTranslucentStatusBar(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDoubleTapTooltipBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The whole surface is the tap target, so the guide ends wherever the user touches.
        view.setOnClickListener { completeGuide() }
    }

    companion object {

        @JvmStatic
        fun newInstance() = GuideFragment.withGuide(
            DoubleTapTooltipDialogFragment(), GuideManager.Guide.DOUBLE_TAP_TOOLTIP
        )
    }
}
