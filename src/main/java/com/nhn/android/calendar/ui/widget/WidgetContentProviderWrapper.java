/*
 * A process-wide singleton that reaches the app's widget content provider through a
 * ContentResolver, offering reads and writes for stickers, sticker categories, settings and
 * repetitions. Each call builds its URI by appending a WIDGET_URI path to a base content URI made
 * from the package name. Reads go through query and then queryForObject, which converts only the
 * first row with a Converter and closes the cursor. Writes pass ContentValues and where strings
 * straight to the resolver. getInstance must run before any other method, because it sets baseUri.
 */
package com.nhn.android.calendar.ui.widget;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.common.schedule.ScheduleUiResourceLoader;
import com.nhn.android.calendar.common.schedule.loader.cursor.MainProcessCursorLoader;
import com.nhn.android.calendar.db.model.DataModel;
import com.nhn.android.calendar.db.model.Repetition;
import com.nhn.android.calendar.db.model.converter.Converter;
import com.nhn.android.calendar.db.model.converter.RepetitionConverter;
import com.nhn.android.calendar.db.model.converter.StickerCategoryConverter;
import com.nhn.android.calendar.db.model.converter.StickerConverter;
import com.nhn.android.calendar.db.model.converter.StringConverter;
import com.nhn.android.calendar.db.schema.StickerCategorySchema;
import com.nhn.android.calendar.db.schema.StickerSchema;
import com.nhn.android.calendar.support.sticker.model.NeoSticker;
import com.nhn.android.calendar.support.sticker.model.NeoStickerCategory;
import com.nhn.android.calendar.ui.widget.WidgetContentProvider.WIDGET_URI;

import javax.annotation.Nullable;

import timber.log.Timber;

public class WidgetContentProviderWrapper {
    private static WidgetContentProviderWrapper instance = null;
    private static final Object lock = new Object();
    /**
     * Static and set once, inside the first getInstance call; until then it is null.
     */
    private static Uri baseUri;
    private ContentResolver resolver;
    ScheduleUiResourceLoader uiResourceLoader;


    /**
     * Keeps only the resolver of the given context; getInstance passes the application context, so
     * the singleton holds no shorter-lived context.
     */
    private WidgetContentProviderWrapper(Context context) {
        resolver = context.getContentResolver();
        this.uiResourceLoader = new ScheduleUiResourceLoader(new MainProcessCursorLoader());
    }

    public static WidgetContentProviderWrapper getInstance(Context context) {
        // Locking ensures that only one instance is created when several threads call at once;
        // later calls ignore their context argument and return the first instance.
        synchronized (lock) {
            if (instance == null) {
                instance = new WidgetContentProviderWrapper(context.getApplicationContext());
                baseUri = Uri.parse("content://" + context.getPackageName());
            }
            return instance;
        }
    }


    @Nullable
    private <T> T readFirstRow(Converter<T> converter, @NonNull Cursor cursor) {
        // An empty cursor yields null instead of a converted row, and any rows after the first are
        // ignored.
        if (!cursor.moveToFirst()) {
            return null;
        }
        return converter.populate(cursor);
    }

    private boolean isEmptyArgs(Object... args) {
        return args == null || args.length == 0;
    }

    /**
     * Converts each argument with String.valueOf, so a long id 42 becomes "42" and a null element
     * becomes "null"; a null or empty array yields null selection args.
     */
    private String[] toSelectionArgs(Object... args) {
        if (isEmptyArgs(args)) {
            return null;
        }
        String[] selectionArgs = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            selectionArgs[i] = String.valueOf(args[i]);
        }
        return selectionArgs;
    }

    @Nullable
    private Cursor query(WIDGET_URI widgetUri, String[] selectionArgs) {
        // Projection, selection and sort order are all null, so only the path and the
        // selectionArgs reach the provider.
        return resolver.query(Uri.withAppendedPath(baseUri, widgetUri.getPath()), null, null, selectionArgs, null);
    }

    @Nullable
    private <T> T queryForObject(Converter<T> converter, @Nullable Cursor cursor) {
        if (cursor == null) {
            return null;
        }

        // Any conversion failure is logged and returned as null, and the finally block closes the
        // cursor on every path, so callers never hold an open cursor.
        try {
            return readFirstRow(converter, cursor);
        } catch (Exception e) {
            Timber.e(e, "widget queryForObject error");
            return null;
        } finally {
            cursor.close();
        }
    }

    public long deleteStickerBookmark(String where) {
        // The where string goes to the provider as-is with null selection args; the resolver's int
        // row count is widened to long.
        return resolver.delete(Uri.withAppendedPath(baseUri, WIDGET_URI.DELETE_STICKER_BOOKMARK.getPath()), where, null);
    }

    public long deleteStickerHistory(String where) {
        return resolver.delete(Uri.withAppendedPath(baseUri, WIDGET_URI.DELETE_STICKER_HISTORY.getPath()), where, null);
    }

    @Nullable
    public Repetition selectRepetition(long eventId) {
        // The event id travels as the single selection arg; a null result covers no row, a null
        // cursor, and a conversion error.
        Cursor cursor = query(WIDGET_URI.SELECT_REPETITION, toSelectionArgs(eventId));
        return queryForObject(new RepetitionConverter(), cursor);
    }

    @Nullable
    public String getSetting(String keyId) {
        Cursor cursor = query(WIDGET_URI.GET_SETTING, toSelectionArgs(keyId));
        return queryForObject(new StringConverter(), cursor);
    }

    public Uri insertStickerCategory(NeoStickerCategory category) {
        return resolver.insert(Uri.withAppendedPath(baseUri, WIDGET_URI.INSERT_STICKER_CATEGORY.getPath()), category.toContentValues());
    }

    public Uri insertSetting(DataModel dataModel) {
        return resolver.insert(Uri.withAppendedPath(baseUri, WIDGET_URI.INSERT_SETTING.getPath()), dataModel.toContentValues());
    }

    public Uri insertStickerValues(ContentValues initialValues) {
        return resolver.insert(Uri.withAppendedPath(baseUri, WIDGET_URI.INSERT_STICKER.getPath()), initialValues);
    }

    public Uri insertSticker(NeoSticker sticker) {
        // Delegates with the sticker's full ContentValues to the same insert path as
        // insertStickerValues.
        return insertStickerValues(sticker.toContentValues());
    }

    @Nullable
    public NeoStickerCategory selectStickerCategory(String categoryId) {
        Cursor cursor = query(WIDGET_URI.SELECT_STICKER_CATEGORY, toSelectionArgs(categoryId));
        return queryForObject(new StickerCategoryConverter(), cursor);
    }

    @Nullable
    public NeoSticker selectSticker(String stickerId) {
        Cursor cursor = query(WIDGET_URI.SELECT_STICKER, toSelectionArgs(stickerId));
        return queryForObject(new StickerConverter(), cursor);
    }

    public int updateStickerCategory(NeoStickerCategory category) {
        // Concatenates the column constant and the raw category id directly into the where string,
        // with no quoting or selection args.
        String where = StickerCategorySchema.Column.CATEGORY_ID + "=" + category.getCategoryId();
        return resolver.update(Uri.withAppendedPath(baseUri, WIDGET_URI.UPDATE_STICKER_CATEGORY.getPath()), category.toContentValues(), where, null);
    }

    public int updateStickerCategoryDownload(String categoryId, int isDownload) {
        ContentValues values = new ContentValues();

        // The category id goes inside the values and where is null, so matching the row is left to
        // the provider's handling of this path.
        values.put(StickerCategorySchema.Column.CATEGORY_ID.getColumnName(), categoryId);
        values.put(StickerCategorySchema.Column.IS_DOWNLOAD.getColumnName(), isDownload);
        return resolver.update(Uri.withAppendedPath(baseUri, WIDGET_URI.UPDATE_STICKER_CATEGORY_DOWNLOAD.getPath()), values, null, null);
    }

    public int updateStickerCategorySortOrder(String categoryId, int sortOrder) {
        ContentValues values = new ContentValues();

        values.put(StickerCategorySchema.Column.CATEGORY_ID.getColumnName(), categoryId);
        // The same pattern as the download update: the id and the new sort order travel together
        // in the values with no where clause.
        values.put(StickerCategorySchema.Column.SORT_ORDER.getColumnName(), sortOrder);
        return resolver.update(Uri.withAppendedPath(baseUri, WIDGET_URI.UPDATE_STICKER_CATEGORY_SORT_ORDER.getPath()), values, null, null);
    }

    public int updateStickerValues(ContentValues values, String stickerId) {
        // Built like updateStickerCategory's where: the column constant joined to the raw sticker
        // id with "=".
        String where = StickerSchema.Column.STICKER_ID + "=" + stickerId;
        return resolver.update(Uri.withAppendedPath(baseUri, WIDGET_URI.UPDATE_STICKER.getPath()), values, where, null);
    }

    public int updateSticker(NeoSticker sticker) {
        // Uses the sticker's own id as the row key and its full ContentValues as the new values.
        return updateStickerValues(sticker.toContentValues(), sticker.getStickerId());
    }
}
