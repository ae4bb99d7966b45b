/*
 * Adapts an android.webkit.WebSettings object to the library's WebSettings interface. Most setters
 * pass straight through to the wrapped object, some are empty, and the upload file type and
 * cookie-sync flag are only stored in public fields. Every call that touches the wrapped object
 * checks it for null first, so with a null object setters do nothing and getters return fixed
 * fallbacks.
 */
package com.nhn.android.inappwebview;

import android.annotation.SuppressLint;

import com.nhn.webkit.WebSettings;
import com.nhn.webkit.WebViewSettings;

public class InAppWebViewSettings extends WebViewSettings implements WebSettings {
    
    public boolean mDefaultContextMenu = false;
    public boolean mUseNaverLogin = false;
    public String mUploadFileType = "*/*";
    /**
     * Starts true and changes only through setAutomaticCookieSync; nothing here passes it on to a
     * cookie manager.
     */
    public boolean mAutomaticCookeSync = true;
    
    // wrapped WebSettings instance
    android.webkit.WebSettings mSettings;
    
    /**
     * A null argument is accepted and makes every pass-through method a no-op.
     */
    public InAppWebViewSettings(android.webkit.WebSettings settings) {
        mSettings = settings;
    }
    
    public int getCacheMode() {
        if (mSettings != null) {
            return mSettings.getCacheMode();
        }
        return 0;
    }

    public int getTextZoom() {
        if(mSettings != null) {
            return mSettings.getTextZoom();
        }
        // The fallback is 0 rather than a real zoom percentage.
        return 0;
    }

    public String getUserAgentString() {
        if(mSettings != null) {
            return mSettings.getUserAgentString();
        }
        // Falls back to an empty string, not null.
        return "";
    }

    public void setAppLogin(boolean flag) {
        //do nothing
    }

    public void setAutomaticCookieSync(boolean flag) {
        mAutomaticCookeSync = flag;
    }

    public void setBuiltInZoomControls(boolean enabled) {
        if(mSettings != null) {
            mSettings.setBuiltInZoomControls(enabled);
        }
    }

    public void setCacheMode(int mode) {
        if (mSettings != null) {
            mSettings.setCacheMode(mode);
        }
    }

    public void setCopyAndPaste(boolean flag) {
        //do nothing
    }

    public void setDefaultContextMenu(boolean flag) {
        //do nothing
    }

    @SuppressLint("NewApi")
    public void setHTML5AppCache(boolean cache_Appeared, int cache_loadType, boolean ContentAccess,
            int javaScript, String AppCachePath) {
        // With wrapped settings the app cache is always turned on; cache_loadType goes straight to
        // setCacheMode and ContentAccess to setAllowFileAccess.
        if (mSettings == null) {
            // Returning early skips all five settings below, so none of them is partly applied.
            return;
        }
        mSettings.setAppCacheEnabled(true);
        // 8*1024*1024 = 8,388,608 bytes, an 8 MiB cap on the cache.
        mSettings.setAppCacheMaxSize(8*1024*1024);
        // The path is passed on unchecked and may be null.
        mSettings.setAppCachePath(AppCachePath);
        mSettings.setAllowFileAccess(ContentAccess);
        mSettings.setCacheMode(cache_loadType);
    }

    public void setHTML5DefaultAppCache() {
        //do nothing
    }

    public void setHTMLDatabase(boolean flag, String path) {
        //do nothing
    }

    public void setJavaScriptEnabled(boolean flag) {
        if(mSettings != null) {
            mSettings.setJavaScriptEnabled(flag);
        }
    }

    public void setLoadWithOverviewMode(boolean overview) {
        if(mSettings != null) {
            mSettings.setLoadWithOverviewMode(overview);
        }
    }

    public void setLoadingIndicator() {
        //do nothing
    }

    public void setLocationAgreement(boolean flag) {
        //do nothing
    }

    public void setShareInContextMenu(boolean flag) {
        //do nothing
    }

    public void setSupportZoom(boolean support) {
        if(mSettings != null) {
            mSettings.setSupportZoom(support);
        }
    }

    public void setUploadableFileFormat(String format) {
        // Stores the value only; it is not pushed to the wrapped settings.
        mUploadFileType = format;
    }

    public void setUseWideViewPort(boolean use) {
        if(mSettings != null) {
            mSettings.setUseWideViewPort(use);
        }
    }

    public void setUserAgentString(String ua) {
        if(mSettings != null) {
            mSettings.setUserAgentString(ua);
        }
    }

}
