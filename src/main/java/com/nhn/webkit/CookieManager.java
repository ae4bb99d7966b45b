/*
 * Forwards cookie operations by reflection to the cookie manager class chosen by the current web
 * engine. getInstance stores that class's singleton in a shared static field, and the cookie
 * methods then pass through invoke, which looks up the named method on that class and calls it on
 * the stored object. Until a lookup succeeds, these calls return null or false and do nothing.
 */
package com.nhn.webkit;

import java.lang.reflect.Method;

public class CookieManager {
	static String CLS_NAME[] = { "android.webkit.CookieManager", "labs.naver.higgs.CookieManager" };
	/**
	 * The engine's type code indexes CLS_NAME, so code 0 picks the platform class and 1 the other
	 * one.
	 */
	static String mClass = CLS_NAME[WebEngine.mEngineType.getTypeCode()];
	static Object mCookieManager = null;
  static CookieManager mInstance = null;

  protected CookieManager() {}

  public static boolean allowFileSchemeCookies() {
  	// Without a resolved manager, or when the call fails, the answer is false.
  	return Boolean.TRUE.equals(invoke("allowFileSchemeCookies"));
  }

  /**
   * The wrapper is created once, but the underlying manager is looked up again on every call; if
   * the lookup throws, the previously stored manager is kept.
   */
  public static CookieManager getInstance() {
  	if (mInstance == null) {
  		mInstance = new CookieManager();
  	}
  	try {
      Class cls = Class.forName(mClass);
      Method method = cls.getDeclaredMethod("getInstance");
      mCookieManager = method.invoke(cls);
  	} catch (Exception e) {
  		e.printStackTrace();
  	}
  	return mInstance;
  }

	static Object invoke(String name, Object... args) {
   	if (mCookieManager == null) {
   		return null;
   	}
  	try {
  		Class[] params = null;
  		if (args != null) {
  			params = new Class[args.length];
  			for (int i = 0; i < args.length; i++) {
  				String clsname = args[i].getClass().getName();
  	      // Boolean arguments are matched as primitive boolean so that setters taking boolean are
  	      // found; any other argument matches only a parameter declared with its exact runtime
  	      // class.
  	      params[i] = args[i] instanceof Boolean ? boolean.class : Class.forName(clsname);
  			}
  		}
      Class cls = Class.forName(mClass);
      Method method = cls.getDeclaredMethod(name, params);
    	return method.invoke(mCookieManager, args);
  	} catch (Exception e) {
  		e.printStackTrace();
  	}
  	return null;
	}

  public static void setAcceptFileSchemeCookies(boolean accept) {
  	invoke("setAcceptFileSchemeCookies", accept);
  }

  public synchronized boolean acceptCookie() {
  	return Boolean.TRUE.equals(invoke("acceptCookie"));
  }

  public String getCookie(String url) {
  	return (String)invoke("getCookie", url);
  }

  public boolean isValid() {
  	return mCookieManager != null;
  }

  public void removeAllCookie() {
  	invoke("removeAllCookie");
  }

  public void removeExpiredCookie() {
  	invoke("removeExpiredCookie");
  }

  public void removeSessionCookie() {
  	invoke("removeSessionCookie");
  }

  public synchronized void setAcceptCookie(boolean accept) {
  	invoke("setAcceptCookie", accept);
  }

  public void setCookie(String url, String value) {
  	invoke("setCookie", url, value);
  }
}
