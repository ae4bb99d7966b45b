/*
 * Passes sticker bookmark requests from callers to a StickerBookmarkDAO that it creates itself.
 * Sticker ids arrive as strings and are converted with Integer.parseInt, so a non-numeric id
 * throws NumberFormatException before the DAO is reached.
 */
package com.nhn.android.calendar.db.bo;

import com.nhn.android.calendar.db.dao.StickerBookmarkDAO;
import com.nhn.android.calendar.support.sticker.model.StickerBookmark;
import com.nhn.android.calendar.support.util.StickerUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class StickerBookmarkBO {
    private StickerBookmarkDAO bookmarkDAO = new StickerBookmarkDAO();

    @Inject
    public StickerBookmarkBO() {
    }

    public long findBookmarkId(String Id) {
        return this.bookmarkDAO.deleteByStickerId(Integer.parseInt(Id));
    }

    public ArrayList<StickerBookmark> getBookmarks() {
        return this.bookmarkDAO.findAllByLastUpdateDesc();
    }

    public void removeBookmark(String stickerId) {
        int sticker_id = Integer.parseInt(stickerId);
        // Ids for which StickerUtils.isInSpecialRange returns true are passed over and never reach
        // the DAO.
        if (!StickerUtils.isInSpecialRange(sticker_id)) {
            this.bookmarkDAO.insertBookmark(sticker_id);
        }
    }

    /**
     * A sticker counts as bookmarked exactly when the DAO returns a row for it.
     */
    public boolean isBookmarked(int stickerId) {
        return this.bookmarkDAO.findByStickerId(stickerId) != null;
    }
}
