/*
 * Records and reads sticker usage history through a StickerHistoryDAO it owns. String sticker ids
 * are parsed with Integer.parseInt, and recent history is read back up to a caller-given count.
 */
package com.nhn.android.calendar.db.bo;

import com.nhn.android.calendar.db.dao.StickerHistoryDAO;
import com.nhn.android.calendar.support.sticker.model.StickerHistory;
import com.nhn.android.calendar.support.util.StickerUtils;

import java.util.ArrayList;

public class StickerHistoryBO {
    private StickerHistoryDAO historyDAO = new StickerHistoryDAO();

    public long insertHistory(String stickerId) {
        return this.historyDAO.recordHistory(Integer.parseInt(stickerId));
    }

    /**
     * The count is handed straight to the DAO as the number of recent entries to return.
     */
    public ArrayList<StickerHistory> getHistories(int count) {
        return this.historyDAO.findRecentHistory(count);
    }

    public void removeHistory(String stickerId) {
        int sticker_id = Integer.parseInt(stickerId);
        // Ids inside StickerUtils' special range are skipped, so they leave no history row.
        if (!StickerUtils.isInSpecialRange(sticker_id)) {
            this.historyDAO.recordHistory(sticker_id);
        }
    }
}
