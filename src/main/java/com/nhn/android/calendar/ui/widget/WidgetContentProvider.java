/*
 * Serves settings, repetition records and sticker data to other components through content URIs
 * whose authority is the app's package name. onCreate registers every WidgetUriType path in the
 * UriMatcher. Each query, insert, update and delete call then matches the URI to a code, builds
 * its Bo and Dao helpers on demand, and passes the selection arguments or ContentValues to the
 * matching helper. Query and delete return early when the session has no user id, while sticker
 * and category inserts and updates run without that check. Exceptions are logged and turned into a
 * null or 0 result instead of reaching the caller.
 */
package com.nhn.android.calendar.ui.widget;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.nhn.android.calendar.core.mobile.database.annual.dao.AnnualDao;
import com.nhn.android.calendar.core.mobile.database.configuration.dao.SettingDao;
import com.nhn.android.calendar.core.mobile.database.configuration.schema.SettingSchema;
import com.nhn.android.calendar.core.mobile.database.repetition.dao.RepetitionDao;
import com.nhn.android.calendar.core.mobile.database.sticker.schema.StickerCategorySchema;
import com.nhn.android.calendar.core.mobile.database.sticker.schema.StickerSchema;
import com.nhn.android.calendar.core.mobile.database.timezone.dao.TimezoneDao;
import com.nhn.android.calendar.db.DbFactory;
import com.nhn.android.calendar.db.bo.AnniversaryBo;
import com.nhn.android.calendar.db.bo.CalendarBo;
import com.nhn.android.calendar.db.bo.DataBo;
import com.nhn.android.calendar.db.bo.MemoBo;
import com.nhn.android.calendar.db.bo.ScheduleBo;
import com.nhn.android.calendar.db.bo.StickerBo;
import com.nhn.android.calendar.db.bo.StickerBookmarkBo;
import com.nhn.android.calendar.db.bo.StickerCategoryBo;
import com.nhn.android.calendar.db.bo.StickerHistoryBo;
import com.nhn.android.calendar.db.dao.ScheduleDao;
import com.nhn.android.calendar.db.dao.StickerDao;
import com.nhn.android.calendar.support.UserSession;
import com.nhn.android.calendar.support.dagger.DaggerComponentHolder;

import javax.inject.Inject;

import setting.SettingItem;
import sticker.DownloadInfo;
import sticker.Sticker;
import timber.log.Timber;

public class WidgetContentProvider extends ContentProvider {
    
    /**
     * Value for argsLength that makes isValidArgs accept selectionArgs of any length; being
     * negative, it can never equal a real array length.
     */
    private static final int ANY_ARGS_LENGTH = -10;
    private DataBo dataBo;
    private CalendarBo calendarBo;
    private ScheduleBo scheduleBo;
    private MemoBo memoBo;
    private ScheduleDao scheduleDao;
    private AnnualDao annualDao;
    private AnniversaryBo anniversaryBo;
    private TimezoneDao timezoneDao;
    private RepetitionDao repetitionDao;
    private StickerDao stickerDao;
    private StickerBo stickerBo;
    private StickerCategoryBo stickerCategoryBo;
    /**
     * Built with NO_MATCH at the root, so an unregistered URI matches to -1, which no
     * WidgetUriType code equals.
     */
    private UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * Filled by the Dagger injection in initDependencies; if injection leaves it null,
     * initDependencies falls back to DbFactory.
     */
    @Inject
    SettingDao settingDao;
    private StickerHistoryBo stickerHistoryBo;
    private StickerBookmarkBo stickerBookmarkBo;

    /**
     * Each constant binds a URI path to the integer code it is registered under in the UriMatcher,
     * and to the number of selectionArgs a query on it must carry. Codes must stay unique, since
     * toWidgetUriType returns the first constant whose code matches.
     */
    public enum WidgetUriType {
        SELECT_REPETITION("select_repetition", 21, 1),
        GET_SETTING("get_setting", 24, 1),
        INSERT_SETTING("insert_setting", 26, 1),
        INSERT_STICKER("insert_sticker", 28, 1),
        UPDATE_STICKER("update_sticker", 29, 1),
        SELECT_STICKER("select_sticker", 30, 1),
        INSERT_STICKER_CATEGORY("insert_sticker_category", 31, 1),
        UPDATE_STICKER_CATEGORY("update_sticker_category", 32, 1),
        UPDATE_STICKER_CATEGORY_DOWNLOAD("update_sticker_category_download", 33, 1),
        UPDATE_STICKER_CATEGORY_SORT_ORDER("update_sticker_category_sort_order", 34, 1),
        SELECT_STICKER_CATEGORY("select_sticker_category", 35, 1),
        DELETE_STICKER_HISTORY("delete_sticker_history", 36, 1),
        DELETE_STICKER_BOOKMARK("delete_sticker_bookmark", 37, 1);

        private String path;
        private int code;
        private int argsLength;

        WidgetUriType(String path, int code, int argsLength) {
            this.path = path;
            this.code = code;
            this.argsLength = argsLength;
        }
        static int codeOf(WidgetUriType type) {
            return type.code;
        }

        static String pathOf(WidgetUriType covert) {
            return covert.path;
        }

        /**
         * Linear scan over all constants; returns null for an unknown code, including the -1 that
         * UriMatcher reports for an unregistered URI.
         */
        public static WidgetUriType toWidgetUriType(int uriCode) {
            for (WidgetUriType type : values()) {
                if (type.code == uriCode) {
                    return type;
                }
            }
            return null;
        }

        public int getArgsLength() {
            return argsLength;
        }

        public int getCode() {
            return code;
        }

        public String getPath() {
            return path;
        }
    }
    
    /**
     * Creates each helper that is still null, so the repeated calls made on every request keep the
     * existing instances. The sticker helpers are set up last through initStickerDependencies,
     * which insert and update also call on their own.
     */
    private void initDependencies() {
        // Injection runs first so that the settingDao null check below falls back to DbFactory
        // only when injection supplied nothing.
        DaggerComponentHolder.get().inject(this);
        if (dataBo == null) {
            dataBo = new DataBo();
        }
        if (calendarBo == null) {
            calendarBo = new CalendarBo();
        }
        if (scheduleBo == null) {
            scheduleBo = new ScheduleBo();
        }
        if (memoBo == null) {
            memoBo = new MemoBo();
        }
        if (scheduleDao == null) {
            scheduleDao = DbFactory.getScheduleDao();
        }
        if (annualDao == null) {
            annualDao = DbFactory.getAnnualDao();
        }
        if (anniversaryBo == null) {
            anniversaryBo = new AnniversaryBo();
        }
        if (timezoneDao == null) {
            timezoneDao = DbFactory.getTimezoneDao();
        }
        if (repetitionDao == null) {
            repetitionDao = DbFactory.getRepetitionDao();
        }
        if (settingDao == null) {
            settingDao = DbFactory.getSettingDao();
        }
        if (stickerHistoryBo == null) {
            stickerHistoryBo = new StickerHistoryBo();
        }

        if (stickerBookmarkBo == null) {
            stickerBookmarkBo = new StickerBookmarkBo();
        }
        initStickerDependencies();
    }

    /**
     * Builds only the three sticker helpers. Insert and update call this before any session check,
     * so sticker writes proceed without a signed-in user.
     */
    private void initStickerDependencies() {
        if (stickerBo == null) {
            stickerBo = new StickerBo();
        }
        if (stickerCategoryBo == null) {
            stickerCategoryBo = new StickerCategoryBo();
        }
        if (stickerDao == null) {
            stickerDao = DbFactory.getStickerDao();
        }
    }

    /**
     * Uri에 대한 매개변수 길이가 일치하는지 검사한다.
     *
     * @return 유효한 매개변수 길이일 경우 true를 리턴, 그렇지 않을 경우 false를 리턴
     */
    private boolean isValidArgs(final int uriCode, final String[] uriParameters) {
        // 해당 Uri에 대한 매개변수가 있어야 하는 길이
        final WidgetUriType widgetUriType = WidgetUriType.toWidgetUriType(uriCode);

        // Unknown codes fail here, so query returns null for an unregistered URI before using any
        // helper.
        if (widgetUriType == null) {
            return false;
        }

        // Expected count taken from the enum; every current constant declares 1.
        final int baseArgsLength = widgetUriType.getArgsLength();

        // length 체크
        if (uriParameters == null && baseArgsLength != 0) {
            Timber.d("WidgetUriArguments length is not same and Null (Uri : " + widgetUriType.getPath()
                    + ", baseArgsLength : " + baseArgsLength + ")");
            return false;
        }

        // Example: GET_SETTING expects 1, so selectionArgs {"k"} passes, {"a","b"} fails here, and
        // null fails in the check above. ANY_ARGS_LENGTH skips only this comparison.
        if (uriParameters != null && baseArgsLength != ANY_ARGS_LENGTH && baseArgsLength != uriParameters.length) {
            Timber.d("WidgetUriArguments length is not same (Uri : " + widgetUriType.getPath()
                    + ", baseArgsLength : " + baseArgsLength + ", resolverArgsLength : " + uriParameters.length + ")");
            return false;
        }
        return true;
    }


    @Override
    public int bulkInsert(final Uri uri, final ContentValues[] values) {

        // ContentProvider's default bulkInsert calls insert once per ContentValues and returns the
        // array length. Each row therefore goes through the same matching and the same caught
        // exceptions.
        int rowAffected = super.bulkInsert(uri, values);

        return rowAffected;
    }

    @Override
    public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        try {
            // -1 signals that no user is signed in, distinct from 0, which covers unmatched URIs
            // and caught exceptions.
            if (TextUtils.isEmpty(UserSession.getUserId())) {
                return -1;
            }

            initDependencies();
            final int uriCode = uriMatcher.match(uri);
            if (uriCode == WidgetUriType.codeOf(WidgetUriType.DELETE_STICKER_HISTORY)) {
                // selection is handed to the Bo unchanged, selectionArgs is not used, and the long
                // count is narrowed to int.
                return (int) stickerHistoryBo.delete(selection);
            }
            if (uriCode == WidgetUriType.codeOf(WidgetUriType.DELETE_STICKER_BOOKMARK)) {
                return (int) stickerBookmarkBo.delete(selection);
            }
        } catch (Exception e) {
            Timber.d(e, "");
        }
        return 0;
    }

    @Override
    public String getType(final Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    @Override
    public Uri insert(final Uri uri, final ContentValues values) {
        try {
            // Sticker and category inserts run before initDependencies and without a session
            // check; only the setting insert needs the full set of helpers.
            final int uriCode = uriMatcher.match(uri);
            initStickerDependencies();
            if (uriCode == WidgetUriType.codeOf(WidgetUriType.INSERT_STICKER)) {
                final String stickerId = values.getAsString(StickerSchema.StickerColumns.STICKER_ID.getColumnName());
                // getAsInteger returns an Integer, so a missing key unboxes null and throws
                // NullPointerException; the catch below turns that into a null result.
                final int version = values.getAsInteger(StickerSchema.StickerColumns.VERSION.getColumnName());
                final int position = values.getAsInteger(StickerSchema.StickerColumns.POSITION.getColumnName());
                stickerBo.add(new Sticker(stickerId, version, position));
                // The returned Uri is parsed from the bare path, with no scheme or authority, and
                // only signals success; null means no match or a failure.
                return Uri.parse(WidgetUriType.INSERT_STICKER.getPath());
            }
            if (uriCode == WidgetUriType.codeOf(WidgetUriType.INSERT_STICKER_CATEGORY)) {
                final String categoryId = values.getAsString(StickerCategorySchema.StickerCategoryColumns.CATEGORY_ID.getColumnName());
                final int version = values.getAsInteger(StickerCategorySchema.StickerCategoryColumns.VERSION.getColumnName());
                final int isDownload = values.getAsInteger(StickerCategorySchema.StickerCategoryColumns.IS_DOWNLOAD.getColumnName());
                final int sortOrder = values.getAsInteger(StickerCategorySchema.StickerCategoryColumns.SORT_ORDER.getColumnName());
                final int count = values.getAsInteger(StickerCategorySchema.StickerCategoryColumns.COUNT.getColumnName());
                final String totalSize = values.getAsString(StickerCategorySchema.StickerCategoryColumns.TOTAL_SIZE.getColumnName());
                final int required = values.getAsInteger(StickerCategorySchema.StickerCategoryColumns.REQUIRED.getColumnName());
                final int isUpdated = values.getAsInteger(StickerCategorySchema.StickerCategoryColumns.IS_UPDATED.getColumnName());
                // All eight columns are needed; any absent integer column fails the whole insert
                // through the unboxing in the lines above.
                final DownloadInfo downloadInfo = new DownloadInfo(categoryId, version, isDownload, sortOrder, count, totalSize, required, isUpdated);
                Timber.d("category %s", downloadInfo);
                stickerCategoryBo.insert(downloadInfo);
                return Uri.parse(WidgetUriType.INSERT_STICKER_CATEGORY.getPath());
            }

            // Reached only when the URI was neither a sticker nor a category insert.
            initDependencies();
            if (uriCode == WidgetUriType.codeOf(WidgetUriType.INSERT_SETTING)) {
                final String key = values.getAsString(SettingSchema.SettingColumns.KEY.getColumnName());
                final String value = values.getAsString(SettingSchema.SettingColumns.VALUE.getColumnName());
                // getAsString returns null for an absent key instead of throwing, so key or value
                // may reach settingDao as null.
                settingDao.insert(new SettingItem(key, value));
                return Uri.parse(WidgetUriType.INSERT_SETTING.getPath());
            }
        } catch (Exception e) {
            Timber.d(e, "");
        }
        return null;
    }

    @Override
    public boolean onCreate() {

        // Callers must address the provider with the app's package name as host, followed by one
        // of the enum paths.
        final String uriAuthority = getContext().getPackageName();

        // Each path is registered once with its code; a new WidgetUriType constant needs its own
        // addURI call here, or it never matches.
        uriMatcher.addURI(uriAuthority, WidgetUriType.pathOf(WidgetUriType.SELECT_REPETITION),
                WidgetUriType.codeOf(WidgetUriType.SELECT_REPETITION));

        uriMatcher.addURI(uriAuthority, WidgetUriType.pathOf(WidgetUriType.GET_SETTING),
                WidgetUriType.codeOf(WidgetUriType.GET_SETTING));

        uriMatcher.addURI(uriAuthority, WidgetUriType.pathOf(WidgetUriType.INSERT_SETTING),
                WidgetUriType.codeOf(WidgetUriType.INSERT_SETTING));

        uriMatcher.addURI(uriAuthority, WidgetUriType.pathOf(WidgetUriType.INSERT_STICKER),
                WidgetUriType.codeOf(WidgetUriType.INSERT_STICKER));

        uriMatcher.addURI(uriAuthority, WidgetUriType.pathOf(WidgetUriType.UPDATE_STICKER),
                WidgetUriType.codeOf(WidgetUriType.UPDATE_STICKER));

        uriMatcher.addURI(uriAuthority, WidgetUriType.pathOf(WidgetUriType.SELECT_STICKER),
                WidgetUriType.codeOf(WidgetUriType.SELECT_STICKER));

        uriMatcher.addURI(uriAuthority, WidgetUriType.pathOf(WidgetUriType.INSERT_STICKER_CATEGORY),
                WidgetUriType.codeOf(WidgetUriType.INSERT_STICKER_CATEGORY));

        uriMatcher.addURI(uriAuthority, WidgetUriType.pathOf(WidgetUriType.UPDATE_STICKER_CATEGORY),
                WidgetUriType.codeOf(WidgetUriType.UPDATE_STICKER_CATEGORY));

        uriMatcher.addURI(uriAuthority, WidgetUriType.pathOf(WidgetUriType.UPDATE_STICKER_CATEGORY_DOWNLOAD),
                WidgetUriType.codeOf(WidgetUriType.UPDATE_STICKER_CATEGORY_DOWNLOAD));

        uriMatcher.addURI(uriAuthority, WidgetUriType.pathOf(WidgetUriType.UPDATE_STICKER_CATEGORY_SORT_ORDER),
                WidgetUriType.codeOf(WidgetUriType.UPDATE_STICKER_CATEGORY_SORT_ORDER));

        uriMatcher.addURI(uriAuthority, WidgetUriType.pathOf(WidgetUriType.SELECT_STICKER_CATEGORY),
                WidgetUriType.codeOf(WidgetUriType.SELECT_STICKER_CATEGORY));

        uriMatcher.addURI(uriAuthority, WidgetUriType.pathOf(WidgetUriType.DELETE_STICKER_HISTORY),
                WidgetUriType.codeOf(WidgetUriType.DELETE_STICKER_HISTORY));

        uriMatcher.addURI(uriAuthority, WidgetUriType.pathOf(WidgetUriType.DELETE_STICKER_BOOKMARK),
                WidgetUriType.codeOf(WidgetUriType.DELETE_STICKER_BOOKMARK));

        return false;
    }

    @Override
    public Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs,
                        final String sortOrder) {

        try {

            if (TextUtils.isEmpty(UserSession.getUserId())) {
                return null;
            }

            // Helpers are built only after the session check passes, so a request without a user
            // touches no database objects.
            initDependencies();

            // Uri에 따른 코드 얻기
            final int uriCode = uriMatcher.match(uri);

            // 매개변수의 길이가 Uri에 따른 길이와 일치하지 않은 경우 query 실행하지 않고 리턴
            if (!isValidArgs(uriCode, selectionArgs)) {
                // Also covers URIs that matched no registered path, because isValidArgs rejects
                // unknown codes.
                return null;
            }

            // Repetition find
            if (uriCode == WidgetUriType.codeOf(WidgetUriType.SELECT_REPETITION)) {
                // 아이디를 파라미터로 반복정보를 반환한다.
                return repetitionDao
                        .findById(Long.parseLong(selectionArgs[0]));
            } else if (uriCode == WidgetUriType.codeOf(WidgetUriType.GET_SETTING)) {
                // Element 0 cannot be out of range here, because isValidArgs has already required
                // exactly one element for each type that reaches this chain.
                final String key = selectionArgs[0];
                return settingDao.getSetting(key);
            } else if (uriCode == WidgetUriType.codeOf(WidgetUriType.SELECT_STICKER)) {
                return stickerBo.select(selectionArgs[0]);
            } else if (uriCode == WidgetUriType.codeOf(WidgetUriType.SELECT_STICKER_CATEGORY)) {
                // Insert, update and delete codes pass isValidArgs with one argument but match no
                // branch here, so they fall through to null.
                return stickerCategoryBo.select(selectionArgs[0]);
            }
        } catch (Exception e) {
            // A non-numeric repetition id from Long.parseLong, or any helper failure, ends here
            // and yields null.
            Timber.d(e, "");
        }
        return null;
    }

    @Override
    public int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
        try {
            // Sticker and category updates are handled before the session check, so they run for
            // signed-out users too; the two single-field category updates below require a user.
            final int uriCode = uriMatcher.match(uri);
            initStickerDependencies();
            if (uriCode == WidgetUriType.codeOf(WidgetUriType.UPDATE_STICKER)) {
                final String stickerId = values.getAsString(StickerSchema.StickerColumns.STICKER_ID.getColumnName());
                final int version = values.getAsInteger(StickerSchema.StickerColumns.VERSION.getColumnName());
                final int position = values.getAsInteger(StickerSchema.StickerColumns.POSITION.getColumnName());
                stickerBo.update(new Sticker(stickerId, version, position));
                // 1 is returned whenever the Bo call does not throw, without checking how many
                // rows changed.
                return 1;
            }
            if (uriCode == WidgetUriType.codeOf(WidgetUriType.UPDATE_STICKER_CATEGORY)) {
                final String categoryId = values.getAsString(StickerCategorySchema.StickerCategoryColumns.CATEGORY_ID.getColumnName());
                final int version = values.getAsInteger(StickerCategorySchema.StickerCategoryColumns.VERSION.getColumnName());
                final int isDownload = values.getAsInteger(StickerCategorySchema.StickerCategoryColumns.IS_DOWNLOAD.getColumnName());
                final int sortOrder = values.getAsInteger(StickerCategorySchema.StickerCategoryColumns.SORT_ORDER.getColumnName());
                final int count = values.getAsInteger(StickerCategorySchema.StickerCategoryColumns.COUNT.getColumnName());
                final String totalSize = values.getAsString(StickerCategorySchema.StickerCategoryColumns.TOTAL_SIZE.getColumnName());
                final int required = values.getAsInteger(StickerCategorySchema.StickerCategoryColumns.REQUIRED.getColumnName());
                final int isUpdated = values.getAsInteger(StickerCategorySchema.StickerCategoryColumns.IS_UPDATED.getColumnName());
                // Same eight required columns as the category insert; a missing integer column
                // ends in the catch with a 0 result.
                final DownloadInfo downloadInfo = new DownloadInfo(categoryId, version, isDownload, sortOrder, count, totalSize, required, isUpdated);
                stickerCategoryBo.update(downloadInfo);
                return 1;
            }
            if (TextUtils.isEmpty(UserSession.getUserId())) {
                // -1 for no signed-in user, reached by the download and sort-order types and by
                // unmatched URIs.
                return -1;
            }
            initDependencies();
            if (uriCode == WidgetUriType.codeOf(WidgetUriType.UPDATE_STICKER_CATEGORY_DOWNLOAD)) {
                final String categoryId = values.getAsString(StickerCategorySchema.StickerCategoryColumns.CATEGORY_ID.getColumnName());
                final int isDownload = values.getAsInteger(StickerCategorySchema.StickerCategoryColumns.IS_DOWNLOAD.getColumnName());
                // Only the category id and download flag are read; any other columns in values are
                // ignored.
                stickerCategoryBo.updateDownload(categoryId, isDownload);
                return 1;
            }
            if (uriCode == WidgetUriType.codeOf(WidgetUriType.UPDATE_STICKER_CATEGORY_SORT_ORDER)) {
                final String categoryId = values.getAsString(StickerCategorySchema.StickerCategoryColumns.CATEGORY_ID.getColumnName());
                final int sortOrder = values.getAsInteger(StickerCategorySchema.StickerCategoryColumns.SORT_ORDER.getColumnName());
                stickerCategoryBo.updateSortOrder(categoryId, sortOrder);
                return 1;
            }
        } catch (Exception e) {
            Timber.d(e, "");
        }
        // 0 covers an unmatched URI when a user is signed in, and any exception caught above.
        return 0;
    }
}
