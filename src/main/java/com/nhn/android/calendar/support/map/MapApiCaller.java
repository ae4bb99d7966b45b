/*
 * Fetches a static map image for one coordinate and shows it in an ImageView. showMap first clamps
 * the requested size. buildStaticMapUrl then turns the coordinate and size into a query URL on the
 * configured static-map server. The URL is passed through MACManager.getEncryptUrl, and a
 * CustomImageRequest is queued on the shared Volley queue. On success the bitmap is set and the
 * view made visible; failures are only logged and leave the view as it was.
 */
package com.nhn.android.calendar.support.map;

import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.Px;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.naver.api.security.client.MACManager;
import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.AppContext;
import com.nhn.android.calendar.http.CustomImageRequest;
import com.nhn.android.calendar.support.util.LogUtils;

public final class MapApiCaller {

    /**
     * Width divided by height, used to derive the height whenever showMap clamps the width.
     */
    public static final double aspectRatio = 2.3;
    private static final String logTag = "MapApiCaller";

    private static final String widthParam = "w";
    private static final String heightParam = "h";
    private static final String centerParam = "center";
    private static final String markersParam = "markers";
    private static final String typeParam = "type";

    private static final String defaultMarkerType = "default2";

    @Px
    private static final int maxImageWidth = 640;
    @Px
    private static final int minImageWidth = 320;

    private static RequestQueue requestQueue = AppComponents.getRequestQueue();

    public static void showMap(final ImageView imageView, @Px int width, @Px int height, double lon, double lat) {
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.logError(logTag, "error on request map image, onErrorResponse: " + error.getMessage());
            }
        };

        Response.Listener<Bitmap> listener = new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap response) {
                setBitmap(response);
            }

            public void setBitmap(Bitmap bitmap) {
                imageView.setImageBitmap(bitmap);
                imageView.setVisibility(View.VISIBLE);
            }
        };

        // Widths from 320 to 640 keep the caller's height unchanged. Outside that range the width
        // is clamped and the height recomputed from aspectRatio and truncated: width 1080 becomes
        // 640 by 278 (640 / 2.3 = 278.26), and width 200 becomes 320 by 139.
        int requestWidth = width;
        int requestHeight;

        if (requestWidth > maxImageWidth) {
            requestWidth = maxImageWidth;
            requestHeight = (int) (maxImageWidth / aspectRatio);
        } else if (requestWidth < minImageWidth) {
            requestWidth = minImageWidth;
            requestHeight = (int) (minImageWidth / aspectRatio);
        } else {
            requestHeight = height;
        }

        String requestUrl = buildStaticMapUrl(lon, lat, requestWidth, requestHeight);
        try {
            // The decode limits passed to the request are twice the requested map size. Any
            // exception from URL signing or request construction is printed, and the map is then
            // simply not requested.
            CustomImageRequest imageRequest = new CustomImageRequest(MACManager.getEncryptUrl(requestUrl), listener,
                    requestWidth * 2, requestHeight * 2, Bitmap.Config.ARGB_8888, errorListener);
            requestQueue.add(imageRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String buildStaticMapUrl(double lon, double lat, @Px int width, @Px int height) {
        String url = AppContext.getServerConfig().getStaticMapUrl();
        // The coordinate is written latitude first. The same string serves both as the map center
        // and as the single default2 marker, e.g. center 37.5,127.0 and markers
        // type,default2,37.5,127.0 before Uri encoding.
        String coord = Double.toString(lat) + "," + Double.toString(lon);

        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter(widthParam, Integer.toString(width))
                .appendQueryParameter(heightParam, Integer.toString(height))
                .appendQueryParameter(centerParam, coord)
                .appendQueryParameter(markersParam, typeParam + ',' + defaultMarkerType + ',' + coord);
        return builder.build().toString();
    }
}
