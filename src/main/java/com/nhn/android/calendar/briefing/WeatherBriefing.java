/*
 * Weather step of the briefing chain, tried first. When logged in and weather display is allowed,
 * it loads the current briefing event on the io scheduler and asks WeatherBriefingLoader for that
 * event's weather. It maps the weather to a Weather screen state with text, place, color, image,
 * event id and a region URL. A missing event, a load error, an empty weather answer or calm
 * weather each advance to the next case.
 */
package com.nhn.android.calendar.briefing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.navercorp.nid.login.NidLoginManager;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.common.usecase.ResultKt;
import com.nhn.android.calendar.core.mobile.data.loader.ScheduleUiResourceLoader;
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory;
import com.nhn.android.calendar.core.mobile.model.briefing.WeatherBriefingState;
import com.nhn.android.calendar.core.mobile.network.api.weather.WeatherApiClient;
import com.nhn.android.calendar.core.model.briefing.BriefingEventResource;
import com.nhn.android.calendar.domain.briefing.GetBriefingEventUseCase;
import com.nhn.android.calendar.legacy.database.bo.Settings;
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class WeatherBriefing extends BriefingCase {
    private static final String BASE_URL = "https://weather.example/";
    private static final String TODAY_URL_FORMAT = "https://weather.example/today/%s";
    private static final String AIR_URL_FORMAT = "https://weather.example/air/%s";
    /**
     * The use case reads from a new ScheduleUiResourceLoader and the event detail DAO; it is built
     * once per case instance.
     */
    private final GetBriefingEventUseCase useCase = new GetBriefingEventUseCase(new ScheduleUiResourceLoader(), DatabaseFactory.eventDetailDAO());

    WeatherBriefing(BriefingManager briefingManager) {
        super(briefingManager);
    }

    private void subscribeWeather() {
        addDisposable(fetchEventSingle().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onEventLoaded, this::onError));
    }

    @NonNull
    private Single<BriefingEventResource> fetchEventSingle() {
        return Single.create(this::emitCurrentEvent);
    }

    private void emitCurrentEvent(SingleEmitter<BriefingEventResource> singleEmitter) throws Exception {
        // getOrNull turns a failed result into null. RxJava 2's emitter reports a null success as
        // an error, which reaches onError and advances the chain the same way a missing event
        // does.
        singleEmitter.onSuccess(ResultKt.getOrNull(this.useCase.loadCurrentBriefing()));
    }

    private void onError(Throwable th) throws Exception {
        finishBriefing();
    }

    private void onEventLoaded(@Nullable final BriefingEventResource briefingEventResource) {
        logMessage("loadWeather");
        if (briefingEventResource == null) {
            finishBriefing();
            return;
        }
        // BriefingManager.release calls WeatherBriefingLoader.dispose alongside clearing this
        // class's subscriptions.
        WeatherBriefingLoader.getWeatherApi(briefingEventResource, new WeatherApiClient.OnWeatherLoaded() {
            @Override // com.nhn.android.calendar.core.mobile.network.api.weather.WeatherApiClient.OnWeatherLoaded
            public void onEmpty() {
                WeatherBriefing.this.logMessage("load weather failed");
                WeatherBriefing.this.finishBriefing();
            }

            @Override // com.nhn.android.calendar.core.mobile.network.api.weather.WeatherApiClient.OnWeatherLoaded
            public void onLoaded(WeatherBriefingState weatherBriefingState) {
                // A null state returns without showing anything or advancing, so the chain stops
                // at this step.
                if (weatherBriefingState == null) {
                    return;
                }
                // The conditions are checked in order and the first match wins: rain beats snow,
                // snow beats yellow dust, and yellow dust beats very bad fine dust. For example,
                // rain together with very bad dust shows the rain state.
                if (weatherBriefingState.isRain()) {
                    WeatherBriefing.this.showState(WeatherBriefing.this.createRainState(briefingEventResource, weatherBriefingState.getRegionCode()));
                } else if (weatherBriefingState.isSnow()) {
                    WeatherBriefing.this.showState(WeatherBriefing.this.createSnowState(briefingEventResource, weatherBriefingState.getRegionCode()));
                } else if (weatherBriefingState.isYellowDust()) {
                    WeatherBriefing.this.showState(WeatherBriefing.this.createYellowDustState(briefingEventResource, weatherBriefingState.getRegionCode()));
                } else if (weatherBriefingState.isDustVeryBad()) {
                    WeatherBriefing.this.showState(WeatherBriefing.this.createFineDustState(briefingEventResource, weatherBriefingState.getRegionCode()));
                } else {
                    WeatherBriefing.this.finishBriefing();
                }
            }
        });
    }

    @Override // com.nhn.android.calendar.briefing.BriefingCase
    void check() {
        logMessage("check weather");
        // Without login, only the stop is logged. Without the weather setting, the stop is logged
        // and the chain also advances.
        if (!NidLoginManager.INSTANCE.isLoggedIn()) {
            logStop("no login");
        } else if (!Settings.getInstance().isShowWeather()) {
            logStop("no permission");
            finishBriefing();
        } else {
            subscribeWeather();
        }
    }

    @NonNull
    private BriefingScreenState createFineDustState(final BriefingEventResource briefingEventResource, String str) {
        return new BriefingScreenState.Weather(ResourceUtils.getString(R.string.briefing_fine_dust, briefingEventResource.getStartTime()), briefingEventResource.getPlace(), R.color.weather_briefing_fine_dust_color, R.drawable.img_breifing_dust, briefingEventResource.getEventId(), String.format(AIR_URL_FORMAT, str));
    }

    @NonNull
    private BriefingScreenState createRainState(final BriefingEventResource briefingEventResource, String str) {
        return new BriefingScreenState.Weather(ResourceUtils.getString(R.string.briefing_weather, briefingEventResource.getStartTime(), ResourceUtils.getString(R.string.rain)), briefingEventResource.getPlace(), R.color.weather_briefing_rain_color, R.drawable.img_breifing_rain, briefingEventResource.getEventId(), String.format(TODAY_URL_FORMAT, str));
    }

    @NonNull
    private BriefingScreenState createSnowState(final BriefingEventResource briefingEventResource, String str) {
        return new BriefingScreenState.Weather(ResourceUtils.getString(R.string.briefing_weather, briefingEventResource.getStartTime(), ResourceUtils.getString(R.string.snow)), briefingEventResource.getPlace(), R.color.weather_briefing_snow_color, R.drawable.img_breifing_snow, briefingEventResource.getEventId(), String.format(TODAY_URL_FORMAT, str));
    }

    @NonNull
    private BriefingScreenState createYellowDustState(final BriefingEventResource briefingEventResource, String str) {
        return new BriefingScreenState.Weather(ResourceUtils.getString(R.string.briefing_weather, briefingEventResource.getStartTime(), ResourceUtils.getString(R.string.yellow_dust)), briefingEventResource.getPlace(), R.color.weather_briefing_fine_dust_color, R.drawable.img_breifing_dust, briefingEventResource.getEventId(), String.format(TODAY_URL_FORMAT, str));
    }
}
