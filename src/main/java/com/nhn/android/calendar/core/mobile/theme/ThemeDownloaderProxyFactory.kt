package com.nhn.android.calendar.core.mobile.theme

/**
 * Wraps the default downloader, e.g. to fake downloads in test builds.
 */
interface ThemeDownloaderProxyFactory {
    fun wrap(downloader: ThemeDownloader): ThemeDownloader
}
