package com.nhn.android.calendar.ui.main.day;

import com.nhn.android.calendar.briefing.BriefingManager;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.db.bo.TodoBO;
import com.nhn.android.calendar.db.model.Todo;
import com.nhn.android.calendar.db.model.TodoUIResource;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.DayResourceLoader;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeUtils;
import com.nhn.android.calendar.sync.SyncType;
import com.nhn.android.calendar.ui.base.BasePresenter;
import com.nhn.android.calendar.ui.coachmark.CoachMarkManager;
import com.nhn.android.calendar.ui.main.day.time.TimeUiModel;
import com.nhn.android.calendar.ui.main.dual.DualViewType;
import com.nhn.android.calendar.ui.schedule.UIEventResource;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class DayPagePresenter extends BasePresenter {

    private BriefingManager briefingManager = new BriefingManager();
    private TodoBO todoBo = new TodoBO();
    private Settings settings = Settings.getInstance();
    private DayResourceLoader resourceLoader = DayResourceLoader.getInstance();
    private Datetime date;
    private Consumer<List<UIEventResource>> listener;

    DayPagePresenter(Consumer<List<UIEventResource>> listener) {
        this.listener = listener;
    }

    void loadSchedules() {
        // A null disposable is not tracked; a non-null one is kept so disposeAll can cancel it.
        Disposable disposable = resourceLoader.getResources(date, listener);

        if (disposable != null) {
            addDisposable(disposable);
        }
    }

    void loadTodos() {
        // Same flow as loadSchedules but through refreshResources, with results going to the same
        // listener.
        Disposable disposable = resourceLoader.refreshResources(date, listener);

        if (disposable != null) {
            addDisposable(disposable);
        }
    }

    void loadBriefing(BriefingManager.Callback callback) {
        briefingManager.loadBriefing(date, callback);
    }

    boolean isCoachMarkNeeded() {
        // 오늘이 아니라면 overlay 필요 없음
        if (!DatetimeUtils.isToday(date)) {
            return false;
        }

        // 설정에서 day 또는 month 만 쓰려고 할 때 overlay 필요 없음
        DualViewType dualViewType = settings.getDualViewType();
        if (dualViewType != DualViewType.DUAL) {
            return false;
        }

        // Even on today in dual mode, the briefing mark applies only after both the schedule and
        // dual coach marks have been shown.
        return CoachMarkManager.isCoachMarkShown(CoachMarkManager.CoachMark.SCHEDULE)
                && CoachMarkManager.isCoachMarkShown(CoachMarkManager.CoachMark.DUAL);
    }

    void resetSettings() {
        // Called after the briefing card is swiped away, to record that today's briefing is
        // skipped.
        Settings.getInstance().saveTodayBriefingSkip();
    }

    public void setDate(Datetime date) {
        this.date = date;
    }

    public void updateTodoCheck(TodoUIResource todoUIResource) {
        Todo todo = todoBo.getTodo(todoUIResource.todoId);
        todo.toggleComplete();
        todoBo.refreshCompleteType(todo);
        todoBo.updateTodo(null, todo, SyncType.PARTIAL);
    }

    Datetime toDatetime(int datetimeKey) {
        // Turns a page's date key into a Datetime through supportDateOffset.
        return DatetimeUtils.supportDateOffset(datetimeKey);
    }

    @Override
    public void disposeAll() {
        super.disposeAll();

        briefingManager.dispose();
    }

    public void loadEventsExcludingAnnual(List<UIEventResource> resources,
                                          Consumer<List<UIEventResource>> success) {
        subscribeOnBackground(
                () -> {
                    List<UIEventResource> eventResources = new ArrayList<>();

                    for (UIEventResource resource : resources) {
                        if (resource.getType() == ScheduleType.ANNUAL) {
                            continue;
                        }

                        eventResources.add(resource);
                    }

                    return eventResources;
                }
                , success
        );
    }

    public void groupEventsByTime(List<UIEventResource> eventResources,
                                  Consumer<TimeUiModel> success) {
        subscribeOnBackground(
                () -> {
                    TimeUiModel model = new TimeUiModel();

                    for (UIEventResource eventResource : eventResources) {
                        if (eventResource.getType() == ScheduleType.ANNUAL) {
                            continue;
                        }

                        if (eventResource.getType() == ScheduleType.ALLDAY
                            || eventResource.getType() == ScheduleType.TODO
                            || eventResource.isDays()
                            || eventResource.getType() == ScheduleType.ANNIVERSARY) {
                            model.getAllDayEvents().add(eventResource);
                        } else {
                            model.getTimedEvents().add(eventResource);
                        }
                    }

                    return model;
                }
                , success
        );
    }
}
