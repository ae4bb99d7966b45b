/*
 * Shows a full-screen transparent tooltip that pops in its tooltip layout and logs a screen
 * impression when created. Tapping the tooltip posts TooltipClick with isEdit true. Tapping
 * anywhere else posts isEdit false and logs a SETTING event. Both paths pop the layout out and
 * dismiss only in the animation's callback.
 */
package com.nhn.android.calendar.feature.mobile.sticker.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.sticker.QuickStickerEvent
import com.nhn.android.calendar.legacy.ui.dialog.TransparentDialogFragment
import com.nhn.android.calendar.legacy.ui.util.FadeUtils
import tooltipbinding.DialogStickerTooltipBinding

class StickerTooltipDialogFragment : TransparentDialogFragment() {

    private lateinit var binding: DialogStickerTooltipBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFullScreen(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogStickerTooltipBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The root listener handles taps outside the tooltip, because tooltipLayout gets its own
        // click listener and consumes its own taps.
        view.setOnClickListener(this::onClick)

        FadeUtils.popIn(view = binding.tooltipLayout)

        logImpression()

        setupClickListener()
    }

    private fun setupClickListener() {
        binding.tooltipLayout.setOnClickListener(::onTooltipClicked)
    }

    private fun onTooltipClicked(view: View) {
        com.nhn.android.calendar.legacy.event.LegacyEventBus.post(QuickStickerEvent.TooltipClick(isEdit = true))

        dismissWithAnimation()
    }

    private fun logImpression() {
        Nds.sendScreen(ndsScreen)
    }

    private fun logSettingClick() {
        Nds.sendEvent(ndsScreen, NdsEvents.Category.TOOLTIP_STICKER, NdsEvents.Action.SETTING)
    }

    /**
     * A single screen constant shared by the impression log and the setting-click log, so both
     * report the same screen.
     */
    private val ndsScreen: NdsEvents.Screen
        get() = NdsEvents.Screen.QUICK_STICKER_TOOLTIP

    private fun onClick(view: View) {
        com.nhn.android.calendar.legacy.event.LegacyEventBus.post(QuickStickerEvent.TooltipClick(isEdit = false))

        dismissWithAnimation()

        // Logged immediately, while the pop-out animation from dismissWithAnimation is still
        // running.
        logSettingClick()
    }

    private fun dismissWithAnimation() {
        FadeUtils.popOut(view = binding.tooltipLayout) {
            dismissFragment()
        }
    }

    private fun dismissFragment() {
        // Allowing state loss lets the deferred dismissal run even if the host has already saved
        // its state by the time the animation ends.
        dismissAllowingStateLoss()
    }
}
