/*
 * Maps a side-banner network response to the SideBanner model through one public entry point that
 * delegates to a private helper.
 */
package com.nhn.android.calendar.core.mobile.network.datasource.banner;

import com.nhn.android.calendar.core.mobile.model.banner.BannerBlockOption;
import com.nhn.android.calendar.core.mobile.model.banner.SideBanner;
import com.nhn.android.calendar.core.mobile.network.api.calendar.model.response.SideBannerResponse;

import org.jetbrains.annotations.NotNull;

public final class BannerNetworkDataSourceKt {
    private static final SideBanner toSideBannerModel(SideBannerResponse sideBannerResponse) {
        // The block flag is true only when the raw option value parses to a BannerBlockOption; any
        // value that parseOrNull cannot parse gives false.
        boolean hasBlockOption = BannerBlockOption.Companion.parseOrNull(
            sideBannerResponse.getBannerBlockOptionValue()
        ) != null;
        String titleValue = sideBannerResponse.getTitleValue();
        String lightBannerImageUrl = sideBannerResponse.getImageUrlForLightModeValue();
        String darkBannerImageUrl = sideBannerResponse.getImageUrlForDarkModeValue();
        String linkUrl = sideBannerResponse.getLinkUrlValue();

        // Argument order matters: title, light and dark image URLs, link, block flag, then the
        // light-mode image URL passed a second time.
        return new SideBanner(
            titleValue,
            lightBannerImageUrl,
            darkBannerImageUrl,
            linkUrl,
            hasBlockOption,
            sideBannerResponse.getImageUrlForLightModeValue()
        );
    }

    @NotNull
    public static final SideBanner toSideBanner(@NotNull SideBannerResponse sideBannerResponse) {
        return toSideBannerModel(sideBannerResponse);
    }
}
