/*
 * Keeps a per-day weather forecast for the device's current area, held in one shared instance.
 * refreshLocation seeds coordinates from the last known fix and registers a one-shot location
 * listener on the main looper. Each fix that moves the coordinates more than 0.01 degrees asks the
 * location server for a region code, and a new region code triggers a weather request whose XML
 * response fills weatherByDate by day. Callers read forecasts through getWeatherInfo and
 * hasWeatherInfo and receive EventBus events when parsing ends; reset clears all state and
 * broadcasts a weather-change intent.
 */
package com.nhn.android.calendar.support.weather;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.naver.api.security.client.MACManager;
import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.AppContext;
import com.nhn.android.calendar.CalendarApplication;
import com.nhn.android.calendar.common.CalendarEvents;
import com.nhn.android.calendar.common.permission.PermissionGroup;
import com.nhn.android.calendar.http.StringObjectRequest;
import com.nhn.android.calendar.support.CalendarLocationManager;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.pwe.android.common.stats.PWENclicksManager;

import java.io.IOException;
import java.io.StringReader;
import java.util.Stack;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * # 네트워크를 통한 날씨 정보 갱신 및 GPS 좌표 전달
 */
public class WeatherUpdater {

    private static final String logTag = "WeatherUpdater";

    private static final WeatherUpdater instance = new WeatherUpdater();

    /**
     * Returns the single eagerly created instance; all coordinate, region and forecast state lives
     * in it.
     */
    public static final WeatherUpdater getInstance() {
        return instance;
    }

    /** 날씨 업데이트 스레드 */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    /** 통신용 큐 */
    private RequestQueue requestQueue = AppComponents.getRequestQueue();

    /** 위치 정보 수신용 리스너 */
    private WeatherLocationListener locationListener = new WeatherLocationListener();

    /** 날씨 정보 위치 정보 저장 */
    private LongSparseArray<WeatherInfo> weatherByDate = new LongSparseArray<WeatherInfo>();
    /** 위치 정보 획득 상태 플래그 */
    private boolean locating = false;
    /** 메인 스레드 핸들러 */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /** GPS 만료 시간 (5초) */
    public static final int gpsTimeoutMs = 5 * 1000;

    /** 현재 좌표 (경도) */
    private double longitude = 0;
    /** 현재 좌표 (위도) */
    private double latitude = 0;

    /** 현재 지역 정보 (통신 결과) */
    private String regionCode = null;

    /**
     * Does nothing when CalendarLocationManager reports location unavailable. A last known GPS fix
     * is preferred over a network one, and either goes through updateCoordinates before live
     * updates are requested, so a cached position can start the region lookup at once. A
     * SecurityException from a missing permission ends the refresh quietly.
     */
    public void refreshLocation() {
        if (!CalendarLocationManager.getInstance().isLocationAvailable()) {
            return;
        }
        try {
            LocationManager locationManager = (LocationManager) CalendarApplication.getContext().getSystemService(Context.LOCATION_SERVICE);

            Location l1 = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            Location l2 = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

            if (l1 != null) {
                updateCoordinates(l1);
            } else if (l2 != null) {
                updateCoordinates(l2);
            }

            requestLocation(locationManager);
        } catch (SecurityException e) {// pass
        }
    }

    /**
     * 위치 정보 요청
     *
     * @param manager
     */
    private void requestLocation(LocationManager manager) throws SecurityException {
        // locating is cleared again by updateCoordinates or by the GPS timeout. It stays true when
        // no provider is enabled, because that path returns before registering anything.
        locating = true;

        String provider = chooseProvider(manager);
        if (TextUtils.isEmpty(provider)) {
            return;
        }

        // Asks for updates at most every 3 s with no minimum distance, delivered on the main
        // looper. The listener removes itself after the first fix it handles.
        manager.requestLocationUpdates(provider, 3 * 1000, 0, locationListener, Looper.getMainLooper());

        // After 5 s the GPS listener is removed and locating cleared even if no fix arrived, so
        // the GPS request ends after gpsTimeoutMs whether or not a position came in.
        if (TextUtils.equals(provider, LocationManager.GPS_PROVIDER)) {
            // provider 가 NETWORK 인 경우 별도 타임아웃 처리는 필요하지 않다
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        LocationManager locationManager = (LocationManager) CalendarApplication.getContext().getSystemService(Context.LOCATION_SERVICE);
                        locationManager.removeUpdates(locationListener);

                        locating = false;
                    } catch (SecurityException e) {//pass
                    }
                }
            }, gpsTimeoutMs);
        }
    }

    private String chooseProvider(LocationManager manager) {
        // Network is checked first and wins when both providers are enabled. null means neither is
        // enabled, and requestLocation then registers nothing.
        if (CalendarLocationManager.getInstance().isNetworkProviderEnabled(manager)) {
            return LocationManager.NETWORK_PROVIDER;
        }
        if (CalendarLocationManager.getInstance().isGpsProviderEnabled(manager)) {
            return LocationManager.GPS_PROVIDER;
        }
        return null;
    }

    /**
     * 현재 좌표 갱신
     *
     * @param location
     */
    private void updateCoordinates(Location location) {
        // Only a move of more than 0.01 degrees in latitude or longitude stores the new position
        // and asks for a region code. From 37.500, a fix at 37.505 is ignored while one at 37.520
        // triggers a request. Because the stored coordinates start at 0, 0 and reset returns them
        // there, the first fix away from that point qualifies.
        if (Math.abs(latitude - location.getLatitude()) > 0.01 || Math.abs(longitude - location.getLongitude()) > 0.01) {

            latitude = location.getLatitude();
            longitude = location.getLongitude();

            requestRegionCode();
        }
        // Cleared whether or not the position changed, so any delivered fix ends the locating
        // state.
        locating = false;
    }

    /**
     * 날씨 정보 획득
     *
     * @param datetime
     * @return
     */
    @Nullable
    public WeatherInfo getWeatherInfo(Datetime datetime) {
        // The lookup needs an exact millisecond match with a stored key, which is the applyYmd
        // date parsed as yyyyMMdd. It returns null when that day has no forecast.
        synchronized (weatherByDate) {
            return weatherByDate.get(datetime.getMillis());
        }
    }

    public void reset() {
        // Coordinates and regionCode are cleared along with the map, so the next fix and the next
        // region response both count as changes and refetch.
        synchronized (weatherByDate) {
            latitude = 0;
            longitude = 0;
            regionCode = null;
            weatherByDate.clear();
            LocalBroadcastManager.getInstance(CalendarApplication.getContext()).sendBroadcast(new Intent("com.nhn.android.calendar.intent.action.CHANGE_WEATHER"));
        }
    }

    /**
     * 지역 정보 획득을 위한 요청
     */
    private void requestRegionCode() {
        // Records a stats event for each region lookup. The query appends longitude then latitude,
        // e.g. lon 127.1 and lat 37.5 give ...127.1,37.5, the reverse of the order the map URL
        // uses.
        PWENclicksManager.getSharedInstance().sendData("LIL.weather");
        String requestUrl = AppContext.getServerConfig().getLocationUrl() + longitude + "," + latitude;
        try {
            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e(logTag, "updateLocation request failed because, " + error.getMessage());
                }
            };

            Response.Listener<String> listener = new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    handleRegionResponse(response);
                }

                public void handleRegionResponse(String response) {
                    parseRegionCode(response);
                }
            };

            StringObjectRequest request = new StringObjectRequest(Request.Method.GET, MACManager.getEncryptUrl(requestUrl), listener,
                                                                  errorListener);

            // Failures are only logged, so the region code and stored forecasts stay as they were.
            requestQueue.add(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 지역 정보 획득 완료
     * 날씨 정보 요청 트리거
     *
     * @param result
     * @see #requestWeather()
     */
    private void parseRegionCode(String result) {
        XmlPullParser parser;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(false);
            parser = factory.newPullParser();
            parser.setInput(new StringReader(result));
        } catch (XmlPullParserException e) {
            // pass
            return;
        }

        // Walks the XML with a stack of open tag names and keeps only the text seen since the
        // latest start tag. The region code is that text when a code element closes directly
        // inside an item element; with several such elements, the last one wins.
        Stack<String> hierarchy = new Stack<>();
        String lastText = null;
        String regionCode = null;
        try {
            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                switch (parser.getEventType()) {
                    case XmlPullParser.START_TAG:
                        hierarchy.push(parser.getName());
                        lastText = null;
                        break;
                    case XmlPullParser.TEXT:
                        lastText = parser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        // A closing tag whose name differs from the stack top still pops one entry
                        // and drops the text without checking it, which keeps the stack depth in
                        // step with the document.
                        if (parser.getName() == null || !parser.getName().equals(hierarchy.peek())) {// 태그가 닫혔는데, 매칭이 이상한 경우
                            hierarchy.pop();
                            lastText = null;
                            break;
                        }
                        String currentTag = hierarchy.peek();
                        String parentTag = (hierarchy.size() >= 2) ? hierarchy.elementAt(hierarchy.size() - 2) : null;
                        if (isCodeElement(lastText, currentTag, parentTag)) {
                            regionCode = lastText;
                        }
                        hierarchy.pop();
                        lastText = null;
                        break;
                }
                parser.next();
            }
        } catch (XmlPullParserException e) {
            // pass
            return;
        } catch (IOException e) {
            // pass
            return;
        }

        // 날씨 정보 요청
        if (regionCode != null && (this.regionCode == null || !regionCode.equalsIgnoreCase(this.regionCode))) {
            // Reached only for a newly parsed code that differs, ignoring case, from the stored
            // one, so repeated lookups within one region do not refetch. A parse error returns
            // earlier and leaves the stored code untouched.
            this.regionCode = regionCode;
            requestWeather();
        }
    }

    public boolean hasWeatherInfo() {
        if(weatherByDate == null || weatherByDate.size() == 0) {
            return false;
        }

        // LongSparseArray keeps keys sorted ascending, so keyAt(0) is the earliest stored day. The
        // result is true only when that earliest day starts today; older days left from earlier
        // responses make it false.
        return weatherByDate.keyAt(0) == Datetime.now().getStartOfDayMillis();
    }

    /**
     * 지역 정보 파싱 시 문자열이 지역 코드인지 여부 확인
     *
     * @param lastText       XML 텍스트
     * @param currentTag     현재 태그
     * @param parentTag      부모 태그
     * @return 지역 정보 여부
     */
    private boolean isCodeElement(String lastText, String currentTag, String parentTag) {
        // All three checks must pass: non-empty text, a tag named code and a parent named item,
        // with both names compared ignoring case.
        if (lastText == null || lastText.length() <= 0) {return false;}
        if (currentTag == null || !currentTag.equalsIgnoreCase("code")) {return false;}
        if (parentTag == null || !parentTag.equalsIgnoreCase("item")) {return false;}
        return true;
    }

    /**
     * 지역 정보에 따른 날씨 획득을 위한 통신 요청
     */
    private void requestWeather() {
        if(regionCode == null || regionCode.length() == 0) {
            return;
        }

        String requestUrl = AppContext.getServerConfig().getWeatherUrl() + regionCode;
        try {
            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e(logTag, "updateWeatherFromCode request failed because, " + error.getMessage());
                }
            };
            Response.Listener<String> listener = new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    handleWeatherResponse(response);
                }

                // WeatherUpdateCompleted is posted after parseWeather returns even when parsing
                // stopped on an error. WeatherLoadCompletedEvent, by contrast, is posted only
                // after a complete parse.
                public void handleWeatherResponse(String response) {
                    parseWeather(response);
                    EventBusProvider.post(new CalendarEvents.WeatherUpdateCompleted());
                }
            };
            StringObjectRequest request = new StringObjectRequest(Request.Method.GET, MACManager.getEncryptUrl(requestUrl),
                                                                  listener, errorListener);
            requestQueue.add(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 날씨 정보 갱신
     * - 델타 업데이트
     *
     * @param result
     */
    private void parseWeather(String result) {
        XmlPullParser parser;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(false);
            parser = factory.newPullParser();
            parser.setInput(new StringReader(result));
        } catch (XmlPullParserException e) {
            // pass
            return;
        }

        // Each dailyForecast start tag begins a new WeatherInfo that its child elements fill in.
        // When the element closes, the entry is stored under its date, replacing any entry for the
        // same day and leaving other days from earlier responses in place.
        Stack<String> hierarchy = new Stack<>();
        String lastText = null;
        WeatherInfo info = null;
        Context context = CalendarApplication.getContext();
        try {
            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                switch (parser.getEventType()) {
                    case XmlPullParser.START_TAG:
                        String tagName = parser.getName();
                        hierarchy.push(tagName);
                        lastText = null;
                        if (tagName.equals("dailyForecast")) {
                            info = new WeatherInfo();
                        }
                        break;
                    case XmlPullParser.TEXT:
                        lastText = parser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (parser.getName() == null || !parser.getName().equals(hierarchy.peek())) {// 태그가 닫혔는데, 매칭이 이상한 경우
                            hierarchy.pop();
                            lastText = null;
                            break;
                        }
                        String currentTag = hierarchy.peek();
                        String parentTag = (hierarchy.size() >= 2) ? hierarchy.elementAt(hierarchy.size() - 2) : null;
                        if ("dailyForecast".equals(currentTag)) {
                            // Writes take the weatherByDate lock that getWeatherInfo and reset
                            // also hold.
                            synchronized (weatherByDate) {
                                weatherByDate.put(info.date.getMillis(), info);
                            }
                        } else if ("applyYmd".equals(currentTag) && "dailyForecast".equals(parentTag)) {
                            info.date = new Datetime(lastText, "yyyyMMdd");
                        } else if ("minTemperature".equals(currentTag) && "dailyForecast".equals(parentTag)) {
                            // A non-numeric value here throws NumberFormatException, which ends
                            // the whole parse. Days stored before that point stay, the rest of the
                            // response is lost and no load event is posted.
                            info.minTemperature = Double.parseDouble(lastText);
                        } else if ("maxTemperature".equals(currentTag) && "dailyForecast".equals(parentTag)) {
                            info.maxTemperature = Double.parseDouble(lastText);
                        } else if ("amWetrCd".equals(currentTag) && "dailyForecast".equals(parentTag)) {
                            info.amWeatherCode = Integer.parseInt(lastText);
                            // The weather code selects a drawable named w_ plus two zero-padded
                            // digits, e.g. code 3 looks up w_03 and code 12 looks up w_12.
                            // getIdentifier returns 0 when no such drawable exists.
                            info.amIconResId = context.getResources().getIdentifier(String.format("w_%02d", info.amWeatherCode), "drawable",
                                                                          context.getPackageName());
                        } else if ("pmWetrCd".equals(currentTag) && "dailyForecast".equals(parentTag)) {
                            info.pmWeatherCode = Integer.parseInt(lastText);
                            info.pmIconResId = context.getResources().getIdentifier(String.format("w_%02d", info.pmWeatherCode), "drawable",
                                                                          context.getPackageName());
                        }
                        hierarchy.pop();
                        lastText = null;
                        break;
                }
                parser.next();
            }
        } catch (XmlPullParserException e) {
            // pass
            return;
        } catch (IOException e) {
            // pass
            return;
        } catch (NumberFormatException | NullPointerException e) {
            // pass
            return;
        }

        // Reached only when the whole document parsed without an exception.
        EventBusProvider.post(new WeatherLoadCompletedEvent());
    }

    /**
     * 위치 정보 수신 리스너
     * - 수신 시 위치 정보 갱신 및 위치 수신 해제
     */
    class WeatherLocationListener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            // Without location permission the fix is ignored and the listener stays registered.
            if (!PermissionGroup.LOCATION.checkSelfPermissions()) {
                return;
            }
            Context context = CalendarApplication.getContext();
            Log.i("gmlog",
                  "onLocationChanged latitude " + latitude + "/" + location.getLatitude() + "/" + longitude + "/" + location.getLongitude());
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

            updateCoordinates(location);

            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(context,
                                                          Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Removing itself after one handled fix makes each requestLocation call a single-shot
            // lookup; for the network provider this is the only removal.
            locationManager.removeUpdates(locationListener);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {}

        @Override
        public void onProviderEnabled(String provider) {}

        @Override
        public void onProviderDisabled(String provider) {}
    }

}
