/*
 * Keeps a list of at most five "lat:lon" entries, each optionally followed by '@' and text,
 * separated by '|' and newest first, in two WebView cookies. The list is stored once as m_loc
 * encrypted with AES and once as nloco encrypted with AES_GCM. updateLocationCookies reads the
 * current list through readLocationCookie, prepends the new point, drops entries that repeat it,
 * writes both cookies with a one-hour expiry and then notifies listeners; clearCookies blanks both
 * cookies and notifies too. Reads prefer nloco and fall back to m_loc. All state is static: the
 * listener list, plus the platform CookieManager looked up on each call.
 */
package com.nhn.android.calendar.data.cookie;

import android.content.Context;
import android.location.Location;
import android.webkit.CookieManager;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

/**
 * 위치 쿠키를 관리한다. m_loc 와 nloco 쿠키를 사용한다.
 */
public class LocationCookieManager {
    private static final String TAG = "LocationCookieManager";
    public static final int MAX_LOCATIONS = 5;
    public static final long ONE_HOUR_MILLIS = 3600000L;
    public static final String BASE_URL = "http://m.naver.com";
    public static final String LOCATION_COOKIE_NAME = "m_loc";
    public static final String NLOCO_COOKIE_NAME = "nloco";
    public static final String EXPIRES_KEY = "expires";
    /**
     * Matches an optional "; " separator, then the name and the value up to the next ';'. The
     * value must have at least one character.
     */
    private static final String M_LOC_REGEX = "(; )?m_loc=[^;]+";
    private static final String NLOCO_REGEX = "(; )?nloco=[^;]+";
    /**
     * Matches an unsigned decimal such as "37" or "37.5"; appendLocation takes its first two
     * matches as latitude and longitude.
     */
    private static final String NUMBER_REGEX = "[0-9]+[.]?[0-9]*";
    /**
     * Matches one list entry: two unsigned decimals joined by ':' with an optional '@' suffix
     * running to the next '|'. For example, "37.5:127.0@addr|37.4:127.1" yields "37.5:127.0@addr"
     * and "37.4:127.1".
     */
    private static final String LOCATION_VALUE_REGEX = "[0-9]+[.]?[0-9]*:[0-9]+[.]?[0-9]*(@[^|]*)?";
    private static final Pattern M_LOC_PATTERN = Pattern.compile("(; )?m_loc=[^;]+");
    private static final Pattern NLOCO_PATTERN = Pattern.compile("(; )?nloco=[^;]+");
    private static final Pattern NUMBER_PATTERN = Pattern.compile("[0-9]+[.]?[0-9]*");
    private static final Pattern LOCATION_VALUE_PATTERN = Pattern.compile("[0-9]+[.]?[0-9]*:[0-9]+[.]?[0-9]*(@[^|]*)?");
    /**
     * Shared by every caller; add does not check for duplicates, so a listener added twice is
     * called twice per notification.
     */
    private static ArrayList<LocationCookieManager.OnLocCookieUpdatedListener> listeners = new ArrayList<>();

    /**
     * 위치 쿠키가 업데이트 된 후 호출될 리스너를 추가한다.
     *
     * @param listener 쿠키가 업데이트 됐을 때 호출될 리스너
     */
    public static void addListener(LocationCookieManager.OnLocCookieUpdatedListener listener) {
        listeners.add(listener);
    }

    // 기존 위치가 주소를 포함하거나 새 위치와 다르면 목록 뒤에 붙이고 true 를 반환한다.
    private static boolean appendLocation(StringBuilder builder, String savedLocation, Location location) {
        boolean appended = true;
        // Entries with '@' text, or any entry when location is null, are kept as they are. Others
        // are dropped when they cannot be parsed into two numbers, so saved "37.5:127.0" with a
        // new point 37.5,127.0 returns false and adds nothing.
        if (!savedLocation.contains("@") && location != null) {
            try {
                Matcher matcher = NUMBER_PATTERN.matcher(savedLocation);
                if (matcher.find()) {
                    double latitude = Double.parseDouble(matcher.group());
                    if (matcher.find()) {
                        double longitude = Double.parseDouble(matcher.group());
                        // Uses exact double comparison, so a saved entry counts as the same point
                        // only when its text parses back to the identical double.
                        if (latitude == location.getLatitude() && longitude == location.getLongitude()) {
                            appended = false;
                        }
                    } else {
                        appended = false;
                    }
                } else {
                    appended = false;
                }
            } catch (Exception e) {
                appended = false;
            }
        }

        if (appended) {
            builder.append('|');
            builder.append(savedLocation);
        }

        return appended;
    }

    /**
     * 위치 쿠키를 삭제한다.
     */
    public static void clearCookies() {
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            // Writing an empty value with the same path and domain overwrites the stored cookie,
            // and because the value-required patterns cannot match an empty value, later reads
            // treat it as absent.
            cookieManager.setCookie("http://m.naver.com", "m_loc=;path=/;domain=.naver.com;");
            cookieManager.setCookie("http://m.naver.com", "nloco=;path=/;domain=.naver.com;");
            // flush persists the change before listeners run, so a listener that reads cookies
            // sees the cleared state; an exception from a listener ends the loop and is only
            // logged.
            cookieManager.flush();

            for (LocationCookieManager.OnLocCookieUpdatedListener listener : listeners) {
                if (listener != null) {
                    listener.onLocCookieUpdated();
                }
            }
        } catch (Exception e) {
            Timber.tag("LocationCookieManager").w(e, "위치 쿠키 삭제 실패");
        }

    }

    /**
     * 등록된 리스너를 모두 제거한다.
     */
    public static void clearListeners() {
        listeners.clear();
    }

    /**
     * 지정한 위치를 쿠키에 저장한다. 최대 5개의 위치가 저장된다. 새로운 위치는 처음에, 기존 사용되던 위치는 후순위에 저장된다.
     *
     * @param location 추가할 위치
     * @return 쿠키 저장에 성공하면 true
     */
    public static boolean updateLocationCookies(@NonNull Location location) {
        boolean updated = false;

        try {
            // The point (0,0) is refused, returning false without touching cookies.
            if (location.getLatitude() == 0.0 && location.getLongitude() == 0.0) {
                return updated;
            }

            StringBuilder builder = new StringBuilder();
            // The new point goes first in Double's text form, so 37.5 and 127.0 give "37.5:127.0".
            builder.append(location.getLatitude());
            builder.append(':');
            builder.append(location.getLongitude());
            String savedLocations = readLocationCookie();
            updated = true;
            if (savedLocations != null) {
                Matcher matcher = LOCATION_VALUE_PATTERN.matcher(savedLocations);

                // count starts at 1 because the new point holds the first slot, so at most four
                // saved entries follow, and a dropped entry undoes its increment. Trace: saved
                // A|B|C|D|E with B equal to the new point gives new|A|C|D|E.
                for(int count = 1; count < 5 && matcher.find(); ++count) {
                    if (!appendLocation(builder, matcher.group(), location)) {
                        --count;
                    }
                }
            }

            // Locale.US and GMT give the English day and month names and the zone that the cookie
            // expires attribute expects; the value is the current time plus one hour.
            SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss", Locale.US);
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            String expires = dateFormat.format(3600000L + (new Date()).getTime()) + " GMT";
            CookieManager cookieManager = CookieManager.getInstance();
            String locationValue = builder.toString();
            // m_loc is written first, and a failure encrypting it aborts the whole update with
            // false. The nloco write below is best effort, so the method can succeed with only
            // m_loc refreshed.
            cookieManager.setCookie("http://m.naver.com", "m_loc=" + AES.encrypt(locationValue) + ";path=/;domain=.naver.com; expires=" + expires);

            try {
                String nloco = AES_GCM.encrypt(locationValue);
                if (nloco == null) {
                    throw new IllegalStateException("nloco 암호화 결과가 null입니다.");
                }

                cookieManager.setCookie("http://m.naver.com", "nloco=" + nloco + ";path=/;domain=.naver.com; expires=" + expires);
            } catch (Exception e) {
                Timber.tag("LocationCookieManager").w(e, "nloco 쿠키 설정 실패");
            }

            cookieManager.flush();
        } catch (Exception e) {
            updated = false;
            Timber.tag("LocationCookieManager").w(e, "위치 쿠키 추가 실패");
            return updated;
        }

        try {
            // Listeners run only after a successful write; a throwing listener ends the loop and
            // is logged, and true is still returned.
            for (LocationCookieManager.OnLocCookieUpdatedListener listener : listeners) {
                if (listener != null) {
                    listener.onLocCookieUpdated();
                }
            }
        } catch (Exception e) {
            Timber.tag("LocationCookieManager").w(e, "위치 쿠키 추가 실패");
        }

        return updated;
    }

    /**
     * 현재 저장되어 있는 네이버 m_loc 쿠키를 반환한다. 만약 저장된 쿠키가 없다면 null을 반환한다.
     *
     * @return m_loc 쿠키
     */
    public static String getMLocCookie() {
        // Returns the value still encrypted; readLocationCookie is what decrypts it.
        return readCookieValue(M_LOC_PATTERN);
    }

    /**
     * 현재 저장되어 있는 nloco 쿠키를 복호화하여 반환하고, 실패하면 m_loc 쿠키를 복호화하여 반환한다. 저장된 위치값이 없다면 null을 반환한다.
     *
     * @return 복호화된 쿠키를 반환한다.
     */
    public static String readLocationCookie() {
        try {
            String encryptedNloco = readCookieValue(NLOCO_PATTERN);
            if (encryptedNloco != null) {
                try {
                    String decrypted = AES_GCM.decrypt(encryptedNloco);
                    if (decrypted != null) {
                        return decrypted;
                    }
                    Timber.tag("LocationCookieManager").w("nloco 복호화 결과가 null이어서 m_loc으로 폴백합니다.");
                } catch (Exception e) {
                    Timber.tag("LocationCookieManager").w(e, "nloco 복호화 실패, m_loc으로 폴백합니다.");
                }
            }

            // An exception from AES.decrypt on m_loc is caught below, so a value that no longer
            // decrypts yields null.
            String encryptedMLoc = getMLocCookie();
            if (encryptedMLoc != null) {
                return AES.decrypt(encryptedMLoc);
            }
        } catch (Exception e) {
            Timber.tag("LocationCookieManager").w(e, "위치 쿠키 복호화 실패");
        }

        return null;
    }

    private static String readCookieValue(Pattern pattern) {
        try {
            String cookies;
            CookieManager cookieManager = CookieManager.getInstance();
            if (cookieManager != null) {
                // Any failure while reading, such as getCookie returning null when no cookies
                // exist, is caught and gives null.
                cookies = cookieManager.getCookie("https://m.naver.com");
                Matcher matcher = pattern.matcher(cookies);
                if (matcher.find()) {
                    String cookie = matcher.group();
                    // 61 is '=', so "; m_loc=abc" becomes "abc", with the optional "; " prefix
                    // dropped along with the name.
                    return cookie.substring(cookie.indexOf(61) + 1);
                }
            }
        } catch (Exception e) {
            Timber.tag("LocationCookieManager").w(e, "위치 쿠키 조회 실패");
        }

        return null;
    }

    /**
     * Has an empty body: the only state is the static listener list and the CookieManager fetched
     * per call, so nothing needs setting up.
     */
    public static void init(Context context) {
    }

    /**
     * 리스너를 제거한다.
     *
     * @param listener 제거할 리스너
     */
    public static void removeListener(OnLocCookieUpdatedListener listener) {
        // ArrayList.remove drops the first equal entry, and an unregistered listener is ignored.
        listeners.remove(listener);
    }

    /**
     * 위치 쿠키가 변경되면 호출되는 콜백.
     */
    public interface OnLocCookieUpdatedListener {
        /**
         * Called synchronously on the thread that ran updateLocationCookies or clearCookies, after
         * the cookies have been flushed.
         */
        void onLocCookieUpdated();
    }
}
