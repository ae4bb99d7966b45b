package com.nhn.android.calendar.support.util;

import androidx.annotation.Nullable;

import java.util.Locale;

public class FilenameUtils {

    public static final char EXTENSION_SEPARATOR = '.';

    private static final char UNIX_SEPARATOR = '/';
    private static final char WINDOWS_SEPARATOR = '\\';
    private static final int NOT_FOUND = -1;

    private static String substringAfterPrefix(final String filename, int prefixLength) {
        if (filename == null) {
            return null;
        }
        final int namePos = getPrefixLength(filename);
        if (namePos < 0) {
            // filename not valid
            return null;
        }

        final int filenamePos = indexOfLastSeparator(filename);
        final int endPos = filenamePos + prefixLength;

        if (namePos < filename.length() && filenamePos >= 0 && namePos < endPos) {

            String substring = filename.substring(namePos, endPos);
            checkNoNullByte(substring);
            return substring;
        }
        return "";
    }

    /**
     * Checks the input for null bytes, a sign of unsanitized data being passed to to file level functions.
     *
     * This may be used for poison byte attacks
     * @param path The path to check
     */
    private static void checkNoNullByte(String path) {
        final int len = path.length();
        for(int i = 0; i < len; ++i) {
            if(path.charAt(i) == '\u0000') {
                throw new IllegalArgumentException("Null byte present in file/path name. There are no known legitimate use cases for such data, but several injection attacks may use it");
            }
        }
    }

    // baseName
    //-----------------------------------------------------------------------
    /**
     * Gets the base name, minus the full path and extension, from a full filename.
     * <p>
     * This method will handle a file in either Unix or Windows format.
     * The text after the last forward or backslash and before the last dot is returned.
     * <pre>
     * a/b/c.txt --> c
     * a.txt     --> a
     * a/b/c     --> c
     * a/b/c/    --> ""
     * </pre>
     * <p>
     * The output will be the same irrespective of the machine that the code is running on.
     *
     * @param filename  the filename to query, null returns null
     * @return the name of the file without the path, or an empty string if none exists
     */
    public static String getBaseName(final String filename) {
        return removeExtension(getName(filename));
    }

    // extension
    //-----------------------------------------------------------------------
    /**
     * Gets the extension of a filename.
     * <p>
     * This method returns the textual part of the filename after the last dot.
     * There must be no directory separator after the dot.
     * <pre>
     * foo.txt      --> "txt"
     * a/b/c.jpg    --> "jpg"
     * a/b.txt/c    --> ""
     * a/b/c        --> ""
     * </pre>
     * <p>
     * The output will be the same irrespective of the machine that the code is running on.
     *
     * @param _filename the filename to retrieve the extension of.
     * @return the extension of the file or an empty string if none exists or {@code null}
     * if the filename is {@code null}.
     */
    @Nullable
    public static String getExtension(@Nullable final String _filename) {
        if (_filename == null) {
            return null;
        }
        final int index = indexOfExtension(_filename);
        if (index == NOT_FOUND) {
            return "";
        } else {
            return _filename.substring(index + 1);
        }
    }

    /**
     * @param filename the filename to retrieve the extension of.
     * @return lower case extension of the file or an empty string if none exists or {@code null}
     * if the filename is {@code null}.
     */
    @Nullable
    public static String getLowerCaseExtension(String filename) {
        String extension = getExtension(filename);
        return extension != null && extension.length() != 0 ? extension.toLowerCase(Locale.ROOT) : extension;
    }

    // Name
    //-----------------------------------------------------------------------
    /**
     * Gets the name minus the path from a full filename.
     * <p>
     * This method will handle a file in either Unix or Windows format.
     * The text after the last forward or backslash is returned.
     * <pre>
     * a/b/c.txt --> c.txt
     * a.txt     --> a.txt
     * a/b/c     --> c
     * a/b/c/    --> ""
     * </pre>
     * <p>
     * The output will be the same irrespective of the machine that the code is running on.
     *
     * @param filename  the filename to query, null returns null
     * @return the name of the file without the path, or an empty string if none exists
     */
    public static String getName(final String filename) {
        if (filename == null) {
            return null;
        }
        checkNoNullByte(filename);
        final int index = indexOfLastSeparator(filename);
        return filename.substring(index + 1);
    }

    // Rooted
    //-----------------------------------------------------------------------
    /**
     * Gets the part of a filename between its prefix and its last separator,
     * including that separator.
     * <p>
     * This method will handle a file in either Unix or Windows format.
     *
     * @param filename  the filename to query, null returns null
     * @return the path part, an empty string if there is none, or null if the filename is invalid
     */
    public static String getRootPrefix(final String filename) {
        return substringAfterPrefix(filename, 1);
    }

    // Prefix
    //-----------------------------------------------------------------------
    /**
     * Returns the length of the filename prefix, such as {@code C:/} or {@code ~/}.
     * <p>
     * This method will handle a file in either Unix or Windows format.
     * <p>
     * The prefix length includes the first slash in the full filename
     * if applicable. Thus, it is possible that the length returned is greater
     * than the length of the input string.
     * <pre>
     * Windows:
     * a\b\c.txt           --> ""          --> relative
     * \a\b\c.txt          --> "\"         --> current drive absolute
     * c:\a\b\c.txt        --> "c:\"       --> absolute
     * \\server\a\b\c.txt  --> "\\server\" --> UNC
     *
     * Unix:
     * a/b/c.txt           --> ""          --> relative
     * /a/b/c.txt          --> "/"         --> absolute
     * ~/a/b/c.txt         --> "~/"        --> current user
     * ~                   --> "~/"        --> current user (slash added)
     * ~user/a/b/c.txt     --> "~user/"    --> named user
     * ~user               --> "~user/"    --> named user (slash added)
     * C:/a/b/c.txt        --> "C:/"       --> absolute
     * </pre>
     *
     * @param filename  the filename to query, null returns -1
     * @return the length of the prefix, -1 if invalid or null
     */
    public static int getPrefixLength(final String filename) {
        if (filename == null) {
            return NOT_FOUND;
        }
        final int len = filename.length();
        if (len == 0) {
            return 0;
        }

        if (filename.charAt(0) == ':') {
            return NOT_FOUND;
        }

        if (len == 1) {
            if (filename.charAt(0) == '~') {
                return 2;
            } else {
                return isSeparator(filename.charAt(0)) ? 1 : 0;
            }
        } else {
            int posUnix = -1;
            int posWin = -1;
            int posSlash = -2;
            int posSuffix = -3;

            if (filename.charAt(0) == '~') {
                posSlash = filename.indexOf(UNIX_SEPARATOR, 1);
                posSuffix = filename.indexOf(WINDOWS_SEPARATOR, 1);
                if (posSlash == -1 && posSuffix == -1) {
                    return len + 1; //invalid path string
                }
                posUnix = posSlash == -1 ? posSuffix : posSlash;
                posWin = posSuffix == -1 ? posUnix : posSuffix;
                return Math.min(posUnix, posWin) + 1;
            }

            final char ch1 = filename.charAt(1);
            if (ch1 == ':') {
                final char ch0 = Character.toUpperCase(filename.charAt(0));
                if (ch0 >= 'A' && ch0 <= 'Z') {
                    if (len == 2 || isSeparator(filename.charAt(2)) == false) {
                        return 2;  //Windows one character drive letter syntax (e.g. "l:")
                    }
                    return 3;  //Full Windows
                } else {
                    return NOT_FOUND;  //Invalid  (UnKnown drive letter syntax)
                }
            } else if (isSeparator(filename.charAt(0)) && isSeparator(ch1)) {
                posUnix = filename.indexOf(UNIX_SEPARATOR, 2);
                posWin = filename.indexOf(WINDOWS_SEPARATOR, 2);
                if ((posUnix == -1 && posWin == -1) || posUnix == 2 || posWin == 2) {
                    return NOT_FOUND;  // UnKnown UNC (a UNC full name requires a slash right after the server name)
                }
                posUnix = posUnix == -1 ? posWin : posUnix;
                posWin = posWin == -1 ? posUnix : posWin;
                return Math.min(posUnix, posWin) + 1;  //UNC
            } else {
                return isSeparator(filename.charAt(0)) ? 1 : 0;  //other Unix
            }
        }
    }

    // Index
    //-----------------------------------------------------------------------
    /**
     * Returns the index of the last extension separator character, which is a dot.
     * <p>
     * This method also checks that there is no directory separator after the last dot.
     * To do this it uses {@link #indexOfLastSeparator(String)} which will
     * handle a file in either Unix or Windows format.
     * </p>
     * <p>
     * The output will be the same irrespective of the machine that the code is running on.
     * <pre>
     * Examples:
     * foo.txt --> 3
     * a/b/c.jpg --> 5
     * a/b.txt/c --> -1
     * a/b/c --> -1
     * a.b/c --> -1
     * </pre>
     *
     * @param filename the filename to find the last extension separator in, null returns -1
     * @return the index of the last extension separator character, or -1 if there
     * is no such character
     */
    public static int indexOfExtension(final String filename) {
        if (filename == null) {
            return NOT_FOUND;
        }
        final int extensionPos = filename.lastIndexOf(EXTENSION_SEPARATOR);
        final int lastSeparator = indexOfLastSeparator(filename);
        return lastSeparator > extensionPos ? NOT_FOUND : extensionPos;
    }

    /**
     * Returns the index of the last directory separator character.
     * <p>
     * This method will handle a file in either Unix or Windows format.
     * The position of the last forward or backslash is returned.
     * <p>
     * The output will be the same irrespective of the machine that the code is running on.
     *
     * @param filename the filename to find the last path separator in, null returns -1
     * @return the index of the last separator character, or -1 if there
     * is no such character
     */
    public static int indexOfLastSeparator(final String filename) {
        if (filename == null) {
            return NOT_FOUND;
        }
        final int lastUnixPos = filename.lastIndexOf(UNIX_SEPARATOR);
        final int lastWindowsPos = filename.lastIndexOf(WINDOWS_SEPARATOR);
        return Math.max(lastUnixPos, lastWindowsPos);
    }

    // Removal
    //-----------------------------------------------------------------------
    /**
     * Removes the extension from a filename.
     * <p>
     * This method returns the textual part of the filename before the last dot.
     * There must be no directory separator after the dot.
     * <pre>
     * foo.txt    --> foo
     * a\b\c.jpg  --> a\b\c
     * a\b\c      --> a\b\c
     * a.b\c      --> a.b\c
     * </pre>
     * <p>
     * The output will be the same irrespective of the machine that the code is running on.
     *
     * @param filename the filename to query, null returns null
     * @return the filename minus the extension
     */
    public static String removeExtension(final String filename) {
        if (filename == null) {
            return null;
        }
        checkNoNullByte(filename);
        final int index = indexOfExtension(filename);
        if (index == NOT_FOUND) {
            return filename;
        } else {
            return filename.substring(0, index);
        }
    }

    private static boolean isSeparator(final char ch) {
        return (ch == UNIX_SEPARATOR) || (ch == WINDOWS_SEPARATOR);
    }
}
