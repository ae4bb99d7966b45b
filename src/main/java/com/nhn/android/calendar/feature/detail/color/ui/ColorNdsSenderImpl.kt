/*
 * Sends Nds analytics events for the color picker, all under the EVENT_ADD_CATEGORY screen.
 * sendWriteType must be called first, because it stores the write type that every other public
 * method reads. Each public send method goes through runIfEventWrite, so nothing is sent unless
 * that type is EVENT. Tab changes and color picks map to an action from the tab type and from
 * whether the chosen color is invalid.
 */
package com.nhn.android.calendar.feature.detail.color.ui

import com.nhn.android.calendar.core.mobile.model.color.CategoryColor
import com.nhn.android.calendar.core.mobile.model.write.WriteType
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import javax.inject.Inject

internal class ColorNdsSenderImpl @Inject constructor() : ColorNdsSender {

    /**
     * Set only by sendWriteType; any send call made before that reads it uninitialized and throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var writeType: WriteType

    /**
     * Gate shared by every public send method; for any WriteType other than EVENT the lambda is
     * dropped and no event goes out.
     */
    private fun runIfEventWrite(function: () -> Unit) {
        if (writeType == WriteType.EVENT) {
            function()
        }
    }

    private fun sendHeaderBackNds() {
        Nds.sendEvent(NdsEvents.Screen.EVENT_ADD_CATEGORY, NdsEvents.Category.HEADER, NdsEvents.Action.BACK)
    }

    /**
     * Action depends on tab and color validity: LIST with an invalid color sends
     * LISTVIEW_UNSELECT, and PALETTE with a valid color sends PALETTEVIEW_SELECT. Both tabs report
     * under the LIST category.
     */
    private fun sendListSelectNds(type: ColorSwitchTapType, color: CategoryColor) {
        when (type) {
            // NOT_INITIALIZED sends nothing here, as it does in sendTabNds.
            ColorSwitchTapType.NOT_INITIALIZED -> {}
            ColorSwitchTapType.LIST -> {
                when {
                    color.isInvalidColor -> Nds.sendEvent(
                        NdsEvents.Screen.EVENT_ADD_CATEGORY,
                        NdsEvents.Category.LIST,
                        NdsEvents.Action.LISTVIEW_UNSELECT
                    )
                    else -> {
                        Nds.sendEvent(
                            NdsEvents.Screen.EVENT_ADD_CATEGORY,
                            NdsEvents.Category.LIST,
                            NdsEvents.Action.LISTVIEW_SELECT
                        )
                    }
                }
            }
            ColorSwitchTapType.PALETTE -> {
                when {
                    color.isInvalidColor -> Nds.sendEvent(
                        NdsEvents.Screen.EVENT_ADD_CATEGORY,
                        NdsEvents.Category.LIST,
                        NdsEvents.Action.PALETTEVIEW_UNSELECT
                    )
                    else -> {
                        Nds.sendEvent(
                            NdsEvents.Screen.EVENT_ADD_CATEGORY,
                            NdsEvents.Category.LIST,
                            NdsEvents.Action.PALETTEVIEW_SELECT
                        )
                    }
                }
            }
        }
    }

    private fun sendHeaderSettingNds() {
        Nds.sendEvent(NdsEvents.Screen.EVENT_ADD_CATEGORY, NdsEvents.Category.HEADER, NdsEvents.Action.SETTING)
    }

    private fun sendTabNds(type: ColorSwitchTapType) {
        when (type) {
            ColorSwitchTapType.NOT_INITIALIZED -> {}
            ColorSwitchTapType.LIST -> {
                Nds.sendEvent(NdsEvents.Screen.EVENT_ADD_CATEGORY, NdsEvents.Category.TAB, NdsEvents.Action.LISTVIEW)
            }
            ColorSwitchTapType.PALETTE -> {
                Nds.sendEvent(NdsEvents.Screen.EVENT_ADD_CATEGORY, NdsEvents.Category.TAB, NdsEvents.Action.PALETTEVIEW)
            }
        }
    }

    /**
     * Sends the HEADER/BACK action, not a separate screen-view event.
     */
    override fun sendScreen() {
        runIfEventWrite { sendHeaderBackNds() }
    }

    override fun sendTabChange(colorSwitchTapType: ColorSwitchTapType) {
        runIfEventWrite { sendTabNds(colorSwitchTapType) }
    }

    /**
     * Opening the palette is recorded as the HEADER/SETTING action.
     */
    override fun sendPaletteOpen() {
        runIfEventWrite { sendHeaderSettingNds() }
    }

    override fun sendColorSelected(
        colorSwitchTapType: ColorSwitchTapType,
        categoryColor: CategoryColor
    ) {
        runIfEventWrite { sendListSelectNds(colorSwitchTapType, categoryColor) }
    }

    /**
     * Must run before the other send methods, which all read writeType.
     */
    override fun sendWriteType(writeType: WriteType) {
        this.writeType = writeType
    }
}
