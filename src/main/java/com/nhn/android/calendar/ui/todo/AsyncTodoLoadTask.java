package com.nhn.android.calendar.ui.todo;

import android.annotation.SuppressLint;

import com.nhn.android.calendar.db.bo.TodoBO;
import com.nhn.android.calendar.db.model.TodoUIResource;
import com.nhn.android.calendar.model.type.TodoFilterType;
import com.nhn.android.calendar.model.type.TodoSortOrder;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AsyncTodoLoadTask {

    interface AsyncTodoLoadTaskListener {
        void onResult(List<TodoUIResource> todos, int requestedPage);
        void onPageFull();
    }

    private TodoBO todoBo;
    private AsyncTodoLoadTaskListener taskListener;
    private AsyncTodoLoadManager.AsyncTodoLoadListener completeListener;

    private long fromTime;
    private long toTime;
    private int page;
    private TodoSortOrder sortOrder;
    private TodoFilterType filterType;

    public AsyncTodoLoadTask(AsyncTodoLoadTaskListener taskListener, long fromTime, long toTime, int page, TodoSortOrder sortOrder,
            TodoFilterType filterType) {
        this.taskListener = taskListener;
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.page = page;
        this.sortOrder = sortOrder;
        this.filterType = filterType;
        todoBo = new TodoBO();
    }

    /**
     * Runs on the io thread and is wrapped by Single.fromCallable, so any exception it throws
     * reaches the error handler in execute.
     */
    private ArrayList queryTodos() throws Exception {
        return todoBo.getTodos(fromTime, toTime, page, sortOrder, filterType);
    }

    private void deliverResult(ArrayList todos) throws Exception {
        // a full page of 30 items means more may follow
        if (todos.size() == 30) {
            taskListener.onPageFull();
        }
        // Runs after onPageFull, so the listener already knows there are more pages when the rows
        // arrive. For example, 30 rows gives onPageFull then onResult(rows, page), and 29 rows
        // gives only onResult(rows, page).
        taskListener.onResult(todos, page);
        // Null when the task is executed outside AsyncTodoLoadManager. In that case nothing waits
        // for completion.
        if (completeListener != null) {
            completeListener.onComplete();
        }
    }

    @SuppressLint("CheckResult")
    public void execute() {
        // The lint suppression covers the unused Disposable that subscribe returns. The
        // subscription is not kept, so this call cannot cancel it.
        Single.fromCallable(this::queryTodos)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(this::deliverResult, throwable -> {
                  // The error path also calls completeListener, so one failed task still lets the
                  // manager start the next one.
                  Timber.c(throwable);
                  if (completeListener != null) {
                      completeListener.onComplete();
                  }
              });
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AsyncTodoLoadTask)) {
            return false;
        }

        AsyncTodoLoadTask task = (AsyncTodoLoadTask) obj;
        return (fromTime == task.fromTime &&
                toTime == task.toTime &&
                page == task.page &&
                sortOrder.ordinal() == task.sortOrder.ordinal() &&
                filterType.ordinal() == task.filterType.ordinal());
    }

    @Override
    public int hashCode() {
        int result = 17;

        // Only fromTime is hashed. Tasks that are equal always share fromTime, so this stays
        // consistent with equals. The long is cast to int, so only its low 32 bits count.
        result = 31 * result + (int) fromTime;

        return result;
    }

    /**
     * Set by AsyncTodoLoadManager.runNext before execute, so that completion re-enters the
     * manager's queue.
     */
    public void setCompleteListener(AsyncTodoLoadManager.AsyncTodoLoadListener completeListener) {
        this.completeListener = completeListener;
    }
}
