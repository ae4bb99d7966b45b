/*
 * Reads keys from a native library by integer id. init keeps the application context and a loader,
 * then tries one load. Each getter checks the shared loaded and error flags and, if neither is
 * set, falls back to searching the app's library directories. Once that search fails, every getter
 * returns null without retrying, unless a later init load succeeds.
 */
package com.nhn.android.calendar.core.keybox.internal;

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
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public final class CipherV2Keybox {
   /**
    * Set by a successful load from either init or the file search, and checked before error, so a
    * later success overrides an earlier failure.
    */
   private static final AtomicBoolean loaded = new AtomicBoolean(false);
   private static final AtomicBoolean error = new AtomicBoolean(false);
   private static final int KID_CIPHER_V2 = 2116873962;
   private static final int KID_GOOGLE_CLIENT_SECRET = 481300276;
   private static final String LIB_NAME = "cipher_v2_keybox";
   private static final String TAG = "CipherV2Keybox";
   @SuppressLint({"StaticFieldLeak"})
   @Nullable
   private static volatile Context context = null;
   @Nullable
   private static volatile LibraryLoader libraryLoader = null;

   private CipherV2Keybox() {
   }

   public static void init(@NonNull Context context) {
      init(context, (ctx, libname) -> System.loadLibrary(libname));
   }

   public static void init(@NonNull Context context, @NonNull LibraryLoader loader) {
      // The application context is stored instead of the one passed in, because it sits in a
      // static field for the life of the process.
      CipherV2Keybox.context = context.getApplicationContext();
      libraryLoader = loader;
      load();
   }

   @Nullable
   public static String getCipherV2Kek() {
      // Example: a getter called before init sees a null context, so the search fails and error is
      // set; a later init that loads the library sets loaded, and getters then succeed.
      if (loadLibrary(context)) {
         return nativeGetKey(KID_CIPHER_V2);
      }
      return null;
   }

   @Nullable
   public static String getGoogleClientSecret() {
      if (loadLibrary(context)) {
         return nativeGetKey(KID_GOOGLE_CLIENT_SECRET);
      }
      return null;
   }

   private static void load() {
      try {
         libraryLoader.loadLibrary(context, LIB_NAME);
         loaded.set(true);
      } catch (Throwable e) {
         // A failed load is only logged, not rethrown; the first getter call will then try the
         // file search once.
         Log.e(TAG, "Failed to load 'libcipher_v2_keybox.so'", e);
      }
   }

   // Once a dynamic load attempt has failed, later calls give up immediately.
   private static boolean loadLibrary(@Nullable Context ctx) {
      if (loaded.get()) {
         return true;
      } else if (error.get()) {
         return false;
      } else if (loadLibraryDynamically(ctx, LIB_NAME)) {
         loaded.set(true);
         return true;
      } else {
         error.set(true);
         return false;
      }
   }

   // Fallback: looks for the library file in the app's native and data library directories.
   @SuppressLint({"UnsafeDynamicallyLoadedCode"})
   private static boolean loadLibraryDynamically(@Nullable Context ctx, @NonNull String name) {
      if (ctx == null) {
         return false;
      } else {
         // On Android this yields lib<name>.so, the same form as the fallback below.
         String libname = System.mapLibraryName(name);
         if (TextUtils.isEmpty(libname)) {
            libname = "lib" + name + ".so";
         }

         ApplicationInfo applicationInfo = ctx.getApplicationInfo();
         if (applicationInfo == null) {
            return false;
         } else {
            List<String> path = new ArrayList<>();
            path.add(applicationInfo.nativeLibraryDir);
            path.add(applicationInfo.dataDir + "/lib/");
            path.add(applicationInfo.dataDir + "/libs/");
            for (String supportedAbi : Build.SUPPORTED_ABIS) {
               path.add(applicationInfo.dataDir + "/libs/" + supportedAbi);
            }

            // Directories are tried in list order, with nativeLibraryDir first and the ABI
            // subdirectories last. The first existing file is loaded; if loading it throws, the
            // error is logged and the next directory is tried.
            for (String p : path) {
               try {
                  File file = new File(p, libname);
                  if (file.exists()) {
                     System.load(file.getAbsolutePath());
                     return true;
                  }
               } catch (Throwable e) {
                  Log.w(TAG, "Failed to load '" + p + libname + "'", e);
               }
            }

            return false;
         }
      }
   }

   @Nullable
   private static native String nativeGetKey(int kid);

   /**
    * Supplies how init loads the library by name. The default passed by init(Context) ignores the
    * context, and any Throwable it raises is caught by load.
    */
   public interface LibraryLoader {
      void loadLibrary(@NonNull Context context, @NonNull String libname) throws UnsatisfiedLinkError;
   }
}
