/*
 * ViewModel base that collects its Rx subscriptions in one CompositeDisposable and clears them in
 * onCleared, so work started through its helpers ends with the ViewModel. Each helper wraps a
 * Callable in Single.fromCallable and applies either a scheduler composer or the io and
 * main-thread schedulers. The result then goes to a MutableLiveData or a consumer, with Timber::c
 * as the default error consumer.
 */
package com.nhn.android.calendar.ui.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nhn.android.calendar.support.reative.composer.SimpleWorkSchedulerComposer;
import com.nhn.android.calendar.support.reative.composer.WorkSchedulerComposer;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import timber.log.Timber;

/**
 * 뷰 로직과 관련한 데이터 로딩 / 핸들링을 담당한다.
 */
public class BaseViewModel extends ViewModel {

    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCleared() {
        // Clears before super.onCleared, so pending callables are cancelled as the ViewModel is
        // torn down.
        disposables.clear();
        super.onCleared();
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * callable 결과를 라이브 데이터에 전달.
     */
    protected <T> void loadToLiveData(Callable<? super T> callable,
                                      MutableLiveData<T> liveData) {
        // Same as loadToLiveDataWithError, with Timber::c as the error consumer.
        loadToLiveDataWithError(callable, liveData, Timber::c);
    }

    protected <T> void loadToLiveDataWithError(Callable<? super T> callable,
                                               MutableLiveData<T> liveData,
                                               Consumer<? super Throwable> error) {
        // Uses SimpleWorkSchedulerComposer; loadWithWorkScheduler is identical except that it uses
        // WorkSchedulerComposer. The callable is typed as ? super T, so the unchecked cast to T is
        // needed before the value reaches liveData.p.
        addDisposable(Single.fromCallable(callable)
                .compose(new SimpleWorkSchedulerComposer<>())
                .W0(o -> liveData.p((T) o), error));
    }

    protected <T> void loadWithWorkScheduler(Callable<? super T> callable,
                                             MutableLiveData<T> liveData,
                                             Consumer<? super Throwable> error) {
        addDisposable(Single.fromCallable(callable)
                .compose(new WorkSchedulerComposer<>())
                .W0(o -> liveData.p((T) o), error));
    }

    protected <T> void subscribeOnIo(Callable<T> callable, Consumer<T> onSuccess) {
        // Delegates with Timber::c as the error handler.
        subscribeWithErrorHandler(callable, onSuccess, Timber::c);
    }

    protected <T> void subscribeWithErrorHandler(Callable<T> callable,
                                                 Consumer<T> onSuccess,
                                                 Consumer<? super Throwable> onError) {
        // Runs the callable on Schedulers.io() and delivers success or error on the Android main
        // thread; the Disposable is kept for onCleared.
        addDisposable(Single.fromCallable(callable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError));
    }
}
