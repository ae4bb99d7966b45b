package com.nhn.android.calendar.core.common.support.util;

import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * Works on strings only and accepts both '/' and '\\' as separators.
 */
public class FilenameUtils {

    private static final char UNIX_SEPARATOR = '/';

    /** The Windows separator character. */
    private static final char WINDOWS_SEPARATOR = '\\';

    /* The extension separator character. */
    public static final char EXTENSION_SEPARATOR = '.';

    /** Returned when an index is not found. */
    private static final int NOT_FOUND = -1;

    /**
     * Internal method to do a substring of partial path.
     */
    private static String substringFromPrefix(final String filename, final int posAdj) {
        // Returns the text from the prefix up to the last separator, shifted by posAdj. getPath
        // passes 1 to keep the trailing separator. For example, "a/b/c.txt" has prefix 0 and last
        // separator 3, giving "a/b/".
        if (filename == null) {
            return null;
        }
        final int prefix = getPrefixLength(filename);
        if (prefix < 0) {
            return null;
        }
        final int lastSeparator = indexOfLastSeparator(filename);
        final int pos = lastSeparator + posAdj;
        // Empty when there is no separator, the prefix spans the whole name, or nothing lies past
        // the prefix. For example, "/a" has prefix 1 and pos 1.
        if ((prefix >= filename.length()) || (lastSeparator < 0) || (prefix >= pos)) {
            return "";
        }
        final String result = filename.substring(prefix, pos);
        checkNoNullByte(result);
        return result;
    }

    private static void checkNoNullByte(final String name) {
        // Throws at the first '\0' found.
        final int size = name.length();
        final char nullByte = '\0';
        int i;
        for (i = 0; i < size; ++i) {
            if (name.charAt(i) == nullByte) {
                throw new IllegalArgumentException("Null byte present in file/path name. " +
                        "There are no known legitimate use cases for such data, " +
                        "but several injection attacks may use it");
            }
        }
    }

    /*
     * Gets the base name, minus the full path and extension, from a full filename.
     */
    public static String getBaseName(final String filename) {
        // Null passes through both steps unchanged. For example, "dir/report.tar.gz" gives
        // "report.tar".
        return removeExtension(getName(filename));
    }

    /**
     * Gets the extension of a filename.
     * This method returns the textual part of the filename after the last dot.
     * There must be no directory separator after the dot.
     */
    @Nullable
    public static String getExtension(@Nullable final String filename) {
        if (filename == null) {
            return null;
        }
        // Null gives null, and no extension gives "". For example, "a/b.txt" gives "txt" and
        // "a.b/c" gives "".
        final int index = indexOfExtension(filename);
        if (index == NOT_FOUND) {
            return "";
        } else {
            return filename.substring(index + 1);
        }
    }

    @Nullable
    public static String getExtensionLowerCase(@Nullable final String filename) {
        final String ext = getExtension(filename);
        if (ext == null || ext.length() == 0) {
            return ext;
        }
        return ext.toLowerCase(Locale.ROOT);
    }

    /**
     * Gets the name minus the path from a full filename.
     * This method will handle a file in either Unix or Windows format.
     */
    public static String getName(final String filename) {
        if (filename == null) {
            return null;
        }
        checkNoNullByte(filename);
        // When there is no separator, -1 + 1 keeps the whole string. For example, "C:\\x\\y.png"
        // gives "y.png".
        final int index = indexOfLastSeparator(filename);
        return filename.substring(index + 1);
    }

    public static String getPath(final String filename) {
        return substringFromPrefix(filename, 1);
    }

    /**
     * Gets the prefix length of a filename.
     * <p>
     * This method will handle a file in either Unix or Windows format.
     */
    public static int getPrefixLength(final String filename) {
        // Returns -1 for null or an invalid start. Examples: "/a" gives 1, "a" gives 0, "C:\\a"
        // gives 3, "//server/a" gives 9.
        if (filename == null) {
            return NOT_FOUND;
        } else {
            final int len = filename.length();
            if (len == 0) {
                return 0;
            }

            char ch0 = filename.charAt(0);
            // A leading ':' has no valid prefix.
            if (ch0 == ':') {
                return NOT_FOUND;
            } else if (len == 1) {
                if (ch0 == '~') {
                    // A lone "~" gives 2, which is past the end of the string.
                    return 2;
                }

                return isSeparator(ch0) ? 1 : 0;
            } else {
                int posUnix;
                int posWin;
                if (ch0 == '~') {
                    posUnix = filename.indexOf('/', 1);
                    posWin = filename.indexOf('\\', 1);
                    if (posUnix == -1 && posWin == -1) {
                        // This exceeds the length by one; for example, "~user" gives 6. Callers
                        // treat a prefix at or past the end as covering the whole name.
                        return len + 1;
                    } else {
                        // If only one separator kind occurs, both get its index, so min never
                        // picks -1.
                        posUnix = posUnix == -1 ? posWin : posUnix;
                        posWin = posWin == -1 ? posUnix : posWin;
                        return Math.min(posUnix, posWin) + 1;
                    }
                } else {
                    char ch1 = filename.charAt(1);
                    if (ch1 == ':') {
                        // The drive letter is checked case-insensitively. A non-letter before ':'
                        // gives -1.
                        ch0 = Character.toUpperCase(ch0);
                        if (ch0 >= 'A' && ch0 <= 'Z') {
                            if (len != 2 && isSeparator(filename.charAt(2))) {
                                return 3;
                            }

                            return 2;
                        }

                        return -1;
                    } else if (isSeparator(ch0) && isSeparator(ch1)) {
                        posUnix = filename.indexOf('/', 2);
                        posWin = filename.indexOf('\\', 2);
                        // A leading double separator needs a server name: with no further
                        // separator, or a separator right after it, the result is -1.
                        if ((posUnix == -1 && posWin == -1) || posUnix == 2 || posWin == 2) {
                            return -1;
                        } else {
                            posUnix = posUnix == -1 ? posWin : posUnix;
                            posWin = posWin == -1 ? posUnix : posWin;
                            return Math.min(posUnix, posWin) + 1;
                        }
                    } else {
                        return isSeparator(ch0) ? 1 : 0;
                    }
                }
            }
        }
    }

    public static int indexOfExtension(final String filename) {
        if (filename == null) {
            return NOT_FOUND;
        }
        final int extensionPos = filename.lastIndexOf(EXTENSION_SEPARATOR);
        final int lastSeparator = indexOfLastSeparator(filename);
        // A dot before the last separator belongs to a directory, not the file.
        return lastSeparator > extensionPos ? NOT_FOUND : extensionPos;
    }

    public static int indexOfLastSeparator(final String filename) {
        if (filename == null) {
            return NOT_FOUND;
        }
        final int lastUnixPos = filename.lastIndexOf(UNIX_SEPARATOR);
        final int lastWindowsPos = filename.lastIndexOf(WINDOWS_SEPARATOR);
        // Takes whichever separator kind occurs later, or -1 if neither occurs.
        return Math.max(lastUnixPos, lastWindowsPos);
    }

    private static boolean isSeparator(final char ch) {
        return ch == '/' || ch == '\\';
    }

    /**
     * Removes the extension from a filename.
     * This method returns the textual part of the filename before the last dot.
     * There must be no directory separator after the dot.
     */
    public static String removeExtension(final String filename) {
        if (filename == null) {
            return null;
        }
        checkNoNullByte(filename);
        // For example, "file.tar.gz" gives "file.tar", and ".bashrc" gives "" because its dot is
        // at index 0.
        final int index = indexOfExtension(filename);
        if (index == NOT_FOUND) {
            return filename;
        } else {
            return filename.substring(0, index);
        }
    }
}
