/*
 * Small file and stream helpers: closing without throwing, and reading a whole file into memory at
 * once.
 */
package com.navercorp.nelo2.android.util;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class IOUtils {
    private IOUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        // An IOException from close is swallowed, and a null argument does nothing.
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    public static byte[] readFileToByteArray(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }
}
