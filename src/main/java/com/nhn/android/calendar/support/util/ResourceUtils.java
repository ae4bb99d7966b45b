/*
 * Gives static access to the app's resources through AppComponents, so callers pass no Context:
 * strings, HTML strings, colors, dimensions, arrays, typed values, drawable ids looked up by name,
 * and text assets.
 */
package com.nhn.android.calendar.support.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;

import androidx.annotation.AnyRes;
import androidx.annotation.ArrayRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.nhn.android.calendar.AppComponents;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class ResourceUtils {

    /**
     * 0 is never a valid resource id, which makes it usable as a "not found" marker.
     */
    private static final int DEFAULT_INT = 0;

    /**
     * Reads the asset line by line and ends every line with "\r\n", whatever line endings it had,
     * so non-empty output always ends with "\r\n". A missing asset or a read error returns "".
     * Bytes are decoded with the platform default charset.
     */
    public static String readAssetText(String name) {
        try {
            AssetManager am = AppComponents.getResources().getAssets();
            // try-with-resources closes the reader and the asset stream it wraps, even when
            // reading fails.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(am.open(name)))) {
                String str;
                StringBuilder buf = new StringBuilder();
                while ((str = reader.readLine()) != null) {
                    buf.append(str).append("\r\n");
                }
                return buf.toString();
            }
        } catch (IOException e) {
            return "";
        }
    }

    @SuppressWarnings("deprecation")
    public static Spanned getHtmlText(@StringRes int id) {
        String src = getString(id);
        // API 24 and later use compact HTML mode. Older versions fall back to the deprecated
        // one-argument overload, which is why the deprecation warning is suppressed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(src, Html.FROM_HTML_MODE_COMPACT);
        } else {
            return Html.fromHtml(src);
        }
    }

    public static int getColor(int id) {
        // ContextCompat chooses the right color lookup for each platform version.
        return ContextCompat.getColor(AppComponents.getContext(), id);
    }

    public static float getDimension(@DimenRes int id) {
        // Returns the unrounded pixel value.
        return AppComponents.getResources().getDimension(id);
    }

    public static int getDimensionPixelOffset(@DimenRes int id) {
        // Truncates the pixel value toward zero.
        return AppComponents.getResources().getDimensionPixelOffset(id);
    }

    public static int getDimensionPixelSize(@DimenRes int id) {
        // Rounds the pixel value, and a non-zero dimension never becomes 0px.
        return AppComponents.getResources().getDimensionPixelSize(id);
    }

    public static @DrawableRes
    int getDrawableId(String name) {
        Context context = AppComponents.getContext();
        // getIdentifier returns 0 when no drawable has that name; check the result with
        // isValidResourceId.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int[] getIntArray(@ArrayRes int id) {
        return AppComponents.getResources().getIntArray(id);
    }

    public static String getString(int id) {
        return AppComponents.getResources().getString(id);
    }

    public static String getFormattedString(int id, Object... formatArgs) {
        // Fills the format arguments into the string resource in the manner of String.format.
        return AppComponents.getResources().getString(id, formatArgs);
    }

    public static String[] getStringArray(@ArrayRes int id) {
        return AppComponents.getResources().getStringArray(id);
    }

    public static TypedValue getTypedValue(@AnyRes int id) {
        TypedValue outValue = new TypedValue();
        AppComponents
                .getResources()
                .getValue(id, outValue, true);
        return outValue;
    }

    public static boolean isValidResourceId(int resId) {
        return resId != DEFAULT_INT;
    }

}
