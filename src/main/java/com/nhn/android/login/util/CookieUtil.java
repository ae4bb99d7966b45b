/*
 * Reads, writes and expires login cookies for the NID host through the reflective CookieManager
 * wrapper, and parses Set-Cookie values and expires attributes. Writes go through
 * setCookiesToEngine, which writes to the wrapper or to the platform manager. It then persists
 * them with flush on Lollipop and later, or with a sync manager's sync below that. Reads split the
 * wrapper's cookie string on a semicolon plus optional whitespace and match entries by name prefix
 * or substring. The copy methods move NID cookies between the two engines only when the engine
 * type is not 0.
 */
package com.nhn.android.login.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.naver.login.core.util.ApplicationUtil;
import com.nhn.android.login.LoginDefine;
import com.nhn.android.login.data.ResponseData;
import com.nhn.android.login.logger.Logger;
import com.nhn.android.login.proguard.HttpRequester;
import com.nhn.android.login.proguard.RequestCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * 쿠키 관련 유틸
 * 
 */
public class CookieUtil {
    /** HTTPS 시 사용하는 Domain */
    public static final String COOKIE_DOMAIN_NID    = "https://nid.naver.com";
    public static final String COOKIE_DOMAIN_ME2DAY = "me2day.net";
    
    /**
     * 시스템에 쿠키를 설정해 준다.
     * 
     * @param
     *            domain 쿠키의 저장될 도메인
     * @param
     *            cookies Set-Cookie의 값
     */
    private static void setCookiesToEngine(String domain, List<String> cookies, boolean xwalk) throws InterruptedException {

        if (LoginDefine.DEVELOPER_VERSION)
            Logger.a("CookieUtil", "setCookie url: " + domain);
        
        // With xwalk the wrapper's setCookie already flushes per cookie, and the flush or sync
        // after the loop runs once more. Below Lollipop both branches call a sync manager's
        // getInstance, so its createInstance must have run beforehand.
        if (xwalk) {
            CookieManager cm = CookieManager.getInstance();
            for (String c : cookies) {
                cm.setCookie(domain, c);
                if (LoginDefine.DEVELOPER_VERSION)
                    Logger.a("CookieUtil", "setCookie: " + c);
            }
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cm.flush();
            } else {
                CookieSyncManager.getInstance().sync();
            }
        } else {
            android.webkit.CookieManager cm = android.webkit.CookieManager.getInstance();
            for (String c : cookies) {
                cm.setCookie(domain, c);
                if (LoginDefine.DEVELOPER_VERSION)
                    Logger.a("CookieUtil", "setCookie: " + c);
            }
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cm.flush();
            } else {
                android.webkit.CookieSyncManager.getInstance().sync();
            }
        }

    }

    /**
     * 시스템에 쿠키를 설정해 준다.
     * 
     * @param
     *            domain 쿠키의 저장될 도메인
     * @param
     *            cookies Set-Cookie의 값들
     */
    public static void setCookie(String domain, List<String> cookies) throws InterruptedException {

        // Always writes through the wrapper, so the engine CookieManager chose receives the
        // cookies.
        setCookiesToEngine(domain, cookies, true);

    }
    
    /**
     * Does nothing for engine 0, where the wrapper already is the platform manager. A platform
     * string "NID_AUT=a; NID_SES=b" splits into "NID_AUT=a" and "NID_SES=b", and each is written
     * as its own cookie.
     */
    public static void copyNidCookiesFromNativeToXwalk() {
        int engineType = CookieManager.getEngineType();
        if (engineType == 0)
            return;
        String cookieStr = android.webkit.CookieManager.getInstance().getCookie(COOKIE_DOMAIN_NID);
        if (cookieStr == null)
            return;
        String[] vals = cookieStr.split(";\\s*");
        List<String> cookies = Arrays.asList(vals);
        try {
            setCookiesToEngine(COOKIE_DOMAIN_NID, cookies, true);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
    
    public static void copyNidCookiesFromXwalkToNative() {
        int engineType = CookieManager.getEngineType();
        // Reads through the wrapper, unlike the method above, and writes each pair to the platform
        // manager.
        if (engineType == 0)
            return;
        // The wrapper returns an empty string rather than null, so no null check precedes the
        // split.
        String cookieStr = CookieManager.getInstance().getCookie(COOKIE_DOMAIN_NID);
        String[] vals = cookieStr.split(";\\s*");
        List<String> cookies = Arrays.asList(vals);
        try {
            setCookiesToEngine(COOKIE_DOMAIN_NID, cookies, false);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * B쿠키(NNB)를 만료시켜 삭제한다.
     */
    public static void deleteBCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        Logger.c("CookieUtil", "NNB deleted!");
        // The past expires attribute makes the engine drop NNB. Below Lollipop the wrapper's flush
        // returns early for engine 0, so the sync after it is what persists the change.
        cookieManager.setCookie(COOKIE_DOMAIN_NID, "NNB='';expires=Mon, 1 Oct 1999 00:00:00 UTC;");
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            cookieManager.flush();
        }else{
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * COOKIE 에서 원하는 값을 찾아 준다.
     * 
     * @param
     *            cookie Set-Cookie의 값
     * @param
     *            name 찾고자 하는 name 값
     * @return Cookie의 value 값.
     */
    public static String findCookieValue(String cookie, String name) {
        if (cookie == null || cookie.length() <= 0)
            return null;

        // Names are compared exactly. For "A=1; B=; C" with name "B", split drops the trailing
        // empty part, so v is ["B"] and "" is returned. Name "A" gives "1", an absent name gives
        // null, and "T=a=b" gives only "a".
        String cookies[] = cookie.split(";\\s*");
        for (int i = 0; i < cookies.length; i++) {
            String v[] = cookies[i].split("=");
            if (name.equals(v[0])) {
                if (v.length >= 2) {
                    return v[1];
                }
                return "";
            }
        }
        return null;
    }

    /**
     * CookieManager를 통해 nid Cookie 전체 요청
     * 
     * 
     * @return 설정된 NID 쿠키, 없을 시 빈 문자열 반환 "CookieName1=CookieValue1; CookieName2=CookieValue2;"
     *         형태로 반환
     */
    public static String getAllNidCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        String cookies;

        // 만료된 쿠키를 삭제
        cookieManager.removeExpiredCookie();
        // Read after the purge so expired entries are left out.
        cookies = cookieManager.getCookie(COOKIE_DOMAIN_NID);

        return cookies;
    }
    
    /**
     * 쿠키의 expire 시간을 구해준다.
     * 
     * @param
     *            cookie 쿠키의 스트링
     * @return 쿠키의 expire 값, 없으면 빈 문자열 ""을 반환
     */
    public static String getCookieExpire(String cookie) {
        if (cookie == null || cookie.length() <= 0)
            return "";

        int start = cookie.indexOf("expires=");

        if (start == -1)
            start = cookie.indexOf("Expires=");

        // The lowercase spelling is tried first, then the capitalized one, and the value runs to
        // the next ';'. For "NID=v; expires=X; path=/" it returns "X". A string that begins with
        // the attribute yields "" because start must be above 0.
        if (start >= 0) {
            int end = cookie.indexOf(';', start);
            if (start > 0)
                return cookie.substring((start + "expires=".length()), end);
        }
        return "";
    }
    
    /**
     * 헤더 맵에서 Set-Cookie 값들을 모아 반환
     * 
     * @param headers
     *            응답 헤더 맵
     * @return ';'로 끝나도록 맞춘 Set-Cookie 값 목록
     */
    public static List<String> getCookieFromHeaderMap(Map<String, List<String>> headers) {
        String cookie = null;
        List<String> cookieList = new ArrayList<String>();
        for (String key : headers.keySet()) {
            // With the literal on the left, a null header key just fails the match, and any
            // capitalization of Set-Cookie is collected.
            if ("Set-Cookie".equalsIgnoreCase(key)) {
                List<String> cList = headers.get(key);
                for (String c : cList) {
                    // "a=1; Path=/" becomes "a=1; Path=/;", while "b=2;" is kept as is.
                    if (!c.endsWith(";")) {
                        cookie = c + ";";
                    } else {
                        cookie = c;
                    }
                    cookieList.add(cookie);
                    if (LoginDefine.DEVELOPER_VERSION)
                        Logger.c("CookieUtil", "cookie:" + cookie);
                }
            }
        }
        return cookieList;
    }

    public static Date getDateFromCookieExpire(String expire) {
        Date d = null;
        // Expects the dash-separated form with an English day and month abbreviation, read as GMT.
        // An empty string or a parse failure returns null.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss z", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            if (expire.length() > 0) {
                d = sdf.parse(expire);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * NID_SES 또는은 NID_AUT 쿠키가 있는지 확인
     * 
     */
    public static boolean hasAnyNidCookie() {
        // getNidCookie keeps only NID- or nid-prefixed entries, and the check is a substring
        // search, so any entry text containing either name counts.
        String nidCookie = getNidCookie(false);

        return !TextUtils.isEmpty(nidCookie) && (nidCookie.contains("NID_AUT") || nidCookie.contains("NID_SES"));
    }
    
    /**
     * CookieManager를 통해 설정된 NID 쿠키를 가져옴
     * 
     * @param withBCookie
     *            B쿠키를 포함할 것이면 true
     * @return 설정된 NID 쿠키, 없을 시 빈 문자열 반환 "CookieName1=CookieValue1; CookieName2=CookieValue2;"
     *         형태로 반환
     */
    public static String getNidCookie(boolean withBCookie) {
        CookieManager cookieManager = CookieManager.getInstance();
        String cookies;
        StringBuilder sb = new StringBuilder();

        // 만료된 쿠키를 삭제
        cookieManager.removeExpiredCookie();
        cookies = cookieManager.getCookie(COOKIE_DOMAIN_NID);

        if (cookies != null && cookies.length() > 0) {
            // Entries are rejoined with ';' and no space. "NID_AUT=a; NNB=b; foo=c" gives
            // "NID_AUT=a;", or "NID_AUT=a;NNB=b;" with B cookies; names starting with NB also
            // pass.
            String cookieArray[] = cookies.split(";\\s*");
            for (int i = 0; i < cookieArray.length; i++) {
                if (cookieArray[i].startsWith("NID") || cookieArray[i].startsWith("nid")) {
                    sb.append(cookieArray[i]).append(";");
                } else if (withBCookie && (cookieArray[i].startsWith("NNB") || cookieArray[i].startsWith("NB"))) {
                    sb.append(cookieArray[i]).append(";");
                }
            }
        }

        return sb.toString();
    }

	public static String getSAuto() {
		String allCookie = getAllNidCookie();
		if (allCookie != null && allCookie.length() > 0) {
			String[] arr = allCookie.split(";\\s*");
			for (int i = 0; i < arr.length; i++) {
				// Only an entry with exactly one '=' qualifies, so a SAUTO value containing '=' is
				// passed over; no match returns null.
				if (arr[i].startsWith("SAUTO")) {
					String[] sAutoStr = arr[i].split("=");
					if (sAutoStr.length == 2) {
						return sAutoStr[1];
					}
				}
			}
		}
		return null;
	}

    /**
     * NID 도메인 쿠키에 B쿠키(NNB)가 있는지 확인하는 함수
     * 
     * @return 포함되어 있으면 true
     */
    public static boolean isExistBCookie() {

        String cookie = "";
        CookieManager cm = CookieManager.getInstance();
        if (cm != null) {
            cookie = cm.getCookie(CookieUtil.COOKIE_DOMAIN_NID);

            // A substring test on the raw string, so any entry text containing NNB= counts.
            if (cookie != null && cookie.contains("NNB=")) {
                Logger.c("CookieUtil", "exist B-cookie :" + cookie);
                return true;
            }
        } else {
            Logger.c("CookieUtil", "CookieManager ==> null");
        }

        return false;
    }

    /**
     * NID 도메인 쿠키에 2개의 필수 쿠키(NID_SES, NID_AUT)가 있는지 확인하는 함수
     * 
     * @return 있으면 true
     */
    public static boolean isExistLoginCookie() {
        String cookie = "";
        CookieManager cm = CookieManager.getInstance();
        if (cm != null) {
            cookie = cm.getCookie(CookieUtil.COOKIE_DOMAIN_NID);

            // Both names must appear with '='; either one alone returns false.
            if (cookie != null && cookie.contains("NID_SES=") && cookie.contains("NID_AUT=")) {
                if (LoginDefine.DEVELOPER_VERSION)
                    Logger.c("CookieUtil", "exist login-cookie :" + cookie);
                return true;
            } else {
                if (LoginDefine.DEVELOPER_VERSION)
                    Logger.c("CookieUtil", "not exist login-cookie!");
            }
        } else {
            Logger.d("CookieUtil", "CookieManager is null");
        }
        return false;
    }

    /**
     * A null or unparseable value returns true. Otherwise the result is false only once the
     * current time is past the parsed date.
     */
    public static boolean isTokenExpired(String expire) {
        if (expire == null)
            return true;

        Date expireDate = getDateFromCookieExpire(expire);
        if (expireDate == null)
            return true;

        Date now = new Date();
        if (now.after(expireDate))
            return false;

        return true;
    }

    /**
     * NID에 관련된 모든 쿠키를 max age를 0 (현재시간보다 작게) 설정하여 쿠키를 삭제
     */
    public static void removeNaverLoginCookie() {
        
        // Fallback list, written only when no current NID cookie names are found.
        List<String> logoutCookies = new ArrayList<String>();
        logoutCookies.add("isadult=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=.naver.com;");
        logoutCookies.add("nid_inf=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=.naver.com;");
        logoutCookies.add("NID_ID=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=.naver.com;");
        logoutCookies.add("NID_AUT=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=.naver.com;");
        logoutCookies.add("NID_SES=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=.naver.com;");
        logoutCookies.add("NIPD=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=.naver.com;");
        logoutCookies.add("NVMM=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=.naver.com;");
        logoutCookies.add("NID_MATCH_M=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=.naver.com;");
        
    	String cookieStr = CookieUtil.getNidCookie(false);
    	
    	// getNidCookie joins entries with ';' and no space, so "NID_AUT=a;NID_SES=b;" splits into
    	// "NID_AUT=a" and "NID_SES=b", and the trailing empty part is dropped.
    	String[] cookies = cookieStr.split(";"); // 쿠키값을 ; 기준으로 자른다.
    	List<String> expiredCookies = new ArrayList<String>();
    	for (int i = 0; i < cookies.length; i++) {
    		String[] _cookie = cookies[i].split("=");
    		// NID_SAUTO is left out and so is not expired here.
    		if ("NID_SAUTO".equalsIgnoreCase(_cookie[0]))
    		    continue;
    		
    		if (_cookie[0].length() > 0) { // 이름이 빈 항목은 건너뛴다.
    			// Each name gets the value "expired", a past expires attribute and a broad domain
    			// attribute, so the engine removes it.
    			String expiredCookie = _cookie[0] + "=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=.naver.com;";
    			expiredCookies.add(expiredCookie);
    			if (LoginDefine.DEVELOPER_VERSION)
    				Logger.c("CookieUtil", "logoutCookie" + expiredCookie);
    		}
    	}
    	try {
        	// With no NID cookies the string is empty, splits into one empty name that is skipped,
        	// and the empty list selects the fallback list.
        	if (expiredCookies == null || expiredCookies.size() < 1)
        		setCookie("https://naver.com", logoutCookies);
        	else
        		setCookie("https://naver.com", expiredCookies);
        	
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
    
    public static void setBCookie(Context context, String client, boolean resResponse) {
        String clientName = LoginDefine.CLIENT_NAME;
        // CLIENT_NAME is a format string that receives client. The result is URL-encoded as
        // EUC-KR, falling back to the raw name if that charset is unsupported.
        clientName = String.format(clientName, client);

        String encodedName;
        try {
            encodedName = URLEncoder.encode(clientName, "EUC_KR");
        } catch (UnsupportedEncodingException e) {
            Logger.d("CookieUtil", clientName + " isn't able to be converted by URLEncoder()");
            encodedName = clientName;
        }

        StringBuffer url = new StringBuffer(String.format("https://lcs.naver.com/m?u=%s&EOU", encodedName));
        ResponseData responseData = new ResponseData();
        // With resResponse the returning overload is used and its ResponseData is logged.
        // Otherwise a null callback is passed, and the log shows the empty ResponseData created
        // above.
        if(resResponse){
            responseData = HttpRequester.request(context, url.toString(), getAllNidCookie(),
                                                ApplicationUtil.getUserAgentForNNB(context), true);
        }else{
            HttpRequester.request(context, url.toString(), getAllNidCookie(),
                                                ApplicationUtil.getUserAgentForNNB(context), (RequestCallback) null, true);
        }
        if (LoginDefine.DEVELOPER_VERSION) {
            Logger.c("CookieUtil", "setBCookie() nnb request :" + url.toString());
            Logger.c("CookieUtil", "setBCookie() celient name :" + clientName);
            Logger.c("CookieUtil", "setBCookie() res :" + responseData);
        }
    }

    /**
     * @param sAuto : SAUTO key
     */
    public static void setSAuto(String sAuto) {
        Date expiredDate = new Date();
        // set expire date as 30 day from now
        long time = expiredDate.getTime();
        // 30 days is 2,592,000,000 ms, above the int maximum of 2,147,483,647, so the long
        // literals keep the product from overflowing.
        expiredDate.setTime(time + 30l * 24l * 60l * 60l * 1000l);

        // Same dash-separated GMT form that getDateFromCookieExpire parses.
        SimpleDateFormat df2 = new SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss z", Locale.US);
        df2.setTimeZone(TimeZone.getTimeZone("GMT"));
        String dateStr = df2.format(expiredDate);

        String cookie = "NID_SAUTO=" + sAuto
                + "; expires=" + dateStr
                + "; path=/; domain=.nid.naver.com;";

        // cut the cookie string at the last '+', if any
        int ind = cookie.lastIndexOf("+");
        // For sAuto "ab+cd" the cookie is cut to "NID_SAUTO=ab", which drops the expires, path and
        // domain attributes as well; with no '+' the whole string is kept.
        if (ind < 0) {
            ind = cookie.length();
        }
        cookie = cookie.substring(0, ind);

        List<String> cookieArr = new ArrayList<String>();
        cookieArr.add(cookie);

        if (LoginDefine.DEVELOPER_VERSION)
            Logger.a("CookieUtil", "set SAUTO-cookie : " + cookie);
        try {
        	setCookie("https://nid.naver.com", cookieArr);
        } catch (InterruptedException e) {
            Logger.a(e);
        }
    }

}
