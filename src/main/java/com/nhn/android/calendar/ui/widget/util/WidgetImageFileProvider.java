/*
 * Serves widget image files to other apps through content URIs whose path is just a file name.
 * attachInfo stores a SimplePathStrategy built from the registered authority, and getType,
 * openFile and query all pass through its toFile, which checks the name with WidgetFiles and then
 * resolves it to a file. The static getUriForFile helpers build URIs the other way, from a file's
 * name. External inserts, updates and deletes always throw.
 */
package com.nhn.android.calendar.ui.widget.util;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.webkit.MimeTypeMap;

import com.nhn.android.calendar.feature.widget.logic.util.WidgetFiles;

import java.io.File;
import java.io.FileNotFoundException;

// ============================================================
// 위젯 이미지 전용 FileProvider
// ============================================================
public class WidgetImageFileProvider extends ContentProvider {
    /**
     * Columns returned when query is called with a null projection.
     */
    private static final String[] DEFAULT_PROJECTION = new String[]{"_display_name", "_size"};
    /**
     * Set in attachInfo, so any toFile call made before attachInfo runs would hit null.
     */
    private PathStrategy pathStrategy;

    private static Object[] copyObjectArray(Object[] objects, int length) {
        Object[] objArr = new Object[length];
        System.arraycopy(objects, 0, objArr, 0, length);
        return objArr;
    }

    private static String[] copyStringArray(String[] strings, int length) {
        String[] strArr = new String[length];
        System.arraycopy(strings, 0, strArr, 0, length);
        return strArr;
    }

    public static Uri getUriForFile(Context context, File file) {
        // Only the file name goes into the URI and the directory is dropped, so toFile later has
        // to rebuild the location from that name alone.
        return new SimplePathStrategy("com.nhn.android.calendar.widgetimage").toUri(context, file);
    }

    public static Uri getUriForFileName(Context context, String str) {
        return getUriForFile(context, context.getFileStreamPath(str));
    }

    /**
     * Each accepted mode string maps to a fixed flag value for ParcelFileDescriptor.open; "w" and
     * "wt" share one value, and any other string, including null, throws IllegalArgumentException.
     */
    private static int parseFileMode(String str) {
        int i;
        if ("r".equals(str)) {
            i = 268435456;
        } else if ("w".equals(str) || "wt".equals(str)) {
            i = 738197504;
        } else if ("wa".equals(str)) {
            i = 704643072;
        } else if ("rw".equals(str)) {
            i = 939524096;
        } else if ("rwt".equals(str)) {
            i = 1006632960;
        } else {
            throw new IllegalArgumentException("Invalid mode: " + str);
        }
        return i;
    }

    @Override
    public void attachInfo(Context context, ProviderInfo providerInfo) {
        super.attachInfo(context, providerInfo);
        // The strategy used for incoming URIs takes the authority from the provider's
        // registration, not from the fixed string in getUriForFile.
        this.pathStrategy = new SimplePathStrategy(providerInfo.authority);
    }

    @Override
    public int delete(Uri uri, String str, String[] strArr) {
        throw new UnsupportedOperationException("No external deletes");
    }

    @Override
    public String getType(Uri uri) {
        File file = this.pathStrategy.toFile(getContext(), uri);
        // If the name contains the searched character, the text after its last occurrence is
        // looked up in MimeTypeMap; with no match or an unknown extension the generic binary type
        // is returned.
        int lastIndexOf = file.getName().lastIndexOf(46);
        if (lastIndexOf >= 0) {
            String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.getName().substring(lastIndexOf + 1));
            if (mimeTypeFromExtension != null) {
                return mimeTypeFromExtension;
            }
        }
        return "application/octet-stream";
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String str) throws FileNotFoundException {
        // toFile runs first, so an invalid name raises SecurityException before the mode string is
        // checked.
        return ParcelFileDescriptor.open(this.pathStrategy.toFile(getContext(), uri), parseFileMode(str));
    }

    @Override
    public Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        int i;
        File file = this.pathStrategy.toFile(getContext(), uri);
        // A null projection falls back to display name and size.
        if (strArr == null) {
            strArr = DEFAULT_PROJECTION;
        }
        String[] strArr3 = new String[strArr.length];
        Object[] objArr = new Object[strArr.length];
        int i2 = 0;
        // Only the two known columns are kept, and unknown names are skipped without adding a
        // slot; for the projection {"_size","title"}, only _size is filled and i2 ends at 1.
        for (String str3 : strArr) {
            if ("_display_name".equals(str3)) {
                strArr3[i2] = "_display_name";
                i = i2 + 1;
                objArr[i2] = file.getName();
            } else if ("_size".equals(str3)) {
                strArr3[i2] = "_size";
                i = i2 + 1;
                objArr[i2] = Long.valueOf(file.length());
            } else {
                continue;
            }
            i2 = i;
        }
        // Both arrays are trimmed to the i2 filled slots, so a projection with no known column
        // yields a cursor with no columns but still one row.
        String[] copyStringArray = copyStringArray(strArr3, i2);
        Object[] copyObjectArray = copyObjectArray(objArr, i2);
        MatrixCursor matrixCursor = new MatrixCursor(copyStringArray, 1);
        matrixCursor.addRow(copyObjectArray);
        return matrixCursor;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        throw new UnsupportedOperationException("No external updates");
    }

    interface PathStrategy {
        File toFile(Context context, Uri uri);

        Uri toUri(Context context, File file);
    }

    private static class SimplePathStrategy implements PathStrategy {
        private final String authority;

        public SimplePathStrategy(String authority) {
            this.authority = authority;
        }

        @Override
        public Uri toUri(Context context, File file) {
            String name = file.getName();
            return new Uri.Builder().scheme("content").authority(this.authority).path(name).build();
        }

        @Override
        public File toFile(Context context, Uri uri) {
            // The last path segment is the whole lookup key, which matches the single-segment URIs
            // that toUri builds.
            String lastPathSegment = uri.getLastPathSegment();
            // A segment that WidgetFiles rejects, including a null one from an empty path, stops
            // the request with SecurityException.
            if (!WidgetFiles.isValidName(lastPathSegment)) {
                throw new SecurityException("No external accesses");
            }
            // The app widget id is parsed from the same file name, and WidgetFiles then resolves
            // the file from that id and name.
            return WidgetFiles.getFile(context, WidgetFiles.getAppWidgetIdForFileName(lastPathSegment), lastPathSegment);
        }
    }
}
