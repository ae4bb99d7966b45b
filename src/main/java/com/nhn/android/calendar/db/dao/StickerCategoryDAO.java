/*
 * Reads and writes sticker categories, keyed by CATEGORY_ID, in the database selected by
 * DbType.SHARE. Category models carry their id as a string, so update and delete parse it with
 * Integer.parseInt before filtering. A non-numeric id therefore throws NumberFormatException. The
 * download-state and sort-order updates each wrap one value in an anonymous DataModel, so only
 * that column is written.
 */
package com.nhn.android.calendar.db.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.nhn.android.calendar.db.ContentRepository;
import com.nhn.android.calendar.db.model.DataModel;
import com.nhn.android.calendar.db.model.converter.StickerCategoryConverter;
import com.nhn.android.calendar.db.schema.StickerCategorySchema;
import com.nhn.android.calendar.support.sticker.model.NeoStickerCategory;

import java.util.ArrayList;

public class StickerCategoryDAO extends BaseDAO {

    public StickerCategoryDAO() {
        super(ContentRepository.DbType.SHARE);
    }

    @Override
    protected String getTableName() {
        return "stickerCategory";
    }

    private ConditionVariables conditionForCategoryId(int categoryId) {
        return new ConditionVariables.Builder().equal(
                StickerCategorySchema.Column.CATEGORY_ID, String.valueOf(categoryId)).build();
    }

    public long insertCategory(NeoStickerCategory category) {
        // A conflicting existing row is replaced rather than making the insert fail.
        return super.insertModelOrReplace(category);
    }

    public long updateCategory(NeoStickerCategory category) {
        // Parses the model's string id to int for the filter; a non-numeric id throws
        // NumberFormatException before any update runs.
        return updateModel(category, conditionForCategoryId(Integer.parseInt(category.getCategoryId())));
    }

    public long deleteCategory(NeoStickerCategory category) {
        return delete(conditionForCategoryId(Integer.parseInt(category.getCategoryId())));
    }

    public NeoStickerCategory findByCategoryId(int categoryId) {
        return queryObject(new StickerCategoryConverter(), null, conditionForCategoryId(categoryId));
    }

    public Cursor queryByCategoryId(int categoryId) {
        // Whole-row cursor for the category, returned open; the caller must close it.
        return queryCursor(null, conditionForCategoryId(categoryId));
    }

    public ArrayList<NeoStickerCategory> findDownloadedCategories() {
        // Keeps only rows whose IS_DOWNLOAD equals the string "1" and orders them by SORT_ORDER
        // ascending.
        ConditionVariables conditions = new ConditionVariables.Builder().equal(
                StickerCategorySchema.Column.IS_DOWNLOAD, "1").orderBy(
                StickerCategorySchema.Column.SORT_ORDER, SortOrder.ASC).build();

        return selectListWithColumns(new StickerCategoryConverter(), null, conditions);
    }

    public long updateDownloadState(final int categoryId, final int value) {
        // Anonymous model whose ContentValues hold only IS_DOWNLOAD, so the update leaves every
        // other column of the category unchanged.
        DataModel model = new DataModel() {
            @Override
            public ContentValues toContentValues() {
                ContentValues values = new ContentValues();
                values.put(StickerCategorySchema.Column.IS_DOWNLOAD.getColumnName(), value);

                return values;
            }
        };

        return updateModel(model, conditionForCategoryId(categoryId));
    }

    public long updateSortOrder(final int categoryId, final int order) {
        // Same single-column pattern as updateDownloadState, here writing the SORT_ORDER that
        // findDownloadedCategories sorts by.
        DataModel model = new DataModel() {
            @Override
            public ContentValues toContentValues() {
                ContentValues values = new ContentValues();
                values.put(StickerCategorySchema.Column.SORT_ORDER.getColumnName(), order);

                return values;
            }
        };

        return updateModel(model, conditionForCategoryId(categoryId));
    }

}
