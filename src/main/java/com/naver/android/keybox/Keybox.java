/*
 * Loads a native library named keybox and exposes three static getters that each pass a fixed
 * integer id to nativeGetKey. A getter returns null when the library cannot be loaded. init stores
 * the application context and a loader, then makes one load attempt; the default loader calls
 * System.loadLibrary. Before each native call, loadLibrary returns true once the library is
 * loaded, returns false once a fallback search has failed, and otherwise searches app directories
 * for the .so file. The shared atomic flags mean later getter calls do not repeat a failed search.
 */
package com.naver.android.keybox;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public final class Keybox {
    private static final String LIB_NAME = "keybox";
    private static final String TAG = "Keybox";

    /**
     * loaded is set by a successful load in init or by the fallback search. error is set only when
     * the fallback finds nothing, and loaded is checked before error.
     */
    private static final AtomicBoolean loaded = new AtomicBoolean(false);
    private static final AtomicBoolean error = new AtomicBoolean(false);

    @SuppressLint("StaticFieldLeak")
    private static volatile Context context = null;
    private static volatile LibraryLoader libraryLoader = null;

    public static void init(@NonNull Context context) {
        init(context, (ctx, libName) -> System.loadLibrary(libName));
    }

    public static void init(@NonNull Context context, @NonNull LibraryLoader libraryLoader) {
        // Only the application context is kept in the static field. A getter called before init
        // sees a null context, so the fallback returns false and sets error.
        Keybox.context = context.getApplicationContext();
        Keybox.libraryLoader = libraryLoader;
        load();
    }

    private Keybox() {}

    @Nullable
    public static String getAesKey() {
        if (loadLibrary(context)) {
            return nativeGetKey(-1421162736);
        } else {
            return null;
        }
    }

    @Nullable
    public static String getAesKey256() {
        if (loadLibrary(context)) {
            return nativeGetKey(1928585539);
        } else {
            return null;
        }
    }

    @Nullable
    public static String getAfDevKey() {
        if (loadLibrary(context)) {
            return nativeGetKey(-371378545);
        } else {
            return null;
        }
    }

    @Nullable
    private static native String nativeGetKey(int keyId);

    private static void load() {
        try {
            // A failure here is only logged. loaded stays false, so the first getter call falls
            // back to the directory search.
            libraryLoader.loadLibrary(context, LIB_NAME);
            loaded.set(true);
        } catch (Throwable t) {
            Log.e(TAG, "Failed to load 'lib" + LIB_NAME + ".so'", t);
        }
    }

    private static boolean loadLibrary(@Nullable Context context) {
        if (loaded.get()) {
            return true;
        } else if (error.get()) {
            return false;
        } else {
            if (loadLibraryDynamically(context, LIB_NAME)) {
                loaded.set(true);
                return true;
            } else {
                error.set(true);
                return false;
            }
        }
    }

    @SuppressLint("UnsafeDynamicallyLoadedCode")
    private static boolean loadLibraryDynamically(@Nullable Context context, @NonNull String libraryName) {
        if (context == null) {
            return false;
        }

        // For "keybox", mapLibraryName gives the platform file name, such as libkeybox.so on
        // Android. An empty result is replaced with that same lib-prefixed form.
        String libFileName = System.mapLibraryName(libraryName);
        if (TextUtils.isEmpty(libFileName)) {
            libFileName = "lib" + libraryName + ".so";
        }

        ApplicationInfo appInfo = context.getApplicationInfo();
        if (appInfo == null) {
            return false;
        }

        // Candidates are searched in this order: nativeLibraryDir, dataDir/lib/, dataDir/libs/,
        // then dataDir/libs/<abi> for each ABI in Build.SUPPORTED_ABIS order. The first existing
        // file is loaded. For example, with arm64-v8a and armeabi-v7a, the last two candidates are
        // dataDir/libs/arm64-v8a and dataDir/libs/armeabi-v7a.
        ArrayList<String> dirPaths = new ArrayList<>();
        dirPaths.add(appInfo.nativeLibraryDir);
        dirPaths.add(appInfo.dataDir + "/lib/");
        dirPaths.add(appInfo.dataDir + "/libs/");
        for (String abi : Build.SUPPORTED_ABIS) {
            dirPaths.add(appInfo.dataDir + "/libs/" + abi);
        }

        for (String dirPath : dirPaths) {
            try {
                File file = new File(dirPath, libFileName);
                if (file.exists()) {
                    System.load(file.getAbsolutePath());
                    return true;
                }
            } catch (Throwable t) {
                // A file that exists but fails to load is logged, and the loop moves on to the
                // next directory.
                Log.w(TAG, "Failed to load '" + dirPath + libFileName + "'", t);
            }
        }

        return false;
    }

    /**
     * This interface lets a caller replace System.loadLibrary. It receives the stored application
     * context and the base name "keybox".
     */
    public interface LibraryLoader {
        void loadLibrary(@NonNull Context context, @NonNull String libraryName) throws UnsatisfiedLinkError;
    }
}
