/*
 * Wraps the cookie sync manager chosen by the current web engine through reflection, in the same
 * way as the cookie wrapper. createInstance must run first: it builds a fresh wrapper and stores
 * the engine object created from the given Context. Before any createInstance, getInstance returns
 * null. The sync methods forward by name through invoke and do nothing while no engine object is
 * stored.
 */
package com.nhn.webkit;

import android.content.Context;

import java.lang.reflect.Method;

public class CookieSyncManager {
	static String CLS_NAME[] = { "android.webkit.CookieSyncManager", "labs.naver.higgs.CookieSyncManager" };
	static String mClass = CLS_NAME[WebEngine.mEngineType.getTypeCode()];
	static Object mCookieSyncManager = null;
  static CookieSyncManager mInstance = null;

  public static synchronized CookieSyncManager createInstance(Context context) {
  	// Each call replaces the wrapper, and a failed lookup leaves the previously stored engine
  	// object in place.
  	mInstance = new CookieSyncManager();
  	try {
      Class cls = Class.forName(mClass);
      Method method = cls.getDeclaredMethod("createInstance", Context.class);
      mCookieSyncManager = method.invoke(cls, context);
  	} catch (Exception e) {
  		e.printStackTrace();
  	}
  	return mInstance;
  }

  public static synchronized CookieSyncManager getInstance() {
  	return mInstance;
  }

	static Object invoke(String name, Object... args) {
   	if (mCookieSyncManager == null) {
   		return null;
   	}
  	try {
  		Class[] params = null;
  		if (args != null) {
  			params = new Class[args.length];
  			for (int i = 0; i < args.length; i++) {
  				String clsname = args[i].getClass().getName();
  	      // Arguments are matched by exact runtime class, with no mapping to primitives; the sync
  	      // methods here pass none.
  	      params[i] = Class.forName(clsname);
  			}
  		}
      Class cls = Class.forName(mClass);
      Method method = cls.getDeclaredMethod(name, params);
    	return method.invoke(mCookieSyncManager, args);
  	} catch (Exception e) {
  		e.printStackTrace();
  	}
  	return null;
	}

  public boolean isValid() {
  	return mCookieSyncManager != null;
  }

  public void resetSync() {
  	invoke("resetSync");
  }

  public void run() {
  	invoke("run");
  }

  public void startSync() {
  	invoke("startSync");
  }

  public void stopSync() {
  	invoke("stopSync");
  }

  public void sync() {
  	invoke("sync");
  }
}
