/*
 * Forwards sync calls by reflection to a sync engine created from the platform
 * android.webkit.CookieSyncManager. createInstance must run first: it replaces the wrapper
 * singleton and stores the engine returned by the class's static createInstance(Context). Until
 * then getInstance returns null and every forwarded call returns null.
 */
package com.nhn.android.login.util;

import android.content.Context;

import java.lang.reflect.Method;

public class CookieSyncManager {

    static String[] engineClassNames = { "android.webkit.CookieSyncManager", "com.nhn.webkit.DummyCookieSyncManager" };

    /**
     * Only index 0 is ever selected here, so calls always target the platform class.
     */
    static String engineClassName = engineClassNames[0];

    static Object engineInstance;

    static CookieSyncManager instance;

    static Object invokeEngineMethod(String methodName, Object... args) {
        if (engineInstance == null) {
            return null;
        }
        try {
            Class[] paramClasses = null;
            if (args != null) {
                paramClasses = new Class[args.length];
                for (int i = 0; i < args.length; ++i) {
                    paramClasses[i] = Class.forName(args[i].getClass().getName());
                }
            }
            Class<?> c = Class.forName(engineClassName);
            Method m = c.getDeclaredMethod(methodName, paramClasses);
            Object retVal = m.invoke(engineInstance, args);
            return retVal;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A failed reflective call leaves engineInstance unchanged, so isValid reports whether an
     * earlier engine is still held.
     */
    public static synchronized CookieSyncManager createInstance(Context context) {
        instance = new CookieSyncManager();
        try {
            Class<?> c = Class.forName(engineClassName);
            Method m = c.getDeclaredMethod("createInstance", Context.class);
            engineInstance = m.invoke(c, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return instance;
    }

    public static synchronized CookieSyncManager getInstance() {
        return instance;
    }

    public boolean isValid() {
        return (engineInstance != null);
    }

    public void resetSync() {
        invokeEngineMethod("resetSync");
    }

    public void run() {
        invokeEngineMethod("run");
    }

    public void startSync() {
        invokeEngineMethod("startSync");
    }

    public void stopSync() {
        invokeEngineMethod("stopSync");
    }

    public void sync() {
        invokeEngineMethod("sync");
    }

}
