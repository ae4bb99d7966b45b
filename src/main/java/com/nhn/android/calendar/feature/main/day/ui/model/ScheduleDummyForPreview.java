package com.nhn.android.calendar.feature.main.day.ui.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.mobile.model.file.FileResource;
import com.nhn.android.calendar.core.mobile.model.schedule.ScheduleModel;
import com.nhn.android.calendar.core.mobile.ui.model.BarColorType;
import com.nhn.android.calendar.core.mobile.ui.model.ScheduleColorType;
import com.nhn.android.calendar.core.model.schedule.ScheduleType;
import com.nhn.android.calendar.data.day.DayScheduleModelList;
import com.nhn.android.calendar.model.DummyScheduleModels;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ScheduleDummyForPreview {
    public static final int $stable = 0;

    @NotNull
    public static final ScheduleDummyForPreview INSTANCE;

    @NotNull
    private static final DayPagerData dayPagerData;

    @NotNull
    private static final TodoOrHabitScreenState habitState;

    @NotNull
    private static final ScheduleScreenState scheduleState;

    @NotNull
    private static final TodoOrHabitScreenState todoState;

    static {
        INSTANCE = new ScheduleDummyForPreview();
        // Three default-constructed FileResource entries give the schedule state a non-empty file
        // list.
        List<FileResource> files = CollectionsKt.listOf(new FileResource[]{new FileResource(), new FileResource(), new FileResource()});
        // A GENERAL schedule with id 0, category bar color and the default color type, carrying
        // the sticker and the three files.
        scheduleState = new ScheduleScreenState(0L, "테스트 일정", ScheduleType.GENERAL, null, null, null, null, BarColorType.CATEGORY, ScheduleColorType.DEFAULT, 0, -1L, Integer.valueOf(R.drawable.sticker_502), null, true, false, files, false, false, false, null, "", "", "", "", "", "");
        todoState = new TodoOrHabitScreenState(0L, "테스트 할일", "", ScheduleType.TODO, null, null, null, null, 1, Integer.valueOf(R.drawable.sticker_502), null, ScheduleColorType.DEFAULT, false);
        habitState = new TodoOrHabitScreenState(0L, "테스트 습관", "1회차", ScheduleType.TODO, null, null, null, null, 1, Integer.valueOf(R.drawable.sticker_502), null, ScheduleColorType.DEFAULT, false);
        // Built in a local and assigned at the end, so dayPagerData is only ever set to a pager
        // that already holds its page.
        DayPagerData p = DayPagerData.Companion.create();
        List<ScheduleModel> models = CollectionsKt.listOf(new ScheduleModel[]{DummyScheduleModels.INSTANCE.getGeneral(), DummyScheduleModels.INSTANCE.getTodo(), DummyScheduleModels.INSTANCE.getHabit(), DummyScheduleModels.INSTANCE.getDiary()});
        // Stores the four models under key 0, so only a lookup for key 0 finds this sample page;
        // the flag is false.
        p.putData(0L, new DayPagerDataMap.Data(new DayScheduleModelList(models), false));
        dayPagerData = p;
    }

    private ScheduleDummyForPreview() {
    }

    @NotNull
    public final DayPagerData getDayPagerData() {
        return dayPagerData;
    }

    @NotNull
    public final TodoOrHabitScreenState getHabitState() {
        return habitState;
    }

    @NotNull
    public final ScheduleScreenState getScheduleState() {
        return scheduleState;
    }

    @NotNull
    public final TodoOrHabitScreenState getTodoState() {
        return todoState;
    }
}
