/*
 * Shared string helpers. They cover integer parsing with a fallback default, empty, blank and
 * digit checks, and joining arrays and lists. Others split text into byte-limited lines, build
 * 12-hour time labels from string resources and extract digits. The rest unescape five HTML
 * entities and color the first case-insensitive match of a key. The methods are independent static
 * functions with no shared state beyond the constants. Several of them return a default or the
 * input for null instead of throwing.
 */
package com.nhn.android.calendar.support.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;

import com.nhn.android.calendar.CalendarApplication;
import com.nhn.android.calendar.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class StringUtils {

    public static final String EMPTY = "";
    public static final String SPACE = " ";
    public static final String COMMA = ",";
    public static final String NEW_LINE = "\n";
    public static final String CARRIAGE_RETURN = "\r";
    /**
     * Read from the JVM's line.separator property once, when the class loads.
     */
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    public static int toInt(Object o, int defaultValue) {
        if (o instanceof Integer) {
            // An Integer is unboxed as is. Anything else is cast to String, so null falls through
            // to the default and any other type throws ClassCastException.
            return (Integer) o;
        } else {
            return parseIntOrDefault((String) o, defaultValue);
        }
    }

    public static int toInt(String s) {
        return parseIntOrDefault(s, 0);
    }
    public static int parseIntOrDefault(String s, int defaultValue) {
        if (s == null) {
            return defaultValue;
        }
        try {
            // Non-numeric or out-of-range text such as "12a" or "99999999999" throws and yields
            // the default.
            return Integer.parseInt(s);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static String identity(String s) {
        return s;
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isBlank(String s) {
        // null and "" both count as blank, as does text made only of whitespace.
        String no = nullToEmpty(s);
        int sequence = no.length();
        for (int i = 0; i < sequence; i++) {
            if (Character.isWhitespace(no.charAt(i)) == false) {
                return false;
            }
        }

        return true;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return isEmpty(s) == false;
    }

    public static boolean isNotEqual(String s1, String s2) {
        // s1 must not be null.
        return s1.contentEquals(s2) == false;
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    public static boolean isNumeric(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Empty text is excluded first because the pattern alone would accept it; only ASCII
        // digits pass.
        Pattern pattern = Pattern.compile("^[0-9]*$");
        if (pattern.matcher(str).matches()) {
            return true;
        }
        return false;
    }

    public static boolean isDigitsOnly(String src) {
        if (isBlank(src)) {
            return false;
        }

        String reg = "\\d+";
        // Blank text is rejected first, and \d matches ASCII digits only, so "12" passes and " 12"
        // does not.
        return Pattern.compile(reg).matcher(src).matches();
    }

    public static String join(Object[] array, String separator) {
        if (array == null) {
            return null;
        }

        int arraySize = array.length;
        StringBuilder buf = new StringBuilder();

        for (int i = 0; i < arraySize; i++) {
            if (i > 0) {
                buf.append(separator);
            }
            // A null element is written as "null".
            buf.append(array[i]);
        }

        return buf.toString();
    }

    public static int length(CharSequence str) {
        return str == null ? 0 : str.length();
    }

    /**
     * 문자열을 charset 기준 maxBytesSize 바이트 단위로 나눕니다.
     * 멀티바이트 문자가 잘리지 않도록 조각 크기를 줄입니다.
     */
    public static String splitByBytes(String str, int maxBytesSize, String charset) {
        if (str == null) {
            return null;
        }

        String[] result = null;
        try {
            byte[] strByte = str.getBytes(charset);
            int length = strByte.length;
            // Bytes per Hangul character: 3 in UTF-8, and 2 assumed for any other charset.
            int hangulByteCount = 2;
            if(charset.equalsIgnoreCase("UTF-8")) {
                hangulByteCount = 3;
            }
            if (length > maxBytesSize) {
                // Minimum number of chunks, rounded up: 10 bytes with max 4 gives 3.
                int cnt = length / maxBytesSize + (length % maxBytesSize == 0 ? 0 : 1);
                List<String> chunks = new ArrayList<>(cnt);
                int pos = 0;
                while (pos < length) {
                    int maxSize = maxBytesSize;
                    int hangulCount = 0;
                    // The last window is shorter when fewer than maxBytesSize bytes remain.
                    if (pos + maxBytesSize > strByte.length) {
                        maxSize = strByte.length - pos;
                    }
                    for (int j = 0; j < maxSize; j++) {
                        if ((strByte[pos + j] & 0x80) != 0) {
                            hangulCount++;
                        }
                    }
                    // Counts bytes with the high bit set in the window. If that count is not a
                    // multiple of hangulByteCount, the window ends inside a character, so the
                    // remainder is cut off. Example: "가나" in UTF-8 with a 4-byte limit has 4 high
                    // bytes, and 4 % 3 = 1. The chunk therefore shrinks to 3 bytes ("가"), and the
                    // next chunk holds "나".
                    if ((hangulCount % hangulByteCount) != 0) {
                        maxSize -= (hangulCount % hangulByteCount);
                    }
                    // Stops when no whole character fits in the window, e.g. a 2-byte limit on
                    // UTF-8 Hangul; any bytes not yet taken are left out of the result.
                    if (maxSize <= 0) {
                        break;
                    }
                    chunks.add(new String(strByte, pos, maxSize, charset));
                    pos += maxSize;
                }
                result = chunks.toArray(new String[0]);
            } else {
                result = new String[1];
                result[0] = str;
            }

        } catch (Exception e) {
            // An unsupported charset name, or any other failure, returns the input unsplit.
            return str;
        }
        // Chunks are joined with "\n"; input within the limit comes back unchanged.
        return join(result, NEW_LINE);
    }

    /**
     * 시각을 오전/오후 12시간제 형식의 문자열로 변환합니다.
     * @param hour 시각 정보
     */
    public static String getHourFormat(int hour) {
        String hourFormat = "";
        // Maps 0 to 24 to 12-hour form. 0 and 24 use the AM format with 12, and 12 uses the PM
        // format. 9 stays AM 9, and 15 becomes PM 3.
        if (hour == 0 || hour == 24) {
            hourFormat = CalendarApplication.getContext().getString(R.string.manage_am_hour_format);
            hour = 12;
        } else if (hour == 12) {
            hourFormat = CalendarApplication.getContext().getString(R.string.manage_pm_hour_format);
        } else if (hour < 12) {
            hourFormat = CalendarApplication.getContext().getString(R.string.manage_am_hour_format);
        } else {
            hour = hour - 12;
            hourFormat = CalendarApplication.getContext().getString(R.string.manage_pm_hour_format);
        }

        return String.format(hourFormat, hour);
    }

    public static String extractDigits(String input) {
        if (input == null) {
            // null is returned as null.
            return input;
        }

        StringBuilder sb = new StringBuilder();
        int sequence = input.length();
        for (int i = 0; i < sequence; i++) {
            char c = input.charAt(i);
            // Character.isDigit also accepts non-ASCII Unicode digits, unlike isNumeric and
            // isDigitsOnly.
            if (Character.isDigit(c)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static boolean isDateFormat(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Checks shape only, so "9999-99-99" passes.
        Pattern pattern = Pattern.compile("^([0-9][0-9][0-9][0-9]-[0-9][0-9]-[0-9][0-9])$");
        if (pattern.matcher(str).matches()) {
            return true;
        }
        return false;
    }

    public static <T> String joinList(List<T> list, String token) {
        if (CollectionUtils.isNullOrEmpty(list)) {
            return StringUtils.EMPTY;
        }

        final StringBuilder builder = new StringBuilder();
        for (T t : list) {
            // String concatenation turns a null element into "null".
            builder.append(t + token);
        }

        // Drops the token after the last element: [a, b] with "," builds "a,b," and returns "a,b".
        return builder.substring(0, builder.length() - token.length());
    }

    /**
     * Null and empty text come back unchanged. "&amp;" is replaced first, so double-escaped text
     * is unescaped twice: "&amp;lt;" becomes "&lt;" and then "<".
     */
    public static String unescapeHtml(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }

        // Only these five entities are handled. "&nbsp;" becomes a plain space.
        return text.replace("&amp;", "&")
                .replace("&quot;", "\"")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&nbsp;", StringUtils.SPACE);
    }

    public static SpannableStringBuilder highlightColor(String str, String key, @ColorInt int highlightColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        // The builder is created before the checks, so empty text or an empty key returns it
        // without a span.
        if (TextUtils.isEmpty(str)) {
            return builder;
        }

        if (TextUtils.isEmpty(key)) {
            return builder;
        }

        String lowerStr = str.toLowerCase();
        String lowerKey = key.toLowerCase();

        // Only the first match is colored. The end is computed from the key's length, which relies
        // on lowercasing not changing it.
        int start = lowerStr.indexOf(lowerKey);
        int end = start + key.length();
        if (start > -1) {
            builder.setSpan(new ForegroundColorSpan(highlightColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }


}
