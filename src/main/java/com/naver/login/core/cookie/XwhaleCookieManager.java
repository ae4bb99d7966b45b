/*
 * Adapts a cookie manager held as a plain Object to INidCookieManager by calling its methods by
 * name through reflection. Operations the wrapper doesn't map throw UnsupportedOperationException.
 * The others go through invoke, which returns null when the wrapped object is null or the call
 * fails with one of the caught reflection errors. Callers then turn that null into false or an
 * empty string.
 */
package com.naver.login.core.cookie;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.naver.login.core.cookie.interfaces.INidCookieManager;
import com.naver.login.core.util.SafetyStackTracer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@Deprecated
@Keep
public class XwhaleCookieManager implements INidCookieManager {
    private final String TAG = "XwhaleCookieManager";

    private Object xWhaleCookieManager;

    public XwhaleCookieManager(Object xWhaleCookieManager) {
        this.xWhaleCookieManager = xWhaleCookieManager;
    }

    @Override
    @Deprecated
    public boolean acceptCookie() {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public boolean acceptThirdPartyCookies(WebView webView) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public boolean allowFileSchemeCookies() {
        // Boolean.TRUE.equals treats a null result as false.
        return Boolean.TRUE.equals(invoke("allowFileSchemeCookies"));
    }

    @Override
    public void flush() {
        invoke("flushCookieStore");
    }

    @Override
    public String getCookie(String url) {
        // A null result becomes "", so callers can split the string without a null check.
        String value = (String) invoke("getCookie", url);

        if (value == null) {
            value = "";
        }

        return value;
    }

    @Override
    @Deprecated
    public boolean hasCookies() {
        throw new UnsupportedOperationException();
    }

    /**
     * Builds the parameter types from the runtime class of each argument. Boolean maps to
     * primitive boolean so that methods such as setAcceptCookie(boolean) are found, and every
     * other argument uses its exact class. A method declared with a supertype or interface
     * parameter therefore won't match. A call with no extra arguments passes an empty array rather
     * than null. getDeclaredMethod looks only at methods declared on the named class itself.
     */
    public Object invoke(String methodName, Object... args) {
        Object ret = null;
        if(xWhaleCookieManager == null) {
            return null;
        }
        try {
            Method method;
            Class<?>[] paramTypes;
            if (args != null) {
                paramTypes = new Class<?>[args.length];
                for (int i = 0; i < args.length; i++) {
                    Class<?> cls = args[i].getClass();
                    String tag = cls.getName();
                    if (cls.equals(Boolean.class)) {
                        paramTypes[i] = boolean.class;
                    }  else {
                        paramTypes[i] = Class.forName(tag);
                    }
                }
            } else {
                paramTypes = null;
            }
            Class<?> cls = Class.forName("com.naver.xwhale.CookieManager");
            method = cls.getDeclaredMethod(methodName, paramTypes);
            // Failures from the caught reflection errors are logged and give null. Any other
            // exception passes to the caller.
            ret = method.invoke(xWhaleCookieManager, args);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            SafetyStackTracer.printStackTrace(TAG, e);
        }

        return ret;
    }

    @Override
    @Deprecated
    public void removeAllCookie() {
        invoke("removeAllCookie");
    }

    @Override
    @Deprecated
    public void removeAllCookies(@Nullable ValueCallback<Boolean> callback) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public void removeExpiredCookie() {
        invoke("removeExpiredCookie");
    }

    @Override
    public void removeSessionCookie() {
        // The interface's singular name maps to the wrapped class's plural method.
        invoke("removeSessionCookies");
    }

    @Override
    @Deprecated
    public void removeSessionCookies(@Nullable ValueCallback<Boolean> callback) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setAcceptCookie(boolean accept) {
        invoke("setAcceptCookie", accept);
    }

    @Override
    @Deprecated
    public void setAcceptFileSchemeCookies(boolean accept) {
        invoke("setAcceptFileSchemeCookies", accept);
    }

    @Override
    @Deprecated
    public void setAcceptThirdPartyCookies(WebView webView, boolean accept) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setCookie(String url, String value) {
        // The target URL is fixed and the url parameter takes no part. Path and domain attributes
        // are appended, and each set is flushed at once.
        invoke("setCookie", "https://nid.naver.com", value + ";path=/;domain=.naver.com");
        flush();
    }

    @Override
    @Deprecated
    public void setCookie(String url, String value, final @Nullable ValueCallback<Boolean> callback) {
        throw new UnsupportedOperationException();
    }
}
