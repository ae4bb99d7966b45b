/*
 * Collects up to three integer sticker ids, one per position 1 to 3, from responses passed to
 * applyResponse. Each slot starts at -1, which hasAllValues and the per-slot checks read as empty,
 * and keeps the first id it receives.
 */
package com.nhn.android.calendar.core.mobile.ui.model.sticker;

import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerResponse;

public class StickerUiModel {

    /**
     * Empty-slot marker, so an id that parses to -1 leaves its slot reading as empty.
     */
    private static final int UNSET = -1;

    private int firstValue = UNSET;
    private int secondValue = UNSET;
    private int thirdValue = UNSET;

    public int getFirstValue() {
        return firstValue;
    }

    public int getSecondValue() {
        return secondValue;
    }

    public int getThirdValue() {
        return thirdValue;
    }

    public boolean hasAllValues() {
        return firstValue != UNSET &&
                secondValue != UNSET &&
                thirdValue != UNSET;
    }

    public boolean hasFirstValue() {
        return firstValue != UNSET;
    }

    public boolean hasSecondValue() {
        return secondValue != UNSET;
    }

    public boolean hasThirdValue() {
        return thirdValue != UNSET;
    }

    public void applyResponse(NeoStickerResponse response) {
        // A null response, a null id or a non-numeric id such as "12a" leaves every slot
        // unchanged.
        if (response == null) return;

        String stickerId = response.getStickerId();

        if (stickerId == null) return;

        int stickerInt;

        try {
            stickerInt = Integer.parseInt(stickerId);
        } catch (NumberFormatException e) {
            return;
        }

        // Each slot is written only while still -1, so a later response for the same position is
        // ignored; positions outside 1 to 3 change nothing.
        if (response.getPosition() == 1 && firstValue == UNSET) {
            firstValue = stickerInt;
        }

        if (response.getPosition() == 2 && secondValue == UNSET) {
            secondValue = stickerInt;
        }

        if (response.getPosition() == 3 && thirdValue == UNSET) {
            thirdValue = stickerInt;
        }
    }
}
