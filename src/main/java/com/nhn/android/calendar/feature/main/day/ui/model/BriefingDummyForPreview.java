package com.nhn.android.calendar.feature.main.day.ui.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.briefing.BriefingScreenState;
import com.nhn.android.calendar.legacy.model.ui.ScheduleUIResource;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class BriefingDummyForPreview {
    public static final int $stable = 8;

    @NotNull
    public static final BriefingDummyForPreview INSTANCE;

    @NotNull
    private static final BriefingScreenState.Anniversary anniversaryState;

    @NotNull
    private static final BriefingScreenState.Habit habitState;

    @NotNull
    private static final BriefingScreenState.Todo todoState;

    @NotNull
    private static final BriefingScreenState.Weather weatherState;

    static {
        // INSTANCE is created before the states. This is harmless, because the getters read the
        // static fields only after class initialization has finished.
        INSTANCE = new BriefingDummyForPreview();
        weatherState = new BriefingScreenState.Weather("날씨 브리핑", "장소", R.color.weather_briefing_snow_color, R.drawable.img_breifing_snow, 0L, "");
        todoState = new BriefingScreenState.Todo("할일 브리핑", R.color.briefing_default_color, new ArrayList());
        habitState = new BriefingScreenState.Habit("습관 브리핑", R.color.briefing_default_color, 0L);
        // The anniversary state uses a default-constructed ScheduleUIResource.
        anniversaryState = new BriefingScreenState.Anniversary("기념일 브리핑", R.color.briefing_default_color, 0L, new ScheduleUIResource());
    }

    private BriefingDummyForPreview() {
    }

    @NotNull
    public final BriefingScreenState.Anniversary getAnniversaryState() {
        return anniversaryState;
    }

    @NotNull
    public final BriefingScreenState.Habit getHabitState() {
        return habitState;
    }

    @NotNull
    public final BriefingScreenState.Todo getTodoState() {
        return todoState;
    }

    @NotNull
    public final BriefingScreenState.Weather getWeatherState() {
        return weatherState;
    }
}
