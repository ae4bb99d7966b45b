/*
 * Holds the weather-info path literal that three ToresApi endpoints repeat.
 */
package com.nhn.android.calendar.core.network.api.weather;

import org.jetbrains.annotations.NotNull;

public final class ToresApiKt {
    @NotNull
    private static final String weatherInfoPath = "/naverCalApp/tores/getWeatherInfo";
}
