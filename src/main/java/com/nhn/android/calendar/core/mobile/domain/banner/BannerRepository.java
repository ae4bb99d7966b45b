/*
 * Declares banner data access: loading the side banner list, checking whether a banner id is
 * closed, and closing a banner by its id.
 */
package com.nhn.android.calendar.core.mobile.domain.banner;

import com.nhn.android.calendar.core.mobile.model.banner.SideBanner;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface BannerRepository {

    @NotNull
    List<SideBanner> getSideBanner();

    boolean isBannerClosed(@NotNull String bannerId);

    void closeBanner(@NotNull String bannerId);

}
