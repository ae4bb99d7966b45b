/*
 * Passes sticker inserts, deletes, updates and lookups to StickerDAO; lookups take the sticker id
 * as a string and parse it to an int first.
 */
package com.nhn.android.calendar.db.bo;

import android.database.Cursor;

import com.nhn.android.calendar.db.dao.StickerDAO;
import com.nhn.android.calendar.support.sticker.model.NeoSticker;

public class StickerBO {
	private StickerDAO stickerDao = new StickerDAO();

	public void insertSticker(NeoSticker Sticker) {
		stickerDao.insertSticker(Sticker);
	}

	public void deleteSticker(NeoSticker Sticker) {
		stickerDao.deleteSticker(Sticker);
	}

	public NeoSticker getSticker(String key) {
		// Integer.parseInt throws NumberFormatException when the key is not a decimal int.
		return stickerDao.findByStickerId(Integer.parseInt(key));
	}

	public Cursor getStickerCursor(String key) {
		// Parses the key in the same way as getSticker, then returns the DAO's cursor for that
		// sticker id.
		return stickerDao.queryByStickerId(Integer.parseInt(key));
	}

	public void updateSticker(NeoSticker Sticker) {
		stickerDao.updateSticker(Sticker);
	}
}
