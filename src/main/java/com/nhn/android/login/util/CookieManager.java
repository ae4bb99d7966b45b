/*
 * Forwards cookie calls by reflection to one engine object, either the platform
 * android.webkit.CookieManager or the class at index 1 of engineClassNames. All state is static:
 * getEngineType picks the index, and the constructor and initInstance copy the matching class
 * name. getInstance fetches the platform engine itself only when the index is 0. For index 1,
 * initInstance must supply the engine object; until then forwarded calls yield null, false or an
 * empty string.
 */
package com.nhn.android.login.util;

import android.os.Build;

import java.lang.reflect.Method;

public class CookieManager {

	static String[] engineClassNames = { "android.webkit.CookieManager",
			"org.xwalk.core.XWalkCookieManager" };

	static int engineIndex;

	static String engineClassName = engineClassNames[engineIndex];

	static Object engineInstance;

	static CookieManager instance;

	/**
	 * Returns the engine method's result, or null when no engine is held or the lookup or
	 * invocation throws. Parameter types come from each argument's runtime class, with Boolean
	 * mapped to primitive boolean so setters such as setAcceptCookie(boolean) resolve.
	 * getDeclaredMethod finds only methods declared on the class named by engineClassName itself.
	 */
	static Object invokeEngineMethod(String methodName, Object... args) {
		if (engineInstance == null) {
			return null;
		}
		try {
			Class[] paramClasses = null;
			if (args != null) {
				paramClasses = new Class[args.length];
				for (int i = 0; i < args.length; ++i) {
					paramClasses[i] = args[i] instanceof Boolean ? boolean.class
							: Class.forName(args[i].getClass().getName());
				}
			}
			Class<?> c = Class.forName(engineClassName);
			Method m = c.getDeclaredMethod(methodName, paramClasses);
			Object retVal = m.invoke(engineInstance, args);
			return retVal;
		}catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static boolean allowFileSchemeCookies() {
		Object ret = invokeEngineMethod("allowFileSchemeCookies");
		return ret != null && (Boolean) ret;
	}

	/**
	 * Any failure, including WebEngine being absent, gives 0, the platform engine. The result
	 * indexes engineClassNames, so it has to be 0 or 1.
	 */
	public static int getEngineType() {
		try {
			Class<?> we = Class.forName("com.nhn.webkit.WebEngine");
			if (we != null) {
				Method getType = we.getDeclaredMethod("getEngineType",
						(Class[]) null);
				Object result = getType.invoke(we, (Object[]) null);
				return (Integer) result;
			}
		} catch (Exception e) {
			// WebEngine may be absent; fall back to the native engine.
		}
		return 0;
	}

	/**
	 * The constructor refreshes the engine index. The platform engine is fetched only when the
	 * index is 0 and none is held, so an engine already set by initInstance is kept.
	 */
	public static CookieManager getInstance() {
		if (instance == null)
			instance = new CookieManager();
		if (engineInstance == null) {
			try {
				if (engineIndex == 0) {
					Class<?> c = Class.forName(engineClassNames[0]);
					Method m = c.getDeclaredMethod("getInstance",
							(Class[]) null);
					engineInstance = m.invoke(c, (Object[]) null);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return instance;
	}

	public static void initInstance(Object obj) {
		engineInstance = obj;
		engineIndex = getEngineType();
		engineClassName = engineClassNames[engineIndex];
	}

	public static boolean isXWalkCookieActive() {
		try {
			Class<?> we = Class.forName("com.nhn.webkit.WebEngine");
			if (we != null) {
				Method getType = we.getDeclaredMethod("isXWalkCookieActive",
						(Class[]) null);
				Object result = getType.invoke(we, (Object[]) null);
				return (Boolean) result;
			}
		} catch (Exception e) {
			// WebEngine may be absent; treat XWalk cookies as inactive.
		}
		return false;
	}

	public static void setAcceptFileSchemeCookies(boolean accept) {
		invokeEngineMethod("setAcceptFileSchemeCookies", accept);
	}

	protected CookieManager() {
		engineIndex = getEngineType();
		engineClassName = engineClassNames[engineIndex];
	}

	public synchronized boolean acceptCookie() {
		Object ret = invokeEngineMethod("acceptCookie");
		return ret != null && (Boolean) ret;
	}

	/**
	 * Engine 0 calls flush, which is skipped below Lollipop; any other engine calls
	 * flushCookieStore.
	 */
	public void flush() {
		String methodName = "";

		if (engineIndex == 0) {
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){ return; }
			methodName = "flush";
		} else {
			methodName = "flushCookieStore";
		}
		invokeEngineMethod(methodName);
	}

	public String getCookie(String url) {
		Object ret = invokeEngineMethod("getCookie", url);
		if (ret == null) {
			return "";
		}
		return (String) ret;
	}

	public boolean isValid() {
		return (engineInstance != null);
	}

	public void removeAllCookie() {
		invokeEngineMethod("removeAllCookie");
	}

	public void removeExpiredCookie() {
		invokeEngineMethod("removeExpiredCookie");
	}

	public void removeSessionCookie() {
		invokeEngineMethod("removeSessionCookie");
	}

	public synchronized void setAcceptCookie(boolean accept) {
		invokeEngineMethod("setAcceptCookie", accept);
	}

	/**
	 * Every write is flushed at once, so writing n cookies flushes n times.
	 */
	public void setCookie(String url, String value) {
		invokeEngineMethod("setCookie", url, value);
		flush();
	}

}
