/*
 * Runs a Callable off the main thread on RxJava's computation scheduler and hands its result to a
 * consumer on the Android main thread. Each subscription is kept in one CompositeDisposable so
 * that it can be cancelled later. Failures only go to a debug log.
 */
package com.nhn.android.calendar.legacy.ui.base;

import androidx.annotation.NonNull;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import timber.log.Timber;

public class BasePresenter {

    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * One process-wide instance, so every caller that uses it shares the same disposables, and
     * clearDisposables on it cancels all of their pending work.
     */
    public static final BasePresenter shared = new BasePresenter();

    protected void addDisposable(@NonNull Disposable disposable) {
        disposables.add(disposable);
    }

    protected <T> void subscribeAsync(final Callable<? extends T> callable, Consumer<? super T> onNext) {
        addDisposable(Single.fromCallable(callable)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, error -> logError(callable, error)));
    }

    private static void logError(final Callable callable, Throwable error) throws Exception {
        Timber.d("onError ClassName : %s, message %s", callable.getClass().getSimpleName(), error.getMessage());
    }

    public void clearDisposables() {
        // clear disposes the current subscriptions but keeps the container usable, so
        // subscribeAsync can still be called afterwards.
        disposables.clear();
    }
}
