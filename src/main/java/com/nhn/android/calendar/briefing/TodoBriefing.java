package com.nhn.android.calendar.briefing;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.navercorp.nid.login.NidLoginManager;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport;
import com.nhn.android.calendar.core.mobile.database.todo.model.converter.TodoUIResourceConverter;
import com.nhn.android.calendar.feature.mobile.dayview.briefing.BriefingTextManager;
import com.nhn.android.calendar.legacy.database.bo.TodoBO;
import com.nhn.android.calendar.legacy.database.container.TodoCalendarContainer;
import com.nhn.android.calendar.legacy.model.ui.TodoUIResource;
import com.nhn.android.calendar.legacy.rx.WorkSchedulerComposer;
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils;

import io.reactivex.Single;

import java.time.LocalDate;
import java.util.ArrayList;

import timber.log.Timber;

class TodoBriefing extends BriefingCase {
    private final TodoBO todoBO = new TodoBO();

    TodoBriefing(BriefingManager briefingManager) {
        super(briefingManager);
    }

    @Override // com.nhn.android.calendar.briefing.BriefingCase
    void check() {
        logMessage("check todo");
        // When not logged in, the stop is only logged and finishBriefing is not called.
        if (!NidLoginManager.INSTANCE.isLoggedIn()) {
            logStop("no login");
        } else {
            loadYesterdayTodo();
        }
    }

    private void loadYesterdayTodo() {
        // The fetch sits inside fromCallable, so it runs only on subscription, on whatever
        // schedulers WorkSchedulerComposer applies. An error is logged and then advances the
        // chain, the same as an empty result.
        addDisposable(Single.fromCallable(this::fetchYesterdayTodos).compose(new WorkSchedulerComposer<ArrayList<TodoUIResource>>())
                .subscribe(this::onTodosLoaded, throwable -> {
                    Timber.d(throwable);
                    finishBriefing();
                }));
    }

    @VisibleForTesting
    public ArrayList<TodoUIResource> fetchYesterdayTodos() {
        // The range runs from yesterday to today: if today is day D, getTodosInRange is queried
        // from D-1 to D.
        LocalDate minusDays = LocalDateSupport.today().minusDays(1L);
        return this.todoBO.getTodosInRange(TodoCalendarContainer.INSTANCE.getVisibleCalendarIds(), minusDays, minusDays.plusDays(1L), new TodoUIResourceConverter());
    }

    private void onTodosLoaded(final ArrayList<TodoUIResource> arrayList) {
        if (arrayList != null && !arrayList.isEmpty()) {
            logMessage("load yesterday todo");
            showState(createScreenState(arrayList));
            return;
        }
        logMessage("empty yesterday todo");
        finishBriefing();
    }

    @NonNull
    private BriefingScreenState createScreenState(final ArrayList<TodoUIResource> arrayList) {
        return new BriefingScreenState.Todo(createBriefingText(arrayList), R.color.briefing_default_color, arrayList);
    }

    private String createBriefingText(ArrayList<TodoUIResource> arrayList) {
        return arrayList.size() == 1 ? BriefingTextManager.createTodoBriefingText(arrayList.get(0).getRawContent()).toString() : ResourceUtils.getString(R.string.briefing_todo_multiple, Integer.valueOf(arrayList.size()));
    }
}
