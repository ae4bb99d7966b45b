/*
 * Contract for wrapping one ThemeDownloader inside another ThemeDownloader.
 */
package com.nhn.android.calendar.core.mobile.theme;

import org.jetbrains.annotations.NotNull;

public interface ThemeDownloaderProxyFactory {

    @NotNull
    ThemeDownloader wrap(@NotNull ThemeDownloader downloader);
}
