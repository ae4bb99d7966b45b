/*
 * Abstracts fetching side banners from the network; getSideBanner returns the list directly,
 * without suspending.
 */
package com.nhn.android.calendar.core.mobile.network.datasource.banner;

import com.nhn.android.calendar.core.mobile.model.banner.SideBanner;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface BannerNetworkDataSource {

    @NotNull
    List<SideBanner> getSideBanner();
}
