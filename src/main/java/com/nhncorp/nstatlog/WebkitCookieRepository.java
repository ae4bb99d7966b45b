/*
 * Reads and writes WebKit cookies for one URL, but only after the constructor confirms the app can
 * open a private SQLite database. If that probe fails, reads return an empty string and writes are
 * dropped.
 */
package com.nhncorp.nstatlog;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

public class WebkitCookieRepository implements CookieRepository {

    private static final String TAG = "WebkitCookieRepository";
    private String url;
    /**
     * Volatile so a flag set during construction is seen by threads that later read or write
     * cookies.
     */
    private volatile boolean cookieSyncedAfterChecking = false;

    public WebkitCookieRepository(String url, Context ctx) {
        super();
        this.url = url;
        trySyncCookie(ctx);
    }

    private synchronized void trySyncCookie(final Context ctx) {
        if (isWebViewCorrupted(ctx)) {
            return;
        }
        CookieSyncManager.createInstance(ctx);

        cookieSyncedAfterChecking = true;
    }

    /**
     * Opening the database creates it if absent; any throwable or a null handle counts as
     * corrupted.
     */
    private static final boolean isWebViewCorrupted(final Context ctx) {
        try {
            final SQLiteDatabase db = ctx.openOrCreateDatabase("webviewCache.db", Context.MODE_PRIVATE, null);
            if (db != null) {
                db.close();
                return false;
            }
        } catch (Throwable t) {};
        return true;
    }

    @Override
    public String getCookie() {
        if (!cookieSyncedAfterChecking) {
            return "";
        }

        try {
            return CookieManager.getInstance().getCookie(url);
        } catch (Throwable t) {}
        return "";
    }

    @Override
    public void setCookie(String cookie) {
        if (!cookieSyncedAfterChecking) {
            return;
        }

        CookieManager.getInstance().setCookie(url, cookie);
        // sync flushes the new cookie to persistent storage right away.
        CookieSyncManager.getInstance().sync();
    }

}
