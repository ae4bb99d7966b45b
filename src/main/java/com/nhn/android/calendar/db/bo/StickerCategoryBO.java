/*
 * Forwards sticker category reads and writes to a StickerCategoryDAO it owns. String category ids
 * are parsed to int before each DAO call, so malformed ids throw NumberFormatException. Inserts,
 * upserts and state or order updates return the DAO's long result unchanged.
 */
package com.nhn.android.calendar.db.bo;

import android.database.Cursor;

import com.nhn.android.calendar.db.dao.StickerCategoryDAO;
import com.nhn.android.calendar.support.sticker.model.NeoStickerCategory;

public class StickerCategoryBO {
    private StickerCategoryDAO categoryDAO = new StickerCategoryDAO();

    public long insertCategory(NeoStickerCategory category) {
        return this.categoryDAO.insertCategory(category);
    }

    public void updateCategory(NeoStickerCategory category) {
        this.categoryDAO.insertCategory(category);
    }

    public NeoStickerCategory getCategory(String id) {
        return this.categoryDAO.findByCategoryId(Integer.parseInt(id));
    }

    /**
     * The Cursor is returned as is, so the caller owns it and must close it.
     */
    public Cursor getCategoryCursor(String id) {
        return this.categoryDAO.queryByCategoryId(Integer.parseInt(id));
    }

    public long saveCategory(NeoStickerCategory category) {
        return this.categoryDAO.upsertCategory(category);
    }

    /**
     * Only the download state column is changed, looked up by the parsed category id.
     */
    public long updateCategoryState(String id, int state) {
        return this.categoryDAO.updateDownloadState(Integer.parseInt(id), state);
    }

    public long updateCategoryOrder(String id, int order) {
        return this.categoryDAO.updateSortOrder(Integer.parseInt(id), order);
    }
}
