/*
 * Keeps one sticker id for each of three display positions, with -1 marking an empty slot.
 * buildStickerModel fills it through addSticker and uses isFull to stop early. Views read the
 * getters and has checks to decide which slots to draw.
 */
package com.nhn.android.calendar.ui.support;

import com.nhn.android.calendar.support.sticker.model.NeoSticker;

public class StickerUiModel {

	private static final int EMPTY_VALUE = -1;

	private int firstStickerId = EMPTY_VALUE;
	private int secondStickerId = EMPTY_VALUE;
	private int thirdStickerId = EMPTY_VALUE;

	//region Getter
	public int getFirstStickerId() {
		return firstStickerId;
	}

	public int getSecondStickerId() {
		return secondStickerId;
	}

	public int getThirdStickerId() {
		return thirdStickerId;
	}
	//endregion

	public boolean isFull() {
		return firstStickerId != EMPTY_VALUE && secondStickerId != EMPTY_VALUE && thirdStickerId != EMPTY_VALUE;
	}

	public boolean hasFirstSticker() {
		return firstStickerId != EMPTY_VALUE;
	}

	public boolean hasSecondSticker() {
		return secondStickerId != EMPTY_VALUE;
	}

	public boolean hasThirdSticker() {
		return thirdStickerId != EMPTY_VALUE;
	}

	/**
	 * The first sticker for a position wins, and later ones for the same position are ignored. A
	 * position outside 1 to 3 sets nothing. Example: stickers at positions 2, 2 and 1 with ids
	 * 503, 504 and 505 leave first 505, second 503 and third -1. The id string is parsed as an
	 * int, so a non-numeric id throws NumberFormatException.
	 */
	public void addSticker(NeoSticker sticker) {
		if (sticker == null) {
			return;
		}

		if (sticker.getPosition() == 1 && firstStickerId == EMPTY_VALUE) {
			firstStickerId = Integer.parseInt(sticker.getStickerId());
		}
		if (sticker.getPosition() == 2 && secondStickerId == EMPTY_VALUE) {
			secondStickerId = Integer.parseInt(sticker.getStickerId());
		}
		if (sticker.getPosition() == 3 && thirdStickerId == EMPTY_VALUE) {
			thirdStickerId = Integer.parseInt(sticker.getStickerId());
		}
	}
}
